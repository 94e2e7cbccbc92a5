package com.dortara.uhl;

/**
 * Built-in effects for the haptics emulator: it suits no phone in particular and is the default.
 */
class BuiltinEffectSet_Emulator1 extends EffectSet
{
    /**
     * Period 20 ms and magnitude 10000; the MetaData stays as EffectSet created it.
     */
    BuiltinEffectSet_Emulator1()
    {
        // No model and no actuator: every phone scores 0 with it, and as the first set it wins ties.
        m_ivtBuffer = newIVTBuffer(20, 10000);
    }
}
