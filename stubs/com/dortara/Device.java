package com.dortara;

/**
 * STAND-IN: the vendor 3.4 SDK's Device (see ImmVibe).
 */
public class Device
{
    /**
     * @return The number of actuators; fails where the SDK is not on the phone
     */
    public static int getCount()
    {
        return ImmVibe.getInstance().getDeviceCount();
    }
}
