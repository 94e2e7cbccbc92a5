package com.dortara.uhl.emulator.internal;

/**
 * The emulator's magnitude sweep effect definition. Times are in milliseconds.
 */
public class MagSweepEffectDefinition extends com.dortara.uhl.MagSweepEffectDefinition
{
    /**
     * The arguments follow the order of the play and modify calls. The actuator index comes last,
     * and those calls do not take it.
     */
    public MagSweepEffectDefinition(int duration, int magnitude, int style, int attackTime,
            int attackLevel, int fadeTime, int fadeLevel, int actuatorIndex)
    {
        super(duration, magnitude, style, attackTime, attackLevel, fadeTime, fadeLevel, actuatorIndex);
    }
}
