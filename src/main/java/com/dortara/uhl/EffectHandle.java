package com.dortara.uhl;

/**
 * Represents a playing effect. Each back end's EffectHandle implements it over its own SDK.
 */
public interface EffectHandle
{
    /**
     * Updates the values of the currently playing magnitude sweep effect.
     * @param def The new definition
     */
    public abstract void modifyPlayingMagSweepEffect(MagSweepEffectDefinition def);

    /**
     * Updates the values of the currently playing periodic effect.
     * @param def The new definition
     */
    public abstract void modifyPlayingPeriodicEffect(PeriodicEffectDefinition def);

    /**
     * Gets the state of the effect: 1 playing, 2 paused, 0 not playing.
     * @return The effect state
     */
    public abstract int getState();

    /**
     * These answer for this one effect; the states match getState: 1 playing, 2 paused.
     */
    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    /**
     * Acts on this effect only; Device.stopAllPlayingEffects reaches every effect of the device.
     */
    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    /**
     * Plays a sample of a streaming effect.
     * @param sample The sample bytes
     * @param size The number of bytes to play
     */
    public abstract void playStreamingSample(byte[] sample, int size);

    /**
     * Plays a sample of a streaming effect from an offset into the sample bytes.
     */
    public abstract void playStreamingSampleWithOffset(byte[] sample, int offset, int size);

    /**
     * Destroys a streaming effect.
     */
    public abstract void destroyStreamingEffect();
}
