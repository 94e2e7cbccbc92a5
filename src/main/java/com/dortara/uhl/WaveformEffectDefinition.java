/*
 * Holds a waveform's samples next to the values that describe them; every value but the samples is
 * fixed at construction.
 */
package com.dortara.uhl;

/**
 * Describes a waveform effect: raw samples with their count, rate and bit depth.
 */
public class WaveformEffectDefinition
{
    /**
     * Protected, so subclasses can reach it. The constructor keeps the caller's array itself, so
     * later writes to it show through getData. It may be null, as newIVTElement builds it.
     */
    protected byte[] mData;
    private int mDataSize;
    private int mSampleRate;
    private int mBitDepth;
    private int mMagnitude;
    private int mActuatorIndex;

    public WaveformEffectDefinition(byte[] data, int dataSize, int sampleRate, int bitDepth,
            int magnitude, int actuatorIndex)
    {
        mData = data;
        mDataSize = dataSize;
        mSampleRate = sampleRate;
        mBitDepth = bitDepth;
        mMagnitude = magnitude;
        mActuatorIndex = actuatorIndex;
    }

    public byte[] getData() { return mData; }
    public int getDataSize() { return mDataSize; }
    public int getSampleRate() { return mSampleRate; }
    public int getBitDepth() { return mBitDepth; }
    public int getMagnitude() { return mMagnitude; }
    public int getActuatorIndex() { return mActuatorIndex; }
}
