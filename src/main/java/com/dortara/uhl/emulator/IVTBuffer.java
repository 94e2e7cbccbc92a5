package com.dortara.uhl.emulator;

import com.dortara.uhl.IIVTBufferWrapper;

public class IVTBuffer implements IIVTBufferWrapper
{
    /**
     * Null until setIVTBuffer or setIVTBufferSize runs; all accessors other than getInternalObject
     * throw NullPointerException before then.
     */
    private com.dortara.uhl.emulator.internal.IVTBuffer mIvt;

    public IVTBuffer()
    {
        mIvt = null;
    }

    /**
     * @return The wrapped emulator IVT buffer.
     */
    @Override
    public Object getInternalObject() {
        // Returned as Object, so Device casts it back to the internal IVTBuffer; null before
        // either setter runs.
        return mIvt;
    }

    /**
     *  Create an IVT effect file buffer from the given data.
     *
     *  @param buffer The raw IVT data.
     */
    @Override
    public void setIVTBuffer(byte [] buffer)
    {
        // Each call replaces the previous internal buffer, so element edits made before are not
        // carried over.
        mIvt = new com.dortara.uhl.emulator.internal.IVTBuffer(buffer);
    }


    /**
     *  Create an IVT effect file buffer of the given size.
     *
     *  @param size The desired size of the buffer, in bytes.
     */
    @Override
    public void setIVTBufferSize(int size)
    {
        // Also replaces any earlier buffer, including one built from raw data.
        mIvt = new com.dortara.uhl.emulator.internal.IVTBuffer(size);
    }

    /**
     * Retrieve the raw IVT data buffer.<p>
     *
     * @return A pointer to the IVT data buffer.
     */
    @Override
    public byte[] getBuffer()
    {
        return mIvt.getBuffer();
    }

    /**
     * Gets the number of effects this IVT contains
     * @return The number of effects in the IVT
     * @see #getEffectType
     * @see #getEffectDuration
     * @see #getEffectName
     * @see #getEffectIndexFromName
     * @see #getPeriodicEffectDefinitionAtIndex
     * @see #getMagSweepEffectDefinitionAtIndex
     */
    @Override
    public int getEffectCount()
    {
        return mIvt.getEffectCount();
    }

    /**
     * Retrieves the duration of the effect at the specified index.<p>
     *
     * @param index The index of the effect to query
     * @return The duration of the effect
     */
    @Override
    public int getEffectDuration(int index)
    {
        return mIvt.getEffectDuration(index);
    }


    /**
     * Finds a Haptic Effect with the given name in the IVT buffer.<p>
     *
     * @param effectName Name of effect to locate
     * @return index of the effect
     * @see #getEffectCount
     * @see #getEffectType
     * @see #getEffectDuration
     * @see #getEffectName
     * @see #getPeriodicEffectDefinitionAtIndex
     * @see #getMagSweepEffectDefinitionAtIndex
     */
    @Override
    public int getEffectIndexFromName( String effectName)
    {
        return mIvt.getEffectIndexFromName(effectName);
    }

    /**
     * Gets the name of the effect at the specified index.<p>
     *
     * @param index The index of the effect to query
     * @return The name of the effect
     * @see #getEffectCount
     * @see #getEffectType
     * @see #getEffectDuration
     * @see #getEffectIndexFromName
     * @see #getPeriodicEffectDefinitionAtIndex
     * @see #getMagSweepEffectDefinitionAtIndex
     */
    @Override
    public String getEffectName(int index)
    {
        return mIvt.getEffectName(index);
    }

    /**
     * Gets the type of the effect at the specified index.
     *
     * @param index The index of the effect to query
     * @return The type of the effect
     * @see #getEffectCount
     * @see #getEffectDuration
     * @see #getEffectName
     * @see #getEffectIndexFromName
     * @see #getPeriodicEffectDefinitionAtIndex
     * @see #getMagSweepEffectDefinitionAtIndex
     */
    @Override
    public int getEffectType(int index)
    {
        return mIvt.getEffectType(index);
    }

    /**
     * Gets the Periodic effect definition at the specified index.<p>
     *
     * This method is used to retrieve the periodic effect definition stored within the IVT
     * which contains the various details of the periodic effect.
     *
     * @param index The index of the periodic effect to retrieve
     * @return Data structure containing the properties of the effect
     * @see #getEffectCount
     * @see #getEffectType
     * @see #getEffectDuration
     * @see #getEffectIndexFromName
     * @see #getMagSweepEffectDefinitionAtIndex
     */
    @Override
    public com.dortara.uhl.PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(int index)
    {
        // Wraps the internal definition in a new emulator definition on every call.
        return new PeriodicEffectDefinition(mIvt.getPeriodicEffectDefinitionAtIndex(index));
    }

    /**
     * Gets the Magnitude Sweep effect definition at the specified index.<p>
     *
     * This method is used to retrieve the magnitude sweep effect definition stored within the IVT
     * which contains the various details of the magnitude sweep effect.
     *
     * @param index The index of the magnitude sweep effect to retrieve
     * @return Data structure containing the properties of the effect
     * @see #getEffectCount
     * @see #getEffectType
     * @see #getEffectDuration
     * @see #getEffectIndexFromName
     * @see #getPeriodicEffectDefinitionAtIndex
     */
    @Override
    public com.dortara.uhl.MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(int index)
    {
        return new MagSweepEffectDefinition(mIvt.getMagSweepEffectDefinitionAtIndex(index));
    }


    /**
     * Get the size of the buffer
     *
     * @return The size of the buffer
     */
    @Override
    public int getSize() {
        return mIvt.getSize();
    }

    /**
     * Inserts a haptic element at the specified index.
     *
     * @param _insertIndex The index in the IVT where to insert the element
     * @param _addVib The element to insert into the IVT.
     */
    @Override
    public void insertElement(int _insertIndex, com.dortara.uhl.IVTElement _addVib) {

        // Fails with ArrayIndexOutOfBoundsException if the element's int buffer is shorter than
        // its type's layout; types outside 0 to 3 give null.
        com.dortara.uhl.emulator.internal.IVTElement e = IVTElement.convertToOriginalBaseClass(_addVib);
        mIvt.insertElement(_insertIndex, e);
    }



    @Override
    public com.dortara.uhl.IVTElement readElement(int _index, int _size) {
        com.dortara.uhl.emulator.internal.IVTElement e =
                mIvt.readElement(_index, _size);
        // Returns null when the element read has a type code outside 0 to 3.
        return com.dortara.uhl.emulator.IVTElement.newIVTElement(e);
    }


    @Override
    public void removeElement(int _index, int _size){
        mIvt.removeElement(_index, _size);
    }


    @Override
    public void saveHapticTrack(final String _filename) {
        mIvt.saveHapticTrack(_filename);
    }


}
