package com.dortara.uhl.three_three_reflection;

import android.util.Log;

import com.dortara.uhl.IIVTBufferWrapper;
import com.dortara.uhl.IVTElement;
import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;

/**
 * 3.3 Reflection wrapper for electedHaptics.ImmVibe IVTBuffer functions
 */
public class IVTBuffer implements IIVTBufferWrapper
{
    /**
     * This tag differs in form from the package name; log filters must match the string exactly.
     */
    private static final String TAG =
        "com.dortara.uhl.three_three.reflection.IVTBuffer";
    private com.dortara.uhl.three_three_reflection.internal.ImmVibe mImmVibe;
    /**
     * Null until a buffer is set or sized; the length-based methods below dereference it and throw
     * on null.
     */
    private byte[] mIvt;

    public IVTBuffer()
    {
        mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance().newImmVibe();
        mIvt = null;
    }

    /**
     * Returns the wrapped ivt buffer as an Object
     */
    public Object getInternalObject()
    {
        return mIvt;
    }

    /**
     * Sets the byte[] used as the ivt buffer.
     */
    public void setIVTBuffer(byte[] b)
    {
        // The array is stored as given, so later changes by the caller are seen here.
        mIvt = b;
    }

    /**
     * Replaces the ivt buffer with a newly initialized buffer of the given
     * size.
     */
    public void setIVTBufferSize(int size)
    {
        // Any earlier buffer contents are discarded and replaced.
        mIvt = mImmVibe.initializeIVTBuffer(size);
    }

    /**
     * Returns the ivt buffer as a byte[]
     */
    public byte[] getBuffer()
    {
        return mIvt;
    }

    /**
     * Returns the number of effects that are currently in the hapticTrack
     */
    public int getEffectCount()
    {
        return mImmVibe.getIVTEffectCount(mIvt);
    }

    /**
     * Returns the duration of the effect at the specified index in a hapticTrack
     */
    public int getEffectDuration(int effectIndex)
    {
        return mImmVibe.getIVTEffectDuration(mIvt, effectIndex);
    }
    
    /**
     * Returns the index of an effect in the IVTBuffer with the matching name
     */
    public int getEffectIndexFromName(String name)
    {
        return mImmVibe.getIVTEffectIndexFromName(mIvt, name);
    }
    
    /**
     * Returns the name of the effect at the specified index in the IVTBuffer
     */
    public String getEffectName(int effectIndex)
    {
        return mImmVibe.getIVTEffectName(mIvt, effectIndex);
    }

    /**
     * Returns the type of the effect at the specified index in the IVTBuffer
     */
    public int getEffectType(int effectIndex)
    {
        return mImmVibe.getIVTEffectType(mIvt, effectIndex);
    }

    /**
     * Return a MagSweepEffectDefinition struct from the IVTBuffer at the 
     * specified index
     */
    public MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(
        int effectIndex)
    {
        // One-element arrays act as out-parameters that the wrapped call fills in.
        int[] duration = new int[1];
        int[] magnitude = new int[1];
        int[] style = new int[1];
        int[] attackTime = new int[1];
        int[] attackLevel = new int[1];
        int[] fadeTime = new int[1];
        int[] fadeLevel = new int[1];
        mImmVibe.getIVTMagSweepEffectDefinition(mIvt, effectIndex,
                                                duration, magnitude, style,
                                                attackTime, attackLevel,
                                                fadeTime, fadeLevel);
        // The final argument is always 0; the buffer does not supply that value.
        return new MagSweepEffectDefinition(
                                    duration[0],
                                    magnitude[0],
                                    style[0],
                                    attackTime[0],
                                    attackLevel[0],
                                    fadeTime[0],
                                    fadeLevel[0],
                                    0);
    }
    
    /**
     * Return a PeriodicEffectDefinition struct from the IVTBuffer at the 
     * specified index
     */
    public PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(
        int effectIndex)
    {
        int[] duration = new int[1];
        int[] magnitude = new int[1];
        int[] period = new int[1];
        int[] styleAndWave = new int[1];
        int[] attackTime = new int[1];
        int[] attackLevel = new int[1];
        int[] fadeTime = new int[1];
        int[] fadeLevel = new int[1];
        mImmVibe.getIVTPeriodicEffectDefinition(mIvt, effectIndex,
                                                duration, magnitude,
                                                period, styleAndWave,
                                                attackTime, attackLevel,
                                                fadeTime, fadeLevel);
        // As with magsweep, the trailing argument is fixed at 0.
        return new PeriodicEffectDefinition(
                                    duration[0],
                                    magnitude[0],
                                    period[0],
                                    styleAndWave[0],
                                    attackTime[0],
                                    attackLevel[0],
                                    fadeTime[0],
                                    fadeLevel[0],
                                    0);
    }

    /**
     * Returns the size of the buffer in bytes
     */
    public int getSize()
    {
        // The full array length is passed, so the result can differ from mIvt.length.
        return mImmVibe.getIVTSize(mIvt, mIvt.length);
    }

    /**
     * Inserts an ivt element at the specified index in the buffer.
     */
    public void insertElement(int index, IVTElement ivtElement)
    {
        // Element type 3 is a waveform element
        if (ivtElement.getType() == 3)
        {
            Log.e(TAG,
                      "VIBE_E_NOT_SUPPORTED: Waveform effects are not supported in 3.3");
            throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
        }
        else
        {
            // The wrapped call may return a different array, so the result must replace mIvt;
            // keeping the old reference would lose the insert.
            mIvt = mImmVibe.insertIVTElement(mIvt, mIvt.length, index,
                                             ivtElement.getBuffer());
        }
    }

    /**
     * Returns an ivt element at the specified index in the buffer.
     */
    public IVTElement readElement(int index, int size)
    {
        // The element is read from the buffer without changing mIvt.
        return IVTElement.newIVTElement(mImmVibe.readIVTElement(mIvt,
                                                                mIvt.length,
                                                                index, size));
    }

    /**
     * Removes the ivt element at the specified index in the buffer.
     */
    public void removeElement(int index, int size)
    {
        // The returned array replaces mIvt, the same as in insertElement.
        mIvt = mImmVibe.removeIVTElement(mIvt, mIvt.length, index, size);
    }

    /**
     * Write out the ivt buffer to a filepath
     */
    public void saveHapticTrack(String filepath)
    {
        mImmVibe.saveIVTFile(mIvt, filepath);
    }

    /**
     * Releases the reference to the ImmVibe instance
     */
    public void finalize()
    {
        mImmVibe = null;
    }
}
