package com.dortara.uhl.three_four_reflection.internal;

/**
 * A device of the 3.4 SDK in the phone's framework, reached through ImmVibe's reflection, over
 * all actuators or one. Capabilities and state are those of its actuator, or of the first
 * actuator for a device over all of them.
 */
public class Device
{
    private ImmVibe mImmVibe;
    private int mDeviceHandle;
    private int mDeviceIndex;

    /**
     * Private, so instances come only from the newDevice factories, which open the handle that
     * close releases.
     */
    private Device(ImmVibe immVibe, int deviceHandle, int deviceIndex)
    {
        mImmVibe = immVibe;
        mDeviceHandle = deviceHandle;
        mDeviceIndex = deviceIndex;
    }

    /**
     * @return The number of actuators; fails where the framework has no SDK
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
        ImmVibe immVibe = ImmVibe.getInstance();
        // The composite spans as many slots as getDeviceCount reports at this moment. Index 0
        // makes state and capability queries read the first actuator.
        return new Device(immVibe, immVibe.openCompositeDevice(immVibe.getDeviceCount()), 0);
    }

    /**
     * Opens a device over one actuator.
     */
    public static Device newDevice(int deviceIndex)
    {
        ImmVibe immVibe = ImmVibe.getInstance();
        // The index serves the state and capability calls. The handle serves properties and
        // effects.
        return new Device(immVibe, immVibe.openDevice(deviceIndex), deviceIndex);
    }

    public void close()
    {
        mImmVibe.closeDevice(mDeviceHandle);
    }

    public int getState()
    {
        // State and capabilities are looked up by device index, while properties use the open
        // handle.
        return mImmVibe.getDeviceState(mDeviceIndex);
    }

    public boolean getCapabilityBool(int capability)
    {
        return mImmVibe.getDeviceCapabilityBool(mDeviceIndex, capability);
    }

    public int getCapabilityInt32(int capability)
    {
        return mImmVibe.getDeviceCapabilityInt32(mDeviceIndex, capability);
    }

    public String getCapabilityString(int capability)
    {
        return mImmVibe.getDeviceCapabilityString(mDeviceIndex, capability);
    }

    public boolean getPropertyBool(int property)
    {
        return mImmVibe.getDevicePropertyBool(mDeviceHandle, property);
    }

    public void setPropertyBool(int property, boolean value)
    {
        mImmVibe.setDevicePropertyBool(mDeviceHandle, property, value);
    }

    public int getPropertyInt32(int property)
    {
        return mImmVibe.getDevicePropertyInt32(mDeviceHandle, property);
    }

    public void setPropertyInt32(int property, int value)
    {
        mImmVibe.setDevicePropertyInt32(mDeviceHandle, property, value);
    }

    public String getPropertyString(int property)
    {
        return mImmVibe.getDevicePropertyString(mDeviceHandle, property);
    }

    public void setPropertyString(int property, String value)
    {
        mImmVibe.setDevicePropertyString(mDeviceHandle, property, value);
    }

    private EffectHandle handle(int effect)
    {
        // Every effect handle shares this device's ImmVibe and its handle.
        return new EffectHandle(mImmVibe, mDeviceHandle, effect);
    }

    public EffectHandle playIVTEffect(IVTBuffer ivt, int index)
    {
        // Passes the IVTBuffer's array as it stands at this call.
        return handle(mImmVibe.playIVTEffect(mDeviceHandle, ivt.getBuffer(), index));
    }

    public EffectHandle playIVTEffectRepeat(IVTBuffer ivt, int index, byte repeat)
    {
        // repeat is a Java byte, so counts of 128 and above cannot be given as positive values.
        return handle(mImmVibe.playIVTEffectRepeat(mDeviceHandle, ivt.getBuffer(), index, repeat));
    }

    /**
     * The values pass by position in the library's order (duration, magnitude, style, ...).
     */
    public EffectHandle playMagSweepEffect(MagSweepEffectDefinition d)
    {
        // The definition's actuator index is not passed on.
        return handle(mImmVibe.playMagSweepEffect(mDeviceHandle, d.getDuration(), d.getMagnitude(),
                d.getStyle(), d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel()));
    }

    /**
     * The values pass by position in the library's order (duration, magnitude, period, ...).
     */
    public EffectHandle playPeriodicEffect(PeriodicEffectDefinition d)
    {
        return handle(mImmVibe.playPeriodicEffect(mDeviceHandle, d.getDuration(), d.getMagnitude(),
                d.getPeriod(), d.getStyleAndWaveType(), d.getAttackTime(), d.getAttackLevel(),
                d.getFadeTime(), d.getFadeLevel()));
    }

    /**
     * The values pass by position: (data, dataSize, sampleRate, bitDepth, magnitude).
     */
    public EffectHandle playWaveformEffect(WaveformEffectDefinition d)
    {
        // The data and its size are passed separately. The actuator index is not passed on.
        return handle(mImmVibe.playWaveformEffect(mDeviceHandle, d.getData(), d.getDataSize(),
                d.getSampleRate(), d.getBitDepth(), d.getMagnitude()));
    }

    public EffectHandle createStreamingEffect()
    {
        // The returned handle is fed through EffectHandle's streaming calls and ended with
        // destroyStreamingEffect.
        return handle(mImmVibe.createStreamingEffect(mDeviceHandle));
    }

    public void stopAllPlayingEffects()
    {
        mImmVibe.stopAllPlayingEffects(mDeviceHandle);
    }
}
