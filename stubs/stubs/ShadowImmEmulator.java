/*
 * Runs ImmEmulator's native methods under Robolectric by forwarding each shown one to a static
 * method of HapticEngine, which holds the device, effect and IVT buffer state. Initialize2 and
 * Terminate2 do nothing here. DriverUpdate turns HapticEngine's playing state into repeated 50 ms
 * one-shot vibrations on the given Vibrator, and cancels the Vibrator once no effect plays.
 */
package stubs;

import android.os.VibrationEffect;
import android.os.Vibrator;

import com.dortara.uhl.emulator.internal.ImmEmulator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * STAND-IN: the emulator's native library (libImmEmulatorJ), which ships inside the app but can't
 * be had here. A Robolectric shadow of ImmEmulator's native methods, doing their work in
 * HapticEngine. Registered for every run in robolectric.properties, whose instrumentedPackages
 * also makes Robolectric skip ImmEmulator's System.loadLibrary.
 */
@Implements(value = ImmEmulator.class, isInAndroidSdk = false)
public class ShadowImmEmulator
{
    /** Whether DriverUpdate last left the vibrator running. */
    private static boolean sVibrating;

    @Implementation
    protected void Initialize2() { }

    @Implementation
    protected void Terminate2() { }

    @Implementation
    protected int GetDeviceCount() { return HapticEngine.getDeviceCount(); }

    @Implementation
    protected int GetDeviceState(int nDeviceIndex) { return HapticEngine.getDeviceState(nDeviceIndex); }

    @Implementation
    protected boolean GetDeviceCapabilityBool(int nDeviceIndex, int nCapabilityID)
    {
        return HapticEngine.getDeviceCapabilityBool(nDeviceIndex, nCapabilityID);
    }

    @Implementation
    protected int GetDeviceCapabilityInt32(int nDeviceIndex, int nCapabilityID)
    {
        return HapticEngine.getDeviceCapabilityInt32(nDeviceIndex, nCapabilityID);
    }

    @Implementation
    protected String GetDeviceCapabilityString(int nDeviceIndex, int nCapabilityID)
    {
        return HapticEngine.getDeviceCapabilityString(nDeviceIndex, nCapabilityID);
    }

    @Implementation
    protected int OpenDevice2(int nDeviceIndex) { return HapticEngine.openDevice(nDeviceIndex); }

    @Implementation
    protected int OpenCompositeDevice2(int[] pkeys, int nSlots) { return HapticEngine.openCompositeDevice(nSlots); }

    @Implementation
    protected void CloseDevice2(int hDevice) { HapticEngine.closeDevice(hDevice); }

    @Implementation
    protected boolean GetDevicePropertyBool(int hDevice, int nPropertyID)
    {
        return HapticEngine.getDevicePropertyBool(hDevice, nPropertyID);
    }

    @Implementation
    protected void SetDevicePropertyBool(int hDevice, int nPropertyID, boolean bVal)
    {
        HapticEngine.setDeviceProperty(hDevice, nPropertyID, bVal);
    }

    @Implementation
    protected int GetDevicePropertyInt32(int hDevice, int nPropertyID)
    {
        return HapticEngine.getDevicePropertyInt32(hDevice, nPropertyID);
    }

    @Implementation
    protected void SetDevicePropertyInt32(int hDevice, int nPropertyID, int nVal)
    {
        HapticEngine.setDeviceProperty(hDevice, nPropertyID, nVal);
    }

    @Implementation
    protected String GetDevicePropertyString(int hDevice, int nPropertyID)
    {
        return HapticEngine.getDevicePropertyString(hDevice, nPropertyID);
    }

    @Implementation
    protected void SetDevicePropertyString(int hDevice, int nPropertyID, String sz)
    {
        HapticEngine.setDeviceProperty(hDevice, nPropertyID, sz);
    }

    @Implementation
    protected int PlayIVTEffect(int hDevice, byte[] pImmVibeData, int nEffectIndex)
    {
        return HapticEngine.playIVTEffect(hDevice, pImmVibeData, nEffectIndex, 0);
    }

    @Implementation
    protected int PlayIVTEffectRepeat(int hDevice, byte[] pImmVibeData, int nEffectIndex, byte byNbRepeat)
    {
        return HapticEngine.playIVTEffect(hDevice, pImmVibeData, nEffectIndex, byNbRepeat);
    }

