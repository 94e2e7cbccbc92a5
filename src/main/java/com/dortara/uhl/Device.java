/*
 * Picks which back-end Device wrapper serves the app, then forwards every call to it unchanged.
 * The private constructor only chooses the wrapper from the SDK version that
 * TouchSenseVersionChecker reports. The static newDevice factories then hand the context, and the
 * actuator index if given, to the wrapper's own newDevice. Because the constructor is private, a
 * Device exists only after that second step, so no forwarding method reaches a wrapper whose
 * newDevice has not been called.
 */
package com.dortara.uhl;

import android.content.Context;
import android.util.Log;

/**
 * Facilitates playback of effects on the device. Forwards to the Device wrapper of the SDK that
 * TouchSenseVersionChecker finds.
 */
public class Device
{
    private static final String TAG = "com.dortara.uhl.Device";

    /**
     * The back end that every public method forwards to; it is set once in the constructor and
     * never replaced, so one Device stays bound to one SDK for its whole life.
     */
    private IDeviceWrapper mDevice;

    private Device()
    {
        // The version is asked for again on each construction, and each known version maps to the
        // Device class of its own package.
        switch (TouchSenseVersionChecker.GetVersion())
        {
        case THREE_FOUR_EMULATOR:
            mDevice = new com.dortara.uhl.emulator.Device();
            break;
        case THREE_FOUR:
            mDevice = new com.dortara.uhl.three_four.Device();
            break;
        case THREE_FOUR_REFLECTION:
            mDevice = new com.dortara.uhl.three_four_reflection.Device();
            break;
        case THREE_THREE:
            mDevice = new com.dortara.uhl.three_three.Device();
            break;
        case THREE_THREE_REFLECTION:
            mDevice = new com.dortara.uhl.three_three_reflection.Device();
            break;
        case TWO_ZERO:
            mDevice = new com.dortara.uhl.two_zero.Device();
            break;
        // An unknown or absent version logs and throws, so newDevice fails before any wrapper is
        // opened and no half-built Device is returned.
        default:
            Log.e(TAG, "VIBE_E_FAIL: No TouchSense SDK found");
            throw new RuntimeException("VIBE_E_FAIL");
        }
    }

    /**
     * Opens a device over all actuators.
     * @param context The Android app context
     * @return The device
     * @throws RuntimeException if the device cannot be opened
     */
    public static Device newDevice(Context context)
    {
        // The two steps run in this order: construction chooses the back end, then the wrapper's
        // newDevice receives the context. If either throws a RuntimeException, no Device is
        // returned.
        Device device = new Device();
        device.mDevice.newDevice(context);
        return device;
    }

    /**
     * Opens a device over one actuator.
     * @param context The Android app context
     * @param index The index of the actuator
     * @return The device
     * @throws RuntimeException if the device cannot be opened
     */
    public static Device newDevice(Context context, int index)
    {
        Device device = new Device();
        // Same two steps as the overload above, but the index picks one actuator instead of all of
        // them.
        device.mDevice.newDevice(context, index);
        return device;
    }

    public void close()
    {
        mDevice.close();
    }

    public int getState()
    {
        return mDevice.getState();
    }

    public boolean getCapabilityBool(int capability)
    {
        return mDevice.getCapabilityBool(capability);
    }

    public int getCapabilityInt32(int capability)
    {
        return mDevice.getCapabilityInt32(capability);
    }

    public String getCapabilityString(int capability)
    {
        return mDevice.getCapabilityString(capability);
    }

    public boolean getPropertyBool(int property)
    {
        return mDevice.getPropertyBool(property);
    }

    public void setPropertyBool(int property, boolean value)
    {
        mDevice.setPropertyBool(property, value);
    }

    public int getPropertyInt32(int property)
    {
        return mDevice.getPropertyInt32(property);
    }

    public void setPropertyInt32(int property, int value)
    {
        mDevice.setPropertyInt32(property, value);
    }

    public String getPropertyString(int property)
    {
        return mDevice.getPropertyString(property);
    }

    public void setPropertyString(int property, String value)
    {
        mDevice.setPropertyString(property, value);
    }

    public EffectHandle playIVTEffect(IVTBuffer ivtBuffer, int index)
    {
        return mDevice.playIVTEffect(ivtBuffer, index);
    }

    public EffectHandle playIVTEffectRepeat(IVTBuffer ivtBuffer, int index, byte repeatCount)
    {
        return mDevice.playIVTEffectRepeat(ivtBuffer, index, repeatCount);
    }

    public EffectHandle playMagSweepEffect(MagSweepEffectDefinition definition)
    {
        return mDevice.playMagSweepEffect(definition);
    }

    public EffectHandle playPeriodicEffect(PeriodicEffectDefinition definition)
    {
        return mDevice.playPeriodicEffect(definition);
    }

    public EffectHandle playWaveformEffect(WaveformEffectDefinition definition)
    {
        return mDevice.playWaveformEffect(definition);
    }

    public EffectHandle createStreamingEffect()
    {
        return mDevice.createStreamingEffect();
    }

    public void stopAllPlayingEffects()
    {
        mDevice.stopAllPlayingEffects();
    }
}
