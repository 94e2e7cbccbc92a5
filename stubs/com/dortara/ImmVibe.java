package com.dortara;

import stubs.HapticEngine;

/**
 * STAND-IN: the vendor 3.4 SDK's ImmVibe, compiled into the app; its native part lives on the
 * phone. Does its work in stubs.HapticEngine. The SDK is on the phone only when a run names
 * com.dortara.ImmVibe in @Config(instrumentedPackages): Robolectric then skips the
 * System.loadLibrary below, which otherwise fails as on a phone without the SDK. Every other
 * 3.4 stand-in reaches the engine only after getInstance().
 */
public class ImmVibe
{
    static
    {
        System.loadLibrary("ImmVibeJ");
    }

    private static ImmVibe sInstance = null;

    private ImmVibe()
    {
    }

    public static synchronized ImmVibe getInstance()
    {
        if (sInstance == null)
            sInstance = new ImmVibe();
        return sInstance;
    }

    public int getDeviceCount()
    {
        return HapticEngine.getDeviceCount();
    }

    public byte[] getBuiltInEffects()
    {
        return HapticEngine.getBuiltInEffects();
    }

    public void deleteIVTFile(String fileName)
    {
        HapticEngine.deleteIVTFile(fileName);
    }
}
