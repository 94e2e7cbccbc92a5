package com.dortara.uhl.two_zero;

/**
 * Holds a device handle and an effect handle as given, with no validation. Every call passes both
 * to the internal instance.
 */
public class EffectHandle implements com.dortara.uhl.EffectHandle
{

	private int mDeviceHandle;								// Device handle
	private int mEffectHandle;								// Effect handle
	private com.dortara.uhl.two_zero.internal.ImmVibe mVibeTonz;		// Internal ImmVibe instance

	/**
	 * Constructs a new EffectHandle
	 * 
	 * @param nDeviceHandle The underlying device handle associated with this effect
	 * @param nEffectHandle The value of the effect instance that this EffectHandle represents
	 **/
	public EffectHandle( int nDeviceHandle, int nEffectHandle )
	{
		mDeviceHandle = nDeviceHandle;
		mEffectHandle = nEffectHandle;
		// Each EffectHandle fetches its own internal instance and keeps only integer handles. It
		// holds no reference to the Device that created it.
		mVibeTonz = com.dortara.uhl.two_zero.internal.ImmVibe.getInstance().newImmVibe();
	}

	/**
	 * Modifies the properties of the Magnitude sweep effect currently playing and 
	 * associated with the specified EffectHandle
	 * 
	 * @param effectDefn The Magnitude sweep definition for the played effect
	 **/
	public void modifyPlayingMagSweepEffect( com.dortara.uhl.MagSweepEffectDefinition effectDefn )
	{
		mVibeTonz.getInternalVibeTonz().modifyPlayingMagSweepEffect( mDeviceHandle,
																	 mEffectHandle,
																	 effectDefn.getDuration(),
								 									 effectDefn.getMagnitude(),
								 									 effectDefn.getStyle(),
								 									 effectDefn.getAttackTime(),
								 									 effectDefn.getAttackLevel(),
								 									 effectDefn.getFadeTime(),
								 									 effectDefn.getFadeLevel() );
	}

	/**
	 * Modifies the properties of the Periodic effect currently playing and 
	 * associated with the specified EffectHandle
	 * 
	 * @param effectDefn The Periodic definition for the played effect
	 **/
	public void modifyPlayingPeriodicEffect( com.dortara.uhl.PeriodicEffectDefinition effectDefn )
	{
		mVibeTonz.getInternalVibeTonz().modifyPlayingPeriodicEffect( mDeviceHandle,
																	 mEffectHandle,
																	 effectDefn.getDuration(),
																	 effectDefn.getMagnitude(),
																	 effectDefn.getPeriod(),
																	 effectDefn.getStyleAndWaveType(),
																	 effectDefn.getAttackTime(),
																	 effectDefn.getAttackLevel(),
																	 effectDefn.getFadeTime(),
																	 effectDefn.getFadeLevel() );
	}

	/**
	 * Gets the state of this effect
	 * 
	 * @return The current state of the effect
	 **/
	public int getState()
	{
		return mVibeTonz.getInternalVibeTonz().getEffectState( mDeviceHandle, mEffectHandle );
	}

	/**
	 * Returns if this effect is currently playing
	 * 
	 * @return True if this effect is currently playing, false otherwise
	 **/
	public boolean isPlaying()
	{
		// State 1 means playing
		return ( this.getState() == 1 );
	}

	/**
	 * Returns if this effect is currently paused
	 * 
	 * @return True if this effect is currently paused, false otherwise
	 **/
	public boolean isPaused()
	{
		// State 2 means paused
		return ( this.getState() == 2 );
	}

	/**
	 * Pauses the currently playing effect at its current level
	 **/
	public void pause()
	{
		mVibeTonz.getInternalVibeTonz().pausePlayingEffect( mDeviceHandle, mEffectHandle );
	}

	/**
	 * Resumes a previously paused effect
	 **/
	public void resume()
	{
		mVibeTonz.getInternalVibeTonz().resumePausedEffect( mDeviceHandle, mEffectHandle );
	}

	/**
	 * Stops a previously started or resumed effect
	 **/
	public void stop()
	{
		mVibeTonz.getInternalVibeTonz().stopPlayingEffect( mDeviceHandle, mEffectHandle );
	}

	/**
	 * Plays or continues to play a streaming sample with an offset of zero.
	 * 
	 * @param samples The streaming buffer of samples to play
	 * @param size The size of the buffer
	 **/
	public void playStreamingSample( byte[] samples, int size )
	{
		// size is passed as given and is not compared with samples.length here.
		mVibeTonz.getInternalVibeTonz().playStreamingSample( mDeviceHandle, mEffectHandle, samples, size );
	}

	/**
	 * Plays or continues to play a streaming sample with an offset.
	 * 
	 * @param samples The streaming buffer of samples to play
	 * @param offset The offset within the buffer to start playing
	 * @param size The size of the buffer
	 **/
	public void playStreamingSampleWithOffset( byte[] samples, int offset, int size )
	{
		// offset and size are both passed as given, with no range check against the array.
		mVibeTonz.getInternalVibeTonz().playStreamingSampleWithOffset( mDeviceHandle,
																	   mEffectHandle,
																	   samples,
																	   offset,
																	   size );
	}

	/**
	 * Destroys a streaming effect that was previously created
	 **/
	public void destroyStreamingEffect()
	{
		// The stored handles are kept after this call, so later calls on this object pass the same
		// ids.
		mVibeTonz.getInternalVibeTonz().destroyStreamingEffect( mDeviceHandle, mEffectHandle );
	}

	/**
	 * Releases the internal instance
	 **/
	public void finalize()
	{
		mVibeTonz = null;
	}

}
