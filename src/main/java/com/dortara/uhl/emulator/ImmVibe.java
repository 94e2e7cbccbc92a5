package com.dortara.uhl.emulator;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IImmVibeWrapper;
import com.dortara.uhl.emulator.internal.ImmEmulator;

/**
 * Emulator wrapper of the UHL (Uniform Haptic Library) core class, backed by the ImmEmulator instance.
 *
 */
public class ImmVibe implements IImmVibeWrapper
{
    private static final String TAG = "com.dortara.uhl.emulator.ImmVibe";
    /**
     * Null until getInstance runs; the other methods throw NullPointerException before that.
     */
    private ImmEmulator mImmVibe;

    /**
     * Constructor.
     */
    public ImmVibe() {
        Log.d(TAG, "New Emulator ImmVibe Wrapper created");
        mImmVibe = null;
    }

    /**
     *	Perform some initialization required by the source code implementation of UHL.
     *
     *  @param  context             The Android app context; not used by the emulator.
     */
    @Override
    public void getInstance(Context context) {
        // The context argument is ignored; the emulator instance is obtained without it.
        mImmVibe = ImmEmulator.getInstance();
    }

    /**
     * Retrieve the number of haptic devices.
     *
     * @return The number of devices
     */
    @Override
    public int getDeviceCount() {
        // Returns whatever the emulator reports, with no caching in this wrapper.
        return mImmVibe.getDeviceCount();
    }


    /**
     * Retrieves the immersion built in effects.
     *
     * @return A byte array filled the builtin effects.
     */
    @Override
    public byte [] getBuiltInEffects() {
        return mImmVibe.getBuiltInEffects();
    }

    /**
     * Removes the specified IVT file from the haptic system.
     *
     * @param _ivtFileName Name of the IVT file to delete
     */
    @Override
    public void deleteIVTFile(String _ivtFileName) {

        mImmVibe.deleteIVTFile(_ivtFileName);
    }

}
