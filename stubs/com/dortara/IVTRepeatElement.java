package com.dortara;

/**
 * STAND-IN: the vendor 3.4 SDK's IVTRepeatElement (see ImmVibe).
 */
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
    int[] getBuffer()
    {
        return new int[] { getType(), getTime(), mRepeatCount, mDuration };
    }
}
