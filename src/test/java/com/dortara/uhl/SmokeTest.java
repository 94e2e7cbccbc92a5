package com.dortara.uhl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest
{
    @Test
    public void smoke() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.VIBRATE);
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.THREE_FOUR_EMULATOR, TouchSenseVersionChecker.GetVersion());
        assertEquals(1, ImmVibe.getInstance(app).getDeviceCount());
        Device d = Device.newDevice(app);
        EffectHandle h = d.playPeriodicEffect(new PeriodicEffectDefinition(1000, 10000, 20, 0, 0, 0, 0, 0, 0));
        assertTrue(h.isPlaying());
        Thread.sleep(200);
        Vibrator v = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(v).isVibrating());
        h.stop();
        Thread.sleep(200);
        assertFalse(shadowOf(v).isVibrating());
    }
}
