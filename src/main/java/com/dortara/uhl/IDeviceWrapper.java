package com.dortara.uhl;

import android.content.Context;

/**
 * Wrapper for UHL Device class.
 * This interface has the functions common to all three SDKs.
 */
public interface IDeviceWrapper
{
    /**
     * Initializes a Device object with the first available physical device.
     * @throws RuntimeException
     * @param c The Android app context
     */
    public abstract void newDevice(Context c)
        throws RuntimeException;
    
    /**
     * Initializes a Device object with a specific physical device.
     * @throws RuntimeException
     * @param c The Android app context
     * @param Id The physical device ID
     */
    public abstract void newDevice(Context c, int Id)
        throws RuntimeException;
    
    
    /**
     * Returns the capability of the device when using software from Immersion.<p>
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_DEVICE_NAME</TD><TD>A String value about the device and the device manufacturer.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_VERSION_ID</TD><TD>A String value about the API version ID.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_DEVICE_ID<TD>A String value vendor-specific data about the device model, hardware version, etc.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_INPUT_PIN</TD><TD>An Integer value that represents the input digital pin of the device that can be used to trigger a haptic effect.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_OUTPUT_CHANNELS_COUNT</TD><TD>An Integer value that represents the number of channels an output complex haptic effect will populate.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_OUTPUT_CHANNEL_0_PIN</TD><TD>An Integer value that represents the output pin of the first channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_OUTPUT_CHANNEL_1_PIN</TD><TD>An Integer value that represents the output pin of the second channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_SAMPLE_RATE_NOMINAL<TD>An Integer value that represents the number of samples per second that the device uses when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_SAMPLE_RATE_MAXIMUM<TD>An Integer value that represents the maximum number of samples per second that the device can use when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_SAMPLE_DELAY<TD>An Integer value that represents the delay in response time between the device receiving the trigger signal and the device outputting the effect playback. This delay is specific to devices that implement playback using asynchronous interfaces.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_OUTPUT_CAPABILITY<TD>An Integer value that represents the capability of the output actuator of the device.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceCapability.DC_STREAMING_SEQUENCE_LENGTH<TD>A boolean value that is true if the device can be programmed to play a longer haptic playback sequence. A true value also implies that the device queues up the effects is a specific way. For example, the device might allow the effects to be queued up depending on the effects already queued up and specific timing variables. A false value implies that playing a new streaming effect on the device will overwrite any of the streaming effect only if playback of the current effect has stopped.</TD></TR>
     * </table>
     * 
     * @return The device capability.
     */
    public abstract int getCapabilityInt32(int parameter);

    /**
     * Returns the capability of the device when using software from Immersion.<p>
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_DEVICE_NAME</TD><TD>A String value about the device and the device manufacturer.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_VERSION_ID</TD><TD>A String value about the API version ID.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_DEVICE_ID<TD>A String value vendor-specific data about the device model, hardware version, etc.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_INPUT_PIN</TD><TD>An Integer value that represents the input digital pin of the device that can be used to trigger a haptic effect.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNELS_COUNT</TD><TD>An Integer value that represents the number of channels an output complex haptic effect will populate.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNEL_0_PIN</TD><TD>An Integer value that represents the output pin of the first channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNEL_1_PIN</TD><TD>An Integer value that represents the output pin of the second channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_RATE_NOMINAL<TD>An Integer value that represents the number of samples per second that the device uses when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_RATE_MAXIMUM<TD>An Integer value that represents the maximum number of samples per second that the device can use when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_DELAY<TD>An Integer value that represents the delay in response time between the device receiving the trigger signal and the device outputting the effect playback. This delay is specific to devices that implement playback using asynchronous interfaces.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CAPABILITY<TD>An Integer value that represents the capability of the output actuator of the device.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_STREAMING_SEQUENCE_LENGTH<TD>A boolean value that is true if the device can be programmed to play a longer haptic playback sequence. A true value also implies that the device queues up the effects is a specific way. For example, the device might allow the effects to be queued up depending on the effects already queued up and specific timing variables. A false value implies that playing a new streaming effect on the device will overwrite any of the streaming effect only if playback of the current effect has stopped.</TD></TR>
     * </table>
     * 
     * @return The device capability.
     */
    public abstract boolean getCapabilityBool(int parameter);

