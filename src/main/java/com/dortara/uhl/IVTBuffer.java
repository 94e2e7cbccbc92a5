/*
 * Wraps an IVT buffer so the rest of the library can build and read effects without knowing which
 * SDK is present. Both public constructors first chain to the private one, which picks the wrapper
 * from TouchSenseVersionChecker's version, and only then load the bytes or set the size. Every
 * other method forwards to that wrapper. EffectSet, for instance, creates one of 1024 bytes and
 * fills indices 0 to 2 with insertElement.
 */
package com.dortara.uhl;

import android.util.Log;

/**
 * A buffer of IVT effects. Forwards to the IVTBuffer wrapper of the SDK that
 * TouchSenseVersionChecker finds.
 */
public class IVTBuffer
{
    private static final String TAG = "com.dortara.uhl.IVTBuffer";

    /**
     * Chosen once by the private constructor and never replaced; all state of the buffer lives in
     * it.
     */
    private IIVTBufferWrapper mIvt;

    private IVTBuffer()
    {
        switch (TouchSenseVersionChecker.GetVersion())
        {
        case THREE_FOUR_EMULATOR:
            mIvt = new com.dortara.uhl.emulator.IVTBuffer();
            break;
        case THREE_FOUR:
            mIvt = new com.dortara.uhl.three_four.IVTBuffer();
            break;
        case THREE_FOUR_REFLECTION:
            mIvt = new com.dortara.uhl.three_four_reflection.IVTBuffer();
            break;
        case THREE_THREE:
            mIvt = new com.dortara.uhl.three_three.IVTBuffer();
            break;
        case THREE_THREE_REFLECTION:
            mIvt = new com.dortara.uhl.three_three_reflection.IVTBuffer();
            break;
        case TWO_ZERO:
            mIvt = new com.dortara.uhl.two_zero.IVTBuffer();
            break;
        // With no known SDK this logs and throws a RuntimeException, so neither public constructor
        // can yield a buffer without a wrapper.
        default:
            Log.e(TAG, "VIBE_E_FAIL: No TouchSense SDK found");
            throw new RuntimeException("VIBE_E_FAIL");
        }
    }

    /**
     * Creates an IVT buffer from IVT data.
     * @param buffer The IVT data
     */
    public IVTBuffer(byte[] buffer)
    {
        // this() must run first, because setIVTBuffer is called on the wrapper that it creates.
        this();
        mIvt.setIVTBuffer(buffer);
    }

    /**
     * Creates an empty IVT buffer.
     * @param size The size of the buffer, in bytes
     */
    public IVTBuffer(int size)
    {
        // Sets the size on a fresh wrapper, which holds no elements until insertElement adds them.
        this();
        mIvt.setIVTBufferSize(size);
    }

    /**
     * @see IIVTBufferWrapper#getInternalObject()
     */
    public Object getInternalObject()
    {
        return mIvt.getInternalObject();
    }

    public byte[] getBuffer()
    {
        return mIvt.getBuffer();
    }

    public int getSize()
    {
        return mIvt.getSize();
    }

    public int getEffectCount()
    {
        return mIvt.getEffectCount();
    }

    public String getEffectName(int index)
    {
        return mIvt.getEffectName(index);
    }

    public int getEffectIndexFromName(String name)
    {
        return mIvt.getEffectIndexFromName(name);
    }

    public int getEffectType(int index)
    {
        return mIvt.getEffectType(index);
    }

    public int getEffectDuration(int index)
    {
        return mIvt.getEffectDuration(index);
    }

    public PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index)
    {
        return mIvt.getPeriodicEffectDefinitionAtIndex(index);
    }

    public MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index)
    {
        return mIvt.getMagSweepEffectDefinitionAtIndex(index);
    }

    public void insertElement(int index, IVTElement element)
    {
        mIvt.insertElement(index, element);
    }

    public IVTElement readElement(int index, int length)
    {
        return mIvt.readElement(index, length);
    }

    public void removeElement(int index, int number)
    {
        mIvt.removeElement(index, number);
    }

    public void saveHapticTrack(String fileName)
    {
        mIvt.saveHapticTrack(fileName);
    }
}
