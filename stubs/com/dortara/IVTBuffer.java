package com.dortara;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 3.4 SDK's IVTBuffer (see ImmVibe). Every edit replaces the bytes with
 * those the engine gives back.
 */
public class IVTBuffer
{
    private byte[] mBuffer;

    public IVTBuffer(byte[] buffer)
    {
        ImmVibe.getInstance();
        mBuffer = buffer;
    }

    /**
     * @param size The size of the buffer, in bytes
     */
    public IVTBuffer(int size)
    {
        ImmVibe.getInstance();
        mBuffer = HapticEngine.initializeIVTBuffer(size);
    }

    public byte[] getBuffer()
    {
        return mBuffer;
    }

    public int getSize()
    {
        return HapticEngine.getIVTSize(mBuffer);
    }

    public int getEffectCount()
    {
        return HapticEngine.getIVTEffectCount(mBuffer);
    }

    public int getEffectDuration(int index)
    {
        return HapticEngine.getIVTEffectDuration(mBuffer, index);
    }

    public int getEffectIndexFromName(String name)
    {
        return HapticEngine.getIVTEffectIndexFromName(mBuffer, name);
    }

    public String getEffectName(int index)
    {
        return HapticEngine.getIVTEffectName(mBuffer, index);
    }

    public int getEffectType(int index)
    {
        return HapticEngine.getIVTEffectType(mBuffer, index);
    }

    public PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index)
    {
        int[] v = HapticEngine.getIVTPeriodicEffectDefinition(mBuffer, index);
        return new PeriodicEffectDefinition(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], 0);
    }

    public MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index)
    {
        int[] v = HapticEngine.getIVTMagSweepEffectDefinition(mBuffer, index);
        return new MagSweepEffectDefinition(v[0], v[1], v[2], v[3], v[4], v[5], v[6], 0);
    }

    public void insertElement(int position, IVTElement element)
    {
        byte[] data = element instanceof IVTWaveformElement
                ? ((IVTWaveformElement) element).getDefinition().getData() : null;
        mBuffer = HapticEngine.insertIVTElement(mBuffer, position, element.getBuffer(), data);
    }

    public IVTElement readElement(int position, int size)
    {
        return IVTElement.newIVTElement(HapticEngine.readIVTElement(mBuffer, position),
                HapticEngine.readIVTElementData(mBuffer, position));
    }

    public void removeElement(int position, int size)
    {
        mBuffer = HapticEngine.removeIVTElement(mBuffer, position, size);
    }

    public void saveHapticTrack(String fileName)
    {
        HapticEngine.saveIVTFile(mBuffer, fileName);
    }
}
