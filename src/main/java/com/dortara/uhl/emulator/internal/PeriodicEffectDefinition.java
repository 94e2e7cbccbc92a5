/*
 * Adds no state: the nine constructor values go unchanged, in the same order, to
 * com.dortara.uhl.PeriodicEffectDefinition. This gives this package's code, such as IVTBuffer, a
 * type of its own.
 */
package com.dortara.uhl.emulator.internal;

/**
 * The emulator's periodic effect definition. Times are in milliseconds.
 */
public class PeriodicEffectDefinition extends com.dortara.uhl.PeriodicEffectDefinition
{
    public PeriodicEffectDefinition(int duration, int magnitude, int period, int styleAndWaveType,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel, int actuatorIndex)
    {
        super(duration, magnitude, period, styleAndWaveType, attackTime, attackLevel, fadeTime,
                fadeLevel, actuatorIndex);
    }
}
