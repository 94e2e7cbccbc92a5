package com.dortara.uhl.three_four;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IDeviceWrapper;

/**
 * Adapts com.dortara.Device to IDeviceWrapper by forwarding every call to mDevice. mDevice stays
 * null until one of the newDevice overloads runs, so calling any other method first throws
 * NullPointerException.
 */
public class Device implements IDeviceWrapper {

	private final static String TAG = Device.class.getCanonicalName();
	private com.dortara.Device mDevice = null;

	public Device() {
		Log.d(TAG, "New 3.4 Device Wrapper created");
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#newDevice(android.content.Context)
	 */
	@Override
	public void newDevice(Context context) throws RuntimeException {
		Log.d(TAG, "New 3.4 Composite Device opened");
		// The context argument is not used, because the library call takes none. Each call
		// replaces mDevice.
		mDevice = com.dortara.Device.newDevice();
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#newDevice(android.content.Context, int)
	 */
	@Override
	public void newDevice(Context context, int actuatorIndex) throws RuntimeException {
		Log.d(TAG, "New 3.4 single actuator Device opened");
		// actuatorIndex is passed through unchecked, so any range rule comes from the library.
		mDevice = com.dortara.Device.newDevice(actuatorIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#close()
	 */
	@Override
	public void close() {
		// mDevice keeps its reference after close; later calls still reach the closed library
		// device.
		mDevice.close();
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getState()
	 */
	@Override
	public int getState() {
		return mDevice.getState();
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getCapabilityBool(int)
	 */
	@Override
	public boolean getCapabilityBool(int capabilityIndex) {
		return mDevice.getCapabilityBool(capabilityIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getCapabilityInt32(int)
	 */
	@Override
	public int getCapabilityInt32(int capabilityIndex) {
		return mDevice.getCapabilityInt32(capabilityIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getCapabilityString(int)
	 */
	@Override
	public String getCapabilityString(int capabilityIndex) {
		return mDevice.getCapabilityString(capabilityIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getPropertyBool(int)
	 */
	@Override
	public boolean getPropertyBool(int propertyIndex) {
		return mDevice.getPropertyBool(propertyIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#setPropertyBool(int, boolean)
	 */
	@Override
	public void setPropertyBool(int propertyIndex, boolean value) {
		mDevice.setPropertyBool(propertyIndex, value);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getPropertyInt32(int)
	 */
	@Override
	public int getPropertyInt32(int propertyIndex) {
		return mDevice.getPropertyInt32(propertyIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#setPropertyInt32(int, int)
	 */
	@Override
	public void setPropertyInt32(int propertyIndex, int value) {
		mDevice.setPropertyInt32(propertyIndex, value);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#getPropertyString(int)
	 */
	@Override
	public String getPropertyString(int propertyIndex) {
		return mDevice.getPropertyString(propertyIndex);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#setPropertyString(int, java.lang.String)
	 */
	@Override
	public void setPropertyString(int propertyIndex, String value) {
		mDevice.setPropertyString(propertyIndex, value);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#playIVTEffect(com.dortara.uhl.IVTBuffer, int)
	 */
	@Override
	public com.dortara.uhl.EffectHandle playIVTEffect(com.dortara.uhl.IVTBuffer ivtBuffer, int effectIndex) {
		// getInternalObject must return a com.dortara.IVTBuffer, as the three_four IVTBuffer
		// does. Any other object fails here with ClassCastException. If the buffer was never set,
		// the value is null and is passed on as null.
		com.dortara.EffectHandle effectHandle = mDevice.playIVTEffect((com.dortara.IVTBuffer) ivtBuffer.getInternalObject(), effectIndex);
		// Each play call makes a new wrapper around the returned library handle. The wrapper only
		// forwards and holds no state of its own.
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#playIVTEffectRepeat(com.dortara.uhl.IVTBuffer, int, byte)
	 */
	@Override
	public com.dortara.uhl.EffectHandle playIVTEffectRepeat(com.dortara.uhl.IVTBuffer ivtBuffer, int effectIndex, byte count) {
		// count is a byte, so the repeat count that can be passed is limited to -128..127.
		com.dortara.EffectHandle effectHandle = mDevice.playIVTEffectRepeat((com.dortara.IVTBuffer) ivtBuffer.getInternalObject(), effectIndex, count);
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#playMagSweepEffect(com.dortara.uhl.MagSweepEffectDefinition)
	 */
	@Override
	public com.dortara.uhl.EffectHandle playMagSweepEffect(com.dortara.uhl.MagSweepEffectDefinition magSweepEffectDefinition) {
		// The definition is converted into a library object on every call before playing.
		com.dortara.EffectHandle effectHandle = mDevice.playMagSweepEffect(MagSweepEffectDefinition.convertToOriginalClass(magSweepEffectDefinition));
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#playPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition)
	 */
	@Override
	public com.dortara.uhl.EffectHandle playPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition periodicEffectDefinition) {
		com.dortara.EffectHandle effectHandle = mDevice.playPeriodicEffect(PeriodicEffectDefinition.convertToOriginalClass(periodicEffectDefinition));
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#playWaveformEffect(com.dortara.uhl.WaveformEffectDefinition)
	 */
	@Override
	public com.dortara.uhl.EffectHandle playWaveformEffect(com.dortara.uhl.WaveformEffectDefinition waveformEffectDefinition) {
		com.dortara.EffectHandle effectHandle = mDevice.playWaveformEffect(WaveformEffectDefinition.convertToOriginalClass(waveformEffectDefinition));
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#createStreamingEffect()
	 */
	@Override
	public EffectHandle createStreamingEffect() {
		// This returns the three_four EffectHandle type, which is narrower than the interface's
		// return type.
		com.dortara.EffectHandle effectHandle = mDevice.createStreamingEffect();
		return new EffectHandle(effectHandle);
	}

	/**
	 * @see com.dortara.uhl.IDeviceWrapper#stopAllPlayingEffects()
	 */
	@Override
	public void stopAllPlayingEffects() {
		mDevice.stopAllPlayingEffects();

	}

}
