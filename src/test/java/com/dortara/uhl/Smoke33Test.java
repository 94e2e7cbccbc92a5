package com.dortara.uhl;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dortara.android.ImmVibe"})
public class Smoke33Test
{
    @Test
    public void smoke() throws Exception
    {
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.THREE_THREE, TouchSenseVersionChecker.GetVersion());
        assertEquals(1, com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance().getDeviceCount());
        int h = com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance().openDevice(0);
        assertTrue(h > 0);
        byte[] b = com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance().initializeIVTBuffer(100);
        b = com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance().insertIVTElement(b, 0, new int[]{1,0,100,10000,0,0,0,0,0,0}, null);
        int[][] v = new int[7][1];
        com.dortara.uhl.three_four_reflection.internal.ImmVibe.getInstance().getIVTMagSweepEffectDefinition(b, 0, v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
        assertEquals(100, v[0][0]);
    }
}
