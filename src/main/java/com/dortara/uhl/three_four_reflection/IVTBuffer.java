package com.dortara.uhl.three_four_reflection;

import com.dortara.uhl.IIVTBufferWrapper;

/**
 * Adapts IIVTBufferWrapper onto the internal IVTBuffer. mIvt is null until setIVTBuffer or
 * setIVTBufferSize runs, and every other method except getInternalObject throws
 * NullPointerException before that.
 */
public class IVTBuffer implements IIVTBufferWrapper
{
	
	private com.dortara.uhl.three_four_reflection.internal.IVTBuffer mIvt = null;

	
	@Override
	public Object getInternalObject()
	{
		// Device.playIVTEffect casts this value to the internal IVTBuffer. It is null if neither
		// setter has run.
		return this.mIvt;
	}
	
	/** Sets the IVT object with a new byte buffer */
	@Override
	public void setIVTBuffer( byte[] buffer )
	{
		// Each setter replaces the whole internal object, so elements inserted into the previous
		// one are no longer reachable here.
		this.mIvt = new com.dortara.uhl.three_four_reflection.internal.IVTBuffer( buffer );
	}
	
	/** Sets the IVT object with a new buffer of the given size */
	@Override
	public void setIVTBufferSize( int size )
	{
		this.mIvt = new com.dortara.uhl.three_four_reflection.internal.IVTBuffer( size );
	}
	
	/** Copies the buffer used in the IVT object 
	 *
	 * @return byte[] buffer with data.
	 */
	@Override
	public byte[] getBuffer()
	{
		return this.mIvt.getBuffer();
	}
	
	/** Returns the number of effects in an IVT file 
	 * 
	 * @return int number of effects.
	 */
	@Override
	public int getEffectCount()
	{
		return this.mIvt.getEffectCount();
	}
	
	/** Returns the duration of the effect in milliseconds,
	 *  which is specified at index.
	 *  
	 * @param index of the effect.
	 * @return int amount of duration in milliseconds
	 */
	@Override
	public int getEffectDuration( int index )
	{
		return this.mIvt.getEffectDuration( index );
	}
	
	/** Returns the index of the effect with the given name.
	 *
	 * @param effectName
	 * @return int value of indexed name.
	 */
	@Override
	public int getEffectIndexFromName( String effectName )
	{
		return this.mIvt.getEffectIndexFromName( effectName );
	}
	
	/** Returns the name of the effect at the given index.
	 * 
	 * @param index
	 * @return String of named index
	 */
	@Override
	public String getEffectName( int index )
	{
		return this.mIvt.getEffectName( index );
	}
	
	/** Returns the type of the effect at the given index.
	 *  
	 * @param index
	 * @return int type of effect index.
	 */
	@Override
	public int getEffectType( int index )
	{
		return this.mIvt.getEffectType( index );
	}
	
	/** Returns the MagSweepEffect definition at the given index.
	 *  
	 * @param index
	 * @return MagSweepEffectDefinition at index.
	 */
	@Override
	public com.dortara.uhl.MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex( int index )
	{
		// Every call wraps the internal definition in a new MagSweepEffectDefinition of this
		// package.
		return new MagSweepEffectDefinition( mIvt.getMagSweepEffectDefinitionAtIndex( index ) );
	}
	
	/** Returns the PeriodicEffect definition at the given index.
	 *  
	 * @param index
	 * @return PeriodicEffectDefinition at index.
	 */
	@Override
	public com.dortara.uhl.PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex( int index )
	{
		return new PeriodicEffectDefinition( this.mIvt.getPeriodicEffectDefinitionAtIndex( index ) );
	}
	
	/** Returns the size in bytes of the currentIVT file.
	 * 
	 * @return int size of the IVT file
	 */
	@Override
	public int getSize()
	{
		return this.mIvt.getSize();
	}
	
	/** Inserts a new IVT element into the current IVT buffer.
	 * 
	 * @param index where to put the element
	 * @param ivt IVTElement to insert
	 */
	@Override
	public void insertElement( int index, com.dortara.uhl.IVTElement ivt )
	{
		// The conversion gives null for type codes other than 0 to 3, and that null is passed to
		// the internal insert.
		this.mIvt.insertElement( index, IVTElement.convertToOriginalBaseClass( ivt ) );
	}
	
	/** Returns the IVT element specified by the index and size.
	 * 
	 * @param index of the IVTElement
	 * @param size of the IVTElement
	 * @return IVTElement defined by index and size
	 */
	@Override
	public com.dortara.uhl.IVTElement readElement( int index, int size )
	{
		// newIVTElement returns null for an unknown type code, so callers can receive null.
		return IVTElement.newIVTElement( this.mIvt.readElement( index, size ) );
	}
	
	/** Removes the specified element in the IVT buffer.
	 * 
	 * @param index of the element to remove 
	 * @param size of the element to remove
	 */
	@Override
	public void removeElement( int index, int size )
	{
		this.mIvt.removeElement( index, size );
	}
	
	/** Saves an IVT array to the file system.
	 * 
	 * @param filepath of the IVT being saved
	 */
	@Override
	public void saveHapticTrack( String filepath )
	{
		this.mIvt.saveHapticTrack( filepath );
	}
	
}
