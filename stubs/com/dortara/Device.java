package com.dortara;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 3.4 SDK's Device (see ImmVibe): an open device over all actuators or one.
 * Capabilities and state are those of its actuator, or of the first actuator for a device over
 * all of them.
 */
public class Device
{
    private int mDeviceHandle;
    private int mDeviceIndex;

    private Device(int deviceHandle, int deviceIndex)
    {
        mDeviceHandle = deviceHandle;
        mDeviceIndex = deviceIndex;
    }

    /**
     * @return The number of actuators; fails where the SDK is not on the phone
     */
    public static int getCount()
    {
        return ImmVibe.getInstance().getDeviceCount();
    }

    /**
     * Opens a device over all actuators.
     */
    public static Device newDevice()
    {
        return new Device(HapticEngine.openCompositeDevice(getCount()), 0);
    }

    /**
     * Opens a device over one actuator.
     */
    public static Device newDevice(int deviceIndex)
    {
        ImmVibe.getInstance();
        return new Device(HapticEngine.openDevice(deviceIndex), deviceIndex);
    }

    public void close()
    {
        HapticEngine.closeDevice(mDeviceHandle);
    }

    public int getState()
    {
        return HapticEngine.getDeviceState(mDeviceIndex);
    }

    public boolean getCapabilityBool(int capability)
    {
        return HapticEngine.getDeviceCapabilityBool(mDeviceIndex, capability);
    }

    public int getCapabilityInt32(int capability)
    {
        return HapticEngine.getDeviceCapabilityInt32(mDeviceIndex, capability);
    }

    public String getCapabilityString(int capability)
    {
        return HapticEngine.getDeviceCapabilityString(mDeviceIndex, capability);
    }

    public boolean getPropertyBool(int property)
    {
        return HapticEngine.getDevicePropertyBool(mDeviceHandle, property);
    }

    public void setPropertyBool(int property, boolean value)
    {
        HapticEngine.setDeviceProperty(mDeviceHandle, property, value);
    }

    public int getPropertyInt32(int property)
    {
        return HapticEngine.getDevicePropertyInt32(mDeviceHandle, property);
    }

    public void setPropertyInt32(int property, int value)
    {
        HapticEngine.setDeviceProperty(mDeviceHandle, property, value);
    }

    public String getPropertyString(int property)
    {
        return HapticEngine.getDevicePropertyString(mDeviceHandle, property);
    }

    public void setPropertyString(int property, String value)
    {
        HapticEngine.setDeviceProperty(mDeviceHandle, property, value);
    }

    private EffectHandle handle(int effect)
    {
        return new EffectHandle(mDeviceHandle, effect);
    }

    public EffectHandle playIVTEffect(IVTBuffer ivt, int index)
    {
        return handle(HapticEngine.playIVTEffect(mDeviceHandle, ivt.getBuffer(), index, 0));
    }

    public EffectHandle playIVTEffectRepeat(IVTBuffer ivt, int index, byte repeat)
    {
        return handle(HapticEngine.playIVTEffect(mDeviceHandle, ivt.getBuffer(), index, repeat));
    }

    public EffectHandle playMagSweepEffect(MagSweepEffectDefinition d)
    {
        return handle(HapticEngine.playMagSweepEffect(mDeviceHandle, d.getDuration(), d.getMagnitude(),
                d.getStyle(), d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel()));
    }

    public EffectHandle playPeriodicEffect(PeriodicEffectDefinition d)
    {
        return handle(HapticEngine.playPeriodicEffect(mDeviceHandle, d.getDuration(), d.getMagnitude(),
                d.getPeriod(), d.getStyleAndWaveType(), d.getAttackTime(), d.getAttackLevel(),
                d.getFadeTime(), d.getFadeLevel()));
    }

    public EffectHandle playWaveformEffect(WaveformEffectDefinition d)
    {
        return handle(HapticEngine.playWaveformEffect(mDeviceHandle, d.getData(), d.getDataSize(),
                d.getSampleRate(), d.getBitDepth(), d.getMagnitude()));
    }

    public EffectHandle createStreamingEffect()
    {
        return handle(HapticEngine.createStreamingEffect(mDeviceHandle));
    }

    public void stopAllPlayingEffects()
    {
        HapticEngine.stopAllPlayingEffects(mDeviceHandle);
    }
}
