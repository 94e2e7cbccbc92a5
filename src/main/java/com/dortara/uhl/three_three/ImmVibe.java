/*
 * Exposes the device count and IVT file deletion for the 3.3 backend through the shared internal
 * ImmVibe instance. getInstance(Context) must run first, because that call sets mImmVibe; the
 * context argument is not used. Built-in effects are not supported, and that call always throws.
 */
package com.dortara.uhl.three_three;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IImmVibeWrapper;

public class ImmVibe implements IImmVibeWrapper {
	private static final String TAG = ImmVibe.class.getName();
	
	private com.dortara.uhl.three_three.internal.ImmVibe	mImmVibe;
	
	public ImmVibe() {
		Log.d(TAG, "New 3.3 ImmVibe Wrapper created");
		this.mImmVibe = null;
	}

	@Override
	public void getInstance(Context context) {
		this.mImmVibe = com.dortara.uhl.three_three.internal.ImmVibe.getInstance();
	}

	@Override
	public int getDeviceCount() {
		return this.mImmVibe.getInternalImmVibe().getDeviceCount();
	}

	@Override
	public byte[] getBuiltInEffects() {
		Log.e(TAG, "VIBE_E_NOT_SUPPORTED: Getting the built-in effects is not supported in 3.3");
		throw new RuntimeException("VIBE_E_NOT_SUPPORTED");
	}

	@Override
	public void deleteIVTFile(String filepath) {
		this.mImmVibe.getInternalImmVibe().deleteIVTFile(filepath);
	}

	@Override
	public void finalize() {
		this.mImmVibe = null;
	}
}
