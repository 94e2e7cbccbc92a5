/*
 * Wraps a class loaded at run time from two jars under /system/framework and forwards each public
 * call to the method of the same name on one shared instance of that class, using reflection. The
 * private constructor builds the class loader, loads and instantiates the class, and calls its
 * initialize method. getInstance keeps the single wrapper in a static field. Each wrapper looks up
 * its target Method by name and exact parameter types on first use, caches it in its own field,
 * and then invokes it on the stored instance. An exception thrown by the target surfaces as a
 * RuntimeException carrying only the cause's message. Any other reflective failure is printed and
 * a fixed default value is returned.
 */
package com.dortara.uhl.three_four_reflection.internal;

import dalvik.system.PathClassLoader;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ImmVibe {
    /**
     * Holds the one wrapper created by getInstance; it stays null until a constructor call
     * completes without throwing.
     */
    private static ImmVibe sInstance = null;

    /**
     * Loader built in the constructor; nothing in this class reads it again after the target class
     * has been loaded through it.
     */
    private ClassLoader    mClassLoader  = null;
    /**
     * Target class that every cached Method below is resolved against with getMethod, which finds
     * only public methods, inherited ones included.
     */
    private Class<?>       mImmVibeClass = null;

    /**
     * Receiver passed to every Method.invoke call. It is assigned only after initialize has
     * returned, so it is either still null or an instance whose initialize has run.
     */
    private Object         mImmVibe;

    /**
     * Cached target methods, one per wrapper, each null until its wrapper first runs. Overloads of
     * the same target name need separate fields because getMethod selects by parameter types as
     * well as by name.
     */
    private Method mGetDeviceCount = null;
    private Method mGetBuiltInEffects = null;
    private Method mGetDeviceState = null;
    private Method mGetDeviceCapabilityBool = null;
    private Method mGetDeviceCapabilityInt32 = null;
    private Method mGetDeviceCapabilityString = null;
    private Method mOpenDevice = null;
    private Method mOpenCompositeDevice = null;
    private Method mCloseDevice = null;
    private Method mGetDevicePropertyBool = null;
    private Method mGetDevicePropertyInt32 = null;
    private Method mSetDevicePropertyBool = null;
    private Method mSetDevicePropertyInt32 = null;
    private Method mGetDevicePropertyString = null;
    private Method mSetDevicePropertyString = null;
    private Method mPlayIVTEffect = null;
    private Method mPlayIVTEffectRepeat = null;
    private Method mPlayMagSweepEffect = null;
    private Method mPlayPeriodicEffect = null;
    private Method mPlayWaveformEffect = null;
    private Method mModifyPlayingMagSweepEffect = null;
    private Method mModifyPlayingPeriodicEffect = null;
    private Method mGetEffectState = null;
    private Method mStopPlayingEffect = null;
    private Method mPausePlayingEffect = null;
    private Method mResumePausedEffect = null;
    private Method mStopAllPlayingEffects = null;
    private Method mCreateStreamingEffect = null;
    private Method mDestroyStreamingEffect = null;
    private Method mPlayStreamingSample = null;
    private Method mPlayStreamingSampleWithOffset = null;
    private Method mGetIVTEffectCount = null;
    private Method mGetIVTEffectName = null;
    private Method mInitializeIVTBuffer = null;
    private Method mGetIVTSize = null;
    private Method mGetIVTEffectDuration = null;
    private Method mGetIVTEffectType= null;
    private Method mGetIVTEffectIndexFromName = null;
    private Method mSaveIVTFile = null;
    private Method mDeleteIVTFile = null;
    private Method mGetIVTPeriodicEffectDefinition = null;
    private Method mGetIVTMagSweepEffectDefinition = null;
    private Method mInsertIVTElement = null;
    private Method mInsertIVTElement2 = null;
    private Method mRemoveIVTElement = null;
    /**
     * Holds the four-parameter removeIVTElement overload; mRemoveIVTElement holds the
     * three-parameter one, and the two must not be mixed up.
     */
    private Method mRemoveIVTElement2 = null;
    private Method mReadIVTElement = null;
    private Method mReadIVTElementData = null;
    
    //reflection is used to create the object from the jars in /system/framework
    //method calls are dynamic using reflection
    private ImmVibe()
    {
        // The catch order sets the outcome. A failure inside initialize, a missing class and a
        // native linking failure each become a RuntimeException that escapes getInstance. Anything
        // reaching the final catch, such as an instantiation or access failure, is only printed,
        // so construction completes with the fields not yet set left null.
        try {
            //create a class loader over the system framework jars providing the ImmVibe class
            mClassLoader = new PathClassLoader("/system/framework/ImmVibe.jar:/system/framework/ImmVibeAndroid.jar", Object.class.getClassLoader());
            // Loads by fully qualified name through the new loader, which finds the class in the
            // two jars when its parent does not already supply it. A ClassNotFoundException is
            // rethrown below as a RuntimeException with the same message.
            mImmVibeClass = mClassLoader.loadClass("com.dortara.android.ImmVibe");
            // newInstance calls the public no-argument constructor; instantiation and access
            // failures fall through to the generic catch below.
            Object immVibeObject = mImmVibeClass.newInstance();
            if (immVibeObject != null)
            {
                // initialize is called once, with no arguments, before the instance is stored. If
                // it throws, the InvocationTargetException branch below rethrows it and mImmVibe
                // is never assigned.
                Method method = mImmVibeClass.getMethod("initialize");
                method.invoke(immVibeObject);
            }
            // Publishing the instance only at this point means no field refers to an object whose
            // setup failed part way.
            mImmVibe = immVibeObject;
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the target. Only its message is kept, so the
            // caller sees a plain RuntimeException without the original type or stack trace.
            throw new RuntimeException(e.getCause().getMessage());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e.getMessage());
        } catch (UnsatisfiedLinkError e) {
            // Converts a native linking failure raised while the class is loaded or instantiated.
            // Because this is an Error rather than an Exception, the final catch would not see it.
            throw new RuntimeException(e.getMessage());
        } catch (Exception e) {
            // Any other failure is printed and swallowed, and getInstance still stores this
            // wrapper. If mImmVibeClass is still null, each wrapper's getMethod call then throws
            // NullPointerException, which its own generic catch prints before returning that
            // wrapper's default.
            e.printStackTrace();
        }
    }
    
    /**
     * Creates the wrapper on the first call and returns the same one afterwards. If the
     * constructor throws, sInstance stays null and the next call starts again with a fresh class
     * loader.
     */
    public static ImmVibe getInstance() {
        if (sInstance == null) {
            sInstance = new ImmVibe();
        } else {
            return sInstance;
        }
        return sInstance;
    }
    
    /**
     * Resolves the no-argument target once and then unboxes its Integer result. A failure not
     * thrown by the target, such as a missing method, is printed and yields 0, which looks the
     * same as a real count of zero.
     */
    public int getDeviceCount() {
        try {
            if (mGetDeviceCount == null) {
                // The lookup runs only on the first call; later calls reuse the cached Method and
                // skip the reflective search.
                mGetDeviceCount = mImmVibeClass.getMethod("getDeviceCount");
            }
            // The cast to Integer followed by auto-unboxing means a null or non-Integer result
            // throws inside the try. That exception reaches the generic catch, and the method
            // returns 0.
            return (Integer)mGetDeviceCount.invoke(mImmVibe);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Returns the byte array reference that invoke hands back. On a failure not thrown by the
     * target, the result is a new zero-length array instead.
     */
    public byte[] getBuiltInEffects() {
        try {
            if (mGetBuiltInEffects == null) {
                mGetBuiltInEffects = mImmVibeClass.getMethod("getBuiltInEffects");
            }
            // A null return from the target passes through this cast unchanged, so callers can
            // still receive null here even though the fallback below is never null.
            return (byte[])mGetBuiltInEffects.invoke(mImmVibe);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Passes the file name to the target's single-String overload and ignores the invoke result.
     * Failures not thrown by the target are only printed, so the caller gets no sign that the
     * delete was never attempted.
     */
    public void deleteIVTFile(String fileName) {
        try {
            if (mDeleteIVTFile == null) {
                // getMethod matches these types exactly, so a target whose parameter is declared
                // as a supertype of String would not be found by this lookup.
                Class[] argsClass = {String.class};
                mDeleteIVTFile = mImmVibeClass.getMethod("deleteIVTFile", argsClass);
            }
            mDeleteIVTFile.invoke(mImmVibe, fileName);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * index is autoboxed to Integer for invoke, which unboxes it to match the int.class parameter.
     * If the call cannot be made, the method returns 0.
     */
    public int getDeviceState(int index) {
        try {
            if (mGetDeviceState == null) {
                Class[] argsClass = {int.class};
                mGetDeviceState = mImmVibeClass.getMethod("getDeviceState", argsClass);
            }
            return (Integer)mGetDeviceState.invoke(mImmVibe, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * The two ints go to the target in the order index, capability. The Boolean result is unboxed,
     * and a failure not thrown by the target returns false, which callers cannot tell apart from a
     * real false.
     */
    public boolean getDeviceCapabilityBool(int index, int capability) {
        try {
            if (mGetDeviceCapabilityBool == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDeviceCapabilityBool = mImmVibeClass.getMethod("getDeviceCapabilityBool", argsClass);
            }
            return (Boolean)mGetDeviceCapabilityBool.invoke(mImmVibe, index, capability);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Uses the same argument shape as the Bool variant but the Int32 target name, and unboxes an
     * Integer. A reflective failure yields 0.
     */
    public int getDeviceCapabilityInt32(int index, int capability) {
        try {
            if (mGetDeviceCapabilityInt32 == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDeviceCapabilityInt32 = mImmVibeClass.getMethod("getDeviceCapabilityInt32", argsClass);
            }
            return (Integer)mGetDeviceCapabilityInt32.invoke(mImmVibe, index, capability);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Returns the target's String as is. On a failure not thrown by the target it returns an empty
     * string rather than null.
     */
    public String getDeviceCapabilityString(int index, int capability) {
        try {
            if (mGetDeviceCapabilityString == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDeviceCapabilityString = mImmVibeClass.getMethod("getDeviceCapabilityString", argsClass);
            }
            return (String)mGetDeviceCapabilityString.invoke(mImmVibe, index, capability);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * Returns the target's int result. The fallback here is -1, unlike the 0 used by
     * getDeviceCount and getDeviceState, so callers should check for -1 specifically.
     */
    public int openDevice(int index) {
        try {
            if (mOpenDevice == null) {
                Class[] argsClass = {int.class};
                mOpenDevice = mImmVibeClass.getMethod("openDevice", argsClass);
            }
            return (Integer)mOpenDevice.invoke(mImmVibe, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    public int openDevice(int index, String name) {
        return -1;
    }
    
    /**
     * count is forwarded as the target's single int argument, and the fallback is -1, the same as
     * openDevice.
     */
    public int openCompositeDevice(int count) {
        try {
            if (mOpenCompositeDevice == null) {
                Class[] argsClass = {int.class};
                mOpenCompositeDevice = mImmVibeClass.getMethod("openCompositeDevice", argsClass);
            }
            return (Integer)mOpenCompositeDevice.invoke(mImmVibe, count);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * Because the target returns nothing, the invoke result is discarded. The only failure a
     * caller can observe is a RuntimeException built from an exception thrown by the target.
     */
    public void closeDevice(int device) {
        try {
            if (mCloseDevice == null) {
                Class[] argsClass = {int.class};
                mCloseDevice = mImmVibeClass.getMethod("closeDevice", argsClass);
            }
            mCloseDevice.invoke(mImmVibe, device);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
   
    /**
     * The arguments go in the order device, property, and the unboxed Boolean is returned. The
     * fallback is false.
     */
    public boolean getDevicePropertyBool(int device, int property) {
        try {
            if (mGetDevicePropertyBool == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDevicePropertyBool = mImmVibeClass.getMethod("getDevicePropertyBool", argsClass);
            }
            return (Boolean)mGetDevicePropertyBool.invoke(mImmVibe, device, property);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * value is boxed to Boolean and matched against boolean.class. The setter has no return value,
     * so a lookup failure is only printed.
     */
    public void setDevicePropertyBool(int device, int property, boolean value) {
        try {
            if (mSetDevicePropertyBool == null) {
                Class[] argsClass = {int.class, int.class, boolean.class};
                mSetDevicePropertyBool = mImmVibeClass.getMethod("setDevicePropertyBool", argsClass);
            }
            mSetDevicePropertyBool.invoke(mImmVibe, device, property, value);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Unboxes the target's Integer result; 0 is returned when the call cannot be made.
     */
    public int getDevicePropertyInt32(int device, int property) {
        try {
            if (mGetDevicePropertyInt32 == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDevicePropertyInt32 = mImmVibeClass.getMethod("getDevicePropertyInt32", argsClass);
            }
            return (Integer)mGetDevicePropertyInt32.invoke(mImmVibe, device, property);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * All three ints are boxed in the order device, property, value and must line up with the
     * three int.class entries. A swapped pair would still match the lookup.
     */
    public void setDevicePropertyInt32(int device, int property, int value) {
        try {
            if (mSetDevicePropertyInt32 == null) {
                Class[] argsClass = {int.class, int.class, int.class};
                mSetDevicePropertyInt32 = mImmVibeClass.getMethod("setDevicePropertyInt32", argsClass);
            }
            mSetDevicePropertyInt32.invoke(mImmVibe, device, property, value);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the target's String; an empty string is the fallback, the same as
     * getDeviceCapabilityString.
     */
    public String getDevicePropertyString(int device, int property) {
        try {
            if (mGetDevicePropertyString == null) {
                Class[] argsClass = {int.class, int.class};
                mGetDevicePropertyString = mImmVibeClass.getMethod("getDevicePropertyString", argsClass);
            }
            return (String)mGetDevicePropertyString.invoke(mImmVibe, device, property);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * A null value is passed through as null, which reflection accepts for a String parameter, so
     * any handling of it is left to the target.
     */
    public void setDevicePropertyString(int device, int property, String value) {
        try {
            if (mSetDevicePropertyString == null) {
                Class[] argsClass = {int.class, int.class, String.class};
                mSetDevicePropertyString = mImmVibeClass.getMethod("setDevicePropertyString", argsClass);
            }
            mSetDevicePropertyString.invoke(mImmVibe, device, property, value);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * data is one element of the argument list, alongside device and index. The target's int
     * result is returned, and -1 is the fallback.
     */
    public int playIVTEffect(int device, byte[] data, int index) {
        try {
            if (mPlayIVTEffect == null) {
                Class[] argsClass = {int.class, byte[].class, int.class};
                mPlayIVTEffect = mImmVibeClass.getMethod("playIVTEffect", argsClass);
            }
            return (Integer)mPlayIVTEffect.invoke(mImmVibe, device, data, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * repeat is boxed to Byte to match byte.class. Method.invoke can widen a Byte to a wider
     * primitive but cannot narrow an Integer to byte, so the byte parameter type here keeps the
     * boxed type acceptable.
     */
    public int playIVTEffectRepeat(int device, byte[] data, int index, byte repeat) {
        try {
            if (mPlayIVTEffectRepeat == null) {
                Class[] argsClass = {int.class, byte[].class, int.class, byte.class};
                mPlayIVTEffectRepeat = mImmVibeClass.getMethod("playIVTEffectRepeat", argsClass);
            }
            return (Integer)mPlayIVTEffectRepeat.invoke(mImmVibe, device, data, index, repeat);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * The eight ints go through in declared order. Because every parameter is int, a misordered
     * argument would still match the lookup and reach the target in the wrong slot.
     */
    public int playMagSweepEffect(int device, int duration, int mag, int style, int aTime, int aLevel, int fTime, int fLevel) {
        try {
            if (mPlayMagSweepEffect == null) {
                Class[] argsClass = {int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class};
                mPlayMagSweepEffect = mImmVibeClass.getMethod("playMagSweepEffect", argsClass);
            }
            // Passes the arguments in the same order as the Class[] above; reordering either list
            // without the other silently changes meaning.
            return (Integer)mPlayMagSweepEffect.invoke(mImmVibe, device, duration, mag, style, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * Takes nine int arguments. styleAndWaveType is forwarded as a single int, so any combining of
     * its two parts has to happen before this call.
     */
    public int playPeriodicEffect(int device, int duration, int mag, int period, int styleAndWaveType, int aTime, int aLevel, int fTime, int fLevel) {
        try {
            if (mPlayPeriodicEffect == null) {
                Class[] argsClass = {int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class};
                mPlayPeriodicEffect = mImmVibeClass.getMethod("playPeriodicEffect", argsClass);
            }
            return (Integer)mPlayPeriodicEffect.invoke(mImmVibe, device, duration, mag, period, styleAndWaveType, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * size, sampleRate, bitDepth and magnitude are forwarded as given. This wrapper compares none
     * of them with data.length, so any range check is left to the target.
     */
    public int playWaveformEffect(int device, byte[] data, int size, int sampleRate, int bitDepth, int magnitude) {
        try {
            if (mPlayWaveformEffect == null) {
                Class[] argsClass = {int.class, byte[].class, int.class, int.class, int.class, int.class};
                mPlayWaveformEffect = mImmVibeClass.getMethod("playWaveformEffect", argsClass);
            }
            return (Integer)mPlayWaveformEffect.invoke(mImmVibe, device, data, size, sampleRate, bitDepth, magnitude);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * Uses the same argument order as playMagSweepEffect with effect inserted after device, which
     * gives nine int.class entries in the lookup.
     */
    public void modifyPlayingMagSweepEffect(int device, int effect, int duration, int magnitude, int style, int aTime, int aLevel, int fTime, int fLevel) {
        try {
            if (mModifyPlayingMagSweepEffect == null) {
                Class[] argsClass = {int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class};
                mModifyPlayingMagSweepEffect = mImmVibeClass.getMethod("modifyPlayingMagSweepEffect", argsClass);
            }
            mModifyPlayingMagSweepEffect.invoke(mImmVibe, device, effect, duration, magnitude, style, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Takes ten ints: the playPeriodicEffect parameters with effect inserted after device. The
     * Class[] and the invoke argument list must stay aligned with the target.
     */
    public void modifyPlayingPeriodicEffect(int device, int effect, int duration, int magnitude, int period, int styleAndWaveType, int aTime, int aLevel, int fTime, int fLevel) {
        try {
            if (mModifyPlayingPeriodicEffect == null) {
                Class[] argsClass = {int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class};
                mModifyPlayingPeriodicEffect = mImmVibeClass.getMethod("modifyPlayingPeriodicEffect", argsClass);
            }
            mModifyPlayingPeriodicEffect.invoke(mImmVibe, device, effect, duration, magnitude, period, styleAndWaveType, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns -1 when the call cannot be made, unlike the device and property getters, which fall
     * back to 0.
     */
    public int getEffectState(int device, int effect) {
        try {
            if (mGetEffectState == null) {
                Class[] argsClass = {int.class, int.class};
                mGetEffectState = mImmVibeClass.getMethod("getEffectState", argsClass);
            }
            return (Integer)mGetEffectState.invoke(mImmVibe, device, effect);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * The arguments are device and then effect, matching the two int.class entries. This is a void
     * target, so only exceptions thrown by the target reach the caller.
     */
    public void pausePlayingEffect(int device, int effect) {
        try {
            if (mPausePlayingEffect == null) {
                Class[] argsClass = {int.class, int.class};
                mPausePlayingEffect = mImmVibeClass.getMethod("pausePlayingEffect", argsClass);
            }
            mPausePlayingEffect.invoke(mImmVibe, device, effect);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Has the same signature and error handling as pausePlayingEffect, but resolves a different
     * target name into its own cache field.
     */
    public void resumePausedEffect(int device, int effect) {
        try {
            if (mResumePausedEffect == null) {
                Class[] argsClass = {int.class, int.class};
                mResumePausedEffect = mImmVibeClass.getMethod("resumePausedEffect", argsClass);
            }
            mResumePausedEffect.invoke(mImmVibe, device, effect);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Stops one effect, identified by the pair device, effect. Lookup failures are printed and the
     * method returns normally.
     */
    public void stopPlayingEffect(int device, int effect) {
        try {
            if (mStopPlayingEffect == null) {
                Class[] argsClass = {int.class, int.class};
                mStopPlayingEffect = mImmVibeClass.getMethod("stopPlayingEffect", argsClass);
            }
            mStopPlayingEffect.invoke(mImmVibe, device, effect);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Takes only the device argument. As with the other void wrappers, nothing is returned to show
     * whether the target ran.
     */
    public void stopAllPlayingEffects(int device) {
        try {
            if (mStopAllPlayingEffects == null) {
                Class[] argsClass = {int.class};
                mStopAllPlayingEffects = mImmVibeClass.getMethod("stopAllPlayingEffects", argsClass);
            }
            mStopAllPlayingEffects.invoke(mImmVibe, device);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the target's int result, with -1 as the fallback when the lookup or invoke fails
     * outside the target.
     */
    public int createStreamingEffect(int device) {
        try {
            if (mCreateStreamingEffect == null) {
                Class[] argsClass = {int.class};
                mCreateStreamingEffect = mImmVibeClass.getMethod("createStreamingEffect", argsClass);
            }
            return (Integer)mCreateStreamingEffect.invoke(mImmVibe, device);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
    
    /**
     * The arguments are device, then stream. A failure not thrown by the target is printed and
     * ignored.
     */
    public void destroyStreamingEffect(int device, int stream) {
        try {
            if (mDestroyStreamingEffect == null) {
                Class[] argsClass = {int.class, int.class};
                mDestroyStreamingEffect = mImmVibeClass.getMethod("destroyStreamingEffect", argsClass);
            }
            mDestroyStreamingEffect.invoke(mImmVibe, device, stream);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * sample and size are forwarded separately. The wrapper does not compare size with
     * sample.length.
     */
    public void playStreamingSample(int device, int stream, byte[] sample, int size) {
        try {
            if (mPlayStreamingSample == null) {
                Class[] argsClass = {int.class, int.class, byte[].class, int.class};
                mPlayStreamingSample = mImmVibeClass.getMethod("playStreamingSample", argsClass);
            }
            mPlayStreamingSample.invoke(mImmVibe, device, stream, sample, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * offset and size are forwarded as given, with no check against sample.length. Any range error
     * therefore reaches the caller only as a RuntimeException message from the target.
     */
    public void playStreamingSampleWithOffset(int device, int stream, byte[] sample, int offset, int size) {
        try {
            if (mPlayStreamingSampleWithOffset == null) {
                Class[] argsClass = {int.class, int.class, byte[].class, int.class, int.class};
                mPlayStreamingSampleWithOffset = mImmVibeClass.getMethod("playStreamingSampleWithOffset", argsClass);
            }
            mPlayStreamingSampleWithOffset.invoke(mImmVibe, device, stream, sample, offset, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Takes only a byte array and returns the unboxed Integer; 0 is the fallback.
     */
    public int getIVTEffectCount(byte[] data) {
        try {
            if (mGetIVTEffectCount == null) {
                Class[] argsClass = {byte[].class};
                mGetIVTEffectCount = mImmVibeClass.getMethod("getIVTEffectCount", argsClass);
            }
            // A byte[] is not an Object[], so varargs wraps data as the single argument instead of
            // spreading its bytes as separate arguments.
            return (Integer)mGetIVTEffectCount.invoke(mImmVibe, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * The arguments are data, then index. The target's String is returned, and an empty string is
     * the fallback.
     */
    public String getIVTEffectName(byte[] data, int index) {
        try {
            if (mGetIVTEffectName == null) {
                Class[] argsClass = {byte[].class, int.class};
                mGetIVTEffectName = mImmVibeClass.getMethod("getIVTEffectName", argsClass);
            }
            return (String)mGetIVTEffectName.invoke(mImmVibe, data, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    
    /**
     * name is forwarded as given. The fallback of 0 cannot be told apart from a target result of
     * 0.
     */
    public int getIVTEffectIndexFromName(byte[] data, String name) {
        try {
            if (mGetIVTEffectIndexFromName == null) {
                Class[] argsClass = {byte[].class, String.class};
                mGetIVTEffectIndexFromName = mImmVibeClass.getMethod("getIVTEffectIndexFromName", argsClass);
            }
            return (Integer)mGetIVTEffectIndexFromName.invoke(mImmVibe, data, name);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Has the same argument shape as getIVTEffectName but returns the unboxed Integer, or 0 when
     * the call cannot be made.
     */
    public int getIVTEffectType(byte[] data, int index) {
        try {
            if (mGetIVTEffectType == null) {
                Class[] argsClass = {byte[].class, int.class};
                mGetIVTEffectType = mImmVibeClass.getMethod("getIVTEffectType", argsClass);
            }
            return (Integer)mGetIVTEffectType.invoke(mImmVibe, data, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Unboxes the target's Integer result; 0 is returned on a failure not thrown by the target.
     */
    public int getIVTEffectDuration(byte[] data, int index) {
        try {
            if (mGetIVTEffectDuration == null) {
                Class[] argsClass = {byte[].class, int.class};
                mGetIVTEffectDuration = mImmVibeClass.getMethod("getIVTEffectDuration", argsClass);
            }
            return (Integer)mGetIVTEffectDuration.invoke(mImmVibe, data, index);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * The method itself returns nothing. Method.invoke passes the same array objects it receives,
     * so anything the target writes into the int[] arguments is visible to the caller afterwards.
     */
    public void getIVTMagSweepEffectDefinition(byte[] data, int index, int[] duration, int[] mag, int[] style, int[] aTime, int[] aLevel, int[] fTime, int[] fLevel) {
        try {
            if (mGetIVTMagSweepEffectDefinition == null) {
                Class[] argsClass = {byte[].class, int.class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class};
                mGetIVTMagSweepEffectDefinition = mImmVibeClass.getMethod("getIVTMagSweepEffectDefinition", argsClass);
            }
            mGetIVTMagSweepEffectDefinition.invoke(mImmVibe, data, index, duration, mag, style, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Works like getIVTMagSweepEffectDefinition, with two extra int[] slots, period and
     * styleAndWaveType, inserted after mag.
     */
    public void getIVTPeriodicEffectDefinition(byte[] data, int index, int[] duration, int[] mag, int[] period, int[] styleAndWaveType, int[] aTime, int[] aLevel, int[] fTime, int[] fLevel) {
        try {
            if (mGetIVTPeriodicEffectDefinition == null) {
                Class[] argsClass = {byte[].class, int.class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class, int[].class};
                mGetIVTPeriodicEffectDefinition = mImmVibeClass.getMethod("getIVTPeriodicEffectDefinition", argsClass);
            }
            mGetIVTPeriodicEffectDefinition.invoke(mImmVibe, data, index, duration, mag, period, styleAndWaveType, aTime, aLevel, fTime, fLevel);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The arguments go in the order data, name, matching the Class[] of byte[] then String. Void
     * target, so failures outside the target are only printed.
     */
    public void saveIVTFile(byte[] data, String name) {
        try {
            if (mSaveIVTFile == null) {
                Class[] argsClass = {byte[].class, String.class};
                mSaveIVTFile = mImmVibeClass.getMethod("saveIVTFile", argsClass);
            }
            mSaveIVTFile.invoke(mImmVibe, data, name);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the array produced by the target for the requested size. A new zero-length array is
     * returned when the call cannot be made.
     */
    public byte[] initializeIVTBuffer(int size) {
        try {
            if (mInitializeIVTBuffer == null) {
                Class[] argsClass = {int.class};
                mInitializeIVTBuffer = mImmVibeClass.getMethod("initializeIVTBuffer", argsClass);
            }
            return (byte[])mInitializeIVTBuffer.invoke(mImmVibe, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
    /**
     * Unboxes the target's Integer result; 0 is the fallback.
     */
    public int getIVTSize(byte[] data) {
        try {
            if (mGetIVTSize == null) {
                Class[] argsClass = {byte[].class};
                mGetIVTSize = mImmVibeClass.getMethod("getIVTSize", argsClass);
            }
            return (Integer)mGetIVTSize.invoke(mImmVibe, data);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Forwards data, position, element and elementData in that order and returns whatever array
     * the target gives back. The wrapper itself never writes into data.
     */
    public byte[] insertIVTElement(byte[] data, int position, int[] element, byte[] elementData) {
        try {
            if (mInsertIVTElement == null) {
                Class[] argsClass = {byte[].class, int.class, int[].class, byte[].class};
                mInsertIVTElement = mImmVibeClass.getMethod("insertIVTElement", argsClass);
            }
            return (byte[])mInsertIVTElement.invoke(mImmVibe, data, position, element, elementData);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
    /**
     * Resolves the three-parameter target overload, which is distinct from the one above, so it
     * uses its own cache field. Only position is forwarded, in the target's int slot.
     */
    public byte[] insertIVTElement(byte[] data, int length, int position, int[] element) {
        try {
            if (mInsertIVTElement2 == null) {
                Class[] argsClass = {byte[].class, int.class, int[].class};
                mInsertIVTElement2 = mImmVibeClass.getMethod("insertIVTElement", argsClass);
            }
            return (byte[])mInsertIVTElement2.invoke(mImmVibe, data, position, element);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
    /**
     * Resolves the three-parameter removeIVTElement overload into mRemoveIVTElement. The fallback
     * is a new zero-length array.
     */
    public byte[] removeIVTElement(byte[] data, int position, int size) {
        try {
            if (mRemoveIVTElement == null) {
                Class[] argsClass = {byte[].class, int.class, int.class};
                mRemoveIVTElement = mImmVibeClass.getMethod("removeIVTElement", argsClass);
            }
            return (byte[])mRemoveIVTElement.invoke(mImmVibe, data, position, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
    /**
     * Resolves the four-parameter overload, forwarding length, position and size in order. Its
     * separate cache field keeps it from reusing the three-parameter Method.
     */
    public byte[] removeIVTElement(byte[] data, int length, int position, int size) {
        try {
            if (mRemoveIVTElement2 == null) {
                Class[] argsClass = {byte[].class, int.class, int.class, int.class};
                mRemoveIVTElement2 = mImmVibeClass.getMethod("removeIVTElement", argsClass);
            }
            return (byte[])mRemoveIVTElement2.invoke(mImmVibe, data, length, position, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
    /**
     * Returns the target's int[] result, or a new zero-length int[] when the call cannot be made.
     */
    public int[] readIVTElement(byte[] data, int position, int size) {
        try {
            if (mReadIVTElement == null) {
                Class[] argsClass = {byte[].class, int.class, int.class};
                mReadIVTElement = mImmVibeClass.getMethod("readIVTElement", argsClass);
            }
            return (int[])mReadIVTElement.invoke(mImmVibe, data, position, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[0];
    }
    
    /**
     * Has the same arguments as readIVTElement but resolves a different target that returns a byte
     * array. The fallback is a new zero-length byte[].
     */
    public byte[] readIVTElementData(byte[] data, int position, int size) {
        try {
            if (mReadIVTElementData == null) {
                Class[] argsClass = {byte[].class, int.class, int.class};
                mReadIVTElementData = mImmVibeClass.getMethod("readIVTElementData", argsClass);
            }
            return (byte[])mReadIVTElementData.invoke(mImmVibe, data, position, size);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause().getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }
    
}
