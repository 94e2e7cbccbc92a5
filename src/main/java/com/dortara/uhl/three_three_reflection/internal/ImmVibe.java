/*
 * Makes a vibration-effect library callable from ordinary Java by loading a class from a jar under
 * the system framework directory at run time and forwarding each public method to the same-named
 * method of one loaded instance through reflection. getInstance builds one shared wrapper and
 * calls initialize on it before handing it out. Each forwarding method looks up its target Method
 * on first use and stores it in a field, then invokes it on mImmVibe with the caller's arguments
 * and casts the result back. Exceptions thrown by the target come back as a RuntimeException
 * carrying only the cause's message, while lookup and access failures are printed and a fixed
 * default is returned.
 */
package com.dortara.uhl.three_three_reflection.internal;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImmVibe {
	/**
	 * Shared wrapper built by getInstance; finalize compares against it to decide whether to call
	 * terminate.
	 */
	private static ImmVibe sInstance = null;
	
	/**
	 * Synchronized, so concurrent first calls build only one wrapper. initialize runs before the
	 * assignment, so if it throws a RuntimeException sInstance stays null and the next call builds
	 * and initializes a fresh wrapper. If initialize only prints an error, for example because the
	 * class failed to load, the wrapper is stored anyway and later calls return defaults.
	 */
	public static synchronized ImmVibe getInstance() {
		if (sInstance == null) {
			ImmVibe vibe = new ImmVibe();
			vibe.initialize();
			sInstance = vibe;
		}
		
		return sInstance;
	}

	/**
	 * Loader over the jar; it must stay referenced for as long as the loaded class and its
	 * instance are used.
	 */
	private ClassLoader				mClassLoader;
	
	/**
	 * Class loaded from the jar and the source of every getMethod lookup; it stays null when
	 * loading fails, and each later lookup then throws a NullPointerException that the method's
	 * generic catch prints.
	 */
	private Class<?>				mImmVibeClass = null;
	/**
	 * Receiver for every invoke call; one instance per wrapper, so every forwarded call from a
	 * wrapper acts on this same object.
	 */
	private Object					mImmVibe = null;
	/**
	 * Method cache fields: each starts null and is filled the first time its forwarding method
	 * runs, then reused. The fields ending in 2 hold a second overload of the same target name,
	 * kept apart because getMethod resolves one exact parameter list each, and sharing a field
	 * would invoke whichever overload was looked up first.
	 */
	private Method					mInitialize = null;
	private Method					mTerminate = null;
	private Method					mGetDeviceCount = null;
	private Method					mGetBuiltInEffects = null;
	private Method					mGetDeviceState = null;
	private Method					mGetDeviceCapabilityBool = null;
	private Method					mGetDeviceCapabilityInt32 = null;
	private Method					mGetDeviceCapabilityString = null;
	private Method					mOpenDevice = null;
	private Method					mOpenDevice2 = null;
	private Method					mOpenCompositeDevice = null;
	private Method					mCloseDevice = null;
	private Method					mGetDevicePropertyBool = null;
	private Method					mGetDevicePropertyInt32 = null;
	private Method					mSetDevicePropertyBool = null;
	private Method					mSetDevicePropertyInt32 = null;
	private Method					mGetDevicePropertyString = null;
	private Method					mSetDevicePropertyString = null;
	private Method					mPlayIVTEffect = null;
	private Method					mPlayIVTEffectRepeat = null;
	private Method					mPlayMagSweepEffect = null;
	private Method					mPlayPeriodicEffect = null;
	private Method					mPlayWaveformEffect = null;
	private Method					mModifyPlayingMagSweepEffect = null;
	private Method					mModifyPlayingPeriodicEffect = null;
	private Method					mGetEffectState = null;
	private Method					mStopPlayingEffect = null;
	private Method					mPausePlayingEffect = null;
	private Method					mResumePausedEffect = null;
	private Method					mStopAllPlayingEffects = null;
	private Method					mCreateStreamingEffect = null;
	private Method					mDestroyStreamingEffect = null;
	private Method					mPlayStreamingSample = null;
	private Method					mPlayStreamingSampleWithOffset = null;
	private Method					mGetIVTEffectCount = null;
	private Method					mGetIVTEffectName = null;
	private Method					mInitializeIVTBuffer = null;
	private Method					mGetIVTSize = null;
	private Method					mGetIVTEffectDuration = null;
	private Method					mGetIVTEffectType = null;
	private Method					mGetIVTEffectIndexFromName = null;
	private Method					mSaveIVTFile = null;
	private Method					mDeleteIVTFile = null;
	private Method					mGetIVTPeriodicEffectDefinition = null;
	private Method					mGetIVTMagSweepEffectDefinition = null;
	private Method					mInsertIVTElement = null;
	private Method					mInsertIVTElement2 = null;
	private Method					mRemoveIVTElement = null;
	private Method					mRemoveIVTElement2 = null;
	private Method					mReadIVTElement = null;
	private Method					mReadIVTElementData = null;

	/**
	 * Private so that outside code goes through getInstance or newImmVibe. Any failure while
	 * loading or instantiating is printed and leaves the fields null instead of stopping
	 * construction, so a wrapper always comes back even when the library is absent.
	 */
	private ImmVibe() {
		try {
			// The parent loader comes from Object.class.getClassLoader(), so class names are
			// looked up there before the jar is searched.
			mClassLoader = new PathClassLoader("/system/framework/ImmVibeAndroid.jar", Object.class.getClassLoader());
			mImmVibeClass = mClassLoader.loadClass("com.dortara.android.ImmVibe");
			// Class.newInstance needs an accessible no-argument constructor on the loaded class;
			// anything it throws lands in the catch below.
			mImmVibe = mImmVibeClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a separate wrapper with its own loader, instance and empty Method cache. Unlike
	 * getInstance it does not call initialize, so the caller must do that before other calls.
	 * Because the new wrapper is not sInstance, its finalize will not call terminate.
	 */
	public ImmVibe newImmVibe() {
		return new ImmVibe();
	}

	/**
	 * Forwards the no-argument initialize; getInstance calls it once on each wrapper it creates,
	 * so callers of getInstance need not call it again.
	 */
	public void initialize() {
		try {
	        if(mInitialize == null) {
	        	mInitialize = mImmVibeClass.getMethod("initialize");
			}
	        
			mInitialize.invoke(mImmVibe);
		} catch (InvocationTargetException ite) {
			// InvocationTargetException wraps whatever the target itself threw; only that cause's
			// message is kept, so callers see an unchecked RuntimeException without the original
			// exception type. Every other exception here, such as NoSuchMethodException,
			// IllegalAccessException or a NullPointerException from a failed load, is printed and
			// swallowed. Each forwarding method below handles errors the same way.
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards terminate; finalize calls this for the shared wrapper.
	 */
	public void terminate() {
		try {
			if(mTerminate == null) {
	        	mTerminate = mImmVibeClass.getMethod("terminate");
			}
	        
			mTerminate.invoke(mImmVibe);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 when the lookup or call fails without the target throwing, so 0 devices and a
	 * failed call look the same to the caller.
	 */
	public int getDeviceCount() {
		int iRetVal = 0;

		try {
	        if(mGetDeviceCount == null) {
	        	mGetDeviceCount = mImmVibeClass.getMethod("getDeviceCount");
			}
			// invoke returns the target's int boxed as an Integer; the cast and auto-unboxing turn
			// it back into an int.
			iRetVal = (Integer) mGetDeviceCount.invoke(mImmVibe);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Starts from an empty array rather than null, so on a printed failure the caller gets length
	 * 0 and can iterate without a null check.
	 */
	public byte[] getBuiltInEffects() {
		byte[] pbRetVal = new byte[0];

		try {
	        if(mGetBuiltInEffects == null) {
	        	mGetBuiltInEffects = mImmVibeClass.getMethod("getBuiltInEffects");
			}
	        
			pbRetVal = (byte[]) mGetBuiltInEffects.invoke(mImmVibe);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pbRetVal;
	}
	
	/**
	 * Forwards the path string unchanged to the target's deleteIVTFile.
	 */
	public void deleteIVTFile(String pszFullFilePath) {
		try {
	        if(mDeleteIVTFile == null) {
	        	// The parameter type array must match the target's declared types exactly, for
	        	// example String.class here and int.class rather than Integer.class elsewhere; any
	        	// mismatch makes getMethod throw NoSuchMethodException, which is printed and
	        	// leaves the cache field null so the lookup repeats on the next call.
	        	Class<?>[] aParamType = { String.class };
	        	mDeleteIVTFile = mImmVibeClass.getMethod("deleteIVTFile", aParamType);
			}

			mDeleteIVTFile.invoke(mImmVibe, pszFullFilePath);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 0 on a printed failure; the index is boxed to Integer by the varargs call and
	 * unboxed by invoke to match the int parameter.
	 */
	public int getDeviceState(int nDeviceIndex) {
		int iRetVal = 0;

		try {
	        if(mGetDeviceState == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mGetDeviceState = mImmVibeClass.getMethod("getDeviceState", aParamType);
			}
	        
			iRetVal = (Integer) mGetDeviceState.invoke(mImmVibe, nDeviceIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}
	
	/**
	 * Returns false on a printed failure, which the caller cannot tell apart from a real false.
	 */
	public boolean getDeviceCapabilityBool(int nDeviceIndex, int nCapability) {
		boolean bRetVal = false;

		try {
	        if(mGetDeviceCapabilityBool == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDeviceCapabilityBool = mImmVibeClass.getMethod("getDeviceCapabilityBool", aParamType);
			}
	        
			bRetVal = (Boolean) mGetDeviceCapabilityBool.invoke(mImmVibe, nDeviceIndex, nCapability);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bRetVal;
	}

	/**
	 * Same lookup and cast pattern as getDeviceCapabilityBool, with 0 as the fallback value.
	 */
	public int getDeviceCapabilityInt32(int nDeviceIndex, int nCapability) {
		int iRetVal = 0;

		try {
	        if(mGetDeviceCapabilityInt32 == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDeviceCapabilityInt32 = mImmVibeClass.getMethod("getDeviceCapabilityInt32", aParamType);
			}
	        
			iRetVal = (Integer) mGetDeviceCapabilityInt32.invoke(mImmVibe, nDeviceIndex, nCapability);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Returns the empty string on a printed failure.
	 */
	public String getDeviceCapabilityString(int nDeviceIndex, int nCapability) {
		String strRetVal = "";

		try {
	        if(mGetDeviceCapabilityString == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDeviceCapabilityString = mImmVibeClass.getMethod("getDeviceCapabilityString", aParamType);
			}
	        
			strRetVal = (String) mGetDeviceCapabilityString.invoke(mImmVibe, nDeviceIndex, nCapability);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strRetVal;
	}

	/**
	 * Falls back to -1, unlike the count and query methods that fall back to 0.
	 */
	public int openDevice(int nDeviceIndex) {
		int iRetVal = -1;

		try {
	        if(mOpenDevice == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mOpenDevice = mImmVibeClass.getMethod("openDevice", aParamType);
			}
	        
			iRetVal = (Integer) mOpenDevice.invoke(mImmVibe, nDeviceIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Second openDevice overload; it has its own cache field because its int plus String signature
	 * is looked up separately from the single-int form.
	 */
	public int openDevice(int nDeviceIndex, String pszProject) {
		int iRetVal = -1;

		try {
	        if(mOpenDevice2 == null) {
	        	Class<?>[] aParamType = { int.class, String.class };
	        	mOpenDevice2 = mImmVibeClass.getMethod("openDevice", aParamType);
			}
	        
			iRetVal = (Integer) mOpenDevice2.invoke(mImmVibe, nDeviceIndex, pszProject);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * The index array and the count are forwarded unchanged, so the target receives both exactly
	 * as the caller gave them; -1 is returned on a printed failure.
	 */
	public int openCompositeDevice(int[] pnDeviceIndexes, int nNumDevices, String pszProject) {
		int iRetVal = -1;

		try {
	        if(mOpenCompositeDevice == null) {
	        	Class<?>[] aParamType = { int[].class, int.class, String.class };
	        	mOpenCompositeDevice = mImmVibeClass.getMethod("openCompositeDevice", aParamType);
			}
	        
			iRetVal = (Integer) mOpenCompositeDevice.invoke(mImmVibe, pnDeviceIndexes, nNumDevices, pszProject);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Forwards the handle to the target's closeDevice; nothing is returned.
	 */
	public void closeDevice(int nDeviceHandle) {
		try {
	        if(mCloseDevice == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mCloseDevice = mImmVibeClass.getMethod("closeDevice", aParamType);
			}
	        
			mCloseDevice.invoke(mImmVibe, nDeviceHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false on a printed failure.
	 */
	public boolean getDevicePropertyBool(int nDeviceHandle, int nProperty) {
		boolean bRetVal = false;

		try {
	        if(mGetDevicePropertyBool == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDevicePropertyBool = mImmVibeClass.getMethod("getDevicePropertyBool", aParamType);
			}
	        
			bRetVal = (Boolean) mGetDevicePropertyBool.invoke(mImmVibe, nDeviceHandle, nProperty);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bRetVal;
	}

	/**
	 * The boolean is boxed to Boolean for invoke and unwrapped again to match the boolean.class
	 * parameter.
	 */
	public void setDevicePropertyBool(int nDeviceHandle, int nProperty, boolean bValue) {
		try {
	        if(mSetDevicePropertyBool == null) {
	        	Class<?>[] aParamType = { int.class, int.class, boolean.class };
	        	mSetDevicePropertyBool = mImmVibeClass.getMethod("setDevicePropertyBool", aParamType);
			}
	        
			mSetDevicePropertyBool.invoke(mImmVibe, nDeviceHandle, nProperty, bValue);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 on a printed failure.
	 */
	public int getDevicePropertyInt32(int nDeviceHandle, int nProperty) {
		int iRetVal = 0;

		try {
	        if(mGetDevicePropertyInt32 == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDevicePropertyInt32 = mImmVibeClass.getMethod("getDevicePropertyInt32", aParamType);
			}
	        
			iRetVal = (Integer) mGetDevicePropertyInt32.invoke(mImmVibe, nDeviceHandle, nProperty);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * All three ints are boxed for invoke and unboxed to match the three int.class parameters.
	 */
	public void setDevicePropertyInt32(int nDeviceHandle, int nProperty, int nValue) {
		try {
	        if(mSetDevicePropertyInt32 == null) {
	        	Class<?>[] aParamType = { int.class, int.class, int.class };
	        	mSetDevicePropertyInt32 = mImmVibeClass.getMethod("setDevicePropertyInt32", aParamType);
			}
	        
			mSetDevicePropertyInt32.invoke(mImmVibe, nDeviceHandle, nProperty, nValue);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the empty string on a printed failure.
	 */
	public String getDevicePropertyString(int nDeviceHandle, int nProperty) {
		String strRetVal = "";

		try {
	        if(mGetDevicePropertyString == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetDevicePropertyString = mImmVibeClass.getMethod("getDevicePropertyString", aParamType);
			}
	        
			strRetVal = (String) mGetDevicePropertyString.invoke(mImmVibe, nDeviceHandle, nProperty);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strRetVal;
	}

	/**
	 * The string value is forwarded unchanged.
	 */
	public void setDevicePropertyString(int nDeviceHandle, int nProperty, String pszValue) {
		try {
	        if(mSetDevicePropertyString == null) {
	        	Class<?>[] aParamType = { int.class, int.class, String.class };
	        	mSetDevicePropertyString = mImmVibeClass.getMethod("setDevicePropertyString", aParamType);
			}
	        
			mSetDevicePropertyString.invoke(mImmVibe, nDeviceHandle, nProperty, pszValue);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The IVT byte array is handed to the target as the same array object; -1 is returned on a
	 * printed failure.
	 */
	public int playIVTEffect(int nDeviceHandle, byte[] pbIVT, int nEffectIndex) {
		int iRetVal = -1;

		try {
	        if(mPlayIVTEffect == null) {
	        	Class<?>[] aParamType = { int.class, byte[].class, int.class };
	        	mPlayIVTEffect = mImmVibeClass.getMethod("playIVTEffect", aParamType);
			}
	        
			iRetVal = (Integer) mPlayIVTEffect.invoke(mImmVibe, nDeviceHandle, pbIVT, nEffectIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * The lookup names byte.class for the last parameter, so bRepeatCount is boxed to Byte and
	 * unwrapped by invoke; this matches only because the wrapper's own parameter is a byte, since
	 * a boxed Integer would make invoke throw IllegalArgumentException.
	 */
	public int playIVTEffectRepeat(int nDeviceHandle, byte[] pbIVT, int nEffectIndex, byte bRepeatCount) {
		int iRetVal = -1;

		try {
	        if(mPlayIVTEffectRepeat == null) {
	        	Class<?>[] aParamType = { int.class, byte[].class, int.class, byte.class };
	        	mPlayIVTEffectRepeat = mImmVibeClass.getMethod("playIVTEffectRepeat", aParamType);
			}
	        
			iRetVal = (Integer) mPlayIVTEffectRepeat.invoke(mImmVibe, nDeviceHandle, pbIVT, nEffectIndex, bRepeatCount);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Eight int arguments forwarded positionally; the order in aParamType and in the invoke call
	 * must stay the same as the target's declared order, since every parameter has the same type
	 * and a swap would not be detected.
	 */
	public int playMagSweepEffect(int nDeviceHandle
						  , int nDuration
						  , int nMagnitude
						  , int nStyle
						  , int nAttackTime
						  , int nAttackLevel
						  , int nFadeTime
						  , int nFadeLevel ) {
		int iRetVal = -1;

		try {
	        if(mPlayMagSweepEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class };
	        	mPlayMagSweepEffect = mImmVibeClass.getMethod("playMagSweepEffect", aParamType);
			}
	        
			// Arguments are passed in declaration order: handle, duration, magnitude, style,
			// attack time, attack level, fade time, fade level.
			iRetVal = (Integer) mPlayMagSweepEffect.invoke(mImmVibe, nDeviceHandle, nDuration, nMagnitude, nStyle, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Nine ints forwarded positionally; compared with playMagSweepEffect, nPeriod comes after
	 * nMagnitude and nStyleAndWaveType takes the place of nStyle.
	 */
	public int playPeriodicEffect(int nDeviceHandle
						  , int nDuration
						  , int nMagnitude
						  , int nPeriod
						  , int nStyleAndWaveType
						  , int nAttackTime
						  , int nAttackLevel
						  , int nFadeTime
						  , int nFadeLevel ) {
		int iRetVal = -1;

		try {
	        if(mPlayPeriodicEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class };
	        	mPlayPeriodicEffect = mImmVibeClass.getMethod("playPeriodicEffect", aParamType);
			}
	        
			iRetVal = (Integer) mPlayPeriodicEffect.invoke(mImmVibe, nDeviceHandle, nDuration, nMagnitude, nPeriod, nStyleAndWaveType, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * The waveform array and nSize are forwarded unchanged; -1 is returned on a printed failure.
	 */
	public int playWaveformEffect(int nDeviceHandle
									, byte[] pbWaveform
									, int nSize
									, int nMagnitude
									, int nAttackTime
									, int nFadeTime ) {
		int iRetVal = -1;

		try {
	        if(mPlayWaveformEffect == null) {
	        	Class<?>[] aParamType = { int.class, byte[].class, int.class, int.class, int.class, int.class };
	        	mPlayWaveformEffect = mImmVibeClass.getMethod("playWaveformEffect", aParamType);
			}
	        
			iRetVal = (Integer) mPlayWaveformEffect.invoke(mImmVibe, nDeviceHandle, pbWaveform, nSize, nMagnitude, nAttackTime, nFadeTime);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Same eight values as playMagSweepEffect with nEffectID inserted second, for nine ints in
	 * all; nothing is returned.
	 */
	public void modifyPlayingMagSweepEffect(int nDeviceHandle
								  , int nEffectID
								  , int nDuration
								  , int nMagnitude
								  , int nStyle
								  , int nAttackTime
								  , int nAttackLevel
								  , int nFadeTime
								  , int nFadeLevel) {
		try {
	        if(mModifyPlayingMagSweepEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class };
	        	mModifyPlayingMagSweepEffect = mImmVibeClass.getMethod("modifyPlayingMagSweepEffect", aParamType);
			}
	        
			mModifyPlayingMagSweepEffect.invoke(mImmVibe, nDeviceHandle, nEffectID, nDuration, nMagnitude, nStyle, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same nine values as playPeriodicEffect with nEffectID inserted second, giving the ten
	 * int.class entries below.
	 */
	public void modifyPlayingPeriodicEffect(int nDeviceHandle
						  , int nEffectID
						  , int nDuration
						  , int nMagnitude
						  , int nPeriod
						  , int nStyleAndWaveType
						  , int nAttackTime
						  , int nAttackLevel
						  , int nFadeTime
					      , int nFadeLevel) {
		try {
	        if(mModifyPlayingPeriodicEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class };
	        	mModifyPlayingPeriodicEffect = mImmVibeClass.getMethod("modifyPlayingPeriodicEffect", aParamType);
			}
	        
			mModifyPlayingPeriodicEffect.invoke(mImmVibe, nDeviceHandle, nEffectID, nDuration, nMagnitude, nPeriod, nStyleAndWaveType, nAttackTime, nAttackLevel, nFadeTime, nFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Falls back to -1 rather than 0 on a printed failure.
	 */
	public int getEffectState(int nDeviceHandle, int nHandle) {
		int iRetVal = -1;

		try {
	        if(mGetEffectState == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mGetEffectState = mImmVibeClass.getMethod("getEffectState", aParamType);
			}
	        
			iRetVal = (Integer) mGetEffectState.invoke(mImmVibe, nDeviceHandle, nHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Pause, resume and stop below all take the same two ints and share the same forwarding
	 * pattern.
	 */
	public void pausePlayingEffect(int nDeviceHandle, int nHandle ) {
		try {
	        if(mPausePlayingEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mPausePlayingEffect = mImmVibeClass.getMethod("pausePlayingEffect", aParamType);
			}
	        
			mPausePlayingEffect.invoke(mImmVibe, nDeviceHandle, nHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void resumePausedEffect(int nDeviceHandle, int nHandle ) {
		try {
	        if(mResumePausedEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mResumePausedEffect = mImmVibeClass.getMethod("resumePausedEffect", aParamType);
			}
	        
			mResumePausedEffect.invoke(mImmVibe, nDeviceHandle, nHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopPlayingEffect(int nDeviceHandle, int nHandle ) {
		try {
	        if(mStopPlayingEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mStopPlayingEffect = mImmVibeClass.getMethod("stopPlayingEffect", aParamType);
			}
	        
			mStopPlayingEffect.invoke(mImmVibe, nDeviceHandle, nHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes only the handle; it has no per-effect argument, unlike stopPlayingEffect.
	 */
	public void stopAllPlayingEffects(int nDeviceHandle) {
		try {
	        if(mStopAllPlayingEffects == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mStopAllPlayingEffects = mImmVibeClass.getMethod("stopAllPlayingEffects", aParamType);
			}
	        
			mStopAllPlayingEffects.invoke(mImmVibe, nDeviceHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the target's int result, or -1 on a printed failure.
	 */
	public int createStreamingEffect(int nDeviceHandle) {
		int iRetVal = -1;

		try {
	        if(mCreateStreamingEffect == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mCreateStreamingEffect = mImmVibeClass.getMethod("createStreamingEffect", aParamType);
			}
	        
			iRetVal = (Integer) mCreateStreamingEffect.invoke(mImmVibe, nDeviceHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Takes the handle and the effect value as two ints; nothing is returned.
	 */
	public void destroyStreamingEffect(int nDeviceHandle, int nHandle ) {
		try {
	        if(mDestroyStreamingEffect == null) {
	        	Class<?>[] aParamType = { int.class, int.class };
	        	mDestroyStreamingEffect = mImmVibeClass.getMethod("destroyStreamingEffect", aParamType);
			}
	        
			mDestroyStreamingEffect.invoke(mImmVibe, nDeviceHandle, nHandle);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The buffer array and its size are forwarded as given.
	 */
	public void playStreamingSample(int nDeviceHandle
							   , int nHandle
							   , byte[] pbBuffer
							   , int nBuffSize) {
		try {
	        if(mPlayStreamingSample == null) {
	        	Class<?>[] aParamType = { int.class, int.class, byte[].class, int.class };
	        	mPlayStreamingSample = mImmVibeClass.getMethod("playStreamingSample", aParamType);
			}
	        
			mPlayStreamingSample.invoke(mImmVibe, nDeviceHandle, nHandle, pbBuffer, nBuffSize);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as playStreamingSample with an extra offset int placed before the size; the five
	 * arguments must keep this order to match the lookup.
	 */
	public void playStreamingSampleWithOffset(int nDeviceHandle
							   , int nHandle
							   , byte[] pbBuffer
							   , int nBufferOffset
							   , int nBuffSize ) {
		try {
	        if(mPlayStreamingSampleWithOffset == null) {
	        	Class<?>[] aParamType = { int.class, int.class, byte[].class, int.class, int.class };
	        	mPlayStreamingSampleWithOffset = mImmVibeClass.getMethod("playStreamingSampleWithOffset", aParamType);
			}
	        
			mPlayStreamingSampleWithOffset.invoke(mImmVibe, nDeviceHandle, nHandle, pbBuffer, nBufferOffset, nBuffSize);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getIVTEffectCount(byte[] pbIVTData) {
		int iRetVal = 0;

		try {
	        if(mGetIVTEffectCount == null) {
	        	Class<?>[] aParamType = { byte[].class };
	        	mGetIVTEffectCount = mImmVibeClass.getMethod("getIVTEffectCount", aParamType);
			}
	        
			// The byte array is wrapped in an explicit Object array so invoke receives it as the
			// single argument.
			iRetVal = (Integer) mGetIVTEffectCount.invoke(mImmVibe, new Object[] { pbIVTData });
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Returns the empty string on a printed failure.
	 */
	public String getIVTEffectName(byte[] pbIVTData, int nEffectIndex) {
		String strRetVal = "";

		try {
	        if(mGetIVTEffectName == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class };
	        	mGetIVTEffectName = mImmVibeClass.getMethod("getIVTEffectName", aParamType);
			}
	        
			strRetVal = (String) mGetIVTEffectName.invoke(mImmVibe, pbIVTData, nEffectIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return strRetVal;
	}

	/**
	 * Returns 0 on a printed failure, which is also a valid index.
	 */
	public int getIVTEffectIndexFromName(byte[] pbIVTData, String pszEffectName) {
		int iRetVal = 0;
		
		try {
	        if(mGetIVTEffectIndexFromName == null) {
	        	Class<?>[] aParamType = { byte[].class, String.class };
	        	mGetIVTEffectIndexFromName = mImmVibeClass.getMethod("getIVTEffectIndexFromName", aParamType);
			}
	        
			iRetVal = (Integer) mGetIVTEffectIndexFromName.invoke(mImmVibe, pbIVTData, pszEffectName);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Returns 0 on a printed failure.
	 */
	public int getIVTEffectType(byte[] pbIVTData, int nEffectIndex) {
		int iRetVal = 0;

		try {
	        if(mGetIVTEffectType == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class };
	        	mGetIVTEffectType = mImmVibeClass.getMethod("getIVTEffectType", aParamType);
			}
	        
			iRetVal = (Integer) mGetIVTEffectType.invoke(mImmVibe, pbIVTData, nEffectIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Returns 0 on a printed failure.
	 */
	public int getIVTEffectDuration(byte[] pbIVTData, int nEffectIndex) {
		int iRetVal = 0;
		
		try {
	        if(mGetIVTEffectDuration == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class };
	        	mGetIVTEffectDuration = mImmVibeClass.getMethod("getIVTEffectDuration", aParamType);
			}
	        
			iRetVal = (Integer) mGetIVTEffectDuration.invoke(mImmVibe, pbIVTData, nEffectIndex);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Results come back through the int arrays: invoke passes the caller's array objects
	 * themselves, so values the target writes into them are visible after the call. The caller
	 * must allocate each array before calling.
	 */
	public void getIVTMagSweepEffectDefinition(byte[] pbIVTData
										  , int nEffectIndex
										  , int[] pnDuration
										  , int[] pnMagnitude
										  , int[] pnStyle
										  , int[] pnAttackTime
										  , int[] pnAttackLevel
										  , int[] pnFadeTime
										  , int[] pnFadeLevel) {
		try {
	        if(mGetIVTMagSweepEffectDefinition == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class };
	        	mGetIVTMagSweepEffectDefinition = mImmVibeClass.getMethod("getIVTMagSweepEffectDefinition", aParamType);
			}
	        
			mGetIVTMagSweepEffectDefinition.invoke(mImmVibe, pbIVTData, nEffectIndex, pnDuration, pnMagnitude, pnStyle, pnAttackTime, pnAttackLevel, pnFadeTime, pnFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same output-array pattern as getIVTMagSweepEffectDefinition, with two more arrays for period
	 * and style-and-wave-type, ten parameters in all.
	 */
	public void getIVTPeriodicEffectDefinition(byte[] pbIVTData
										  , int nEffectIndex
										  , int[] pnDuration
										  , int[] pnMagnitude
										  , int[] pnPeriod
										  , int[] pnStyleAndWaveType
										  , int[] pnAttackTime
										  , int[] pnAttackLevel
										  , int[] pnFadeTime
										  , int[] pnFadeLevel) {
		try {
	        if(mGetIVTPeriodicEffectDefinition == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class };
	        	mGetIVTPeriodicEffectDefinition = mImmVibeClass.getMethod("getIVTPeriodicEffectDefinition", aParamType);
			}
	        
			mGetIVTPeriodicEffectDefinition.invoke(mImmVibe, pbIVTData, nEffectIndex, pnDuration, pnMagnitude, pnPeriod, pnStyleAndWaveType, pnAttackTime, pnAttackLevel, pnFadeTime, pnFadeLevel);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the byte array and path to the target's saveIVTFile; nothing is returned.
	 */
	public void saveIVTFile(byte[] pbIvt, String pszFullFilePath) {
		try {
	        if(mSaveIVTFile == null) {
	        	Class<?>[] aParamType = { byte[].class, String.class };
	        	mSaveIVTFile = mImmVibeClass.getMethod("saveIVTFile", aParamType);
			}

			mSaveIVTFile.invoke(mImmVibe, pbIvt, pszFullFilePath);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the array the target creates, or an empty array on a printed failure.
	 */
	public byte[] initializeIVTBuffer(int nSize) {
		byte[] aRetVal = new byte[0];
		
		try {
	        if(mInitializeIVTBuffer == null) {
	        	Class<?>[] aParamType = { int.class };
	        	mInitializeIVTBuffer = mImmVibeClass.getMethod("initializeIVTBuffer", aParamType);
			}

			aRetVal = (byte[]) mInitializeIVTBuffer.invoke(mImmVibe, nSize);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}

	/**
	 * Forwards both the array and nSize; returns 0 on a printed failure.
	 */
	public int getIVTSize(byte[] pbIVTData, int nSize) {
		int iRetVal = 0;
		
		try {
	        if(mGetIVTSize == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class };
	        	mGetIVTSize = mImmVibeClass.getMethod("getIVTSize", aParamType);
			}

			iRetVal = (Integer) mGetIVTSize.invoke(mImmVibe, pbIVTData, nSize);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return iRetVal;
	}

	/**
	 * Returns the array the target produces, or an empty array on a printed failure.
	 */
	public byte[] insertIVTElement(byte[] pbData, int nIndex, int[] pnElementParams, byte[] pbElementData) {
		byte[] aRetVal = new byte[0];

		try {
	        if(mInsertIVTElement == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int[].class, byte[].class };
	        	mInsertIVTElement = mImmVibeClass.getMethod("insertIVTElement", aParamType);
			}

			aRetVal = (byte[]) mInsertIVTElement.invoke(mImmVibe, pbData, nIndex, pnElementParams, pbElementData);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}

	public byte[] insertIVTElement(byte[] pbData, int nSize, int nIndex, int[] pnElementParams) {
		byte[] aRetVal = new byte[0];

		try {
	        if(mInsertIVTElement2 == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int[].class };
	        	mInsertIVTElement2 = mImmVibeClass.getMethod("insertIVTElement", aParamType);
			}

			aRetVal = (byte[]) mInsertIVTElement2.invoke(mImmVibe, pbData, nIndex, pnElementParams);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}

	/**
	 * Three-argument form; the four-argument overload below, which adds nSize, uses its own cache
	 * field.
	 */
	public byte[] removeIVTElement(byte[] pbData, int nElementIndex, int nCount) {
		byte[] aRetVal = new byte[0];

		try {
	        if(mRemoveIVTElement == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int.class };
	        	mRemoveIVTElement = mImmVibeClass.getMethod("removeIVTElement", aParamType);
			}

			aRetVal = (byte[]) mRemoveIVTElement.invoke(mImmVibe, pbData, nElementIndex, nCount);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}

	/**
	 * Returns the target's array, or an empty array on a printed failure.
	 */
	public byte[] removeIVTElement(byte[] pbData, int nSize, int nElementIndex, int nCount) {
		byte[] aRetVal = new byte[0];

		try {
	        if(mRemoveIVTElement2 == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int.class, int.class };
	        	mRemoveIVTElement2 = mImmVibeClass.getMethod("removeIVTElement", aParamType);
			}

			aRetVal = (byte[]) mRemoveIVTElement2.invoke(mImmVibe, pbData, nSize, nElementIndex, nCount);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}

	/**
	 * Returns an int array rather than bytes; the fallback is an empty int array.
	 */
	public int[] readIVTElement(byte[] pbData, int nSize, int nIndex, int nCount) {
		int[] aRetVal = new int[0];
		
		try {
	        if(mReadIVTElement == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int.class, int.class };
	        	mReadIVTElement = mImmVibeClass.getMethod("readIVTElement", aParamType);
			}

			aRetVal = (int[]) mReadIVTElement.invoke(mImmVibe, pbData, nSize, nIndex, nCount);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}
	
	/**
	 * Returns the target's byte array, or an empty array on a printed failure.
	 */
	public byte[] readIVTElementData(byte[] pbData, int nIndex, int nCount) {
		byte[] aRetVal = new byte[0];

		try {
	        if(mReadIVTElementData == null) {
	        	Class<?>[] aParamType = { byte[].class, int.class, int.class };
	        	mReadIVTElementData = mImmVibeClass.getMethod("readIVTElementData", aParamType);
			}

			aRetVal = (byte[]) mReadIVTElementData.invoke(mImmVibe, pbData, nIndex, nCount);
		} catch (InvocationTargetException ite) {
			throw new RuntimeException(ite.getCause().getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return aRetVal;
	}
	
	/**
	 * Calls terminate only when this object is the one held in sInstance, so wrappers from
	 * newImmVibe are never terminated here. Any exception thrown during finalization is ignored by
	 * the Java runtime.
	 */
	@Override
	public void finalize() {
		if (sInstance == this) {
			terminate();
		}
	}
}
