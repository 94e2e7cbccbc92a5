package com.dortara.android;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 3.3 SDK class com.dortara.android.ImmVibe, compiled into the app or found
 * in the phone's framework jars, where the 3.4 framework SDK keeps the same class. Its native part
 * lives on the phone: the SDK is there only when a run names com.dortara.android.ImmVibe in
 * @Config(instrumentedPackages), so that Robolectric skips the System.loadLibrary below. Does its
 * work in stubs.HapticEngine. Both the 3.3 calls and the 3.4 framework calls are here, with the
 * parameter types that the reflective lookups name. Every method that takes a license key refuses
 * it.
 */
public class ImmVibe
{
    static
    {
        System.loadLibrary("ImmVibeAndroidJ");
    }

    private static RuntimeException refuse()
    {
        return new RuntimeException(HapticEngine.FAIL + ": license key refused");
    }

    public void initialize() { }

    public void terminate() { }

    public int getDeviceCount() { return HapticEngine.getDeviceCount(); }

    public byte[] getBuiltInEffects() { return HapticEngine.getBuiltInEffects(); }

    public void deleteIVTFile(String fileName) { HapticEngine.deleteIVTFile(fileName); }

    public int getDeviceState(int index) { return HapticEngine.getDeviceState(index); }

    public boolean getDeviceCapabilityBool(int index, int capability)
    {
        return HapticEngine.getDeviceCapabilityBool(index, capability);
    }

    public int getDeviceCapabilityInt32(int index, int capability)
    {
        return HapticEngine.getDeviceCapabilityInt32(index, capability);
    }

    public String getDeviceCapabilityString(int index, int capability)
    {
        return HapticEngine.getDeviceCapabilityString(index, capability);
    }

    /** 3.4 framework: opens one actuator. */
    public int openDevice(int index) { return HapticEngine.openDevice(index); }

    /** 3.3: opens one actuator with a license key, which is refused. */
    public int openDevice(int index, String license) { throw refuse(); }

    /** 3.4 framework: opens the first nSlots actuators. */
    public int openCompositeDevice(int nSlots) { return HapticEngine.openCompositeDevice(nSlots); }

    /** 3.3: opens several actuators with a license key, which is refused. */
    public int openCompositeDevice(int[] indexes, int count, String license) { throw refuse(); }

    public void closeDevice(int hDevice) { HapticEngine.closeDevice(hDevice); }

    public boolean getDevicePropertyBool(int hDevice, int property)
    {
        return HapticEngine.getDevicePropertyBool(hDevice, property);
    }

    public void setDevicePropertyBool(int hDevice, int property, boolean value)
    {
        HapticEngine.setDeviceProperty(hDevice, property, value);
    }

    public int getDevicePropertyInt32(int hDevice, int property)
    {
        return HapticEngine.getDevicePropertyInt32(hDevice, property);
    }

    public void setDevicePropertyInt32(int hDevice, int property, int value)
    {
        HapticEngine.setDeviceProperty(hDevice, property, value);
    }

    public String getDevicePropertyString(int hDevice, int property)
    {
        return HapticEngine.getDevicePropertyString(hDevice, property);
    }

    public void setDevicePropertyString(int hDevice, int property, String value)
    {
        HapticEngine.setDeviceProperty(hDevice, property, value);
    }

    public int playIVTEffect(int hDevice, byte[] ivt, int index)
    {
        return HapticEngine.playIVTEffect(hDevice, ivt, index, 0);
    }

    public int playIVTEffectRepeat(int hDevice, byte[] ivt, int index, byte repeat)
    {
        return HapticEngine.playIVTEffect(hDevice, ivt, index, repeat);
    }

    public int playMagSweepEffect(int hDevice, int duration, int magnitude, int style, int attackTime,
            int attackLevel, int fadeTime, int fadeLevel)
    {
        return HapticEngine.playMagSweepEffect(hDevice, duration, magnitude, style, attackTime, attackLevel,
                fadeTime, fadeLevel);
    }

