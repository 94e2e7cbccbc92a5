package com.dortara.uhl;

/**
 * Built-in effects for a phone with a slow ERM.
 */
class BuiltinEffectSet_ERM extends EffectSet
{
    BuiltinEffectSet_ERM()
    {
        m_mdMetaData.addActuator(new Actuator_ERM(Actuator_ERM.ERM_TYPE.SLOW_ERM));
        // Period 40 ms and magnitude 10000 for all three effects of the set.
        m_ivtBuffer = newIVTBuffer(40, 10000);
    }
}
