/*
 * Holds a repeat count and a duration beside its start time. getBuffer lays them out as type,
 * time, count, duration.
 */
package com.dortara.uhl.three_four_reflection.internal;

public class IVTRepeatElement extends IVTElement
{
    private int mRepeatCount;
    private int mDuration;

    public IVTRepeatElement(int time, int repeatCount, int duration)
    {
        super(2, time);
        mRepeatCount = repeatCount;
        mDuration = duration;
    }

    public int getRepeatCount()
    {
        return mRepeatCount;
    }

    public int getDuration()
    {
        return mDuration;
    }

    @Override
    public int[] getBuffer()
    {
        return new int[] { getType(), getTime(), mRepeatCount, mDuration };
    }
}
