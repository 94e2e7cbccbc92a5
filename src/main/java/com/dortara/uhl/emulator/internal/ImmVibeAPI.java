/*
 * Declares the calls the emulator wrappers make: finding and opening devices, device properties,
 * playing and controlling effects, streaming, and reading and editing IVT byte arrays. IVTBuffer
 * assigns ImmEmulator.getInstance() to this type. Device calls identify a device either by index
 * or by an int handle from an open call. Effect calls also take the int that a play or create call
 * returned.
 */
package com.dortara.uhl.emulator.internal;

/**
 * The emulator's SDK interface: the calls that ImmEmulator passes on to its native library.
 */
public interface ImmVibeAPI
{
  public void initialize();

  public void terminate();

  public int getDeviceCount();

  /**
   * Device state and capabilities take the device index, not an open handle.
   */
  public int getDeviceState(int nDeviceIndex);

  public boolean getDeviceCapabilityBool(int nDeviceIndex, int nCapabilityID);

  public int getDeviceCapabilityInt32(int nDeviceIndex, int nCapabilityID);

  public String getDeviceCapabilityString(int nDeviceIndex, int nCapabilityID);

  /**
   * Both open calls return the int handle that the property, play and stop calls take.
   */
  public int openDevice(int nDeviceIndex);

  public int openCompositeDevice(int nSlots);

  public void closeDevice(int hDevice);

  public boolean getDevicePropertyBool(int hDevice, int nPropertyID);

  public void setDevicePropertyBool(int hDevice, int nPropertyID, boolean bVal);

  public int getDevicePropertyInt32(int hDevice, int nPropertyID);

  public void setDevicePropertyInt32(int hDevice, int nPropertyID, int nVal);

  public String getDevicePropertyString(int hDevice, int nPropertyID);

  public void setDevicePropertyString(int hDevice, int nPropertyID, String sz);

  public int playIVTEffect(int hDevice, byte[] pImmVibeData, int nEffectIndex);

  /**
   * The repeat count is a single byte.
   */
  public int playIVTEffectRepeat(int hDevice, byte[] pImmVibeData, int nEffectIndex, byte byNbRepeat);

  /**
   * Each play call returns the effect int that modify, state, pause, resume and stop take along
   * with the device handle.
   */
  public int playMagSweepEffect(int hDevice, int nDuration, int nMagnitude, int nStyle, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel);

  public int playPeriodicEffect(int hDevice, int nDuration, int nMagnitude, int nPeriod, int nStyleAndWaveType, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel);

  public int playWaveformEffect(int hDevice, byte[] pData, int nDataSize, int nSampleRate, int nBitDepth, int nMagnitude);

  public void modifyPlayingMagSweepEffect(int hDevice, int nEffect, int nDuration, int nMagnitude, int nStyle, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel);

  public void modifyPlayingPeriodicEffect(int hDevice, int nEffect, int nDuration, int nMagnitude, int nPeriod, int nStyleAndWaveType, int nAttackTime, int nAttackLevel, int nFadeTime, int nFadeLevel);

  public int getEffectState(int hDevice, int nEffect);

  public void pausePlayingEffect(int hDevice, int nEffect);

  public void resumePausedEffect(int hDevice, int nEffect);

  public void stopPlayingEffect(int hDevice, int nEffect);

  public void stopAllPlayingEffects(int hDevice);

  /**
   * A streaming effect uses the same effect int with the sample calls until
   * destroyStreamingEffect.
   */
  public int createStreamingEffect(int hDevice);

  public void destroyStreamingEffect(int hDevice, int nEffect);

  public void playStreamingSample(int hDevice, int nEffect, byte[] pSampleData, int nBitDepth);

  public void playStreamingSampleWithOffset(int hDevice, int nEffect, byte[] pSampleData, int nBitDepth, int nAmplitudeOffset);

  public byte[] getBuiltInEffects();

  /**
   * IVT queries take the track bytes on each call and pick an effect inside by index, or find one
   * by name.
   */
  public int getIVTEffectCount(byte[] pImmVibeData);

  public String getIVTEffectName(byte[] pImmVibeData, int nEffectIndex);

  public int getIVTEffectIndexFromName(byte[] pImmVibeData, String szEffectName);

  public int getIVTEffectType(byte[] pImmVibeData, int nEffectIndex);

  public int getIVTEffectDuration(byte[] pImmVibeData, int nEffectIndex);

  /**
   * Each int[] parameter is an out-parameter; IVTBuffer passes one-element arrays and reads slot
   * [0].
   */
  public void getIVTMagSweepEffectDefinition(byte[] pImmVibeData, int nEffectIndex, int[] nDuration, int[] nMagnitude, int[] nStyle, int[] nAttackTime, int[] nAttackLevel, int[] nFadeTime, int[] nFadeLevel);

  public void getIVTPeriodicEffectDefinition(byte[] pImmVibeData, int nEffectIndex, int[] nDuration, int[] nMagnitude, int[] nPeriod, int[] nStyleAndWaveType, int[] nAttackTime, int[] nAttackLevel, int[] nFadeTime, int[] nFadeLevel);

  public void saveIVTFile(byte[] pImmVibeData, String szFileName);

  public void deleteIVTFile(String szFileName);

  public byte[] initializeIVTBuffer(int nEffectCount);

  public int getIVTSize(byte[] pImmVibeData);

  /**
   * Insert and remove return a byte array, which IVTBuffer stores in place of the one it passed
   * in.
   */
  public byte[] insertIVTElement(byte[] pImmVibeData, int nElementPos, int[] pIVTElement, byte[] pData);

  public byte[] removeIVTElement(byte[] pImmVibeData, int nElementPos, int nElementSize);

  /**
   * An element comes back in two parts: its int layout here, and its sample bytes from
   * readIVTElementData.
   */
  public int[] readIVTElement(byte[] pImmVibeData, int nElementPos, int nElementSize);

  public byte[] readIVTElementData(byte[] pImmVibeData, int nElementPos, int nElementSize);
}