    @Implementation
    protected int PlayMagSweepEffect(int hDevice, int nDuration, int nMagnitude, int nStyle,
            int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel)
    {
        return HapticEngine.playMagSweepEffect(hDevice, nDuration, nMagnitude, nStyle, nAttackTime,
                nAttackLevel, nFadeTime, nFadeLevel);
    }

    @Implementation
    protected int PlayPeriodicEffect(int hDevice, int nDuration, int nMagnitude, int nPeriod,
            int nStyleAndWaveType, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel)
    {
        return HapticEngine.playPeriodicEffect(hDevice, nDuration, nMagnitude, nPeriod,
                nStyleAndWaveType, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
    }

    @Implementation
    protected int PlayWaveformEffect(int hDevice, byte[] pData, int nDataSize, int nSampleRate,
            int nBitDepth, int nMagnitude)
    {
        return HapticEngine.playWaveformEffect(hDevice, pData, nDataSize, nSampleRate, nBitDepth,
                nMagnitude);
    }

    @Implementation
    protected void ModifyPlayingMagSweepEffect(int hDevice, int nEffect, int nDuration, int nMagnitude,
            int nStyle, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel)
    {
        HapticEngine.modifyPlayingMagSweepEffect(hDevice, nEffect, nDuration, nMagnitude, nStyle,
                nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
    }

    @Implementation
    protected void ModifyPlayingPeriodicEffect(int hDevice, int nEffect, int nDuration, int nMagnitude,
            int nPeriod, int nStyleAndWaveType, int nAttackTime, int nAttackLevel, int nFadeTime,
            int nFadeLevel)
    {
        HapticEngine.modifyPlayingPeriodicEffect(hDevice, nEffect, nDuration, nMagnitude, nPeriod,
                nStyleAndWaveType, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
    }

    @Implementation
    protected int GetEffectState(int hDevice, int nEffect) { return HapticEngine.getEffectState(hDevice, nEffect); }

    @Implementation
    protected void PausePlayingEffect(int hDevice, int nEffect) { HapticEngine.pausePlayingEffect(hDevice, nEffect); }

    @Implementation
    protected void ResumePausedEffect(int hDevice, int nEffect) { HapticEngine.resumePausedEffect(hDevice, nEffect); }

    @Implementation
    protected void StopPlayingEffect(int hDevice, int nEffect) { HapticEngine.stopPlayingEffect(hDevice, nEffect); }

    @Implementation
    protected void StopAllPlayingEffects(int hDevice) { HapticEngine.stopAllPlayingEffects(hDevice); }

    @Implementation
    protected int CreateStreamingEffect(int hDevice) { return HapticEngine.createStreamingEffect(hDevice); }

    @Implementation
    protected void DestroyStreamingEffect(int hDevice, int nEffect) { HapticEngine.destroyStreamingEffect(hDevice, nEffect); }

    @Implementation
    protected void PlayStreamingSample(int hDevice, int nEffect, byte[] pSampleData, int nBitDepth)
    {
        HapticEngine.playStreamingSample(hDevice, nEffect, pSampleData, 0, nBitDepth);
    }

    // (offset, size)
    @Implementation
    protected void PlayStreamingSampleWithOffset(int hDevice, int nEffect, byte[] pSampleData,
            int nBitDepth, int nAmplitudeOffset)
    {
        HapticEngine.playStreamingSample(hDevice, nEffect, pSampleData, nBitDepth, nAmplitudeOffset);
    }

    @Implementation
    protected byte[] GetBuiltInEffects() { return HapticEngine.getBuiltInEffects(); }

    @Implementation
    protected int GetIVTEffectCount(byte[] pImmVibeData) { return HapticEngine.getIVTEffectCount(pImmVibeData); }

    @Implementation
    protected String GetIVTEffectName(byte[] pImmVibeData, int nEffectIndex)
    {
        return HapticEngine.getIVTEffectName(pImmVibeData, nEffectIndex);
    }

    @Implementation
    protected int GetIVTEffectIndexFromName(byte[] pImmVibeData, String szEffectName)
    {
        return HapticEngine.getIVTEffectIndexFromName(pImmVibeData, szEffectName);
    }

    @Implementation
    protected int GetIVTEffectType(byte[] pImmVibeData, int nEffectIndex)
    {
        return HapticEngine.getIVTEffectType(pImmVibeData, nEffectIndex);
    }

    @Implementation
    protected int GetIVTEffectDuration(byte[] pImmVibeData, int nEffectIndex)
    {
        return HapticEngine.getIVTEffectDuration(pImmVibeData, nEffectIndex);
    }

    @Implementation
    protected void GetIVTMagSweepEffectDefinition(byte[] pImmVibeData, int nEffectIndex, int[] nDuration,
            int[] nMagnitude, int[] nStyle, int[] nAttackTime, int[] nAttackLevel, int[] nFadeTime,
            int[] nFadeLevel)
    {
        fill(HapticEngine.getIVTMagSweepEffectDefinition(pImmVibeData, nEffectIndex), nDuration, nMagnitude,
                nStyle, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
    }

    @Implementation
    protected void GetIVTPeriodicEffectDefinition(byte[] pImmVibeData, int nEffectIndex, int[] nDuration,
            int[] nMagnitude, int[] nPeriod, int[] nStyleAndWaveType, int[] nAttackTime, int[] nAttackLevel,
            int[] nFadeTime, int[] nFadeLevel)
    {
        fill(HapticEngine.getIVTPeriodicEffectDefinition(pImmVibeData, nEffectIndex), nDuration, nMagnitude,
                nPeriod, nStyleAndWaveType, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
    }

    private static void fill(int[] values, int[]... out)
    {
        for (int i = 0; i < out.length; i++)
            out[i][0] = values[i];
    }

    @Implementation
    protected void SaveIVTFile(byte[] pImmVibeData, String szFileName) { HapticEngine.saveIVTFile(pImmVibeData, szFileName); }

    @Implementation
    protected void DeleteIVTFile(String szFileName) { HapticEngine.deleteIVTFile(szFileName); }

    @Implementation
    protected byte[] InitializeIVTBuffer(int nEffectCount) { return HapticEngine.initializeIVTBuffer(nEffectCount); }

    @Implementation
    protected int GetIVTSize2(byte[] pImmVibeData) { return HapticEngine.getIVTSize(pImmVibeData); }

    @Implementation
    protected byte[] InsertIVTElement2(byte[] pImmVibeData, int nElementPos, int[] pIVTElement, byte[] pData)
    {
        return HapticEngine.insertIVTElement(pImmVibeData, nElementPos, pIVTElement, pData);
    }

    @Implementation
    protected byte[] RemoveIVTElement2(byte[] pImmVibeData, int nElementPos, int nElementSize)
    {
        return HapticEngine.removeIVTElement(pImmVibeData, nElementPos, nElementSize);
    }

    @Implementation
    protected int[] ReadIVTElement2(byte[] pImmVibeData, int nElementPos, int nElementSize)
    {
        return HapticEngine.readIVTElement(pImmVibeData, nElementPos);
    }

    @Implementation
    protected byte[] ReadIVTElementData(byte[] pImmVibeData, int nElementPos, int nElementSize)
    {
        return HapticEngine.readIVTElementData(pImmVibeData, nElementPos);
    }

    /**
     * The driver tick: keeps the vibrator running while an effect plays and cancels it once none
     * does. It runs on the emulator's timer thread, so it never throws.
     */
    @Implementation
    protected int DriverUpdate(Vibrator vibrator)
    {
        try
        {
            if (vibrator == null)
                return 0;
            if (HapticEngine.isAnyEffectPlaying())
            {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                sVibrating = true;
            }
            else if (sVibrating)
            {
                vibrator.cancel();
                sVibrating = false;
            }
        }
        catch (Throwable t)
        {
            // keep the timer alive
        }
        return 0;
    }

    @Implementation
    protected static int SetDeviceKernelParameter(int hDevice, int nParameterID, int nParameterValue)
    {
        return HapticEngine.setKernelParameter(hDevice, nParameterID, nParameterValue);
    }

    @Implementation
    protected static int GetDeviceKernelParameter(int hDevice, int nParameterID)
    {
        return HapticEngine.getKernelParameter(hDevice, nParameterID);
    }
}
