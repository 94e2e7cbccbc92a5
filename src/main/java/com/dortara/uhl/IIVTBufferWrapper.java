package com.dortara.uhl;

/**
 * Wrapper for UHL IVTBuffer class.
 * This interface has the functions common to all three SDKs.
 */
public interface IIVTBufferWrapper
{
    /**
     * Setup empty IVTBuffer.
     */
    public abstract void setIVTBufferSize(int nSize);
    
    /**
     * Setup IVTBuffer from byte array
     * @param byBuffer IVT file in byte array
     */
    public abstract void setIVTBuffer(byte[] byBuffer);
    
    /**
     * Insert an IVTElement into the IVTBuffer at nIndex
     * @param nIndex
     * @param b
     */
    public abstract void insertElement(int nIndex, IVTElement b);
    
    /**
     * Remove element(s) from the IVTBuffer
     * @param nIndex
     * @param nNumber
     */
    public abstract void removeElement(int nIndex, int nNumber);
    /**
     * Read an IVTElement
     * 
     * @param startLocation The location within the IVTBuffer to read.
     * @param length The number of IVTElements to read, default is 1.
     * @return IVTElement object that was read.
     * 
     */
    public abstract IVTElement readElement(int startLocation, int nLength);
    
    /**
     * Gets the total size of the IVTBuffer object.
     * @return the total size of the IVTBuffer object in IVTElements.
     */
    public abstract int getSize();
    
    /**
     * Accesses the total number of effects from this IVTBuffer.
     * @return The total number of effects. 
     */
    public abstract int getEffectCount();
    
    /**
     * Returns the contents of the IVTBuffer as a byte array.
     * @return buffer
     */
    public abstract byte[] getBuffer();
    
    /**
     * Obtain the index of an effect from the name of the effect specified in the effectName argument.
     * @return index.
     */
    public abstract int getEffectIndexFromName(String s);

    /**
     * Retrieves the specified IVT Element's effect name at the specified index.  An index of zero returns the first IVT Element in the buffer.<p>
     * 
     * @param Index the integer value that represents the location in the buffer containing the index.
     * @return index as a String.
     */
    public abstract String getEffectName(int Index);
    
    /**
     * Retrieves the specified IVT Element's type at the specified index.  An index of zero returns the first IVT Element in the buffer.<p>
     * 
     * Values for Type:<p>
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD>EffectType.EFFECT_TYPE_SET_STRENGTH <TD>01</TD><TD>byte</TD></TR>
     * <TR><TD>EffectType.EFFECT_TYPE_SET_FREQUENCY<TD>02</TD><TD>short</TD></TR>
     * <TR><TD>EffectType.EFFECT_TYPE_WAVEFORM	<TD>03</TD><TD>short</TD></TR>
     * <TR><TD>EffectType.EFFECT_TYPE_FLAGS	<TD>04</TD><TD>int</TD></TR>
     * <TR><TD>EffectType.EFFECT_TYPE_COMMENT	<TD>05</TD><TD>String</TD></TR>
     * <TR><TD>EffectType.EFFECT_TYPE_WAVEFORM_BUFFER	<TD>06</TD><TD>byte[]</TD></TR>
     * </Table>
     * 
     * @param Index the integer value that represents the location in the buffer containing the index.
     * @return integer representation of the IVT Type.
     */
    public abstract int getEffectType(int Index);
    
    /**
     * Gets the duration of an effect.
     * @return integer value representing the duration of the effect.
     */
    public abstract int getEffectDuration(int nIndex);
    
    /**
     * Saves a haptic track to a file.
     * @param fileName String representing the path of the file to write
     */
    public abstract void saveHapticTrack(String fileName);
    
    /**
     * Gets the periodic effect definition at the nIndex location in the buffer.
     * @param nIndex  
     * @return A PeriodicEffectDefinition Struct object
     */
    public abstract PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex(
            int nIndex);
    
    /**
     * Gets the magsweep effect definition at the nIndex location in the buffer.
     * @param nIndex  
     * @return A MagSweepEffectDefinition Struct object
     *
     */
    public abstract MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex(
            int nIndex);
    
    /**
     * Accesses the inner object stored within this IVTBuffer wrapper.
     * @return The inner object stored within this IVTBuffer wrapper.
     */
    public abstract Object getInternalObject();
}
