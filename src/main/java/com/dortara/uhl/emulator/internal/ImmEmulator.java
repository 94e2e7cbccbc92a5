/*
 * Exposes a vibration-effect API whose calls all go to native code, loaded when the class
 * initializes, while a background timer lets that native side drive the Android Vibrator. Almost
 * every public method forwards its arguments to a private native counterpart and returns its
 * result. The constructor, or getInstance on first use, initializes the native side and starts a
 * Timer that calls DriverUpdate every 25 ms with whatever Vibrator is currently stored. Callers
 * then supply a Context through setupVibrator so ticks have a real Vibrator, and call destroy to
 * stop the ticks and terminate the native side.
 */
package com.dortara.uhl.emulator.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ImmVibeAPI by forwarding to native methods, and adds overloads whose extra parameters
 * are accepted but not passed on.
 */
public class ImmEmulator implements ImmVibeAPI
{
  static
  {
    // Runs once, on first use of the class, including a call to one of the public static natives;
    // if the library cannot be found, class initialization fails before any native method can be
    // reached.
    System.loadLibrary("ImmEmulatorJ");
  }

  /**
   * Written on the caller's thread by setupVibrator and destroy and read on the Timer thread by
   * every tick; volatile makes each tick see the latest write. It stays null until setupVibrator
   * succeeds, so early ticks pass null to DriverUpdate.
   */
  private volatile Vibrator vibrator = null;
  /**
   * Created only in the constructor and cleared in destroy, which lets a second destroy skip the
   * cancel.
   */
  private Timer timer = null;

  // Singleton implementation (strictly single-threaded)
  private static ImmEmulator sInstance = null;
  /**
   * Creates the instance on the first call and returns the stored one on every later call; no lock
   * is taken. sInstance is never reset in this class, so the same object keeps coming back even
   * after destroy.
   */
  public static ImmEmulator getInstance()
  {
    ImmEmulator impl = sInstance;
    if (impl == null)
    {
      impl = new ImmEmulator();
      impl.initialize();
      sInstance = impl;
    }
    return impl;
  }

