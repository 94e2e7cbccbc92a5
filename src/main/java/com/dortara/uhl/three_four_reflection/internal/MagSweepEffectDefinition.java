package com.dortara.uhl.three_four_reflection.internal;

/**
 * The 3.4 framework SDK's magnitude sweep effect definition. Times are in milliseconds.
 */
public class MagSweepEffectDefinition extends com.dortara.uhl.MagSweepEffectDefinition
{
    /**
     * Passes every argument to the library's definition unchanged and in the same order.
     */
    public MagSweepEffectDefinition(int duration, int magnitude, int style, int attackTime,
            int attackLevel, int fadeTime, int fadeLevel, int actuatorIndex)
    {
        super(duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel, actuatorIndex);
    }
}
