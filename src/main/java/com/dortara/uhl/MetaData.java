package com.dortara.uhl;

import java.util.Vector;

/**
 * This class is for storing any device-specific information that may be used
 * to determine which BaseEffectSet is best for the current device.
 * <p>
 * When adding a BaseEffectSet to the EffectSetManager, use the compare 
 * method to determine their similarity.
 * <p>
 * The points assigned to each comparison are additive. The highest score 
 * wins.
 */
class MetaData
{

    /**
     * This inner class holds the DeviceName information of a device:
     * a manufacturer and the model names seen for it.
     */
    protected class DeviceName
    {
        public String m_strManufacturer;
        public Vector<String> m_aModel;
        
        DeviceName(String strManufacturer, String strModel)
        {
            m_strManufacturer = strManufacturer;
            m_aModel = new Vector<String>();
            m_aModel.add(strModel);
        }
    }
    
    /** Contains the currently-connected actuator types. */
    private Vector<Actuator> m_aActuators = new Vector<Actuator>();
    /**
     * Each entry holds one manufacturer, matched ignoring case, with every model added under it.
     */
    private Vector<DeviceName> m_aDeviceNames = new Vector<DeviceName>();
    
    /** Public constructor. Does nothing. */
    public MetaData()
    {
    }

    /**
     * Returns the matching score between we and rhs. 
     * Populate both with as much information as possible, identical
     * categories between the two will be considered for matching.
     * 
     * @param rhs The other MetaData instance to compare with this one.
     * @return The matching score.
     */
    public int compare(MetaData rhs)
    {
        int nRet = 0;
        
        // Only one category is scored, chosen by the SDK found. Device names are used when there
        // is no real SDK or only the emulator, and actuator types are used otherwise. The two
        // scores are never added together.
        switch (TouchSenseVersionChecker.GetVersion())
        {
        case NOT_FOUND:
        case UNKNOWN:
        case THREE_FOUR_EMULATOR:
            nRet += compareDeviceNames(rhs.m_aDeviceNames, m_aDeviceNames);
            break;
        default:
            nRet += compareActuatorTypes(rhs.m_aActuators, m_aActuators);
            break;
        }
        
        return nRet;
    }
    
    /**
     * Adds a device to the list of connected devices.
     * 
     * @param a The UHL Actuator type to add to the list of connected devices
     */
    public void addActuator(Actuator a)
    {
        m_aActuators.add(a);
    }
    
    /**
     * Adds an Android-style model name to the list of current device names.
     * If the manufacturer is already there, the model is added to it.
     * 
     * @param Manufacturer 
     * @param Model
     */
    public void addModelName(String Manufacturer, String Model)
    {
        for (int i = 0; i < m_aDeviceNames.size(); i++)
        {
            // This throws if the Manufacturer argument is null, since the call is made on it.
            // Stored null manufacturers never match.
            if (Manufacturer.compareToIgnoreCase(m_aDeviceNames.elementAt(i).m_strManufacturer) == 0)
            {
                // Manufacturer already there, only add the model
                m_aDeviceNames.elementAt(i).m_aModel.add(Model);
                return;
            }
        }
        
        // We didn't find this one, add new item
        DeviceName d = new DeviceName(Manufacturer, Model);
        m_aDeviceNames.add(d);
    }
    
    
    /**
     * Compares EffectSets using their Actuator information. 
     * Function goes until either runs out of Actuator information.
     * <p>
     * PROTECTED - please use the compare function for general purpose comparison.
     * 
     * @param lhs The first list of actuators for comparison
     * @param rhs The second list of actuators for comparison
     * @return An integer match score.
     */
    protected int compareActuatorTypes(Vector<Actuator> lhs, Vector<Actuator> rhs)
    {
        int nRet = 0;

        // Actuators are compared position by position, not as sets. A list of A,B against B,A
        // scores 0, and extra entries on the longer side are ignored.
        for (int i = 0; i < lhs.size() && i < rhs.size(); i++)
        {
            if (lhs.elementAt(i).equals(rhs.elementAt(i)))
                nRet++;
        }

        return nRet;
    }
    
    /**
     * Compares EffectSets Device Name information. 
     * <p>
     * PROTECTED - please use the compare function for general purpose comparison.
     * 
     * @param lhs The DeviceName instance for comparison.
     * @param rhs The DeviceName instance for comparison.
     * @return An integer match score.
     */
    protected int compareDeviceNames(Vector<DeviceName> lhs, Vector<DeviceName> rhs)
    {
        int nRet = 0;

        for (int i = 0; i < lhs.size(); i++)
            for (int j = 0; j < rhs.size(); j++)
            {
                // A null manufacturer on either side contributes nothing rather than throwing.
                if (lhs.elementAt(i).m_strManufacturer == null || rhs.elementAt(j).m_strManufacturer == null)
                {
                }
                else if (lhs.elementAt(i).m_strManufacturer.compareToIgnoreCase(rhs.elementAt(j).m_strManufacturer) == 0)
                {
                    // Scores add up over every matching pair of manufacturers. Each pair adds at
                    // most 2, so a duplicate manufacturer entry can add more than once.
                    nRet += compareModelName(lhs.elementAt(i).m_aModel, rhs.elementAt(j).m_aModel);
                }
            }

        return nRet;
    }
 
    /**
     * Compares one list of Model name information to another. 
     * Function handles empty strings as if they were misdetection.
     * <p>
     * PROTECTED - please use the compare function for general purpose comparison.
     * 
     * @param lhs The first list of model names for comparison.
     * @param rhs The second list of model names for comparison.
     * @return An integer match score.
     */
    protected int compareModelName(Vector<String> lhs, Vector<String> rhs)
    {
        // An empty model string counts as a failed detection. It earns a partial score of 1 only
        // when no real match is found.
        boolean nMisdetected = false;
        
        // Check lhs[i] and rhs[j] for equality
        for (int i = 0; i < lhs.size(); i++)
        {
            if (lhs.elementAt(i).length() == 0)
                nMisdetected = true;
            else
            {
                // Search right-hand for first matching
                for (int j = 0; j < rhs.size(); j++)
                {
                    // The right-hand list is scanned again for each left-hand entry, so an empty
                    // string on the right is noted even when a later entry matches.
                    if (rhs.elementAt(j).length() == 0)
                        nMisdetected = true;
                    else
                    {
                        // The first case-insensitive match returns 2 straight away, so several
                        // matching models still score only 2.
                        if (lhs.elementAt(i).compareToIgnoreCase(rhs.elementAt(j)) == 0)
                            return 2;
                    }
                }
            }
        }
        
        if (nMisdetected)
            return 1;
        else
            return 0;
    }
}
