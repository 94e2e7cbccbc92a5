package com.dortara.uhl;

import android.content.Context;

/**
 * Plays the built-in effects that best suit this phone, as EffectSetManager chooses them.
 */
public class EffectSetPlayer
{
    private IVTBuffer mEffects;
    private Device mDevice;

    /**
     * Chooses the effect set and opens the device over all actuators.
     * @param context The Android app context
     * @throws RuntimeException if no device can be opened
     */
    public EffectSetPlayer(Context context)
    {
        // The effects are chosen before the device is opened; if the device cannot be opened, the
        // constructor throws and no player exists.
        mEffects = EffectSetManager.getInstance(context).getEffectSet();
        mDevice = Device.newDevice(context);
    }

    /**
     * Plays an effect of the set once.
     * @param index The index of the effect in the set
     */
    public EffectHandle play(int index)
    {
        // index must name an effect in the chosen set.
        return mDevice.playIVTEffect(mEffects, index);
    }

    /**
     * Plays an effect of the set repeatedly.
     * @param index The index of the effect in the set
     * @param repeatCount The number of repeats
     */
    public EffectHandle playRepeat(int index, byte repeatCount)
    {
        // The repeat count is a signed byte, as in Device.playIVTEffectRepeat.
        return mDevice.playIVTEffectRepeat(mEffects, index, repeatCount);
    }

    /**
     * Stops every effect playing on the device.
     */
    public void stopAll()
    {
        mDevice.stopAllPlayingEffects();
    }
}
