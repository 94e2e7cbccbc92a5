package com.dortara.uhl;

/**
 * Built-in effects for a phone with a piezo actuator and an ERM.
 */
class BuiltinEffectSet_PiezoERM extends EffectSet
{
    BuiltinEffectSet_PiezoERM()
    {
        m_mdMetaData.addActuator(new Actuator_Piezo());
        m_mdMetaData.addActuator(new Actuator_ERM());
        // Same period and magnitude as the piezo-only set: 4 ms and 7000.
        m_ivtBuffer = newIVTBuffer(4, 7000);
    }
}
