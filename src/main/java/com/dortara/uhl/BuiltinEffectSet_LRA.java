package com.dortara.uhl;

/**
 * Built-in effects for a phone with an LRA.
 */
class BuiltinEffectSet_LRA extends EffectSet
{
    BuiltinEffectSet_LRA()
    {
        m_mdMetaData.addActuator(new Actuator_LRA());
        // Period 5 ms and magnitude 8000 for all three effects of the set.
        m_ivtBuffer = newIVTBuffer(5, 8000);
    }
}
