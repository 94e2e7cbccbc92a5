package com.dortara.uhl.three_four_reflection;

/** EffectHandle object, controlled by Device object */
public class EffectHandle implements com.dortara.uhl.EffectHandle
{
	/** Handle to an EffectHandle object */
	private com.dortara.uhl.three_four_reflection.internal.EffectHandle mEffectHandle = null;

	/** EffectHandle object, controlled by Device object */
	public EffectHandle( com.dortara.uhl.three_four_reflection.internal.EffectHandle effect )
	{
		this.mEffectHandle = effect;
	}

	/**
	 * Modify a currently playing MagSweep effect.
	 * 
	 * @param def - the new definition to update the energy to.
	 */
	@Override
	public void modifyPlayingMagSweepEffect( com.dortara.uhl.MagSweepEffectDefinition def )
	{
		// def is converted to the internal class on every call. The wrapper keeps no copy of it.
		this.mEffectHandle.modifyPlayingMagSweepEffect( MagSweepEffectDefinition.convertToOriginalClass( def ) );
	}

	/**
	 * Modify a currently playing Periodic effect.
	 * 
	 * @param def - the new definition to update the energy to.
	 */
	@Override
	public void modifyPlayingPeriodicEffect( com.dortara.uhl.PeriodicEffectDefinition def )
	{
		this.mEffectHandle.modifyPlayingPeriodicEffect( PeriodicEffectDefinition.convertToOriginalClass( def ) );
	}

	/** Returns the state of the current effect */
	@Override
	public int getState()
	{
		return this.mEffectHandle.getState();
	}

	/** True if the effect is being played */
	@Override
	public boolean isPlaying()
	{
		return this.mEffectHandle.isPlaying();
	}

	/** True if the effect is paused */
	@Override
	public boolean isPaused()
	{
		return this.mEffectHandle.isPaused();
	}

	/** Pause the effect that has been played */
	@Override
	public void pause()
	{
		this.mEffectHandle.pause();
	}

	/** Resume a paused effect */
	@Override
	public void resume()
	{
		this.mEffectHandle.resume();
	}

	/** Stop the current effect */
	@Override
	public void stop()
	{
		this.mEffectHandle.stop();
	}

	/** Sends a streaming effect sample.
	 * @param sample Buffer with sample data 
	 * @param count number of bytes in the sample */
	@Override
	public void playStreamingSample(byte[] sample, int count)
	{
		// sample and count are forwarded unchanged. No bounds check of count against sample.length
		// happens here.
		this.mEffectHandle.playStreamingSample(sample, count);
	}

	/**
	 * Sends a streaming effect sample, using the offset
	 * given for the buffer.
	 * 
	 * @param sample Buffer with sample data
	 * @param offset offset in bytes
	 * @param count number of bytes in the sample
	 */
	@Override
	public void playStreamingSampleWithOffset(byte[] sample, int offset, int count)
	{
		// offset and count are forwarded unchanged. The internal handle is left to reject a range
		// outside sample.
		this.mEffectHandle.playStreamingSampleWithOffset(sample, offset, count);
	}

	/** Deletes the streaming effect */
	@Override
	public void destroyStreamingEffect()
	{
		this.mEffectHandle.destroyStreamingEffect();
	}

}