    public int playPeriodicEffect(int hDevice, int duration, int magnitude, int period, int styleAndWaveType,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        return HapticEngine.playPeriodicEffect(hDevice, duration, magnitude, period, styleAndWaveType,
                attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public int playWaveformEffect(int hDevice, byte[] data, int dataSize, int sampleRate, int bitDepth,
            int magnitude)
    {
        return HapticEngine.playWaveformEffect(hDevice, data, dataSize, sampleRate, bitDepth, magnitude);
    }

    public void modifyPlayingMagSweepEffect(int hDevice, int hEffect, int duration, int magnitude, int style,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        HapticEngine.modifyPlayingMagSweepEffect(hDevice, hEffect, duration, magnitude, style, attackTime,
                attackLevel, fadeTime, fadeLevel);
    }

    public void modifyPlayingPeriodicEffect(int hDevice, int hEffect, int duration, int magnitude, int period,
            int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        HapticEngine.modifyPlayingPeriodicEffect(hDevice, hEffect, duration, magnitude, period,
                styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public int getEffectState(int hDevice, int hEffect) { return HapticEngine.getEffectState(hDevice, hEffect); }

    public void pausePlayingEffect(int hDevice, int hEffect) { HapticEngine.pausePlayingEffect(hDevice, hEffect); }

    public void resumePausedEffect(int hDevice, int hEffect) { HapticEngine.resumePausedEffect(hDevice, hEffect); }

    public void stopPlayingEffect(int hDevice, int hEffect) { HapticEngine.stopPlayingEffect(hDevice, hEffect); }

    public void stopAllPlayingEffects(int hDevice) { HapticEngine.stopAllPlayingEffects(hDevice); }

    public int createStreamingEffect(int hDevice) { return HapticEngine.createStreamingEffect(hDevice); }

    public void destroyStreamingEffect(int hDevice, int hEffect)
    {
        HapticEngine.destroyStreamingEffect(hDevice, hEffect);
    }

    public void playStreamingSample(int hDevice, int hEffect, byte[] sample, int size)
    {
        HapticEngine.playStreamingSample(hDevice, hEffect, sample, 0, size);
    }

    /** The two ints pass by position: (offset, size). */
    public void playStreamingSampleWithOffset(int hDevice, int hEffect, byte[] sample, int offset, int size)
    {
        HapticEngine.playStreamingSample(hDevice, hEffect, sample, offset, size);
    }

    public int getIVTEffectCount(byte[] ivt) { return HapticEngine.getIVTEffectCount(ivt); }

    public String getIVTEffectName(byte[] ivt, int index) { return HapticEngine.getIVTEffectName(ivt, index); }

    public int getIVTEffectIndexFromName(byte[] ivt, String name)
    {
        return HapticEngine.getIVTEffectIndexFromName(ivt, name);
    }

    public int getIVTEffectType(byte[] ivt, int index) { return HapticEngine.getIVTEffectType(ivt, index); }

    public int getIVTEffectDuration(byte[] ivt, int index) { return HapticEngine.getIVTEffectDuration(ivt, index); }

    public void getIVTMagSweepEffectDefinition(byte[] ivt, int index, int[] duration, int[] magnitude,
            int[] style, int[] attackTime, int[] attackLevel, int[] fadeTime, int[] fadeLevel)
    {
        fill(HapticEngine.getIVTMagSweepEffectDefinition(ivt, index), duration, magnitude, style, attackTime,
                attackLevel, fadeTime, fadeLevel);
    }

    public void getIVTPeriodicEffectDefinition(byte[] ivt, int index, int[] duration, int[] magnitude,
            int[] period, int[] styleAndWaveType, int[] attackTime, int[] attackLevel, int[] fadeTime,
            int[] fadeLevel)
    {
        fill(HapticEngine.getIVTPeriodicEffectDefinition(ivt, index), duration, magnitude, period,
                styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    private static void fill(int[] values, int[]... out)
    {
        for (int i = 0; i < out.length; i++)
            out[i][0] = values[i];
    }

    public void saveIVTFile(byte[] ivt, String fileName) { HapticEngine.saveIVTFile(ivt, fileName); }

    public byte[] initializeIVTBuffer(int size) { return HapticEngine.initializeIVTBuffer(size); }

    /** 3.4 framework. */
    public int getIVTSize(byte[] ivt) { return HapticEngine.getIVTSize(ivt); }

    /** 3.3: the length of the buffer is given beside it. */
    public int getIVTSize(byte[] ivt, int length) { return HapticEngine.getIVTSize(ivt); }

    public byte[] insertIVTElement(byte[] ivt, int position, int[] element, byte[] data)
    {
        return HapticEngine.insertIVTElement(ivt, position, element, data);
    }

    public byte[] insertIVTElement(byte[] ivt, int position, int[] element)
    {
        return HapticEngine.insertIVTElement(ivt, position, element, null);
    }

    /** 3.3: (buffer, length, position, element). */
    public byte[] insertIVTElement(byte[] ivt, int length, int position, int[] element)
    {
        return HapticEngine.insertIVTElement(ivt, position, element, null);
    }

    public byte[] removeIVTElement(byte[] ivt, int position, int count)
    {
        return HapticEngine.removeIVTElement(ivt, position, count);
    }

    /** 3.3: (buffer, length, position, count). */
    public byte[] removeIVTElement(byte[] ivt, int length, int position, int count)
    {
        return HapticEngine.removeIVTElement(ivt, position, count);
    }

    public int[] readIVTElement(byte[] ivt, int position, int count)
    {
        return HapticEngine.readIVTElement(ivt, position);
    }

    /** 3.3: (buffer, length, position, count). */
    public int[] readIVTElement(byte[] ivt, int length, int position, int count)
    {
        return HapticEngine.readIVTElement(ivt, position);
    }

    public byte[] readIVTElementData(byte[] ivt, int position, int count)
    {
        return HapticEngine.readIVTElementData(ivt, position);
    }
}
