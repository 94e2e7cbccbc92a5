package com.dortara.uhl.emulator;

/**
 * A magnitude sweep HapticEffect.<p>
 */
public class MagSweepEffectDefinition extends com.dortara.uhl.MagSweepEffectDefinition
{
    /**
     * Copies every field from the internal definition.
     */
    public MagSweepEffectDefinition(com.dortara.uhl.emulator.internal.MagSweepEffectDefinition _source) {
        // Arguments must follow the order of the UHL constructor, or fields land in the wrong
        // slots without any error.
        super(_source.getDuration(), _source.getMagnitude(), _source.getStyle(),
                _source.getAttackTime(), _source.getAttackLevel(), _source.getFadeTime(),
                _source.getFadeLevel(), _source.getActuatorIndex());
    }

    /**
     * Converts a UHL magnitude sweep definition into the emulator's internal definition.
     *
     * @param _source The UHL magnitude sweep definition
     * @return The equivalent internal magnitude sweep definition
     */
    public static com.dortara.uhl.emulator.internal.MagSweepEffectDefinition
    convertToOriginalClass(com.dortara.uhl.MagSweepEffectDefinition _source)
    {
        // Builds a new internal object on every call and leaves the source as it is; together with
        // the constructor above it gives a field-by-field round trip.
        return new com.dortara.uhl.emulator.internal.MagSweepEffectDefinition(
                _source.getDuration(),
                _source.getMagnitude(),
                _source.getStyle(),
                _source.getAttackTime(),
                _source.getAttackLevel(),
                _source.getFadeTime(),
                _source.getFadeLevel(),
                _source.getActuatorIndex());
    }
}
