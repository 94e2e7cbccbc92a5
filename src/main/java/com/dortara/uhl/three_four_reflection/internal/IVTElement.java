package com.dortara.uhl.three_four_reflection.internal;

/**
 * An element of a 3.4 framework IVT buffer. getBuffer() gives the int array that ImmVibe takes:
 * [0] the type (0 periodic, 1 magsweep, 2 repeat, 3 waveform), [1] the time, then the parameters
 * at the positions that com.dortara.uhl.three_four_reflection.IVTElement names.
 */
public abstract class IVTElement
{
    private int mType;
    private int mTime;

    protected IVTElement(int type, int time)
    {
        mType = type;
        mTime = time;
    }

    public int getType()
    {
        return mType;
    }

    public int getTime()
    {
        return mTime;
    }

    public abstract int[] getBuffer();

    /**
     * Builds an element back from the int array and sample bytes that ImmVibe reads.
     * @return The element, or null for an unknown type
     */
    static IVTElement newIVTElement(int[] b, byte[] data)
    {
        // b must be long enough for its type, or an ArrayIndexOutOfBoundsException is thrown. That
        // is 11 ints for periodic, 10 for magsweep, 4 for repeat and 8 for waveform.
        switch (b[0])
        {
        case 0:
            return new IVTPeriodicElement(b[1],
                    new PeriodicEffectDefinition(b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9], b[10]));
        case 1:
            return new IVTMagSweepElement(b[1],
                    new MagSweepEffectDefinition(b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9]));
        case 2:
            return new IVTRepeatElement(b[1], b[2], b[3]);
        case 3:
            // Slot 2 is skipped because getBuffer writes 0 there. The samples come in data, not in
            // the ints.
            return new IVTWaveformElement(b[1],
                    new WaveformEffectDefinition(data, b[3], b[4], b[5], b[6], b[7]));
        default:
            return null;
        }
    }
}
