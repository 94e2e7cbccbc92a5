package com.dortara;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 3.4 SDK's EffectHandle (see ImmVibe), an effect playing on a Device.
 */
public class EffectHandle
{
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private int mDeviceHandle;
    private int mEffectHandle;

    EffectHandle(int deviceHandle, int effectHandle)
    {
        mDeviceHandle = deviceHandle;
        mEffectHandle = effectHandle;
    }

    public void modifyPlayingMagSweepEffect(MagSweepEffectDefinition d)
    {
        HapticEngine.modifyPlayingMagSweepEffect(mDeviceHandle, mEffectHandle, d.getDuration(),
                d.getMagnitude(), d.getStyle(), d.getAttackTime(), d.getAttackLevel(),
                d.getFadeTime(), d.getFadeLevel());
    }

    public void modifyPlayingPeriodicEffect(PeriodicEffectDefinition d)
    {
        HapticEngine.modifyPlayingPeriodicEffect(mDeviceHandle, mEffectHandle, d.getDuration(),
                d.getMagnitude(), d.getPeriod(), d.getStyleAndWaveType(), d.getAttackTime(),
                d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel());
    }

    public int getState()
    {
        return HapticEngine.getEffectState(mDeviceHandle, mEffectHandle);
    }

    public boolean isPlaying()
    {
        return getState() == STATE_PLAYING;
    }

    public boolean isPaused()
    {
        return getState() == STATE_PAUSED;
    }

    public void pause()
    {
        HapticEngine.pausePlayingEffect(mDeviceHandle, mEffectHandle);
    }

    public void resume()
    {
        HapticEngine.resumePausedEffect(mDeviceHandle, mEffectHandle);
    }

    public void stop()
    {
        HapticEngine.stopPlayingEffect(mDeviceHandle, mEffectHandle);
    }

    public void playStreamingSample(byte[] sample, int size)
    {
        HapticEngine.playStreamingSample(mDeviceHandle, mEffectHandle, sample, 0, size);
    }

    public void playStreamingSampleWithOffset(byte[] sample, int offset, int size)
    {
        HapticEngine.playStreamingSample(mDeviceHandle, mEffectHandle, sample, offset, size);
    }

    public void destroyStreamingEffect()
    {
        HapticEngine.destroyStreamingEffect(mDeviceHandle, mEffectHandle);
    }
}
