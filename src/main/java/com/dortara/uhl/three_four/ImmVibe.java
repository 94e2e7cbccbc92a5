/*
 * Wraps the library ImmVibe singleton behind IImmVibeWrapper and forwards the device count,
 * built-in effect and IVT file deletion calls to it.
 */
package com.dortara.uhl.three_four;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IImmVibeWrapper;

public class ImmVibe implements IImmVibeWrapper {

	/**
	 * Stays null until getInstance runs, so any other method called first throws
	 * NullPointerException.
	 */
	private com.dortara.ImmVibe mImmVibe;
	private final static String TAG = ImmVibe.class.getCanonicalName();

	public ImmVibe() {
		Log.d(TAG, "New 3.4 ImmVibe Wrapper created");
		mImmVibe = null;
	}

	/**
	 * @see com.dortara.uhl.IImmVibeWrapper#getInstance(android.content.Context)
	 */
	@Override
	public void getInstance(Context context) {
		// The context argument is not used; the library instance is fetched without it.
		mImmVibe = com.dortara.ImmVibe.getInstance();
	}

	/**
	 * @see com.dortara.uhl.IImmVibeWrapper#getDeviceCount()
	 */
	@Override
	public int getDeviceCount() {
		return mImmVibe.getDeviceCount();
	}

	/**
	 * @see com.dortara.uhl.IImmVibeWrapper#getBuiltInEffects()
	 */
	@Override
	public byte[] getBuiltInEffects() {
		return mImmVibe.getBuiltInEffects();
	}

	/**
	 * @see com.dortara.uhl.IImmVibeWrapper#deleteIVTFile(java.lang.String)
	 */
	@Override
	public void deleteIVTFile(String fullyQualifiedName) {
		mImmVibe.deleteIVTFile(fullyQualifiedName);
	}

}
