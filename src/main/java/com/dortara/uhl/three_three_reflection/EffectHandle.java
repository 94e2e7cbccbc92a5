package com.dortara.uhl.three_three_reflection;

import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;

/**
 * 3.3 Reflection wrapper for electedHaptics.ImmVibe EffectHandle functions
 */
public class EffectHandle implements com.dortara.uhl.EffectHandle
{
    /**
     * Each handle gets its own uninitialized wrapper from newImmVibe() rather than sharing the
     * singleton.
     */
    private com.dortara.uhl.three_three_reflection.internal.ImmVibe mImmVibe;
    private int mDeviceHandle;
    private int mEffectHandle;

    /**
     * The device handle is kept next to the effect handle because every effect call needs both.
     */
    public EffectHandle(int nDeviceHandle, int nEffectHandle)
    {
        mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance().newImmVibe();
        mDeviceHandle = nDeviceHandle;
        mEffectHandle = nEffectHandle;
    }

    /**
     * Modifies a playing IVT magsweep effect.
     */
    public void modifyPlayingMagSweepEffect(MagSweepEffectDefinition magSweepDefinition)
    {
        // The definition's fields are passed in the same order as playMagSweepEffect uses in
        // Device.
        mImmVibe.modifyPlayingMagSweepEffect(mDeviceHandle,
                                             mEffectHandle,
                                             magSweepDefinition.getDuration(),
                                             magSweepDefinition.getMagnitude(),
                                             magSweepDefinition.getStyle(),
                                             magSweepDefinition.getAttackTime(),
                                             magSweepDefinition.getAttackLevel(),
                                             magSweepDefinition.getFadeTime(),
                                             magSweepDefinition.getFadeLevel());
    }
    
    /**
     * Modifies a playing IVT periodic effect.
     */
    public void modifyPlayingPeriodicEffect(PeriodicEffectDefinition
                                                periodicEffectDefinition)
    {
        // Field order matches playPeriodicEffect, with style and wave type packed into one value.
        mImmVibe.modifyPlayingPeriodicEffect(mDeviceHandle,
                                             mEffectHandle,
                                             periodicEffectDefinition.getDuration(),
                                             periodicEffectDefinition.getMagnitude(),
                                             periodicEffectDefinition.getPeriod(),
                                             periodicEffectDefinition
                                                .getStyleAndWaveType(),
                                             periodicEffectDefinition.getAttackTime(),
                                             periodicEffectDefinition.getAttackLevel(),
                                             periodicEffectDefinition.getFadeTime(),
                                             periodicEffectDefinition.getFadeLevel());
    }

    /**
     * Gets the state of an effect handle.
     */
    public int getState()
    {
        // Get the state of the effect and return the int
        return mImmVibe.getEffectState(mDeviceHandle, mEffectHandle);
    }

    /**
     * Determines whether the handle is playing an effect.
     */
    public boolean isPlaying()
    {
        // Compare the state with VIBE_EFFECT_STATE_PLAYING
        return getState() == 1;
    }

    /**
     * Determines whether the handle has a paused effect.
     */
    public boolean isPaused()
    {
        // Compare the state with VIBE_EFFECT_STATE_PAUSED
        return getState() == 2;
    }

    /**
     * Pauses the currently playing effect.  To continue it, use the resume()
     * method.
     */
    public void pause()
    {
        // The state check is left to the wrapped call; the handle may refer to an effect that has
        // already finished.
        mImmVibe.pausePlayingEffect(mDeviceHandle, mEffectHandle);
    }

    /**
     * Resumes a paused effect.
     */
    public void resume()
    {
        mImmVibe.resumePausedEffect(mDeviceHandle, mEffectHandle);
    }

    /**
     * Stops a playing or paused effect.
     */
    public void stop()
    {
        mImmVibe.stopPlayingEffect(mDeviceHandle, mEffectHandle);
    }

    /**
     * Submits a raw sample to a streaming effect.
     */
    public void playStreamingSample(byte[] buffer, int nSize)
    {
        // No bounds check is made here; nSize is passed to the wrapped call as given.
        mImmVibe.playStreamingSample(mDeviceHandle, mEffectHandle, buffer, nSize);
    }

    /**
     * Submits a raw sample to a streaming effect, starting at the given
     * offset.
     */
    public void playStreamingSampleWithOffset(byte[] buffer, int nOffset, int nSize)
    {
        // The offset and size are not checked against the buffer length here.
        mImmVibe.playStreamingSampleWithOffset(mDeviceHandle, mEffectHandle, buffer,
                                               nOffset, nSize);
    }

    /**
     * Destroys a streaming effect.
     */
    public void destroyStreamingEffect()
    {
        mImmVibe.destroyStreamingEffect(mDeviceHandle, mEffectHandle);
    }

    /**
     * Releases the reference to the ImmVibe instance
     */
    public void finalize()
    {
        mImmVibe = null;
    }
}