  /**
   * Requires the VIBRATE permission for the calling process or its caller. On failure it throws
   * before touching the field, so any earlier Vibrator stays in use. Calling it again replaces the
   * Vibrator, and the next tick picks it up without rescheduling.
   */
  public void setupVibrator(Context context)
  {
    if (context.checkCallingOrSelfPermission(
        android.Manifest.permission.VIBRATE) !=
        PackageManager.PERMISSION_GRANTED)
    {
      throw new SecurityException("Emulator requires VIBRATE permission");
    }
    // Returns whatever the platform gives for VIBRATOR_SERVICE; the cast assumes that service is a
    // Vibrator.
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  /**
   * Stays public, so code can build extra instances beside the one getInstance keeps; each one
   * starts its own Timer thread.
   */
  public ImmEmulator()
  {
    Log.i("ImmEmulator",
          "Detected Android SDK version " + android.os.Build.VERSION.SDK_INT);

    // A Timer made with the no-argument constructor runs its tasks on one non-daemon thread, which
    // stays alive until the timer is cancelled.
    timer = new Timer();
    // Runs before the task is scheduled, so the native side is initialized before the first
    // DriverUpdate, which fires with no delay.
    initialize();
    // Reads the vibrator field on every tick, so a later setupVibrator or destroy takes effect
    // without rescheduling.
    TimerTask scheduledTask = new TimerTask()
    {
      @Override
      public void run()
      {
        // The int result is ignored. If this throws, the Timer thread ends and no later tick runs.
        DriverUpdate(vibrator);
      }
    };
    // Fixed-delay scheduling with delay 0 and period HAPTIC_UPDATE_PERIOD_MS: the first tick runs
    // at once, and each later tick starts about 25 ms after the previous one began, roughly 40 per
    // second. If a tick is late, the following ticks shift back instead of bunching up.
    timer.schedule(scheduledTask, 0, HAPTIC_UPDATE_PERIOD_MS);
  }

  /**
   * Clears the Vibrator first, so any tick that starts from then on passes null. Then it stops the
   * timer and terminates the native side. Any Exception is swallowed, so a second call runs
   * terminate again but never fails.
   */
  public void destroy()
  {
    try
    {
      vibrator = null;
      if (timer != null)
      {
        // cancel drops the ticks still to come but does not interrupt one already running, which
        // is why the Vibrator was cleared before this.
        timer.cancel();
        // Nulling the field makes the check above skip the cancel on a later destroy.
        timer = null;
      }
      terminate();
    }
    catch (Exception ignore) {}
  }

  /**
   * Falls back to destroy when the garbage collector finalizes an instance that was never
   * destroyed; the finally block calls super.finalize even if destroy throws.
   */
  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      destroy();
    }
    finally
    {
      super.finalize();
    }
  }

  // -------------------------------------------------------------
  // Initialization & Status

  @Override
  public void initialize()
  {
    // Also called from the constructor, so getInstance reaches Initialize2 through both paths.
    Initialize2();
  }

  @Override
  public void terminate()
  {
    // Called from destroy after the timer has been cancelled.
    Terminate2();
  }

  @Override
  public int getDeviceCount()
  {
    return GetDeviceCount();
  }

  @Override
  public int getDeviceState(int nDeviceIndex)
  {
    return GetDeviceState(nDeviceIndex);
  }

  @Override
  public boolean getDeviceCapabilityBool(int nDeviceIndex, int nCapabilityID)
  {
    return GetDeviceCapabilityBool(nDeviceIndex, nCapabilityID);
  }

  @Override
  public int getDeviceCapabilityInt32(int nDeviceIndex, int nCapabilityID)
  {
    return GetDeviceCapabilityInt32(nDeviceIndex, nCapabilityID);
  }

  @Override
  public String getDeviceCapabilityString(int nDeviceIndex, int nCapabilityID)
  {
    return GetDeviceCapabilityString(nDeviceIndex, nCapabilityID);
  }

  @Override
  public int openDevice(int nDeviceIndex)
  {
    // The result is the native handle that the other device methods take as hDevice.
    return OpenDevice2(nDeviceIndex);
  }

  /**
   * The id is accepted but not forwarded, so this behaves the same as openDevice(int).
   */
  public int openDevice(int nDeviceIndex, String id)
  {
    return OpenDevice2(nDeviceIndex);
  }

  @Override
  public int openCompositeDevice(int nSlots)
  {
    // Passes null for the key array and forwards only the slot count.
    return OpenCompositeDevice2(null, nSlots);
  }

  /**
   * pkeys and id are ignored; the native call receives null keys, the same as
   * openCompositeDevice(int).
   */
  public int openCompositeDevice(int[] pkeys, int nSlots, String id)
  {
    return OpenCompositeDevice2(null, nSlots);
  }

  @Override
  public void closeDevice(int hDevice)
  {
    // -1 marks an invalid device handle
    if (hDevice != -1)
    {
      // Only real handles reach native code; passing -1 does nothing.
      CloseDevice2(hDevice);
    }
  }

  // -------------------------------------------------------------
  // Assign or query property values for a device.

  @Override
  public boolean getDevicePropertyBool(int hDevice, int nPropertyID)
  {
    // Booleans, ints and strings each have their own getter and setter pair, all keyed by a device
    // handle and a property ID.
    return GetDevicePropertyBool(hDevice, nPropertyID);
  }

  @Override
  public void setDevicePropertyBool(int hDevice, int nPropertyID, boolean bVal)
  {
    SetDevicePropertyBool(hDevice, nPropertyID, bVal);
  }

  @Override
  public int getDevicePropertyInt32(int hDevice, int nPropertyID)
  {
    return GetDevicePropertyInt32(hDevice, nPropertyID);
  }

  @Override
  public void setDevicePropertyInt32(int hDevice, int nPropertyID, int nVal)
  {
    SetDevicePropertyInt32(hDevice, nPropertyID, nVal);
  }

  @Override
  public String getDevicePropertyString(int hDevice, int nPropertyID)
  {
    return GetDevicePropertyString(hDevice, nPropertyID);
  }

  @Override
  public void setDevicePropertyString(int hDevice, int nPropertyID,
                                      String sz)
  {
    SetDevicePropertyString(hDevice, nPropertyID, sz);
  }

  // -------------------------------------------------------------
  // Effect playback functions.

  @Override
  public int playIVTEffect(int hDevice, byte[] pImmVibeData,
                           int nEffectIndex)
  {
    // Plays effect nEffectIndex from the IVT buffer given by the caller; playBuiltInEffect uses
    // the same native call with the built-in buffer.
    return PlayIVTEffect(hDevice, pImmVibeData, nEffectIndex);
  }

  @Override
  public int playIVTEffectRepeat(int hDevice, byte[] pImmVibeData,
                                 int nEffectIndex,
                                 byte byNbRepeat)
  {
    // byNbRepeat is a signed Java byte, so the values it can hold run from -128 to 127.
    return PlayIVTEffectRepeat(hDevice, pImmVibeData, nEffectIndex,
                               byNbRepeat);
  }

  @Override
  public int playMagSweepEffect(int hDevice, int nDuration,
                                int nMagnitude, int nStyle,
                                int nAttackTime, int nAttackLevel,
                                int nFadeTime, int nFadeLevel)
  {
    // The eight arguments are passed on in the same order; only the device handle is separate from
    // the effect parameters.
    return PlayMagSweepEffect(hDevice, nDuration, nMagnitude, nStyle,
                              nAttackTime, nAttackLevel, nFadeTime,
                              nFadeLevel);
  }

  @Override
  public int playPeriodicEffect(int hDevice, int nDuration,
                                int nMagnitude, int nPeriod,
                                int nStyleAndWaveType, int nAttackTime,
                                int nAttackLevel, int nFadeTime,
                                int nFadeLevel)
  {
    // nStyleAndWaveType is one int that is passed through unchanged; no bits are split or combined
    // on the Java side.
    return PlayPeriodicEffect(hDevice, nDuration, nMagnitude,
                              nPeriod, nStyleAndWaveType, nAttackTime,
                              nAttackLevel, nFadeTime, nFadeLevel);
  }

  @Override
  public int playWaveformEffect(int hDevice,  byte[] pData,
                                int nDataSize, int nSampleRate,
                                int nBitDepth, int nMagnitude)
  {
    // The buffer and its size nDataSize travel as separate arguments, and both reach native code
    // unchanged.
    return PlayWaveformEffect(hDevice, pData,
                              nDataSize, nSampleRate,
                              nBitDepth, nMagnitude);
  }

  @Override
  public void modifyPlayingMagSweepEffect(int hDevice, int nEffect,
                                          int nDuration, int nMagnitude,
                                          int nStyle,
                                          int nAttackTime,
                                          int nAttackLevel,
                                          int nFadeTime,
                                          int nFadeLevel)
  {
    // nEffect names the playing effect to change; the remaining arguments match
    // playMagSweepEffect.
    ModifyPlayingMagSweepEffect(hDevice, nEffect, nDuration, nMagnitude,
                                nStyle, nAttackTime,
                                nAttackLevel,
                                nFadeTime, nFadeLevel);
  }

  @Override
  public void modifyPlayingPeriodicEffect(int hDevice, int nEffect,
                                          int nDuration,
                                          int nMagnitude,
                                          int nPeriod,
                                          int nStyleAndWaveType,
                                          int nAttackTime,
                                          int nAttackLevel,
                                          int nFadeTime,
                                          int nFadeLevel)
  {
    // Takes the same effect parameters as playPeriodicEffect, plus nEffect to pick which playing
    // effect to change.
    ModifyPlayingPeriodicEffect(hDevice, nEffect, nDuration, nMagnitude,
                                nPeriod, nStyleAndWaveType, nAttackTime,
                                nAttackLevel, nFadeTime,
                                nFadeLevel);
  }

  // -------------------------------------------------------------
  // Effect control functions.

  @Override
  public int getEffectState(int hDevice, int nEffect)
  {
    // Each control call takes the device handle together with an effect ID.
    return GetEffectState(hDevice, nEffect);
  }

  @Override
  public void pausePlayingEffect(int hDevice, int nEffect)
  {
    PausePlayingEffect(hDevice, nEffect);
  }

  @Override
  public void resumePausedEffect(int hDevice, int nEffect)
  {
    ResumePausedEffect(hDevice, nEffect);
  }

  @Override
  public void stopPlayingEffect(int hDevice, int nEffect)
  {
    StopPlayingEffect(hDevice, nEffect);
  }

  @Override
  public void stopAllPlayingEffects(int hDevice)
  {
    // Acts on the device handle alone, with no effect ID.
    StopAllPlayingEffects(hDevice);
  }

  // -------------------------------------------------------------
  // Effect streaming functions.

  @Override
  public int createStreamingEffect(int hDevice)
  {
    // The int returned identifies the stream and is passed as nEffect to the sample and destroy
    // calls below.
    return CreateStreamingEffect(hDevice);
  }

  @Override
  public void destroyStreamingEffect(int hDevice, int nEffect)
  {
    DestroyStreamingEffect(hDevice, nEffect);
  }

  @Override
  public void playStreamingSample(int hDevice, int nEffect,
                                  byte[] pSampleData, int nBitDepth)
  {
    // Sends the sample bytes and their bit depth to native code as they are.
    PlayStreamingSample(hDevice, nEffect, pSampleData, nBitDepth);
  }

  @Override
  public void playStreamingSampleWithOffset(int hDevice, int nEffect,
                                            byte[] pSampleData,
                                            int nBitDepth,
                                            int nAmplitudeOffset)
  {
    // Like playStreamingSample, with nAmplitudeOffset passed as one more argument.
    PlayStreamingSampleWithOffset(hDevice, nEffect, pSampleData,
                                  nBitDepth, nAmplitudeOffset);
  }

  // -------------------------------------------------------------
  // Access to the built-in effects.

  @Override
  public byte[] getBuiltInEffects()
  {
    // Asks native code for the built-in effect buffer on every call; nothing is cached on the Java
    // side.
    return GetBuiltInEffects();
  }

  /**
   * Fetches the built-in buffer again and plays index nEffectIndex from it, the same as
   * playIVTEffect(hDevice, getBuiltInEffects(), nEffectIndex).
   */
  public int playBuiltInEffect(int hDevice, int nEffectIndex)
  {
    return PlayIVTEffect(hDevice, GetBuiltInEffects(), nEffectIndex);
  }

  public int playBuiltInEffectRepeat(int hDevice, int nEffectIndex,
                                     byte byNbRepeat)
  {
    // Works like playBuiltInEffect and adds the repeat count, sending both to PlayIVTEffectRepeat.
    return PlayIVTEffectRepeat(hDevice, GetBuiltInEffects(),
                               nEffectIndex, byNbRepeat);
  }

  // -------------------------------------------------------------
  // Query information about an IVT file and the content of an IVT data
  // buffer.

  @Override
  public int getIVTEffectCount(byte[] pImmVibeData)
  {
    // Every query in this group reads from the IVT byte buffer the caller passes in.
    return GetIVTEffectCount(pImmVibeData);
  }

  @Override
  public String getIVTEffectName(byte[] pImmVibeData,
                                 int nEffectIndex)
  {
    return GetIVTEffectName(pImmVibeData, nEffectIndex);
  }

  @Override
  public int getIVTEffectIndexFromName(byte[] pImmVibeData,
                                       String szEffectName)
  {
    // The lookup goes the other way from getIVTEffectName, turning a name into an index.
    return GetIVTEffectIndexFromName(pImmVibeData, szEffectName);
  }

  @Override
  public int getIVTEffectType(byte[] pImmVibeData,
                              int nEffectIndex)
  {
    return GetIVTEffectType(pImmVibeData, nEffectIndex);
  }

  @Override
  public int getIVTEffectDuration(byte[] pImmVibeData,
                                  int nEffectIndex)
  {
    return GetIVTEffectDuration(pImmVibeData, nEffectIndex);
  }

  @Override
  public void getIVTMagSweepEffectDefinition(byte[] pImmVibeData,
                                             int nEffectIndex,
                                             int[] nDuration,
                                             int[] nMagnitude,
                                             int[] nStyle,
                                             int[] nAttackTime,
                                             int[] nAttackLevel,
                                             int[] nFadeTime,
                                             int[] nFadeLevel)
  {
    // The method returns void, so each definition value comes back through the int array passed
    // for it.
    GetIVTMagSweepEffectDefinition(pImmVibeData, nEffectIndex,
                                   nDuration, nMagnitude, nStyle,
                                   nAttackTime, nAttackLevel,
                                   nFadeTime, nFadeLevel);
  }

  @Override
  public void getIVTPeriodicEffectDefinition(byte[] pImmVibeData,
                                             int nEffectIndex,
                                             int[] nDuration,
                                             int[] nMagnitude,
                                             int[] nPeriod,
                                             int[] nStyleAndWaveType,
                                             int[] nAttackTime,
                                             int[] nAttackLevel,
                                             int[] nFadeTime,
                                             int[] nFadeLevel)
  {
    // Works like the MagSweep variant, with period and style-and-wave-type arrays in place of the
    // style array.
    GetIVTPeriodicEffectDefinition(pImmVibeData, nEffectIndex,
                                   nDuration, nMagnitude,
                                   nPeriod, nStyleAndWaveType,
                                   nAttackTime, nAttackLevel,
                                   nFadeTime, nFadeLevel);
  }

  // -------------------------------------------------------------
  // IVT creation and persistence functions.

  @Override
  public void saveIVTFile(byte[] pImmVibeData,
                          String szFileName)
  {
    SaveIVTFile(pImmVibeData, szFileName);
  }

  @Override
  public void deleteIVTFile(String szFileName)
  {
    DeleteIVTFile(szFileName);
  }

  @Override
  public byte[] initializeIVTBuffer(int nEffectCount)
  {
    // The buffer for nEffectCount effects is created by native code and comes back as the return
    // value.
    return InitializeIVTBuffer(nEffectCount);
  }

  @Override
  public int getIVTSize(byte[] pImmVibeData)
  {
    return GetIVTSize2(pImmVibeData);
  }

  /**
   * nBufferSize is ignored; the size comes from the buffer alone, as in getIVTSize(byte[]).
   */
  public int getIVTSize(byte[] pImmVibeData,
                        int nBufferSize)
  {
    return GetIVTSize2(pImmVibeData);
  }

  @Override
  public byte[] insertIVTElement(byte[] pImmVibeData,
                                 int nElementPos,
                                 int[] pIVTElement,
                                 byte[] pData)
  {
    // The resulting buffer comes back as the return value of the native call.
    return InsertIVTElement2(pImmVibeData, nElementPos, pIVTElement, pData);
  }

  /**
   * Has a different parameter order from the overload above: nDataLength comes before nElementPos.
   * nDataLength is dropped, and null goes in place of element data.
   */
  public byte[] insertIVTElement(byte[] pImmVibeData,
                                 int nDataLength,
                                 int nElementPos,
                                 int[] pIVTElement)
  {
    return InsertIVTElement2(pImmVibeData, nElementPos, pIVTElement, null);
  }

  @Override
  public byte[] removeIVTElement(byte[] pImmVibeData,
                                 int nElementPos,
                                 int nElementSize)
  {
    return RemoveIVTElement2(pImmVibeData, nElementPos, nElementSize);
  }

  /**
   * nSize is ignored, and it sits second, which moves nElementPos and nElementSize one place to
   * the right compared with the overload above.
   */
  public byte[] removeIVTElement(byte[] pImmVibeData,
                                 int nSize,
                                 int nElementPos,
                                 int nElementSize)
  {
    return RemoveIVTElement2(pImmVibeData, nElementPos, nElementSize);
  }

  @Override
  public int[] readIVTElement(byte[] pImmVibeData, int nElementPos,
                              int nElementSize)
  {
    return ReadIVTElement2(pImmVibeData, nElementPos, nElementSize);
  }

  /**
   * nSize is dropped; this call is otherwise the same as readIVTElement(byte[], int, int).
   */
  public int[] readIVTElement(byte[] pImmVibeData, int nSize,
                              int nElementPos, int nElementSize)
  {
    return ReadIVTElement2(pImmVibeData, nElementPos, nElementSize);
  }

  @Override
  public byte[] readIVTElementData(byte[] pImmVibeData,
                                   int nElementPos,
                                   int nElementSize)
  {
    // Returns a byte array where readIVTElement returns an int array, and it has no overload with
    // an extra size argument.
    return ReadIVTElementData(pImmVibeData, nElementPos, nElementSize);
  }

  // -------------------------------------------------------------
  // Native interface

  private native void Initialize2();
  private native void Terminate2();
  private native int GetDeviceCount();
  private native int GetDeviceState(int nDeviceIndex);
  private native boolean GetDeviceCapabilityBool(int nDeviceIndex,
                                                 int nCapabilityID);
  private native int GetDeviceCapabilityInt32(int nDeviceIndex,
                                              int nCapabilityID);
  private native String GetDeviceCapabilityString(int nDeviceIndex,
                                                  int nCapabilityID);
  private native int OpenDevice2(int nDeviceIndex);
  /**
   * Only the two openCompositeDevice methods call this, and both pass null for pkeys.
   */
  private native int OpenCompositeDevice2(int[] pkeys, int nSlots);
  private native void CloseDevice2(int hDevice);
  private native boolean GetDevicePropertyBool(int hDevice,
                                               int nPropertyID);
  private native void SetDevicePropertyBool(int hDevice,
                                            int nPropertyID,
                                            boolean bVal);
  private native int GetDevicePropertyInt32(int hDevice,
                                            int nPropertyID);
  private native void SetDevicePropertyInt32(int hDevice,
                                             int nPropertyID,
                                             int nVal);
  private native String GetDevicePropertyString(int hDevice,
                                                int nPropertyID);
  private native void SetDevicePropertyString(int hDevice,
                                              int nPropertyID,
                                              String sz);
  private native int PlayIVTEffect(int hDevice, byte[] pImmVibeData,
                                   int nEffectIndex);
  private native int PlayIVTEffectRepeat(int hDevice,
                                         byte[] pImmVibeData,
                                         int nEffectIndex,
                                         byte byNbRepeat);
  private native int PlayMagSweepEffect(int hDevice,
                                        int nDuration,
                                        int nMagnitude,
                                        int nStyle,
                                        int nAttackTime,
                                        int nAttackLevel,
                                        int nFadeTime,
                                        int nFadeLevel);
  private native int PlayPeriodicEffect(int hDevice,
                                        int nDuration,
                                        int nMagnitude,
                                        int nPeriod,
                                        int nStyleAndWaveType,
                                        int nAttackTime,
                                        int nAttackLevel,
                                        int nFadeTime,
                                        int nFadeLevel);
  private native int PlayWaveformEffect(int hDevice,
                                        byte[] pData,
                                        int nDataSize,
                                        int nSampleRate,
                                        int nBitDepth,
                                        int nMagnitude);
  private native void ModifyPlayingMagSweepEffect(int hDevice,
                                                  int nEffect,
                                                  int nDuration,
                                                  int nMagnitude,
                                                  int nStyle,
                                                  int nAttackTime,
                                                  int nAttackLevel,
                                                  int nFadeTime,
                                                  int nFadeLevel);
  private native void ModifyPlayingPeriodicEffect(int hDevice,
                                                  int nEffect,
                                                  int nDuration,
                                                  int nMagnitude,
                                                  int nPeriod,
                                                  int nStyleAndWaveType,
                                                  int nAttackTime,
                                                  int nAttackLevel,
                                                  int nFadeTime,
                                                  int nFadeLevel);
  private native int GetEffectState(int hDevice, int nEffect);
  private native void PausePlayingEffect(int hDevice, int nEffect);
  private native void ResumePausedEffect(int hDevice, int nEffect);
  private native void StopPlayingEffect(int hDevice, int nEffect);
  private native void StopAllPlayingEffects(int hDevice);
  private native int CreateStreamingEffect(int hDevice);
  private native void DestroyStreamingEffect(int hDevice, int nEffect);
  private native void PlayStreamingSample(int hDevice,
                                          int nEffect,
                                          byte[] pSampleData,
                                          int nBitDepth);
  private native void PlayStreamingSampleWithOffset(int hDevice,
                                                    int nEffect,
                                                    byte[] pSampleData,
                                                    int nBitDepth,
                                                    int nAmplitudeOffset);
  private native byte[] GetBuiltInEffects();
  private native int GetIVTEffectCount(byte[] pImmVibeData);
  private native String GetIVTEffectName(byte[] pImmVibeData,
                                         int nEffectIndex);
  private native int GetIVTEffectIndexFromName(byte[] pImmVibeData,
                                               String szEffectName);
  private native int GetIVTEffectType(byte[] pImmVibeData,
                                      int nEffectIndex);
  private native int GetIVTEffectDuration(byte[] pImmVibeData,
                                          int nEffectIndex);
  private native void GetIVTMagSweepEffectDefinition(byte[] pImmVibeData,
                                                     int nEffectIndex,
                                                     int[] nDuration,
                                                     int[] nMagnitude,
                                                     int[] nStyle,
                                                     int[] nAttackTime,
                                                     int[] nAttackLevel,
                                                     int[] nFadeTime,
                                                     int[] nFadeLevel);
  private native void GetIVTPeriodicEffectDefinition(byte[] pImmVibeData,
                                                     int nEffectIndex,
                                                     int[] nDuration,
                                                     int[] nMagnitude,
                                                     int[] nPeriod,
                                                     int[] nStyleAndWaveType,
                                                     int[] nAttackTime,
                                                     int[] nAttackLevel,
                                                     int[] nFadeTime,
                                                     int[] nFadeLevel);
  private native void SaveIVTFile(byte[] pImmVibeData,
                                  String szFileName);
  private native void DeleteIVTFile(String szFileName);
  private native byte[] InitializeIVTBuffer(int nEffectCount);
  /**
   * Takes only the buffer, which is why the getIVTSize overloads drop their size argument.
   */
  private native int GetIVTSize2(byte[] pImmVibeData);
  private native byte[] InsertIVTElement2(byte[] pImmVibeData,
                                          int nElementPos,
                                          int[] pIVTElement,
                                          byte[] pData);
  private native byte[] RemoveIVTElement2(byte[] pImmVibeData,
                                          int nElementPos,
                                          int nElementSize);
  private native int[] ReadIVTElement2(byte[] pImmVibeData,
                                       int nElementPos,
                                       int nElementSize);
  private native byte[] ReadIVTElementData(byte[] pImmVibeData,
                                           int nElementPos,
                                           int nElementSize);
  /**
   * Called only from the timer task, about every 25 ms, with the current Vibrator, which may be
   * null.
   */
  private native int DriverUpdate(Vibrator vibrator);
  /**
   * Being static, this and GetDeviceKernelParameter can be called without an instance; the first
   * such call initializes the class and so loads the library.
   */
  public static native int SetDeviceKernelParameter(int hDevice,
                                                    int nParameterID,
                                                    int nParameterValue);
  public static native int GetDeviceKernelParameter(int hDevice,
                                                    int nParameterID);

  /**
   * A compile-time constant, so the constructor can use it even though it is declared at the end
   * of the class; 25 ms gives about 1000 / 25 = 40 driver updates per second.
   */
  private static final int HAPTIC_UPDATE_PERIOD_MS = 25;
}
