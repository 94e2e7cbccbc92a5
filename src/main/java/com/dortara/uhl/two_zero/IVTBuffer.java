package com.dortara.uhl.two_zero;

import android.util.Log;

/**
 * Holds a raw IVT byte array. Queries hand the whole array to the internal instance, and every
 * editing or sizing method always throws.
 */
public class IVTBuffer implements com.dortara.uhl.IIVTBufferWrapper
{

	private static final String TAG = "com.dortara.uhl.two_zero.IVTBuffer";

	/**
	 * Null until setIVTBuffer is called. Queries made before then pass null to the internal calls.
	 */
	private byte[] mIvt;									// Current IVT byte array
	private com.dortara.uhl.two_zero.internal.ImmVibe mVibeTonz;		// Internal ImmVibe instance

	/**
	 * Constructs an uninitialized IVT Buffer
	 **/
	public IVTBuffer()
	{
		mIvt = null;
		// Unlike Device, this class obtains its internal instance in the constructor, so queries
		// do not need a separate open step.
		mVibeTonz = com.dortara.uhl.two_zero.internal.ImmVibe.getInstance().newImmVibe();
	}

	/**
	 * Gets the underlying internal object
	 * 
	 * @return The internal object
	 **/
	public Object getInternalObject()
	{
		// Returns the stored array itself, not a copy.
		return mIvt;
	}

	/** 
	 * Sets the internal object
	 * 
	 * @param buffer The IVT byte array
	 **/
	public void setIVTBuffer( byte[] buffer )
	{
		// Stores the caller's reference without copying, so later changes to that array are seen
		// by every query.
		mIvt = buffer;
	}

