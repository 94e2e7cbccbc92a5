/*
 * Holds the bytes of an IVT track for the 3.4 framework and sends them, with each read or edit, to
 * the ImmVibe singleton captured when the object is built. Reads return values without touching
 * the array, while insertElement and removeElement swap in the array ImmVibe returns.
 * Device.playIVTEffect plays from getBuffer, so it uses the bytes held at that moment.
 */
package com.dortara.uhl.three_four_reflection.internal;

/**
 * A 3.4 framework IVT buffer. Every edit replaces the bytes with those ImmVibe gives back.
 */
public class IVTBuffer
{
    private ImmVibe mImmVibe = ImmVibe.getInstance();
    private byte[] mBuffer;

    public IVTBuffer(byte[] buffer)
    {
        mBuffer = buffer;
    }

    /**
     * @param size The size of the buffer, in bytes
     */
    public IVTBuffer(int size)
    {
        mBuffer = mImmVibe.initializeIVTBuffer(size);
    }

    public byte[] getBuffer()
    {
        return mBuffer;
    }

    public int getSize()
    {
        return mImmVibe.getIVTSize(mBuffer);
    }

    public int getEffectCount()
    {
        return mImmVibe.getIVTEffectCount(mBuffer);
    }

    public int getEffectDuration(int index)
    {
        return mImmVibe.getIVTEffectDuration(mBuffer, index);
    }

    public int getEffectIndexFromName(String name)
    {
        return mImmVibe.getIVTEffectIndexFromName(mBuffer, name);
    }

    public String getEffectName(int index)
    {
        return mImmVibe.getIVTEffectName(mBuffer, index);
    }

    public int getEffectType(int index)
    {
        return mImmVibe.getIVTEffectType(mBuffer, index);
    }

    public PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index)
    {
        // Each inner one-element array receives one value from the call, in the order the
        // constructor then takes them.
        int[][] v = new int[8][1];
        mImmVibe.getIVTPeriodicEffectDefinition(mBuffer, index, v[0], v[1], v[2], v[3], v[4], v[5],
                v[6], v[7]);
        // The ninth argument, the actuator index, is 0 because the getter does not report one.
        return new PeriodicEffectDefinition(v[0][0], v[1][0], v[2][0], v[3][0], v[4][0], v[5][0],
                v[6][0], v[7][0], 0);
    }

    public MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index)
    {
        int[][] v = new int[7][1];
        mImmVibe.getIVTMagSweepEffectDefinition(mBuffer, index, v[0], v[1], v[2], v[3], v[4], v[5],
                v[6]);
        return new MagSweepEffectDefinition(v[0][0], v[1][0], v[2][0], v[3][0], v[4][0], v[5][0],
                v[6][0], 0);
    }

    public void insertElement(int position, IVTElement element)
    {
        // Sample bytes travel only with waveform elements; null goes with every other type.
        byte[] data = element instanceof IVTWaveformElement
                ? ((IVTWaveformElement) element).getDefinition().getData() : null;
        mBuffer = mImmVibe.insertIVTElement(mBuffer, position, element.getBuffer(), data);
    }

    public IVTElement readElement(int position, int size)
    {
        // Both reads use the same position and size. The result is null if the first int names no
        // known type.
        return IVTElement.newIVTElement(mImmVibe.readIVTElement(mBuffer, position, size),
                mImmVibe.readIVTElementData(mBuffer, position, size));
    }

    public void removeElement(int position, int size)
    {
        // The array handed back replaces mBuffer, as with insertElement.
        mBuffer = mImmVibe.removeIVTElement(mBuffer, position, size);
    }

    public void saveHapticTrack(String fileName)
    {
        mImmVibe.saveIVTFile(mBuffer, fileName);
    }
}
