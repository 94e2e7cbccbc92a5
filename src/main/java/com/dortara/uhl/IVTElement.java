package com.dortara.uhl;

/**
 * An element of an IVT buffer. getBuffer() lays it out as an int array: [0] the type (0 periodic,
 * 1 magsweep, 2 repeat, 3 waveform), [1] the time, then the parameters at the *_INDEX positions
 * that the back ends' IVTElement classes define. A waveform's sample bytes are not in the array;
 * they travel in its definition.
 */
public class IVTElement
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

    /**
     * @return The element as an int array, in the layout described above.
     */
    public int[] getBuffer()
    {
        // Only type and time; each subclass appends its own parameters after them.
        return new int[] { mType, mTime };
    }

    /**
     * Builds an element back from its int array layout.
     *
     * @param buffer The element as getBuffer() lays it out
     * @return The element, or null for an unknown type
     */
    public static IVTElement newIVTElement(int[] buffer)
    {
        IVTElement e = null;
        // An empty array throws ArrayIndexOutOfBoundsException here. So does an array shorter than
        // its type's layout: periodic needs 11 ints, magsweep 10, waveform 8, repeat 4.
        switch (buffer[0])
        {
        case 0: // periodic
            e = new IVTPeriodicElement(buffer[1], new PeriodicEffectDefinition(buffer[2], buffer[3],
                    buffer[4], buffer[5], buffer[6], buffer[7], buffer[8], buffer[9], buffer[10]));
            break;
        case 1: // magnitude sweep
            e = new IVTMagSweepElement(buffer[1], new MagSweepEffectDefinition(buffer[2], buffer[3],
                    buffer[4], buffer[5], buffer[6], buffer[7], buffer[8], buffer[9]));
            break;
        case 2: // repeat
            e = new IVTRepeatElement(buffer[1], buffer[2], buffer[3]);
            break;
        case 3: // waveform, slot 2 unused; the samples are not in the int array
            // The rebuilt waveform has null data, so it carries sizes and settings but no samples.
            e = new IVTWaveformElement(buffer[1], new WaveformEffectDefinition(null, buffer[3],
                    buffer[4], buffer[5], buffer[6], buffer[7]));
            break;
        }
        // null for any type other than 0 to 3.
        return e;
    }
}
