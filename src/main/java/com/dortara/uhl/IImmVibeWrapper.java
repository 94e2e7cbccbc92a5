package com.dortara.uhl;

import android.content.Context;

/**
 * Wrapper for UHL ImmVibe class.
 * This interface has the functions common to all three SDKs.
 */
public interface IImmVibeWrapper
{
    /**
     * Get the one existing instance of the SDK.
     * @param c
     */
    public abstract void getInstance(Context c);
    
    /**
     * Get count of physically connected instances of SDK.
     * @return device count
     */
    public abstract int getDeviceCount();
    
    /**
     * Load built-in effects.
     * @return Bytes representing the effects
     */
    public abstract byte[] getBuiltInEffects();
    
    /**
     * Delete effects stored onboard the device
     * @param effectName Specific effect to delete, or <code>null</code> to
     * delete all.
     */
    public abstract void deleteIVTFile(String effectName);
}
