package com.dortara.uhl.emulator;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IDeviceWrapper;

/**
 * Facilitates playback of effects on the device.
 *
 */
public class Device implements IDeviceWrapper
{
    /**
     * Tag passed to Log.d for the constructor and newDevice messages.
     */
    private static final String TAG = "com.dortara.uhl.emulator.Device";
    /**
     * Stays null until one of the newDevice overloads runs; every other method dereferences it, so
     * calling them first throws NullPointerException.
     */
    private com.dortara.uhl.emulator.internal.Device mDevice;

    /**
     * The constructor for the Emulator Source Code Device Wrapper
     */
    public Device()
    {
        Log.d(TAG, "New Emulator Device Wrapper created");
        mDevice = null;
    }

    /**
     *  Assign a device to a new instance of the object.
     *
     *  @param  context             The Android app context used to created the ImmrVibe object.
     *  @throws RuntimeException if a device object cannot be created.
     */
    @Override
    public void newDevice(Context context) throws RuntimeException
    {
        Log.d(TAG, "New Emulator Composite Device opened");
        // Overwrites any device held from an earlier call without closing it, so close the old one
        // first if it should be released.
        mDevice = com.dortara.uhl.emulator.internal.Device.newDevice(context);
    }


    /**
     *  Assign a single actuator device to a new instance of the object.
     *
     *  @param  context             The Android app context used to created the ImmrVibe object.
     *  @param  actuatorIndex       The index of the actuator to open.
     *  @throws RuntimeException if a device object cannot be created.
     */
    @Override
    public void newDevice(Context context, int actuatorIndex) throws RuntimeException
    {
        Log.d(TAG, "New Emulator single actuator Device opened");
        // Replaces mDevice the same way as the composite overload, without closing the previous
        // device.
        mDevice = com.dortara.uhl.emulator.internal.Device.newDevice(context, actuatorIndex);
    }

    /**
     * Close the device object
     */
    @Override
    public void close() {
        // mDevice is not cleared after closing, so later calls still reach the closed internal
        // device.
        mDevice.close();
    }

    /**
     * Get the current state of the device
     * @return the current state of the device
     */
    @Override
    public int getState() {
        return mDevice.getState();
    }

    /**
     * Retrieve the value for the specified boolean capability
     *
     * @param capability Capability
     * @return The value of the specified capability
     * @see #getCapabilityInt32
     * @see #getCapabilityString
     */
    @Override
    public boolean getCapabilityBool(int capability) {
        return mDevice.getCapabilityBool(capability);
    }

    /**
     * Retrieve the value for the specified 32 bit integer capability
     *
     * @param capability Capability
     * @return The value of the specified capability
     * @see #getCapabilityBool
     * @see #getCapabilityString
     */
    @Override
    public int getCapabilityInt32(int capability) {
        return mDevice.getCapabilityInt32(capability);
    }

    /**
     * Retrieve the value for the specified String capability
     *
     * @param capability Capability
     * @return The value of the specified capability
     * @see #getCapabilityBool
     * @see #getCapabilityInt32
     */
    @Override
    public String getCapabilityString(int capability) {
        return mDevice.getCapabilityString(capability);
    }

    /**
     * Retrieve the value for the specified boolean property
     *
     * @param property Property
     * @return The value of the specified property
     * @see #getPropertyInt32
     * @see #getPropertyString
     */
    @Override
    public boolean getPropertyBool(int property) {
        return mDevice.getPropertyBool(property);
    }

    /**
     * Update the value for the specified boolean property
     *
     * @param property Property
     * @param value The boolean value to set the property to
     */
    @Override
    public void setPropertyBool(int property, boolean value) {
        mDevice.setPropertyBool(property, value);
    }


    /**
     * Retrieve the value for the specified 32 bit integer property
     *
     * @param property Property
     * @return The value of the specified property
     * @see #getPropertyBool
     * @see #getPropertyString
     */
    @Override
    public int getPropertyInt32(int property) {
        return mDevice.getPropertyInt32(property);
    }

    /**
     * Update the value for the specified 32 bit integer property
     *
     * @param property Property
     * @param value The integer value to set the property to
     */
    @Override
    public void setPropertyInt32(int property, int value) {
        mDevice.setPropertyInt32(property, value);
    }

    /**
     * Retrieve the value for the specified String property
     *
     * @param property Property
     * @return The value of the specified property
     * @see #getPropertyBool
     * @see #getPropertyInt32
     */
    @Override
    public String getPropertyString(int property) {
        return mDevice.getPropertyString(property);
    }

