package com.dortara;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 2.0 SDK's VibeTonz, compiled into the app; its native part lives on the
 * phone. Does its work in stubs.HapticEngine. The SDK is on the phone only when a run names
 * com.dortara.VibeTonz in @Config(instrumentedPackages): Robolectric then skips the
 * System.loadLibrary below, which otherwise fails as on a phone without the SDK.
 */
public class VibeTonz
{
    static
    {
        System.loadLibrary("VibeTonzJ");
    }

    /** The engine is the phone's: nothing to set up per instance. */
    public void initialize()
    {
    }

    public void terminate()
    {
    }

    public int getDeviceCount()
    {
        return HapticEngine.getDeviceCount();
    }

    public void deleteIVTFile(String path)
    {
        HapticEngine.deleteIVTFile(path);
    }

    // -------------------------------------------------------------
    // Devices: state and capabilities by actuator index, the rest by device handle

    /** The licence check stays in force: every key is refused. */
    public int openDevice(int index, String license)
    {
        throw new RuntimeException("VIBE_E_FAIL: license key refused");
    }

    public void closeDevice(int hDevice)
    {
        HapticEngine.closeDevice(hDevice);
    }

    public int getDeviceState(int index)
    {
        return HapticEngine.getDeviceState(index);
    }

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

    // -------------------------------------------------------------
    // Effects

    public int playIVTEffect(int hDevice, byte[] ivt, int index)
    {
        return HapticEngine.playIVTEffect(hDevice, ivt, index, 0);
    }

    public int playIVTEffectRepeat(int hDevice, byte[] ivt, int index, byte repeat)
    {
        return HapticEngine.playIVTEffect(hDevice, ivt, index, repeat);
    }

    public int playMagSweepEffect(int hDevice, int duration, int magnitude, int style,
            int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        return HapticEngine.playMagSweepEffect(hDevice, duration, magnitude, style, attackTime,
                attackLevel, fadeTime, fadeLevel);
    }

    public int playPeriodicEffect(int hDevice, int duration, int magnitude, int period,
            int styleAndWaveType, int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        return HapticEngine.playPeriodicEffect(hDevice, duration, magnitude, period,
                styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public void modifyPlayingMagSweepEffect(int hDevice, int hEffect, int duration, int magnitude,
            int style, int attackTime, int attackLevel, int fadeTime, int fadeLevel)
    {
        HapticEngine.modifyPlayingMagSweepEffect(hDevice, hEffect, duration, magnitude, style,
                attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public void modifyPlayingPeriodicEffect(int hDevice, int hEffect, int duration, int magnitude,
            int period, int styleAndWaveType, int attackTime, int attackLevel, int fadeTime,
            int fadeLevel)
    {
        HapticEngine.modifyPlayingPeriodicEffect(hDevice, hEffect, duration, magnitude, period,
                styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public int getEffectState(int hDevice, int hEffect)
    {
        return HapticEngine.getEffectState(hDevice, hEffect);
    }

    public void pausePlayingEffect(int hDevice, int hEffect)
    {
        HapticEngine.pausePlayingEffect(hDevice, hEffect);
    }

    public void resumePausedEffect(int hDevice, int hEffect)
    {
        HapticEngine.resumePausedEffect(hDevice, hEffect);
    }

    public void stopPlayingEffect(int hDevice, int hEffect)
    {
        HapticEngine.stopPlayingEffect(hDevice, hEffect);
    }

    public void stopAllPlayingEffects(int hDevice)
    {
        HapticEngine.stopAllPlayingEffects(hDevice);
    }

    public int createStreamingEffect(int hDevice)
    {
        return HapticEngine.createStreamingEffect(hDevice);
    }

    public void playStreamingSample(int hDevice, int hEffect, byte[] sample, int size)
    {
        HapticEngine.playStreamingSample(hDevice, hEffect, sample, 0, size);
    }

    public void playStreamingSampleWithOffset(int hDevice, int hEffect, byte[] sample, int offset,
            int size)
    {
        HapticEngine.playStreamingSample(hDevice, hEffect, sample, offset, size);
    }

    public void destroyStreamingEffect(int hDevice, int hEffect)
    {
        HapticEngine.destroyStreamingEffect(hDevice, hEffect);
    }

    // -------------------------------------------------------------
    // IVT buffers, in the engine's format

    public int getIVTEffectCount(byte[] ivt)
    {
        return HapticEngine.getIVTEffectCount(ivt);
    }

    public int getIVTEffectDuration(byte[] ivt, int index)
    {
        return HapticEngine.getIVTEffectDuration(ivt, index);
    }

    public int getIVTEffectIndexFromName(byte[] ivt, String name)
    {
        return HapticEngine.getIVTEffectIndexFromName(ivt, name);
    }

    public String getIVTEffectName(byte[] ivt, int index)
    {
        return HapticEngine.getIVTEffectName(ivt, index);
    }

    public int getIVTEffectType(byte[] ivt, int index)
    {
        return HapticEngine.getIVTEffectType(ivt, index);
    }

    public void getIVTMagSweepEffectDefinition(byte[] ivt, int index, int[] duration,
            int[] magnitude, int[] style, int[] attackTime, int[] attackLevel, int[] fadeTime,
            int[] fadeLevel)
    {
        copyOut(HapticEngine.getIVTMagSweepEffectDefinition(ivt, index), duration, magnitude,
                style, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    public void getIVTPeriodicEffectDefinition(byte[] ivt, int index, int[] duration,
            int[] magnitude, int[] period, int[] styleAndWaveType, int[] attackTime,
            int[] attackLevel, int[] fadeTime, int[] fadeLevel)
    {
        copyOut(HapticEngine.getIVTPeriodicEffectDefinition(ivt, index), duration, magnitude,
                period, styleAndWaveType, attackTime, attackLevel, fadeTime, fadeLevel);
    }

    /** Writes values[i] into element 0 of the i-th out-parameter. */
    private static void copyOut(int[] values, int[]... out)
    {
        for (int i = 0; i < out.length; i++)
            out[i][0] = values[i];
    }

    public void saveIVTFile(byte[] ivt, String path)
    {
        HapticEngine.saveIVTFile(ivt, path);
    }
}
