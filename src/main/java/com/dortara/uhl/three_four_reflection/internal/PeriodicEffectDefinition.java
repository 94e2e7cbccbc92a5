package com.dortara.uhl.three_four_reflection.internal;

/**
 * The 3.4 framework SDK's periodic effect definition. Times are in milliseconds.
 */
public class PeriodicEffectDefinition
{
    private int mDuration;
    private int mMagnitude;
    private int mPeriod;
    private int mStyleAndWaveType;
    private int mAttackTime;
    private int mAttackLevel;
    private int mFadeTime;
    private int mFadeLevel;
    private int mActuatorIndex;

    public PeriodicEffectDefinition(int duration, int magnitude, int period, int styleAndWaveType,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel, int actuatorIndex)
    {
        mDuration = duration;
        mMagnitude = magnitude;
        mPeriod = period;
        mStyleAndWaveType = styleAndWaveType;
        mAttackTime = attackTime;
        mAttackLevel = attackLevel;
        mFadeTime = fadeTime;
        mFadeLevel = fadeLevel;
        mActuatorIndex = actuatorIndex;
    }

    public int getDuration() { return mDuration; }
    public int getMagnitude() { return mMagnitude; }
    public int getPeriod() { return mPeriod; }
    public int getStyleAndWaveType() { return mStyleAndWaveType; }
    public int getAttackTime() { return mAttackTime; }
    public int getAttackLevel() { return mAttackLevel; }
    public int getFadeTime() { return mFadeTime; }
    public int getFadeLevel() { return mFadeLevel; }
    public int getActuatorIndex() { return mActuatorIndex; }
}