    /**
     * Update the value for the specified String property
     *
     * @param property Property
     * @param value The string value to update the property to
     */
    @Override
    public void setPropertyString(int property, String value) {
        mDevice.setPropertyString(property, value);
    }

    /**
     * Plays an effect from the IVT buffer
     *
     * @param ivtBuffer The Integrator Vibe Tool (IVT) buffer containing compiled haptic effects .
     * @param index The index specifying which effect to play.
     * @return Effect handle that is used to pause, resume, set magnitude etc. for the playing effect.
     */
    @Override
    public com.dortara.uhl.EffectHandle playIVTEffect(com.dortara.uhl.IVTBuffer ivtBuffer, int index) {
        // The cast only works if getInternalObject yields an emulator internal IVTBuffer; any
        // other type throws ClassCastException. If that object is null, null is passed on.
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.playIVTEffect( (com.dortara.uhl.emulator.internal.IVTBuffer) ivtBuffer.getInternalObject(), index);
        // Each call wraps the internal handle in a new emulator EffectHandle, so pause, stop and
        // similar calls go through that wrapper.
        return new EffectHandle(e);
    }

    /**
     * Plays an effect from the IVT buffer a specified number of times
     *
     * @param ivtBuffer The Integrator Vibe Tool (IVT) buffer containing compiled haptic effects .
     * @param index The index specifying which effect to play.
     * @param count The number of times to repeat playback of the effect.
     * @return Effect handle that is used to pause, resume, set magnitude etc. for the playing effect.
     */
    @Override
    public com.dortara.uhl.EffectHandle playIVTEffectRepeat( com.dortara.uhl.IVTBuffer ivtBuffer, int index, byte count) {
        // The byte repeat count is passed on unchanged; this wrapper does no range check.
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.playIVTEffectRepeat(
                (com.dortara.uhl.emulator.internal.IVTBuffer) ivtBuffer.getInternalObject(), index, count);
        return new EffectHandle(e);
    }

    /**
     * Plays an effect from the Magnitude Sweep Effect Definition
     *
     * @param magSweepEffectDef Magnitude Sweep effect definition
     * @return Effect handle that is used to pause, resume, set magnitude etc. for the playing effect.
     */
    @Override
    public com.dortara.uhl.EffectHandle playMagSweepEffect(com.dortara.uhl.MagSweepEffectDefinition magSweepEffectDef) {
        // The public definition is converted to the emulator's internal type before it reaches
        // mDevice, so mDevice only ever receives internal definitions.
        com.dortara.uhl.emulator.internal.MagSweepEffectDefinition def =
                MagSweepEffectDefinition.convertToOriginalClass(magSweepEffectDef);
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.playMagSweepEffect(def);
        return new EffectHandle(e);
    }

    /**
     * Plays an effect from the Periodic Effect Definition
     *
     * @param periodicEffectDef Periodic effect definition
     * @return Effect handle that is used to pause, resume, set magnitude etc. for the playing effect.
     */
    @Override
    public com.dortara.uhl.EffectHandle playPeriodicEffect(com.dortara.uhl.PeriodicEffectDefinition periodicEffectDef) {
        com.dortara.uhl.emulator.internal.PeriodicEffectDefinition def =
                PeriodicEffectDefinition.convertToOriginalClass(periodicEffectDef);
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.playPeriodicEffect(def);
        return new EffectHandle(e);
    }

    /**
     * Plays a waveform effect
     *
     * @param weDefinition a Waveform Effect definition
     * @return Effect handle that is used to pause, resume, set magnitude etc. for the playing effect.
     */
    @Override
    public com.dortara.uhl.EffectHandle playWaveformEffect(com.dortara.uhl.WaveformEffectDefinition weDefinition) {
        // Builds a new internal definition from the getters; the sample array from getData() is
        // handed over as returned, not copied here.
        com.dortara.uhl.emulator.internal.WaveformEffectDefinition def = WaveformEffectDefinition.convertToOriginalClass(weDefinition);
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.playWaveformEffect( def);
        return new EffectHandle(e);
    }

    /**
     * Create a new Streaming effect. Allows playing a waveform without using a haptic library.
     *
     * @return Effect handle associated with this streaming effect.
     */
    @Override
    public EffectHandle createStreamingEffect()
    {
        // Samples are fed later through playStreamingSample on the returned handle, and the effect
        // is released with destroyStreamingEffect.
        com.dortara.uhl.emulator.internal.EffectHandle e = mDevice.createStreamingEffect();
        return new EffectHandle(e);
    }


    /**
     * Stop all the currently playing effects.
     */
    @Override
    public void stopAllPlayingEffects()
    {
        mDevice.stopAllPlayingEffects();
    }
}
