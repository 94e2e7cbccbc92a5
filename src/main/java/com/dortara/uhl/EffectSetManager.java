package com.dortara.uhl;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Vector;

/**
 * This class is used as a singleton (there should only be one)
 * to load the preloaded effect sets, and stores information about
 * those effect sets.
 * 
 */
class EffectSetManager
{
    /** The singleton instance of this class */
    private static EffectSetManager m_esmMe = null;
    
    /** The list of currently loaded effect sets. */
    protected Vector<EffectSet> m_aEffectSets = new Vector<EffectSet>();
    
    /** The index of the current effect set to use. */
    protected int m_nEffectSet;

    /** 
     * Protected constructor, with links to the Android app context
     */
    protected EffectSetManager(Context c)
    {
        // Each effect set is tried on its own, so one that throws while being built is skipped and
        // the rest still load. List order matters: on a score tie the earlier set wins.
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_Emulator1());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_ERM());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_ERM2());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_LRA());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_Piezo());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_PiezoERM());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        try
        {
            m_aEffectSets.add(new BuiltinEffectSet_PiezoThunderbird());
        }
        catch (RuntimeException e)
        {
            // Not found, don't add to the list
        }
        
        /* Android-specific */
        MetaData md = new MetaData();
        
        /* Always add the model name */
        md.addModelName(Build.MANUFACTURER, Build.MODEL);
        
        // Actuator data is gathered only for SDKs that can report real devices. With no SDK, an
        // unknown one or the emulator, matching falls back to the model name alone.
        switch (TouchSenseVersionChecker.GetVersion())
        {
        case NOT_FOUND:
        case UNKNOWN:
            break;
        case THREE_FOUR_EMULATOR:
            break;
        default:
            try
            {
                // A RuntimeException anywhere in device enumeration leaves the actuators found so
                // far in the metadata and drops the rest.
                ImmVibe immVibe = ImmVibe.getInstance(c);
                Device device;
                for (int i = 0; i < immVibe.getDeviceCount(); i++)
                {
                    device = Device.newDevice(c, i);
                    // A device index that yields null is skipped, so the actuator list can be
                    // shorter than the device count, and later entries shift down by one position.
                    if (device != null)
                    {
                        md.addActuator(Actuator.createActuator(device, i));
                    }
                }
            }
            catch (RuntimeException e)
            {
            }
            break;
        }
        
        /* Determine which effect set to use */
        m_nEffectSet = getBestEffectSetIndex(md);

        /* Optional logging */
        Log.i("UHL", "Using effectset: " + m_aEffectSets.elementAt(m_nEffectSet).getClass().getName());
    }

    /**
     * Returns the singleton instance of this class
     */
    public static EffectSetManager getInstance(Context c)
    {
        // This lazy creation is not synchronized, so two threads calling at the same time could
        // each build an instance. Only the first caller's Context is ever used.
        if (m_esmMe == null)
            m_esmMe = new EffectSetManager(c);
        return m_esmMe;
    }
    
    /**
     * Returns the active IVTBuffer effects set.
     *  This depends on how well the MetaData matched this effect set.
     * @return The best IVTBuffer
     */
    public IVTBuffer getEffectSet()
    {
        return m_aEffectSets.elementAt(m_nEffectSet).getIVTBuffer();
    }
    
    /** 
     * Returns the index of the best EffectSet in the list. Use to initially 
     * choose a default EffectSet.
     * 
     * @param md MetaData which contains information about the current actuator
     * @return The index of the best matching EffectSet from the list
     */
    protected int getBestEffectSetIndex(MetaData md)
    {
        int nBest = 0;
        int nValue = 0;
        int n;
        
        for (int i = 0; i < m_aEffectSets.size(); i++)
        {
            n = m_aEffectSets.elementAt(i).compareMetaData(md);
            // A strict comparison keeps the first of equal scores. For example, scores 0, 2, 2
            // give index 1.
            if (n > nBest)
            {
                nBest = n;
                nValue = i;
            }
        }
        
        return nValue;
    }
}
