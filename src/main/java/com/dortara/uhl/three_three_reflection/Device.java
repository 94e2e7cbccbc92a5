package com.dortara.uhl.three_three_reflection;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IDeviceWrapper;
import com.dortara.uhl.MagSweepEffectDefinition;
import com.dortara.uhl.PeriodicEffectDefinition;
import com.dortara.uhl.WaveformEffectDefinition;

/**
 * 3.3 Reflection wrapper for electedHaptics.ImmVibe Device functions
 */
public class Device implements IDeviceWrapper
{
    private static final String TAG =
        "com.dortara.uhl.three_three_reflection.Device";
    private com.dortara.uhl.three_three_reflection.internal.ImmVibe mImmVibe;
    /**
     * Holds -1 whenever no device is open; finalize() checks this to decide whether to close.
     */
    private int mDeviceHandle;
    /**
     * Stays -1 for a composite device, so index-based queries then pass -1 instead of a real
     * index.
     */
    private int mDeviceIndex;
    // A license value is required to instantiate a device
    private static final String LICENSE =
        "YOUR_LICENSE_KEY";

    // License value used when no hardware device can be opened
    private static final String LICENSE_EMULATOR =
        "YOUR_EMULATOR_LICENSE_KEY";

    /**
     * Nothing is opened here; newDevice() must be called before any other method, since mImmVibe
     * stays null until then.
     */
    public Device()
    {
        Log.d(TAG, "New 3.3 Reflection Device Wrapper created");
        mDeviceHandle = -1;
        mDeviceIndex = -1;
        mImmVibe = null;

    }

    /**
     * Creates a composite haptic device of all the haptic devices on the system.
     * If the electedHaptics library is not able to create a VibeeDevice an exception is
     * thrown. Users should try to create a new Device before passing the ImmVibe
     * wrapper back to electedHaptics.
     */
    public void newDevice(Context context) throws RuntimeException
    {
        Log.d(TAG, "New 3.3 Reflection Composite Device opened");

        // Save a reference to the ImmVibe wrapper. 
        // This assumes that only one instance of ImmVibe is instantiated. 
        // To do otherwise will require passing in the Context
        mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance().newImmVibe();
        // A composite device has no single index, so -1 is stored.
        mDeviceIndex = -1;
        
        // With a count of zero the index array is empty and the open call still runs.
        int nDeviceCount = mImmVibe.getDeviceCount();
        int[] deviceIndexArray = new int[nDeviceCount];
        for (int i = 0; i < nDeviceCount; i++)
        {
            // Every index from 0 to count minus 1 is listed, so the composite covers all devices.
            deviceIndexArray[i] = i;
        }
        // Only a RuntimeException from the hardware open triggers the emulator retry; if the retry
        // also throws, it goes to the caller.
        try
        {
            // Try to create a hardware device
            mDeviceHandle = mImmVibe.openCompositeDevice(deviceIndexArray,
                                                         nDeviceCount,
                                                         LICENSE);
        }
        catch (RuntimeException e)
        {
            // Fallback to the emulator
            mDeviceHandle = mImmVibe.openCompositeDevice(deviceIndexArray,
                                                         nDeviceCount, 
                                                         LICENSE_EMULATOR);
        }
    }

    /**
     * Creates a haptic device from a specific index. If the device is not 
     * valid, an error is thrown to the caller. Do not call this function 
     * if there is no actuator attached at the index position.
     */
    public void newDevice(Context context, int nDeviceIndex) 
	        throws RuntimeException
    {
        Log.d(TAG, "New 3.3 Reflection  single actuator Device opened");
        // Save a reference to the ImmVibe wrapper.
        // This assumes that only one instance of ImmVibe is instantiated.
        // To do otherwise will require passing in the Context
        mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance().newImmVibe();
        // The index is stored before opening, so it stays set even when both open attempts throw.
        mDeviceIndex = nDeviceIndex;
        // Same hardware-then-emulator order as the composite case; a failure of the second open is
        // not caught.
        try
        {
            // Try to create a hardware device
            mDeviceHandle = mImmVibe.openDevice(mDeviceIndex, LICENSE);
        }
        catch (RuntimeException e)
        {
            // Fallback to the emulator
            mDeviceHandle = mImmVibe.openDevice(mDeviceIndex, LICENSE_EMULATOR);
        }
    }

    /**
     * Closes a VibeeDevice. After this function is called, do not use the
     * device until a new one is opened.
     */
    public void close()
    {
        // Close the device and set the handle value to -1 
        // to indicate the device is closed
        mImmVibe.closeDevice(mDeviceHandle);
        // Resetting the handle keeps finalize() from closing the same device a second time.
        mDeviceHandle = -1;
        mDeviceIndex = -1;
    }

    /**
     * Returns the state of the device.
     */
    public int getState()
    {
        // State and capability queries take the device index, not the handle, and get -1 for a
        // composite device.
        return mImmVibe.getDeviceState(mDeviceIndex);
    }

    /**
     * Returns the value of a given Boolean capability for a specific device. 
     */
    public boolean getCapabilityBool(int nCapability)
    {
        return mImmVibe.getDeviceCapabilityBool(mDeviceIndex, nCapability);
    }

    /**
     * Returns the value of a given int32 capability for a specific device.
     */
    public int getCapabilityInt32(int nCapability)
    {
        return mImmVibe.getDeviceCapabilityInt32(mDeviceIndex, nCapability);
    }

