package com.dortara.uhl.three_four_reflection.internal;

/**
 * The 3.4 framework SDK's waveform effect definition: raw samples with their count, rate and bit depth.
 */
public class WaveformEffectDefinition extends com.dortara.uhl.WaveformEffectDefinition
{
    public WaveformEffectDefinition(byte[] data, int dataSize, int sampleRate, int bitDepth,
            int magnitude, int actuatorIndex)
    {
        super(data, dataSize, sampleRate, bitDepth, magnitude, actuatorIndex);
    }

    /**
     * Replaces only the sample array. dataSize, sampleRate and bitDepth keep their constructed
     * values, so they can stop matching the new array.
     */
    public void setData(byte[] data)
    {
        mData = data;
    }
}
