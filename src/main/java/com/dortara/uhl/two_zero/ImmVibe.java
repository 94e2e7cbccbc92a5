package com.dortara.uhl.two_zero;

import android.util.Log;

/**
 * Every method except getInstance and getBuiltInEffects dereferences mVibeTonz, so getInstance
 * must succeed first.
 */
public class ImmVibe implements com.dortara.uhl.IImmVibeWrapper
{

	private static final String TAG = "com.dortara.uhl.two_zero.ImmVibe";

	private com.dortara.uhl.two_zero.internal.ImmVibe mVibeTonz;

	/**
	 * Constructs an uninitialized ImmVibe
	 **/
	public ImmVibe()
	{
		Log.d( TAG, "New 2.0 ImmVibe Wrapper created" );
		mVibeTonz = null;
	}

	/**
	 * Obtains and initializes the internal ImmVibe instance if not yet done
	 * 
	 * @param context The current activity context
	 * 
	 * @throws RuntimeException
	 * 			- If there was a problem obtaining an instance of the new ImmVibe
	 **/
	public void getInstance( android.content.Context context )
	{
		// Lookup and initialize run only on the first successful call. Later calls return
		// immediately.
		if ( mVibeTonz == null )
		{
			mVibeTonz = com.dortara.uhl.two_zero.internal.ImmVibe.getInstance().newImmVibe();
			if ( mVibeTonz != null )
			{
				mVibeTonz.getInternalVibeTonz().initialize();
			}
			else
			{
				Log.e( TAG, "VIBE_E_FAIL: Could not obtain an instance of com.dortara.VibeTonz" );
				// mVibeTonz is left null, so a later getInstance call tries the lookup again.
				throw new RuntimeException( "VIBE_E_FAIL" );
			}
		}
	}

	/**
	 * Gets the number of devices attached to this system
	 * 
	 * @return The number of devices
	 **/
	public int getDeviceCount()
	{
		return mVibeTonz.getInternalVibeTonz().getDeviceCount();
	}

	/**
	 * Retrieves the built in effects table, which the 2.0 platform does not support
	 * 
	 *@throws RuntimeException
	 * 			- Always, since the underlying API does not support this operation
	 **/
	public byte[] getBuiltInEffects()
	{
		// When getting builtin effects, throw an exception since this feature is
		// not supported in the 2.0 platform
		Log.e( TAG, "VIBE_E_NOT_SUPPORTED: Getting the built-in effects is not supported in 2.0" );
		// Always throws after logging.
		throw new RuntimeException( "VIBE_E_NOT_SUPPORTED" );
	}

	/**
	 * Deletes an IVTBuffer previously saved as a file
	 * 
	 * @param filename The full filepath of the saved IVTBuffer
	 **/
	public void deleteIVTFile( String filename )
	{
		// Pass on the command to the underlying 2.0 haptic service
		mVibeTonz.getInternalVibeTonz().deleteIVTFile( filename );
	}

	/**
	 * Gets the underlying VibeTonz implementation
	 **/
	public com.dortara.VibeTonz getInternalObject()
	{
		// Throws NullPointerException if getInstance has not succeeded.
		return mVibeTonz.getInternalVibeTonz();
	}

	/**
	 * Terminates and releases the internal instance that getInstance initialized
	 **/
	public void finalize()
	{
		if ( mVibeTonz != null )
		{
			mVibeTonz.getInternalVibeTonz().terminate();
		}
		mVibeTonz = null;
	}

}
