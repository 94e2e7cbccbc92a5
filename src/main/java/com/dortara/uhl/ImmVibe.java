package com.dortara.uhl;

import android.content.Context;
import android.util.Log;

/**
 * The UHL (Uniform Haptic Library) core class. Forwards to the ImmVibe wrapper of the SDK that
 * TouchSenseVersionChecker finds.
 */
public class ImmVibe
{
    private static final String TAG = "com.dortara.uhl.ImmVibe";

    /** The one instance, created by the first getInstance call. */
    private static ImmVibe sInstance = null;

    private IImmVibeWrapper mImmVibe;

    private ImmVibe(Context context)
    {
        // Keep these cases in step with Device and IVTBuffer, which choose by the same version
        // check.
        switch (TouchSenseVersionChecker.GetVersion())
        {
        case THREE_FOUR_EMULATOR:
            mImmVibe = new com.dortara.uhl.emulator.ImmVibe();
            break;
        case THREE_FOUR:
            mImmVibe = new com.dortara.uhl.three_four.ImmVibe();
            break;
        case THREE_FOUR_REFLECTION:
            mImmVibe = new com.dortara.uhl.three_four_reflection.ImmVibe();
            break;
        case THREE_THREE:
            mImmVibe = new com.dortara.uhl.three_three.ImmVibe();
            break;
        case THREE_THREE_REFLECTION:
            mImmVibe = new com.dortara.uhl.three_three_reflection.ImmVibe();
            break;
        case TWO_ZERO:
            mImmVibe = new com.dortara.uhl.two_zero.ImmVibe();
            break;
        default:
            Log.e(TAG, "VIBE_E_FAIL: No TouchSense SDK found");
            throw new RuntimeException("VIBE_E_FAIL");
        }
        // Runs once, while the single instance is being built, after the back end is chosen.
        mImmVibe.getInstance(context);
    }

    /**
     * Get the one existing instance of the SDK.
     * @param context The Android app context
     * @return The instance
     * @throws RuntimeException if no SDK is found
     */
    public static ImmVibe getInstance(Context context)
    {
        // If construction throws, sInstance stays null and the next call tries again. Once the
        // instance exists, the context of later calls is ignored.
        if (sInstance == null)
            sInstance = new ImmVibe(context);
        return sInstance;
    }

    /**
     * @see IImmVibeWrapper#getDeviceCount()
     */
    public int getDeviceCount()
    {
        return mImmVibe.getDeviceCount();
    }

    /**
     * @see IImmVibeWrapper#getBuiltInEffects()
     */
    public byte[] getBuiltInEffects()
    {
        return mImmVibe.getBuiltInEffects();
    }

    /**
     * @see IImmVibeWrapper#deleteIVTFile(String)
     */
    public void deleteIVTFile(String fileName)
    {
        mImmVibe.deleteIVTFile(fileName);
    }
}
