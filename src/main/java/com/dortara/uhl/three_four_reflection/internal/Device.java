package com.dortara.uhl.three_four_reflection.internal;

/**
 * A device of the 3.4 SDK in the phone's framework, reached through ImmVibe's reflection.
 */
public class Device
{
    /**
     * @return The number of actuators; fails where the framework has no SDK
     */
    public static int getCount()
    {
        return ImmVibe.getInstance().getDeviceCount();
    }
}
