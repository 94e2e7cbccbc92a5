package com.dortara.uhl.three_four_reflection;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IDeviceWrapper;

/**
 * Adapts IDeviceWrapper calls onto the internal Device. Every method except the newDevice
 * overloads forwards to mDevice, so they need a prior newDevice call or they throw
 * NullPointerException.
 */
public class Device implements IDeviceWrapper
{
	
	private static final String TAG = "com.dortara.uhl.three_four.Device";
	
	private com.dortara.uhl.three_four_reflection.internal.Device mDevice;
	
	public Device()
	{
		Log.d( TAG, "New 3.4 Reflection Device Wrapper created" );
		// mDevice stays null until one of the newDevice overloads runs.
		this.mDevice = null;
	}
	
	/** Creates a new composite device object. 
	 * @throws RuntimeException when the device cannot be opened */
	@Override
	public void newDevice( Context context ) throws RuntimeException
	{
		Log.d( TAG, "New 3.4 Reflection Composite Device opened" );
		// context is not used by this version. The new device replaces any reference held before,
		// because this wrapper keeps one device at a time.
		this.mDevice = com.dortara.uhl.three_four_reflection.internal.Device.newDevice();
	}
	
	/** Creates a new single actuator Device object.
     * @throws RuntimeException when the device cannot be opened */
	@Override
	public void newDevice( Context context, int actuatorIndex ) throws RuntimeException
	{
		Log.d( TAG, "New 3.4 Reflection single actuator Device opened" );
		// actuatorIndex is passed on unchanged, and context is not used.
		this.mDevice = com.dortara.uhl.three_four_reflection.internal.Device.newDevice( actuatorIndex );
	}
	
	/** Closes the device */
	@Override
	public void close() 
	{
		// The reference is kept after closing, so later calls still reach the closed internal
		// device until newDevice replaces it.
		this.mDevice.close();
	}
	
	/** Gets the device State
     * @return int State of the device */
	@Override
	public int getState()
	{
		return this.mDevice.getState();
	}
	
	/** 
     * Gets a boolean capability from the device
     * 
     * @param capability Identifier of the capability
     * 
     * @return the value of the capability
     */
	@Override
	public boolean getCapabilityBool( int capability )
	{
		return this.mDevice.getCapabilityBool( capability );
	}
	
	/** 
     * Gets a integer capability from the device
     * 
     * @param capability Identifier of the capability
     * 
     * @return the value of the capability
     */
	@Override
	public int getCapabilityInt32(  int capability )
	{
		return this.mDevice.getCapabilityInt32( capability );
	}
	
	/** 
     * Gets a string capability from the device
     * 
     * @param capability Identifier of the capability
     * 
     * @return the value of the capability
     */
	@Override
	public String getCapabilityString( int capability )
	{
		return this.mDevice.getCapabilityString( capability );
	}
	
	/** 
     * Gets a boolean property from the device
     * 
     * @param property Identifier of the property
     * 
     * @return the value of the property
     */
	@Override
	public boolean getPropertyBool( int property )
	{
		return this.mDevice.getPropertyBool( property );
	}
	
	/** 
     * Sets a boolean property of the device
     * 
     * @param property Identifier of the property
     * @param value enabling and disabling the property
     */
	@Override
	public void setPropertyBool( int property, boolean value )
	{
		this.mDevice.setPropertyBool( property, value );
	}
	
	/** 
     * Gets a integer property from the device
     * 
     * @param property Identifier of the property
     * 
     * @return the value of the property
     */
	@Override
	public int getPropertyInt32( int property )
	{
		return this.mDevice.getPropertyInt32( property );
	}
	
	/** 
     * Sets a interger property of the device
     * 
     * @param property Identifier of the property
     * @param value the new value of the property
     */
	@Override
	public void setPropertyInt32( int property, int value )
	{
		this.mDevice.setPropertyInt32( property, value );
	}
	
	/** 
     * Gets a string property from the device
     * 
     * @param property Identifier of the property
     * 
     * @return the value of the property
     */
	@Override
	public String getPropertyString( int property )
	{
		return this.mDevice.getPropertyString( property );
	}
	
