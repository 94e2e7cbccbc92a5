/*
 * Controls one effect that a Device started, keeping the device handle and effect handle given to
 * the constructor and passing both to each internal ImmVibe call. Each instance fetches its own
 * internal object through getInstance().newImmVibe() at construction. State checks query the
 * device on every call, so a result reflects the moment of the call rather than a cached value.
 */
package com.dortara.uhl.three_three;

import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;

public class EffectHandle implements com.dortara.uhl.EffectHandle {
	private com.dortara.uhl.three_three.internal.ImmVibe	mImmVibe;
	private int		mDeviceHandle;
	private int		mEffectHandle;

	public EffectHandle(int deviceHandle, int effectHandle) {
		this.mImmVibe = com.dortara.uhl.three_three.internal.ImmVibe.getInstance().newImmVibe();
		this.mDeviceHandle = deviceHandle;
		this.mEffectHandle = effectHandle;
	}

	/**
	 * Changes the parameters of the effect while it plays, taking the same definition fields as
	 * Device.playMagSweepEffect.
	 */
	@Override
	public void modifyPlayingMagSweepEffect(MagSweepEffectDefinition effect) {
		this.mImmVibe.getInternalImmVibe().modifyPlayingMagSweepEffect(
				this.mDeviceHandle,
				this.mEffectHandle,
				effect.getDuration(),
				effect.getMagnitude(),
				effect.getStyle(),
				effect.getAttackTime(),
				effect.getAttackLevel(),
				effect.getFadeTime(),
				effect.getFadeLevel());
	}

	@Override
	public void modifyPlayingPeriodicEffect(PeriodicEffectDefinition effect) {
		this.mImmVibe.getInternalImmVibe().modifyPlayingPeriodicEffect(
				this.mDeviceHandle,
				this.mEffectHandle,
				effect.getDuration(),
				effect.getMagnitude(),
				effect.getPeriod(),
				effect.getStyleAndWaveType(),
				effect.getAttackTime(),
				effect.getAttackLevel(),
				effect.getFadeTime(),
				effect.getFadeLevel());
	}

	/**
	 * isPlaying and isPaused both build on this, so each of them costs one device query.
	 */
	@Override
	public int getState() {
		return this.mImmVibe.getInternalImmVibe().getEffectState(this.mDeviceHandle, this.mEffectHandle);
	}

	// effect state 1: playing
	@Override
	public boolean isPlaying() {
		return this.getState() == 1;
	}

	// effect state 2: paused
	@Override
	public boolean isPaused() {
		return this.getState() == 2;
	}

	@Override
	public void pause() {
		this.mImmVibe.getInternalImmVibe().pausePlayingEffect(this.mDeviceHandle, this.mEffectHandle);
	}

	@Override
	public void resume() {
		this.mImmVibe.getInternalImmVibe().resumePausedEffect(this.mDeviceHandle, this.mEffectHandle);
	}

	@Override
	public void stop() {
		this.mImmVibe.getInternalImmVibe().stopPlayingEffect(this.mDeviceHandle, this.mEffectHandle);
	}

	/**
	 * Feeds sample bytes to this effect handle; a streaming handle comes from
	 * Device.createStreamingEffect, and sampleSize is passed through unchanged.
	 */
	@Override
	public void playStreamingSample(byte[] sample, int sampleSize) {
		this.mImmVibe.getInternalImmVibe().playStreamingSample(this.mDeviceHandle, this.mEffectHandle, sample, sampleSize);
	}

	/**
	 * Works like playStreamingSample but also passes offset along with sample and sampleSize.
	 */
	@Override
	public void playStreamingSampleWithOffset(byte[] sample, int offset, int sampleSize) {
		this.mImmVibe.getInternalImmVibe().playStreamingSampleWithOffset(this.mDeviceHandle, this.mEffectHandle, sample, offset, sampleSize);
	}

	@Override
	public void destroyStreamingEffect() {
		this.mImmVibe.getInternalImmVibe().destroyStreamingEffect(this.mDeviceHandle, this.mEffectHandle);
	}
	
	/**
	 * Drops only the reference; it does not stop or destroy the effect.
	 */
	@Override
	public void finalize() {
		this.mImmVibe = null;
	}
}
