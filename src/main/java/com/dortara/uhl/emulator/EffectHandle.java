/*
 * Adapts an emulator-internal effect handle to the UHL EffectHandle interface by forwarding every
 * call to the wrapped internal handle. The two modify methods first convert the UHL effect
 * definition into the internal form, and all playback state lives in the internal handle.
 */
package com.dortara.uhl.emulator;

/**
 * Represents a currently playing effect.
 */
public class EffectHandle implements com.dortara.uhl.EffectHandle
{
    /**
     * Assigned only by the constructor; if it is given null, every later call throws
     * NullPointerException.
     */
    private com.dortara.uhl.emulator.internal.EffectHandle mEffectHandle = null;

    public EffectHandle(com.dortara.uhl.emulator.internal.EffectHandle handle) {
        this.mEffectHandle = handle;
    }


    /**
     * Updates the values of the currently playing magnitude sweep effect.
     */
    @Override
    public void modifyPlayingMagSweepEffect( com.dortara.uhl.MagSweepEffectDefinition _msDefinition) {
        // The definition is converted through MagSweepEffectDefinition.convertToOriginalClass, so
        // the internal handle receives its own definition type.
        mEffectHandle.modifyPlayingMagSweepEffect(
                MagSweepEffectDefinition.convertToOriginalClass(_msDefinition));
    }

    /**
     * Updates the values of the currently playing periodic effect.
     */
    @Override
    public void modifyPlayingPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition _pDefinition) {
        // Converted the same way through PeriodicEffectDefinition.convertToOriginalClass before it
        // is forwarded.
        mEffectHandle.modifyPlayingPeriodicEffect(
                PeriodicEffectDefinition.convertToOriginalClass(_pDefinition));
    }


    @Override
    public int  getState() {
        return mEffectHandle.getState();
    }

    @Override
    public boolean isPlaying()
    {
        return mEffectHandle.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return mEffectHandle.isPaused();
    }

    @Override
    public void pause() {
        mEffectHandle.pause();
    }

    @Override
    public void resume() {
        mEffectHandle.resume();
    }

    @Override
    public void stop() {
        mEffectHandle.stop();
    }

    @Override
    public void playStreamingSample(byte [] waveform, int size) {
        // The array and size are passed through unchanged, with no checking at this level.
        mEffectHandle.playStreamingSample(waveform, size);
    }

    @Override
    public void playStreamingSampleWithOffset(byte [] waveform, int offset, int size){
        mEffectHandle.playStreamingSampleWithOffset(waveform, offset, size);
    }

    @Override
    public void destroyStreamingEffect() {
        mEffectHandle.destroyStreamingEffect();
    }
}
