package com.dortara.uhl.three_three_reflection;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IImmVibeWrapper;

/**
 * 3.3 Reflection wrapper for electedHaptics.ImmVibe interface
 */
public class ImmVibe implements IImmVibeWrapper
{
    private static final String TAG =
        "com.dortara.uhl.three_three.reflection.ImmVibe";
    private com.dortara.uhl.three_three_reflection.internal.ImmVibe mImmVibe;

    public ImmVibe()
    {
        Log.d(TAG, "New 3.3 Reflection ImmVibe Wrapper created");
        mImmVibe = null;
    }
    
    /**
     * Initializes the class. It should be executed before any
     * other API methods are used. Does nothing if the class
     * is already initialized.
     */
    public void getInstance(Context context)
	{
        // A second call does nothing once a wrapper is held.
        if (mImmVibe == null)
        {
            mImmVibe = com.dortara.uhl.three_three_reflection.internal.ImmVibe.getInstance();
	
            // The guard throws VIBE_E_FAIL if getInstance() gives back null.
            if (mImmVibe == null)
            {
                Log.e(TAG,
                          "VIBE_E_FAIL: Unable to access com.dortara.android.ImmVibe instance");
                throw new RuntimeException("VIBE_E_FAIL");
            }
        }
	}

    /**
     * Returns the number of haptic devices that are currently connected to the system
     */
    public int getDeviceCount()
	{
        // Calling this before getInstance(Context) throws NullPointerException, since mImmVibe is
        // null until then.
        return mImmVibe.getDeviceCount();
	}

    /**
     * Getting the built-in effects is not supported in 3.3, so this function 
     * will always throw an error if called.
     */
    public byte[] getBuiltInEffects()
    {
        Log.e(TAG,
                  "VIBE_E_NOT_SUPPORTED: Getting the built-in effects is not supported in 3.3");
        // This always throws and never returns a value.
        throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
    }
    
    /**
     * Deletes a file.
     */
    public void deleteIVTFile(String filepath)
    {
        mImmVibe.deleteIVTFile(filepath);
	}

    /**
     * Releases the reference to the ImmVibe instance
     */
    public void finalize()
    {
        mImmVibe = null;
    }
}