    /**
     * Returns the capability of the device when using software from Immersion.<p>
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_DEVICE_NAME</TD><TD>A String value about the device and the device manufacturer.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_VERSION_ID</TD><TD>A String value about the API version ID.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_DEVICE_ID<TD>A String value vendor-specific data about the device model, hardware version, etc.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_INPUT_PIN</TD><TD>An Integer value that represents the input digital pin of the device that can be used to trigger a haptic effect.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNELS_COUNT</TD><TD>An Integer value that represents the number of channels an output complex haptic effect will populate.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNEL_0_PIN</TD><TD>An Integer value that represents the output pin of the first channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CHANNEL_1_PIN</TD><TD>An Integer value that represents the output pin of the second channel.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_RATE_NOMINAL<TD>An Integer value that represents the number of samples per second that the device uses when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_RATE_MAXIMUM<TD>An Integer value that represents the maximum number of samples per second that the device can use when outputting a complex haptic effect or "0" if the value is unknown or variable.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_SAMPLE_DELAY<TD>An Integer value that represents the delay in response time between the device receiving the trigger signal and the device outputting the effect playback. This delay is specific to devices that implement playback using asynchronous interfaces.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_OUTPUT_CAPABILITY<TD>An Integer value that represents the capability of the output actuator of the device.</TD></TR>
     * <TR><TD style='text-align: left; vertical-align: top'>Immersion.DC_STREAMING_SEQUENCE_LENGTH<TD>A boolean value that is true if the device can be programmed to play a longer haptic playback sequence. A true value also implies that the device queues up the effects is a specific way. For example, the device might allow the effects to be queued up depending on the effects already queued up and specific timing variables. A false value implies that playing a new streaming effect on the device will overwrite any of the streaming effect only if playback of the current effect has stopped.</TD></TR>
     * </table>
     * 
     * @return The device capability.
     */
    public abstract String getCapabilityString(int parameter);

    /**
     * Returns the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     * @return The device property value.
     */
    public abstract int getPropertyInt32(int parameter);

    /**
     * Returns the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     * @return The device property value.
     */
    public abstract boolean getPropertyBool(int parameter);

    /**
     * Returns the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     * @return The device property value.
     */
    public abstract String getPropertyString(int parameter);

    /**
     * Sets the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     */
    public abstract void setPropertyInt32(int parameter, int value);

    /**
     * Sets the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     */
    public abstract void setPropertyBool(int parameter, boolean value);

    /**
     * Sets the properties of the device.
     * 
     * <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD style='text-align: left; vertical-align: top'>DeviceProperty.DP_ALL <TD>Boolean. Enabled to "1" disable all haptic effects.</TD></TR>
     * </table>
     */
    public abstract void setPropertyString(int parameter, String value);
    
    /**
     * Preloads the device with a sequence of effects in an Intensity Variance Timeline (.IVT) file.
     * 
     * @param ivtFile IVTBuffer to play
     * @param nIndex The index (within the timeline) of the first effect to attempt to play.
     * @return EffectHandle object, or <code>null</code> if NULL_HANDLE
     */
    public abstract EffectHandle playIVTEffect(IVTBuffer ivtFile, int nIndex);
    
    /**
     * Preloads the device with a sequence of effects in an Intensity Variance Timeline (.IVT) file.
     * 
     * @param ivtFile IVTBuffer to play
     * @param nIndex The index (within the timeline) of the first effect to attempt to play.
     * @param nRepeatCount Number of times to repeat, or EXCITER_INFINITE
     * @return EffectHandle object, or <code>null</code> if NULL_HANDLE
     */
    public abstract EffectHandle playIVTEffectRepeat(IVTBuffer ivtFile,
            int nIndex, byte nRepeatCount);

    /**
     * Method that defines a magsweep effect.
     * 
     * @param mse  A user-allocated MagSweepEffectDefinition Struct object
     * @return EffectHandle object.
     */
    public abstract EffectHandle playMagSweepEffect(
            MagSweepEffectDefinition mse);

    /**
     * Method that defines a periodic effect.
     * Waveform used has the following parameters:<P>
     *     Parameters      Type            Unit        value range<BR>
     *     ------------------------------------------------------<BR>
     *     Duration        short     10 ms           1-10000<BR>
     *     Magnitude       short     1               1-65535<BR>
     *     Period          short     10 ms           1-10000<BR>
     *     Style           int             n/a             n/a<BR>
     *     Attack Time     short     10 ms           1-10000<BR>
     *     Attack Level    short     1               1-65535<BR>
     *     Fade Time       short     10 ms           1-10000<BR>
     *     Fade Level      short     1               1-65535<BR>
     * 
     * @param pe  A user-allocated PeriodicEffectDefinition Struct object
     * @return EffectHandle object.
     */
    public abstract EffectHandle playPeriodicEffect(PeriodicEffectDefinition pe);

    /**
     * Method that defines a waveform effect.
     * 
     * @param we  A user-allocated WaveformEffectDefinition Struct object
     * @return EffectHandle object.
     */
    public abstract EffectHandle playWaveformEffect(WaveformEffectDefinition we);

    /**
     * Create a streaming effect.
     *
     * @return EffectHandle object.
     */
    public abstract EffectHandle createStreamingEffect();
      
    /**
     * Method that stops all effects that are currently playing on the device.
     */
    public abstract void stopAllPlayingEffects();
    
    /**
     * Closes a Device object.
     */
    public abstract void close();
    
    /**
     * Gets the state of the device object.
     *  
     *  <TABLE border=0 cellspacing=3 cellpadding=0>
     * <TR><TD><TD><B>Value</B></TD><TD><B>Description</B></TD></TR>
     * <TR><TD>Device.READY</TD><TD>1</TD><TD>Device is ready for use</TD></TR>
     * <TR><TD>Device.ERROR</TD><TD>0</TD><TD>Device is in an error state</TD></TR>
     * </TABLE>
     * @return State integer
     */
    public abstract int getState();
}