	/**
	 * Sets the internal buffer size of the underlying IVT effects
	 * 
	 * @param newsize The new size of the underlying buffer
	 * 
	 * @throws RuntimeException
	 * 			- Always, since IVT buffer manipulation is not supported in 2.0
	 **/
	public void setIVTBufferSize( int newsize )
	{
		// When setting the IVT buffer size, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: IVT buffer manipulation is not supported in 2.0" );
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Gets the internal byte array object for this IVTBuffer
	 * 
	 * @return The IVT Buffer byte array object
	 **/
	public byte[] getBuffer()
	{
		// The cast cannot fail, because mIvt is always a byte array or null.
		return ((byte[]) this.getInternalObject());
	}

	/**
	 * Gets the number of effects that exist in this IVTBuffer
	 * 
	 * @return The number of effects
	 **/
	public int getEffectCount()
	{
		return mVibeTonz.getInternalVibeTonz().getIVTEffectCount( this.getBuffer() );
	}

	/**
	 * Gets the duration of an effect within this IVTBuffer
	 * 
	 * @param index The index of the effect 
	 * 
	 * @return The duration of the effect
	 **/
	public int getEffectDuration( int index )
	{
		return mVibeTonz.getInternalVibeTonz().getIVTEffectDuration( this.getBuffer(), index );
	}

	/**
	 * Gets the index of an effect within this IVTBuffer
	 * 
	 * @param key The name of the effect
	 * 
	 * @return The index of the effect
	 **/
	public int getEffectIndexFromName( String key )
	{
		return mVibeTonz.getInternalVibeTonz().getIVTEffectIndexFromName( this.getBuffer(), key );
	}

	/**
	 * Gets the name of an effect within this IVTBuffer
	 * 
	 * @param index The index of the effect
	 * 
	 * @return The name of the effect
	 **/
	public String getEffectName( int index )
	{
		return mVibeTonz.getInternalVibeTonz().getIVTEffectName( this.getBuffer(), index );
	}

	/**
	 * Gets the type of effect for the effect index
	 * 
	 * @param index The index of the effect
	 * 
	 * @return The IVT type value of the desired effect
	 **/
	public int getEffectType( int index )
	{
		return mVibeTonz.getInternalVibeTonz().getIVTEffectType( this.getBuffer(), index );
	}

	/**
	 * Gets a MagSweepEffectDefinition for the effect at the specified index
	 * 
	 * @param index The index of the effect
	 * 
	 * @return A MagSweepEffectDefinition for the effect
	 **/
	public com.dortara.uhl.MagSweepEffectDefinition getMagSweepEffectDefinitionAtIndex( int index )
	{
		// Each one-element array serves as an out parameter. The internal call writes its value
		// into element 0, which is read back below.
		int[] DurationPtr = new int[1];
		int[] MagnitudePtr = new int[1];
		int[] StylePtr = new int[1];
		int[] AttackTimePtr = new int[1]; 
		int[] AttackLevelPtr = new int[1];
		int[] FadeTimePtr = new int[1];
		int[] FadeLevelPtr = new int[1];

		mVibeTonz.getInternalVibeTonz().getIVTMagSweepEffectDefinition( this.getBuffer(),
																		index,
																		DurationPtr, 
																		MagnitudePtr,
																		StylePtr, 
																		AttackTimePtr,
																		AttackLevelPtr,
																		FadeTimePtr,
																		FadeLevelPtr );
		// The trailing argument is always 0 and is not read from the buffer.
		return new com.dortara.uhl.MagSweepEffectDefinition( 	DurationPtr[0],
															    MagnitudePtr[0],
															    StylePtr[0],
															    AttackTimePtr[0],
															    AttackLevelPtr[0],
															    FadeTimePtr[0],
															    FadeLevelPtr[0],
															    0 );
	}

	/**
	 * Gets a PeriodicEffectDefinition for the effect at the specified index
	 * 
	 * @param index The index of the effect
	 * 
	 * @return A PeriodicEffectDefinition for the effect
	 **/
	public com.dortara.uhl.PeriodicEffectDefinition getPeriodicEffectDefinitionAtIndex( int index )
	{
		int[] DurationPtr = new int[1];
		int[] MagnitudePtr = new int[1];
		int[] PeriodPtr = new int[1];
		int[] StyleAndWaveTypePtr = new int[1];
		int[] AttackTimePtr = new int[1]; 
		int[] AttackLevelPtr = new int[1];
		int[] FadeTimePtr = new int[1];
		int[] FadeLevelPtr = new int[1];

		mVibeTonz.getInternalVibeTonz().getIVTPeriodicEffectDefinition( this.getBuffer(),
																		index,
																		DurationPtr, 
																		MagnitudePtr,
																		PeriodPtr,
																		StyleAndWaveTypePtr,
																		AttackTimePtr,
																		AttackLevelPtr,
																		FadeTimePtr,
																		FadeLevelPtr );
		// As with the mag sweep definition, the trailing argument is always 0 and is not read from
		// the buffer.
		return new com.dortara.uhl.PeriodicEffectDefinition( 	DurationPtr[0],
															    MagnitudePtr[0],
															    PeriodPtr[0],
															    StyleAndWaveTypePtr[0],
															    AttackTimePtr[0],
															    AttackLevelPtr[0],
															    FadeTimePtr[0],
															    FadeLevelPtr[0],
															    0 );
	}

	/**
	 * Gets the size of the byte array object
	 * 
	 * @throws RuntimeException
	 * 			- Always, since IVT buffer manipulation is not supported in 2.0
	 **/
	public int getSize()
	{
		// When getting the IVT buffer size, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: IVT buffer manipulation is not supported in 2.0" );
		// Always throws after logging. Callers cannot use this to size the array.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Inserts an element into the IVTBuffer at the specified offset
	 * 
	 * @param nOffset The position to insert the element
	 * @param pElement The IVTElement to insert
	 * 
	 * @throws RuntimeException 
	 * 			- Always, since IVT buffer manipulation is not supported in 2.0
	 **/
	public void insertElement( int nOffset, com.dortara.uhl.IVTElement pElement )
	{
		// When inserting an element into the IVT buffer, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: IVT buffer manipulation is not supported in 2.0" );
		// Always throws. The array can be replaced only as a whole, through setIVTBuffer.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Read an element from the IVTBuffer at the specified offset
	 * 
	 * @param nOffset The position to read the element 
	 * @param nByteCount The size of the element to read
	 * 
	 * @throws RuntimeException 
	 * 			- Always, since IVT buffer manipulation is not supported in 2.0
	 **/
	public com.dortara.uhl.IVTElement readElement( int nOffset, int nByteCount )
	{
		// When reading an element from the IVT buffer, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: IVT buffer manipulation is not supported in 2.0" );
		// Always throws.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Removes an element from the IVTBuffer at the specified offset
	 * 
	 * @param nOffset The position to remove the element
	 * @param nByteCount The size of the element to remove
	 * 
	 * @throws RuntimeException 
	 * 			- Always, since IVT buffer manipulation is not supported in 2.0
	 **/
	public void removeElement( int nOffset, int nByteCount )
	{
		// When removing an element from the IVT buffer, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: IVT buffer manipulation is not supported in 2.0" );
		// Always throws.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Saves this IVTBuffer out to storage as an IVT file
	 * 
	 * @param filepath The filepath where this should be saved as an IVTFile
	 **/
	public void saveHapticTrack( String filepath )
	{
		// When saving an haptic track, pass the command directly to the underlying
		// 2.0 haptic service
		mVibeTonz.getInternalVibeTonz().saveIVTFile( this.getBuffer(), filepath );
	}

	/**
	 * Releases the internal instance
	 **/
	public void finalize()
	{
		mVibeTonz = null;
	}

}
