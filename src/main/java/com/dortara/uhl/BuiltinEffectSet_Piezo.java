package com.dortara.uhl;

/**
 * Built-in effects for a phone with a piezo actuator.
 */
class BuiltinEffectSet_Piezo extends EffectSet
{
    BuiltinEffectSet_Piezo()
    {
        m_mdMetaData.addActuator(new Actuator_Piezo());
        // Period 4 ms and magnitude 7000 for all three effects of the set.
        m_ivtBuffer = newIVTBuffer(4, 7000);
    }
}
