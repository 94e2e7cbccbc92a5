package com.dortara.uhl;

/**
 * Built-in effects for the Thunderbird phone, with a piezo actuator.
 */
class BuiltinEffectSet_PiezoThunderbird extends EffectSet
{
    BuiltinEffectSet_PiezoThunderbird()
    {
        m_mdMetaData.addModelName("Dortara", "Thunderbird");
        m_mdMetaData.addActuator(new Actuator_Piezo());
        // Same 4 ms period as the piezo-only set, but magnitude 6000 instead of 7000.
        m_ivtBuffer = newIVTBuffer(4, 6000);
    }
}
