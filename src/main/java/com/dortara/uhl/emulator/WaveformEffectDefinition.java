package com.dortara.uhl.emulator;

/**
 * A HapticEffect that plays back raw waveform data.<p>
 */
public class WaveformEffectDefinition extends com.dortara.uhl.WaveformEffectDefinition
{
    public WaveformEffectDefinition(byte[] _data, int _dataSize, int _sampleRate, int _bitDepth, int _magnitude, int _actuatorIndex) {
        super(_data, _dataSize, _sampleRate, _bitDepth, _magnitude, _actuatorIndex);
    }

    /**
     * Copies every field from the internal definition; the data array is passed as returned by
     * getData().
     */
    public WaveformEffectDefinition(com.dortara.uhl.emulator.internal.WaveformEffectDefinition _source) {
        super(_source.getData(), _source.getDataSize(), _source.getSampleRate(),
                _source.getBitDepth(), _source.getMagnitude(), _source.getActuatorIndex());
    }


    /**
     * Converts a UHL waveform definition into the emulator's internal definition.
     *
     * @param _source The UHL waveform definition
     * @return The equivalent internal waveform definition
     */
    public static com.dortara.uhl.emulator.internal.WaveformEffectDefinition
    convertToOriginalClass(com.dortara.uhl.WaveformEffectDefinition _source)
    {
        // Builds a new internal definition on each call. dataSize is passed as given and is not
        // derived from the array length.
        return new com.dortara.uhl.emulator.internal.WaveformEffectDefinition(
                _source.getData(),
                _source.getDataSize(),
                _source.getSampleRate(),
                _source.getBitDepth(),
                _source.getMagnitude(),
                _source.getActuatorIndex());
    }
}
