package com.dortara.uhl.emulator;

/**
 * A periodic HapticEffect.<p>
 */
public class PeriodicEffectDefinition extends com.dortara.uhl.PeriodicEffectDefinition
{
    /**
     * Copies every field from the internal definition.
     */
    public PeriodicEffectDefinition(com.dortara.uhl.emulator.internal.PeriodicEffectDefinition _source) {
        // Arguments must follow the order of the UHL constructor; period comes third, after
        // magnitude.
        super(_source.getDuration(), _source.getMagnitude(), _source.getPeriod(),
                _source.getStyleAndWaveType(), _source.getAttackTime(), _source.getAttackLevel(),
                _source.getFadeTime(), _source.getFadeLevel(), _source.getActuatorIndex());
    }

    /**
     * Converts a UHL periodic definition into the emulator's internal definition.
     *
     * @param _source The UHL periodic definition
     * @return The equivalent internal periodic definition
     */
    public static com.dortara.uhl.emulator.internal.PeriodicEffectDefinition
    convertToOriginalClass(com.dortara.uhl.PeriodicEffectDefinition _source)
    {
        // Builds a new internal object on every call and leaves the source as it is.
        return new com.dortara.uhl.emulator.internal.PeriodicEffectDefinition(
                _source.getDuration(),
                _source.getMagnitude(),
                _source.getPeriod(),
                _source.getStyleAndWaveType(),
                _source.getAttackTime(),
                _source.getAttackLevel(),
                _source.getFadeTime(),
                _source.getFadeLevel(),
                _source.getActuatorIndex());
    }
}