    /**
     * Returns the value of a given string capability for a specific device. 
     */
    public String getCapabilityString(int nCapability)
    {
        return mImmVibe.getDeviceCapabilityString(mDeviceIndex, nCapability);
    }
    
    /**
     * Returns a boolean property from the device.
     */
    public boolean getPropertyBool(int nProperty)
    {
        // Property calls take the open device handle rather than the index.
        return mImmVibe.getDevicePropertyBool(mDeviceHandle, nProperty);
    }

    /**
     * Sets a boolean property of the haptic device.
     */
    public void setPropertyBool(int nProperty, boolean bValue)
    {
        mImmVibe.setDevicePropertyBool(mDeviceHandle, nProperty, bValue);
    }

    /*
     * Returns an int property from the device.
     */
    public int getPropertyInt32(int nProperty)
    {
        return mImmVibe.getDevicePropertyInt32(mDeviceHandle, nProperty);
    }

    /**
     * Sets an int property of the haptic device.
     */
    public void setPropertyInt32(int nProperty, int nValue)
    {
        mImmVibe.setDevicePropertyInt32(mDeviceHandle, nProperty, nValue);
    }

    /**
     * Returns a string property from the device.
     */
    public String getPropertyString(int nProperty)
    {
        return mImmVibe.getDevicePropertyString(mDeviceHandle, nProperty);
    }

    /**
     * Sets a string property of the haptic device.
     */
    public void setPropertyString(int nProperty, String strValue)
    {
        mImmVibe.setDevicePropertyString(mDeviceHandle, nProperty, strValue);
    }
    
    /**
     * Plays an effect from an IVT Buffer.
     */
    public com.dortara.uhl.EffectHandle playIVTEffect(com.dortara.uhl.IVTBuffer hapticTrack, int nEffectIndex)
    {
        // The returned handle keeps this device handle so later effect calls target the same
        // device.
        return new EffectHandle(mDeviceHandle,
                                mImmVibe.playIVTEffect(mDeviceHandle, 
                                                       hapticTrack.getBuffer(),
                                                       nEffectIndex));
    }

    /**
     * Plays an effect from an IVT Buffer, repeating it the given number of 
     * times.
     */
    public com.dortara.uhl.EffectHandle playIVTEffectRepeat(com.dortara.uhl.IVTBuffer hapticTrack, 
                                            int nEffectIndex, byte nRepeat)
    {
        // The repeat count is a byte, so it can only take values from -128 to 127.
        return new EffectHandle(mDeviceHandle,
                                mImmVibe.playIVTEffectRepeat(mDeviceHandle, 
                                            hapticTrack.getBuffer(),
                                            nEffectIndex, nRepeat));
    }

    /**
     * Plays an IVT magsweep effect.
     */
    public com.dortara.uhl.EffectHandle playMagSweepEffect(
        MagSweepEffectDefinition magSweepDefinition)
    {
        return new EffectHandle(mDeviceHandle,
                                mImmVibe.playMagSweepEffect(
                                            mDeviceHandle,
                                            magSweepDefinition.getDuration(),
                                            magSweepDefinition.getMagnitude(),
                                            magSweepDefinition.getStyle(),
                                            magSweepDefinition.getAttackTime(),
                                            magSweepDefinition.getAttackLevel(),
                                            magSweepDefinition.getFadeTime(),
                                            magSweepDefinition.getFadeLevel()));
    }

    /**
     * Plays an IVT periodic effect.
     */
    public com.dortara.uhl.EffectHandle playPeriodicEffect(
        PeriodicEffectDefinition periodicEffectDefinition)
    {
        return new EffectHandle(mDeviceHandle,
                                mImmVibe.playPeriodicEffect(mDeviceHandle,
                                    periodicEffectDefinition.getDuration(),
                                    periodicEffectDefinition.getMagnitude(),
                                    periodicEffectDefinition.getPeriod(),
                                    periodicEffectDefinition
                                        .getStyleAndWaveType(),
                                    periodicEffectDefinition.getAttackTime(),
                                    periodicEffectDefinition.getAttackLevel(),
                                    periodicEffectDefinition.getFadeTime(),
                                    periodicEffectDefinition.getFadeLevel()));
    }

    /**
     * Plays an IVT waveform effect.
     * NOT SUPPORTED IN 3.3
     */
    public com.dortara.uhl.EffectHandle playWaveformEffect(
        WaveformEffectDefinition waveformEffect)
    {
        Log.e(TAG,
                  "VIBE_E_NOT_SUPPORTED: Waveform effects are not supported in 3.3");
        // Waveform effects always throw here, whatever definition is passed.
        throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
    }

    /**
     * Creates a streaming effect.
     */
    public com.dortara.uhl.EffectHandle createStreamingEffect()
    {
        return new EffectHandle(mDeviceHandle,
                                mImmVibe.createStreamingEffect(mDeviceHandle));
    }

    /**
     * Stops all playing effects associated with a VibeeDevice.
     */
    public void stopAllPlayingEffects()
    {
        mImmVibe.stopAllPlayingEffects(mDeviceHandle);
    }

    @Override
    public void finalize()
    {
        // The device is closed only if it is still open, which avoids a second close after an
        // explicit close().
        if (-1 != mDeviceHandle)
        {
            close();
        }
        mImmVibe = null;
    }
}
