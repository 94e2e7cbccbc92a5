package com.dortara.uhl.three_four_reflection.internal;

/**
 * The 3.4 framework SDK's magnitude sweep effect definition. Times are in milliseconds.
 */
public class MagSweepEffectDefinition
{
    private int mDuration;
    private int mMagnitude;
    private int mStyle;
    private int mAttackTime;
    private int mAttackLevel;
    private int mFadeTime;
    private int mFadeLevel;
    private int mActuatorIndex;

    public MagSweepEffectDefinition(int duration, int magnitude, int style, int attackTime,
            int attackLevel, int fadeTime, int fadeLevel, int actuatorIndex)
    {
        mDuration = duration;
        mMagnitude = magnitude;
        mStyle = style;
        mAttackTime = attackTime;
        mAttackLevel = attackLevel;
        mFadeTime = fadeTime;
        mFadeLevel = fadeLevel;
        mActuatorIndex = actuatorIndex;
    }

    public int getDuration() { return mDuration; }
    public int getMagnitude() { return mMagnitude; }
    public int getStyle() { return mStyle; }
    public int getAttackTime() { return mAttackTime; }
    public int getAttackLevel() { return mAttackLevel; }
    public int getFadeTime() { return mFadeTime; }
    public int getFadeLevel() { return mFadeLevel; }
    public int getActuatorIndex() { return mActuatorIndex; }
}
