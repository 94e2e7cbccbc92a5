package com.dortara.uhl;

import android.util.Log;

import dalvik.system.PathClassLoader;

/**
 * Determines what SDK is loaded into the Android system. This is a
 * package-static class, so GetVersion can be called from any class
 * within this package.
 * 
 */
class TouchSenseVersionChecker
{
    enum TouchSenseVersion
    {
        THREE_FOUR_EMULATOR,        // 3.4-style API (compiled-in, in reality it's an Emulator SDK)
        THREE_FOUR_REFLECTION,      // 3.4-style API (loaded with dalvik)
        THREE_FOUR,                 // 3.4-style API (compiled-in)
        THREE_THREE_REFLECTION,     // 3.3-style API (loaded with dalvik)
        THREE_THREE,                // 3.3-style API (compiled-in)
        TWO_ZERO,
        NOT_FOUND,
        UNKNOWN
    };
    private static TouchSenseVersion sVersion = 
        TouchSenseVersion.UNKNOWN;

    private static final String TAG = "TouchSenseVersionChecker";
    
    /**
     * Returns the version of TouchSense that is embedded or loaded with dalvik.
     * @see TouchSenseVersion
     * @return The found TouchSense version
     */
    static TouchSenseVersion GetVersion()
    {
        // The result is cached after the first probe, so later calls cost nothing. UNKNOWN doubles
        // as "not yet checked", which is why it can never be cached as a final result.
        if (sVersion != TouchSenseVersion.UNKNOWN)
            return sVersion;
        
        /* Search for 3.3 or 3.4+ classes */
        try
        {
            // Finding the class is not enough here. Calling getCount also requires the native side
            // to work, and any Throwable, including a linkage error, moves the check on to the
            // next probe.
            Class.forName("com.dortara.Device");
            com.dortara.Device.getCount();
            
            /* This is a 3.4+ SDK */
            Log.i(TAG, "Detected 3.4+ API");
            sVersion = TouchSenseVersion.THREE_FOUR;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        // The probes run in a fixed order, and the first one that succeeds decides the version.
        // Compiled-in SDKs are tried before reflected ones, then 2.0, then the emulator.
        try
        {
            Class.forName("com.dortara.android.ImmVibe");
            
            /* This is a 3.3 SDK */
            Log.i(TAG, "Detected 3.3 API");
            sVersion = TouchSenseVersion.THREE_THREE;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        /* Search for 3.3 or 3.4+ classes loaded by dalvik */
        try
        {
            com.dortara.uhl.three_four_reflection.internal.Device.getCount();
            
            /* This is a 3.4+ SDK loaded with dalvik */
            Log.i(TAG, "Detected 3.4+ API using reflection");
            sVersion = TouchSenseVersion.THREE_FOUR_REFLECTION;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        try
        {
            /* attempt to load a 3.3 SDK from the system framework */
            ClassLoader parentClassLoader = Object.class.getClassLoader();
            // The framework jar is opened with a separate class loader so that a 3.3 SDK can be
            // detected even when it is not on the app's own class path.
            PathClassLoader dexClassLoader = new PathClassLoader("/system/framework/ImmVibeAndroid.jar", parentClassLoader);
            dexClassLoader.loadClass("com.dortara.android.ImmVibe");
            
            /* This is a 3.3 SDK loaded with dalvik */
            Log.i(TAG, "Detected 3.3 API using reflection");
            sVersion = TouchSenseVersion.THREE_THREE_REFLECTION;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        /* Search for 2.0+ classes */
        try
        {
            Class.forName("com.dortara.VibeTonz");
            
            /* This is a 2.0 SDK */
            Log.i(TAG, "Detected 2.0 API");
            sVersion = TouchSenseVersion.TWO_ZERO;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        /* Search for TS3000 emulation classes */
        try
        {
            // The emulator is checked last, so any real SDK that is present takes precedence over
            // it.
            Class.forName("com.dortara.uhl.emulator.internal.ImmEmulator");
            
            /* This is the TS3000 emulator */
            Log.i(TAG, "Detected TS3000 Emulator API");
            sVersion = TouchSenseVersion.THREE_FOUR_EMULATOR;
            return sVersion;
        }
        catch (Throwable e)
        {
            Log.i(TAG, e.toString());
        }
        
        Log.i(TAG, "Detected no TouchSense product");
        // NOT_FOUND is cached like the other results, so later calls never probe again.
        sVersion = TouchSenseVersion.NOT_FOUND;
        return sVersion;
    }
}
