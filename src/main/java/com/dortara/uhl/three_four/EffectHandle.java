/*
 * Wraps one library effect handle so that callers can control a playing effect through the
 * com.dortara.uhl.EffectHandle interface. Device creates one of these around each handle that its
 * play calls and createStreamingEffect return. Every method forwards to that single handle. The
 * two modify methods first rebuild the given definition as a library object through
 * convertToOriginalClass.
 */
package com.dortara.uhl.three_four;

public class EffectHandle implements com.dortara.uhl.EffectHandle {

	/**
	 * Set once by the constructor and never reassigned; if the constructor is given null, every
	 * method here throws NullPointerException.
	 */
	private com.dortara.EffectHandle mEffectHandle = null;

	public EffectHandle(com.dortara.EffectHandle effectHandle) {
		this.mEffectHandle = effectHandle;
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#modifyPlayingMagSweepEffect(com.dortara.uhl.MagSweepEffectDefinition)
	 */
	@Override
	public void modifyPlayingMagSweepEffect(com.dortara.uhl.MagSweepEffectDefinition definition) {
		// The caller's uhl definition is converted before forwarding, because the library handle
		// accepts only its own definition class.
		mEffectHandle.modifyPlayingMagSweepEffect(MagSweepEffectDefinition.convertToOriginalClass(definition));
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#modifyPlayingPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition)
	 */
	@Override
	public void modifyPlayingPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition definition) {
		mEffectHandle.modifyPlayingPeriodicEffect(PeriodicEffectDefinition.convertToOriginalClass(definition));
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#getState()
	 */
	@Override
	public int getState() {
		return mEffectHandle.getState();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#isPlaying()
	 */
	@Override
	public boolean isPlaying() {
		return mEffectHandle.isPlaying();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#isPaused()
	 */
	@Override
	public boolean isPaused() {
		return mEffectHandle.isPaused();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#pause()
	 */
	@Override
	public void pause() {
		mEffectHandle.pause();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#resume()
	 */
	@Override
	public void resume() {
		mEffectHandle.resume();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#stop()
	 */
	@Override
	public void stop() {
		mEffectHandle.stop();
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#playStreamingSample(byte[], int)
	 */
	@Override
	public void playStreamingSample(byte[] samples, int size) {
		// size is passed along with the samples array as given; nothing here compares it with
		// samples.length.
		mEffectHandle.playStreamingSample(samples, size);
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#playStreamingSampleWithOffset(byte[], int, int)
	 */
	@Override
	public void playStreamingSampleWithOffset(byte[] samples, int offset, int size) {
		// samples, offset and size are forwarded unchecked, so the library applies any
		// bounds.
		mEffectHandle.playStreamingSampleWithOffset(samples, offset, size);
	}

	/**
	 * @see com.dortara.uhl.EffectHandle#destroyStreamingEffect()
	 */
	@Override
	public void destroyStreamingEffect() {
		mEffectHandle.destroyStreamingEffect();
	}

}
