/*
 * Wraps a vibration device for the 3.3 backend by forwarding each call to the internal ImmVibe
 * object obtained through getInstance().newImmVibe(). One of the two newDevice overloads must run
 * first, because until then mImmVibe is null and every other method would throw a
 * NullPointerException. Opening stores two values: a device handle, used by the property, playback
 * and stop calls, and a device index, used by the state and capability queries. Each play or
 * create call pairs the returned native effect id with the device handle in a new EffectHandle.
 * close or finalize release the handle and reset both fields to -1.
 */
package com.dortara.uhl.three_three;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IDeviceWrapper;
import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;
import com.dortara.uhl.WaveformEffectDefinition;

public class Device implements IDeviceWrapper {
	private static final String	LICENSE = "LICENSE_KEY_PLACEHOLDER";
	
	private static final String	LICENSE_EMULATOR = "EMULATOR_LICENSE_KEY_PLACEHOLDER";

	private static final String TAG = Device.class.getName();
	
	/**
	 * -1 means no device is open; finalize relies on this to decide whether close must run.
	 */
	private int				mDeviceHandle;
	/**
	 * Stays -1 after a composite open, so the state and capability queries then pass -1 as the
	 * index.
	 */
	private int				mDeviceIndex;
	private com.dortara.uhl.three_three.internal.ImmVibe	mImmVibe;

	public Device() {
		Log.d(TAG, "New 3.3 Device Wrapper created");
		this.mDeviceHandle = -1;
		this.mDeviceIndex = -1;
		this.mImmVibe = null;
	}

	/**
	 * Opens all actuators as one composite device; with a device count of 3 the index array is {0,
	 * 1, 2} and the count passed is 3.
	 */
	@Override
	public void newDevice(Context ctx) throws RuntimeException {
		Log.d(TAG, "New 3.3 Composite Device opened");
		this.mImmVibe = com.dortara.uhl.three_three.internal.ImmVibe.getInstance().newImmVibe();
		this.mDeviceIndex = -1;
		int deviceCount = this.mImmVibe.getInternalImmVibe().getDeviceCount();
		int[] deviceIndices = new int[deviceCount];
		for (int i = 0; i < deviceCount; i++) {
			deviceIndices[i] = i;
		}
		
		// If the open with the first key throws, the same open is retried with the second key; a
		// failure there propagates to the caller and leaves mDeviceHandle at its previous value.
		try {
			this.mDeviceHandle = this.mImmVibe.getInternalImmVibe().openCompositeDevice(deviceIndices, deviceCount, LICENSE);
		} catch (RuntimeException ex) {
			// fall back to the emulator license
			this.mDeviceHandle = this.mImmVibe.getInternalImmVibe().openCompositeDevice(deviceIndices, deviceCount, LICENSE_EMULATOR);
		}
	}

	/**
	 * Opens one actuator by index, using the same two-key retry as the composite overload, and
	 * records the index for later state and capability queries.
	 */
	@Override
	public void newDevice(Context ctx, int index) throws RuntimeException {
		Log.d(TAG, "New 3.3 single actuator Device opened");
		this.mImmVibe = com.dortara.uhl.three_three.internal.ImmVibe.getInstance().newImmVibe();
		this.mDeviceIndex = index;
		try {
			this.mDeviceHandle = this.mImmVibe.getInternalImmVibe().openDevice(this.mDeviceIndex, LICENSE);
		} catch (RuntimeException ex) {
			// fall back to the emulator license
			this.mDeviceHandle = this.mImmVibe.getInternalImmVibe().openDevice(this.mDeviceIndex, LICENSE_EMULATOR);
		}
	}

	/**
	 * Both fields are reset after closing so that finalize does not close the same handle a second
	 * time.
	 */
	@Override
	public void close() {
		this.mImmVibe.getInternalImmVibe().closeDevice(this.mDeviceHandle);
		this.mDeviceHandle = -1;
		this.mDeviceIndex = -1;
	}

	/**
	 * Queries by device index, unlike the property methods below, which pass the open device
	 * handle.
	 */
	@Override
	public int getState() {
		return this.mImmVibe.getInternalImmVibe().getDeviceState(this.mDeviceIndex);
	}

	@Override
	public boolean getCapabilityBool(int capability) {
		return this.mImmVibe.getInternalImmVibe().getDeviceCapabilityBool(this.mDeviceIndex, capability);
	}

	@Override
	public int getCapabilityInt32(int capability) {
		return this.mImmVibe.getInternalImmVibe().getDeviceCapabilityInt32(this.mDeviceIndex, capability);
	}

