/*
 * Forwards device-count, built-in-effect and file-deletion calls to the internal ImmVibe
 * singleton. mImmVibe starts null and is set only by getInstance, so getInstance must be called
 * before any other method or a NullPointerException follows. The Context argument is never used.
 */
package com.dortara.uhl.three_four_reflection;

import android.content.Context;
import android.util.Log;

import com.dortara.uhl.IImmVibeWrapper;

public class ImmVibe implements IImmVibeWrapper
{
	
	private static final String TAG = "com.dortara.uhl.three_four_reflection.ImmVibe";
	
	private com.dortara.uhl.three_four_reflection.internal.ImmVibe mImmVibe;

	public ImmVibe()
	{
		Log.d( TAG, "New 3.4 Reflection ImmVibe Wrapper created" );
		this.mImmVibe = null;
	}

	/** Gets the singleton instance of ImmVibe class */
	@Override
	public void getInstance(Context context)
	{
		this.mImmVibe = com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance();
	}
	
	/** Gets the number of devices */
	@Override
	public int getDeviceCount()
	{
		return this.mImmVibe.getDeviceCount();
	}
	
	/** Returns the byte array containing built-in effects */
	@Override
	public byte[] getBuiltInEffects()
	{
		return this.mImmVibe.getBuiltInEffects();
	}
	
	@Override
	public void deleteIVTFile( String filename )
	{
		this.mImmVibe.deleteIVTFile( filename );	
	}
	
}
