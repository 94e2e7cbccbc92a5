package com.dortara.uhl.two_zero;

import android.util.Log;

/**
 * Wraps one device opened through the internal ImmVibe. Two identifiers are kept: the index is
 * used for state and capability queries, and the handle is used for properties and playback.
 */
public class Device implements com.dortara.uhl.IDeviceWrapper
{

	private static final String TAG = "com.dortara.uhl.two_zero.Device";

	private final static String LICENSE = "YOUR_LICENSE_KEY";
	private final static String LICENSE_EMULATOR = "YOUR_EMULATOR_LICENSE_KEY";

	/**
	 * -1 means no open handle. finalize checks this value to decide whether close is needed.
	 */
	private int mDeviceHandle;								// Device handle
	private int mDeviceIndex;								// Index of the device
	private com.dortara.uhl.two_zero.internal.ImmVibe mVibeTonz;		// Internal ImmVibe instance

	/**
	 * Constructs an uninitialized Device
	 **/
	public Device()
	{
		Log.d( TAG, "New 2.0 Device Wrapper created" );

		// Initialize members
		mDeviceHandle = -1;
		mDeviceIndex = -1;
		// Stays null until newDevice runs. Any other method called before then throws
		// NullPointerException.
		mVibeTonz = null;
	}

	/**
	 * Creates a new composite device to use for haptic effects.  This variant
	 * of the Device creation method is intended for devices with multiple vibe
	 * actuators, which the 2.0 platform does not support.
	 * 
	 * @param context The context of the application creating the device
	 * 
	 * @throws RuntimeException
	 * 			- Always, since composite devices are not supported in 2.0
	 **/
	public void newDevice( android.content.Context context ) throws RuntimeException
	{
		// When creating a composite device, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: Composite devices are not supported in 2.0" );
		// Always throws. Callers must use the overload that takes an index.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Creates a new device to use for haptic effects.  This variant of the
	 * Device creation method is intended for devices with a single vibe
	 * actuator.
	 * 
	 * @param context The context of the application creating the device
	 * @param index The index of the device associated with the given context
	 * 
	 * @throws RuntimeException
	 * 			- If the underlying device handle cannot be created
	 **/
	public void newDevice( android.content.Context context, int index ) throws RuntimeException
	{
		Log.d( TAG, "New 2.0 single actuator Device opened" );

		// Create the ImmVibe instance
		mVibeTonz = com.dortara.uhl.two_zero.internal.ImmVibe.getInstance().newImmVibe();

		// Open the device
		mDeviceIndex = index;
		// mDeviceIndex is set before the open, so it keeps the new index even if both open
		// attempts fail.
		try
		{
			// If openDevice throws, the catch makes one retry with LICENSE_EMULATOR. If the retry
			// also throws, that exception propagates and mDeviceHandle keeps its previous value,
			// which is -1 on a first call.
			mDeviceHandle = mVibeTonz.getInternalVibeTonz().openDevice( mDeviceIndex, LICENSE );
		}
		// If this fails, switch to the emulator license and try again.
		catch ( RuntimeException e )
		{
			// Retry with emulator license
			mDeviceHandle = mVibeTonz.getInternalVibeTonz().openDevice( mDeviceIndex, LICENSE_EMULATOR );
		}
	}

	/**
	 * Closes the underlying device handle that this Device is bound to.  This Device
	 * will no longer be useable for haptic effects.
	 **/
	public void close()
	{
		// Close the device
		mVibeTonz.getInternalVibeTonz().closeDevice( mDeviceHandle );

		// Clear any members as necessary
		mDeviceHandle = -1;
		// mVibeTonz is kept after close. The handle-based methods then pass -1 to the internal
		// calls.
		mDeviceIndex = -1;
	}

	/**
	 * Gets this Device's current state
	 * 
	 * @return The Device state
	 **/
	public int getState() 
	{
		// State and the capability getters below are keyed by mDeviceIndex, not by the handle.
		return mVibeTonz.getInternalVibeTonz().getDeviceState( mDeviceIndex );
	}

	/**
	 * Gets the value of a Device capability
	 * 
	 * @param capability The specifier of the value to query
	 * 
	 * @return The value of the queried capability
	 **/
	public boolean getCapabilityBool( int capability )
	{
		return mVibeTonz.getInternalVibeTonz().getDeviceCapabilityBool( mDeviceIndex, capability );
	}

	/**
	 * Gets the value of a Device capability
	 * 
	 * @param capability The specifier of the value to query
	 * 
	 * @return The value of the queried capability
	 **/
	public int getCapabilityInt32( int capability )
	{
		return mVibeTonz.getInternalVibeTonz().getDeviceCapabilityInt32( mDeviceIndex, capability );
	}

	/**
	 * Gets the value of a Device capability
	 * 
	 * @param capability The specifier of the value to query
	 * 
	 * @return The value of the queried capability
	 **/
	public String getCapabilityString( int capability )
	{
		return mVibeTonz.getInternalVibeTonz().getDeviceCapabilityString( mDeviceIndex, capability );
	}

	/**
	 * Gets a Device property value
	 * 
	 * @param property The specifier of the property value to query
	 * 
	 * @return The value of the queried property
	 **/
	public boolean getPropertyBool( int property )
	{
		// The property getters and setters below are keyed by mDeviceHandle, so they need a device
		// opened by newDevice.
		return mVibeTonz.getInternalVibeTonz().getDevicePropertyBool( mDeviceHandle, property );
	}

	/**  
	 * Sets a Device property
	 * 
	 * @param property The specifier of the property to set
	 * @param value The new property value
	 **/
	public void setPropertyBool( int property, boolean value )
	{
		mVibeTonz.getInternalVibeTonz().setDevicePropertyBool( mDeviceHandle, property, value );
	}

	/**
	 * Gets a Device property value
	 * 
	 * @param property The specifier of the property value to query
	 * 
	 * @return The value of the queried property
	 **/
	public int getPropertyInt32( int property )
	{
		return mVibeTonz.getInternalVibeTonz().getDevicePropertyInt32( mDeviceHandle, property );
	}

	/**  
	 * Sets a Device property
	 * 
	 * @param property The specifier of the property to set
	 * @param value The new property value
	 **/
	public void setPropertyInt32( int property, int value )
	{
		mVibeTonz.getInternalVibeTonz().setDevicePropertyInt32( mDeviceHandle, property, value );
	}

	/**
	 * Gets a Device property value
	 * 
	 * @param property The specifier of the property value to query
	 * 
	 * @return The value of the queried property
	 **/
	public String getPropertyString( int property )
	{
		return mVibeTonz.getInternalVibeTonz().getDevicePropertyString( mDeviceHandle, property );
	}

	/**  
	 * Sets a Device property
	 * 
	 * @param property The specifier of the property to set
	 * @param value The new property value
	 **/
	public void setPropertyString( int property, String value )
	{
		mVibeTonz.getInternalVibeTonz().setDevicePropertyString( mDeviceHandle, property, value );
	}

	/**
	 * Plays an IVT effect at a given index of the provided IVT buffer.
	 * 
	 * @param buffer The buffer that contains the effect to play
	 * @param index The index of the effect in the buffer to play
	 * 
	 * @return The EffectHandle of the played effect
	 **/
	public com.dortara.uhl.EffectHandle playIVTEffect( com.dortara.uhl.IVTBuffer buffer, int index )
	{
		// The returned EffectHandle pairs this device handle with the effect handle from the
		// internal call, and it gets its own internal ImmVibe.
		return new EffectHandle( mDeviceHandle,
								 mVibeTonz.getInternalVibeTonz().playIVTEffect( mDeviceHandle,
								 												buffer.getBuffer(),
								 												index) );
	}

	/**
	 * Plays an IVT effect at a given index of the provided IVT buffer and
	 * repeats it the specified number of times.
	 * 
	 * @param buffer The buffer that contains the effect to play
	 * @param index The index of the effect in the buffer to play
	 * @param count The number of times to repeat the effect
	 * 
	 * @return The EffectHandle of the played effect
	 **/
	public com.dortara.uhl.EffectHandle playIVTEffectRepeat( com.dortara.uhl.IVTBuffer buffer, int index, byte count )
	{		
		// count is a byte, so only values from -128 to 127 can be passed through.
		return new EffectHandle( mDeviceHandle,
								 mVibeTonz.getInternalVibeTonz().playIVTEffectRepeat( mDeviceHandle,
								 													  buffer.getBuffer(),
								 													  index,
								 													  count ) );
	}

	/**
	 * Plays an IVT mag sweep effect definition
	 * 
	 * @param effectDefn The effect definition to play
	 * 
	 * @return The EffectHandle of the played effect
	 **/
	public com.dortara.uhl.EffectHandle playMagSweepEffect( com.dortara.uhl.MagSweepEffectDefinition effectDefn )
	{
		// Argument order is duration, magnitude, style, attack time, attack level, fade time, fade
		// level. EffectHandle.modifyPlayingMagSweepEffect uses the same order.
		return new EffectHandle( mDeviceHandle,
								 mVibeTonz.getInternalVibeTonz().playMagSweepEffect( mDeviceHandle,
																					 effectDefn.getDuration(),
																					 effectDefn.getMagnitude(),
																					 effectDefn.getStyle(),
																					 effectDefn.getAttackTime(),
																					 effectDefn.getAttackLevel(),
																					 effectDefn.getFadeTime(),
																					 effectDefn.getFadeLevel() ) );
	}

	/**
	 * Plays an IVT periodic effect definition
	 * 
	 * @param effectDefn The effect definition to play
	 * 
	 * @return The EffectHandle of the played effect
	 **/
	public com.dortara.uhl.EffectHandle playPeriodicEffect( com.dortara.uhl.PeriodicEffectDefinition effectDefn )
	{
		// Same order as the mag sweep call, with period and style-and-wave-type inserted after
		// magnitude.
		return new EffectHandle( mDeviceHandle,
								 mVibeTonz.getInternalVibeTonz().playPeriodicEffect( mDeviceHandle,
								 													 effectDefn.getDuration(),
								 													 effectDefn.getMagnitude(),
								 													 effectDefn.getPeriod(),
								 													 effectDefn.getStyleAndWaveType(),
								 													 effectDefn.getAttackTime(),
								 													 effectDefn.getAttackLevel(),
								 													 effectDefn.getFadeTime(),
								 													 effectDefn.getFadeLevel() ) );
	}

	/**
	 * Plays an IVT waveform effect definition, which the 2.0 platform does not support
	 * 
	 * @param effectDefn The effect definition to play
	 * 
	 * @throws RuntimeException
	 * 			- Always, since waveform effects are not supported in 2.0
	 **/
	public com.dortara.uhl.EffectHandle playWaveformEffect( com.dortara.uhl.WaveformEffectDefinition effectDefn )
	{
		// When playing a waveform effect, throw an exception since this
		// feature is not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: Waveform effects are not supported in 2.0" );
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Creates a streaming effect to use with this Device
	 * 
	 * @return The EffectHandle of the streaming effect
	 **/
	public com.dortara.uhl.EffectHandle createStreamingEffect()
	{
		// The stream stays open until EffectHandle.destroyStreamingEffect is called on the
		// returned handle.
		return new EffectHandle( mDeviceHandle,
								 mVibeTonz.getInternalVibeTonz().createStreamingEffect( mDeviceHandle ) );
	}

	/**
	 * Stops all effects that are currently playing on this Device
	 **/
	public void stopAllPlayingEffects()
	{
		mVibeTonz.getInternalVibeTonz().stopAllPlayingEffects( mDeviceHandle );
	}

	/**
	 * Closes the device if still open and releases the internal instance
	 **/
	public void finalize()
	{
		// Closes only when a handle was opened and not yet closed. If newDevice was never called,
		// this check also avoids dereferencing the null mVibeTonz.
		if ( mDeviceHandle != -1 )
		{
			this.close();
		}
		mVibeTonz = null;
	}

}