	@Override
	public String getCapabilityString(int capability) {
		return this.mImmVibe.getInternalImmVibe().getDeviceCapabilityString(this.mDeviceIndex, capability);
	}

	@Override
	public boolean getPropertyBool(int property) {
		return this.mImmVibe.getInternalImmVibe().getDevicePropertyBool(this.mDeviceHandle, property);
	}

	@Override
	public void setPropertyBool(int property, boolean value) {
		this.mImmVibe.getInternalImmVibe().setDevicePropertyBool(this.mDeviceHandle, property, value);
	}

	@Override
	public int getPropertyInt32(int property) {
		return this.mImmVibe.getInternalImmVibe().getDevicePropertyInt32(this.mDeviceHandle, property);
	}

	@Override
	public void setPropertyInt32(int property, int value) {
		this.mImmVibe.getInternalImmVibe().setDevicePropertyInt32(this.mDeviceHandle, property, value);
	}

	@Override
	public String getPropertyString(int property) {
		return this.mImmVibe.getInternalImmVibe().getDevicePropertyString(this.mDeviceHandle, property);
	}

	@Override
	public void setPropertyString(int property, String value) {
		this.mImmVibe.getInternalImmVibe().setDevicePropertyString(this.mDeviceHandle, property, value);
	}

	/**
	 * The IVT bytes are read from the buffer at call time via getBuffer, and index selects which
	 * effect in that buffer is played.
	 */
	@Override
	public com.dortara.uhl.EffectHandle playIVTEffect(com.dortara.uhl.IVTBuffer ivt, int index) {
		return new EffectHandle(this.mDeviceHandle, this.mImmVibe.getInternalImmVibe().playIVTEffect(this.mDeviceHandle, ivt.getBuffer(), index));
	}

	@Override
	public com.dortara.uhl.EffectHandle playIVTEffectRepeat(com.dortara.uhl.IVTBuffer ivt, int index, byte repeatCount) {
		return new EffectHandle(this.mDeviceHandle, this.mImmVibe.getInternalImmVibe().playIVTEffectRepeat(this.mDeviceHandle, ivt.getBuffer(), index, repeatCount));
	}

	@Override
	public com.dortara.uhl.EffectHandle playMagSweepEffect(MagSweepEffectDefinition definition) {
		return new EffectHandle(this.mDeviceHandle, this.mImmVibe.getInternalImmVibe().playMagSweepEffect(
				this.mDeviceHandle,
				definition.getDuration(),
				definition.getMagnitude(),
				definition.getStyle(),
				definition.getAttackTime(),
				definition.getAttackLevel(),
				definition.getFadeTime(),
				definition.getFadeLevel()));
	}

	@Override
	public com.dortara.uhl.EffectHandle playPeriodicEffect(PeriodicEffectDefinition definition) {
		return new EffectHandle(this.mDeviceHandle, this.mImmVibe.getInternalImmVibe().playPeriodicEffect(
				this.mDeviceHandle,
				definition.getDuration(),
				definition.getMagnitude(),
				definition.getPeriod(),
				definition.getStyleAndWaveType(),
				definition.getAttackTime(),
				definition.getAttackLevel(),
				definition.getFadeTime(),
				definition.getFadeLevel()));
	}

	/**
	 * Always throws before touching the device, because waveform playback is not available in this
	 * backend.
	 */
	@Override
	public com.dortara.uhl.EffectHandle playWaveformEffect(WaveformEffectDefinition definition) {
		Log.e(TAG, "VIBE_E_NOT_SUPPORTED: Waveform effects are not supported in 3.3");
		throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
	}

	/**
	 * The returned handle is the one to feed with playStreamingSample calls and to release with
	 * destroyStreamingEffect.
	 */
	@Override
	public com.dortara.uhl.EffectHandle createStreamingEffect() {
		return new EffectHandle(this.mDeviceHandle, this.mImmVibe.getInternalImmVibe().createStreamingEffect(this.mDeviceHandle));
	}

	@Override
	public void stopAllPlayingEffects() {
		this.mImmVibe.getInternalImmVibe().stopAllPlayingEffects(this.mDeviceHandle);
	}

	/**
	 * Closes only when a handle is still open, then drops the reference to the internal object.
	 */
	@Override
	public void finalize() {
		if (-1 != this.mDeviceHandle) {
			this.close();
		}
		this.mImmVibe = null;
	}
}
