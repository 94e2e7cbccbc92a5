package com.dortara.uhl;

/**
 * Built-in effects for a phone with a fast ERM.
 */
class BuiltinEffectSet_ERM2 extends EffectSet
{
    BuiltinEffectSet_ERM2()
    {
        m_mdMetaData.addActuator(new Actuator_ERM(Actuator_ERM.ERM_TYPE.FAST_ERM));
        // Shorter period than the slow ERM set: 25 ms, at magnitude 9000.
        m_ivtBuffer = newIVTBuffer(25, 9000);
    }
}