	/** 
     * Sets a string property of the device
     * 
     * @param property Identifier of the property
     * @param value the new value of the property
     */
	@Override
	public void setPropertyString( int property, String value )
	{
		this.mDevice.setPropertyString( property, value );
	}
	
	/**
     * Plays an IVT effect using the given buffer and effect index
     * 
     * @param ivt The IVT buffer to use for this effect
     * @param index The index of the effect in the buffer to play
     * 
     * @return handle to played effect
     */
	@Override
	public com.dortara.uhl.EffectHandle playIVTEffect( com.dortara.uhl.IVTBuffer ivt, int index )
	{
		// The cast needs ivt to hold an internal IVTBuffer, as this package's IVTBuffer does. A
		// buffer from another wrapper package throws ClassCastException. A buffer whose contents
		// were never set passes null to the internal call.
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.playIVTEffect( (com.dortara.uhl.three_four_reflection.internal.IVTBuffer) ivt.getInternalObject(), index );
		// Every call wraps the result in a new EffectHandle, so two plays never share a wrapper
		// object.
		return new EffectHandle( effect );
	}
	
	/**
     * Plays an IVT effect using the given buffer and effect index that is repeated
     * the given number of time
     * 
     * @param ivt The IVT buffer to use for this effect
     * @param index The index of the effect in the buffer to play
     * @param repeat the number of times the effect is to be repeated
     * 
     * @return handle to played effect
     */
	@Override
	public com.dortara.uhl.EffectHandle playIVTEffectRepeat( com.dortara.uhl.IVTBuffer ivt, int index, byte repeat )
	{
		// repeat is a Java byte, so only -128 to 127 can be passed. It goes to the internal call
		// unchanged.
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.playIVTEffectRepeat( (com.dortara.uhl.three_four_reflection.internal.IVTBuffer) ivt.getInternalObject(), index, repeat );
		return new EffectHandle( effect );
	}
	
	/**
     * Plays a MagSweep effect using the given definition
     * 
     * @param def MagSweepEffectDefinition
     * 
     * @return handle to played effect
     */
	@Override
	public com.dortara.uhl.EffectHandle playMagSweepEffect( com.dortara.uhl.MagSweepEffectDefinition def )
	{
		// def is converted to the internal definition class on every call before playing.
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.playMagSweepEffect( com.dortara.uhl.three_four_reflection.MagSweepEffectDefinition.convertToOriginalClass( def ) );
		return new EffectHandle( effect );
	}
	
	/**
     * Plays a Periodic effect using the given definition
     * 
     * @param def PeriodicEffectDefinition
     * 
     * @return handle to played effect
     */
	@Override
	public com.dortara.uhl.EffectHandle playPeriodicEffect( com.dortara.uhl.PeriodicEffectDefinition def )
	{
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.playPeriodicEffect( com.dortara.uhl.three_four_reflection.PeriodicEffectDefinition.convertToOriginalClass( def ) );
		return new EffectHandle( effect );
	}
	
	/**
     * Plays a Waveform effect using the given definition
     * 
     * @param def WaveformEffectDefinition
     * 
     * @return handle to played effect
     */
	@Override
	public com.dortara.uhl.EffectHandle playWaveformEffect( com.dortara.uhl.WaveformEffectDefinition def )
	{
		// The conversion builds a new internal definition from def's getters. The sample array is
		// passed as getData returns it.
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.playWaveformEffect( com.dortara.uhl.three_four_reflection.WaveformEffectDefinition.convertToOriginalClass( def ) );
		return new EffectHandle( effect );
	}
	
	/**
     * Creates a new streaming effect on the device
     * 
     * @return handle to the created StreamingEffect
     */
	@Override
	public EffectHandle createStreamingEffect()
	{
		// The returned wrapper is this package's EffectHandle, which also implements the common
		// EffectHandle interface.
		com.dortara.uhl.three_four_reflection.internal.EffectHandle effect = mDevice.createStreamingEffect();
		return new EffectHandle( effect );
	}
	
	/** Stops all playing effects */
	@Override
	public void stopAllPlayingEffects()
	{
		this.mDevice.stopAllPlayingEffects();
	}
	
}
