/*
 * Controls one effect on a 3.4 framework device. Device creates each handle with its own device
 * handle and the effect int returned by a play or create call. Every method forwards both handles
 * to the shared ImmVibe. No state is cached; each query goes back to ImmVibe.
 */
package com.dortara.uhl.three_four_reflection.internal;

/**
 * An effect playing on a 3.4 framework device.
 */
public class EffectHandle
{
    /**
     * Compared with getEffectState's result: 1 means playing and 2 means paused. Any other value
     * makes isPlaying and isPaused both false.
     */
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private ImmVibe mImmVibe;
    private int mDeviceHandle;
    private int mEffectHandle;

    EffectHandle(ImmVibe immVibe, int deviceHandle, int effectHandle)
    {
        mImmVibe = immVibe;
        mDeviceHandle = deviceHandle;
        mEffectHandle = effectHandle;
    }

    public void modifyPlayingMagSweepEffect(MagSweepEffectDefinition d)
    {
        mImmVibe.modifyPlayingMagSweepEffect(mDeviceHandle, mEffectHandle, d.getDuration(),
                d.getMagnitude(), d.getStyle(), d.getAttackTime(), d.getAttackLevel(),
                d.getFadeTime(), d.getFadeLevel());
    }

    /**
     * The nine values pass by position; the definition's actuator index is left out.
     */
    public void modifyPlayingPeriodicEffect(PeriodicEffectDefinition d)
    {
        mImmVibe.modifyPlayingPeriodicEffect(mDeviceHandle, mEffectHandle, d.getDuration(),
                d.getMagnitude(), d.getPeriod(), d.getStyleAndWaveType(), d.getAttackTime(),
                d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel());
    }

    public int getState()
    {
        return mImmVibe.getEffectState(mDeviceHandle, mEffectHandle);
    }

    public boolean isPlaying()
    {
        return getState() == STATE_PLAYING;
    }

    /**
     * Queries again instead of reusing isPlaying's answer, so two checks in a row can disagree if
     * the effect changes between them.
     */
    public boolean isPaused()
    {
        return getState() == STATE_PAUSED;
    }

    public void pause()
    {
        mImmVibe.pausePlayingEffect(mDeviceHandle, mEffectHandle);
    }

    public void resume()
    {
        mImmVibe.resumePausedEffect(mDeviceHandle, mEffectHandle);
    }

    public void stop()
    {
        mImmVibe.stopPlayingEffect(mDeviceHandle, mEffectHandle);
    }

    public void playStreamingSample(byte[] sample, int size)
    {
        mImmVibe.playStreamingSample(mDeviceHandle, mEffectHandle, sample, size);
    }

    public void playStreamingSampleWithOffset(byte[] sample, int offset, int size)
    {
        mImmVibe.playStreamingSampleWithOffset(mDeviceHandle, mEffectHandle, sample, offset, size);
    }

    public void destroyStreamingEffect()
    {
        mImmVibe.destroyStreamingEffect(mDeviceHandle, mEffectHandle);
    }
}
