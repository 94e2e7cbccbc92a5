/*
 * Walks through a session on the emulator back end: open a device, build a two-effect IVT buffer,
 * play, pause, resume and stop one effect, then let a short periodic effect run out. Each printed
 * step pairs the handle's state with whether the Robolectric Vibrator runs.
 */
package com.dortara.uhl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An example of the library at work, on a phone without a vendor SDK (the emulator back end),
 * with Robolectric as the Android host. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
    @Test
    public void run() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // An app declares VIBRATE in its manifest; the phone grants it at install.
        shadowOf(app).grantPermissions(android.Manifest.permission.VIBRATE);

        System.out.println("Back end: " + TouchSenseVersionChecker.GetVersion());
        Device device = Device.newDevice(app);
        System.out.println("Opened a device over " + ImmVibe.getInstance(app).getDeviceCount()
                + " actuator(s), actuator type " + device.getCapabilityInt32(3));

        IVTBuffer ivt = new IVTBuffer(512);
        // The periodic lasts 3000 ms and the mag sweep 500 ms; getEffectDuration reads these back
        // from the buffer.
        ivt.insertElement(0, new IVTPeriodicElement(0,
                new PeriodicEffectDefinition(3000, 10000, 20, 0, 0, 0, 0, 0, 0)));
        ivt.insertElement(1, new IVTMagSweepElement(0,
                new MagSweepEffectDefinition(500, 8000, 0, 100, 0, 100, 0, 0)));
        System.out.println("Built an IVT buffer of " + ivt.getEffectCount() + " effects, durations "
                + ivt.getEffectDuration(0) + " and " + ivt.getEffectDuration(1) + " ms");

        EffectHandle effect = device.playIVTEffect(ivt, 0);
        // vibrating gets the state each step expects, so every print waits up to 2 s for the
        // Vibrator to catch up before reporting it.
        System.out.println("Playing IVT effect 0: state " + effect.getState()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, true));
        effect.pause();
        System.out.println("Paused: state " + effect.getState() + ", paused " + effect.isPaused()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, false));
        effect.resume();
        System.out.println("Resumed: state " + effect.getState() + ", playing " + effect.isPlaying()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, true));
        effect.stop();
        System.out.println("Stopped: state " + effect.getState()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, false));

        EffectHandle periodic = device.playPeriodicEffect(
                new PeriodicEffectDefinition(200, 10000, 20, 0, 0, 0, 0, 0, 0));
        System.out.println("Playing a 200 ms periodic effect: state " + periodic.getState()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, true));
        // 300 ms outlasts the 200 ms duration, so the state printed next is that of a finished
        // effect.
        Thread.sleep(300);
        System.out.println("After 300 ms: state " + periodic.getState()
                + ", Vibrator running: " + EmulatorTest.vibrating(app, false));
        device.close();
    }
}
