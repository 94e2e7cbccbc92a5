/*
 * Drives the public facade where TouchSenseVersionChecker reports the emulator back end and
 * effects run the Vibrator through Robolectric. Helpers build definitions of a chosen duration,
 * expect a RuntimeException whose message starts with an error code, and poll the shadow Vibrator
 * until it reaches a state.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The facade's jobs on a phone without a vendor SDK: the emulator back end.
 */
@RunWith(RobolectricTestRunner.class)
public class EmulatorTest
{
    private Application app;

    @Before
    public void setUp()
    {
        app = RuntimeEnvironment.getApplication();
        // Playing effects drives the system Vibrator, which needs this permission; the Vibrator
        // checks below rely on it.
        shadowOf(app).grantPermissions(android.Manifest.permission.VIBRATE);
    }

    private static PeriodicEffectDefinition periodic(int duration)
    {
        // Only the duration varies; period 20 and fade level 4 are fixed, and
        // ivtBufferEditsAndQueries reads them back.
        return new PeriodicEffectDefinition(duration, 10000, 20, 0, 1, 2, 3, 4, 0);
    }

    private static MagSweepEffectDefinition magSweep(int duration)
    {
        return new MagSweepEffectDefinition(duration, 9000, 1, 2, 3, 4, 5, 0);
    }

    static void assertFails(String code, Runnable r)
    {
        try
        {
            r.run();
            // fail throws AssertionError, which is not a RuntimeException, so a call that does not
            // throw is reported rather than caught below.
            fail("expected " + code);
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage(), e.getMessage().startsWith(code));
        }
    }

    /**
     * Waits up to two seconds for the emulator's driver tick to bring the Vibrator to a state.
     * @return whether the Vibrator runs
     */
    static boolean vibrating(Context context, boolean expected) throws InterruptedException
    {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // At most 80 polls 25 ms apart, about 2 s, stopping early once the state matches. The
        // final read reports the state even after a timeout, so the caller asserts on it.
        for (int i = 0; i < 80 && shadowOf(vibrator).isVibrating() != expected; i++)
            Thread.sleep(25);
        return shadowOf(vibrator).isVibrating();
    }

    @Test
    public void noSdkMeansEmulator()
    {
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.THREE_FOUR_EMULATOR,
                TouchSenseVersionChecker.GetVersion());
    }

    @Test
    public void immVibeCountsBuiltInEffectsAndDeletesFiles() throws Exception
    {
        ImmVibe immVibe = ImmVibe.getInstance(app);
        // Without the uhl.stub.actuators property the emulator reports a single device.
        assertEquals(1, immVibe.getDeviceCount());
        IVTBuffer builtIn = new IVTBuffer(immVibe.getBuiltInEffects());
        assertTrue(builtIn.getEffectCount() > 0);
        assertEquals(0, builtIn.getEffectIndexFromName(builtIn.getEffectName(0)));

        File file = File.createTempFile("effects", ".ivt");
        builtIn.saveHapticTrack(file.getPath());
        immVibe.deleteIVTFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void deviceCapabilitiesAndProperties()
    {
        System.setProperty("uhl.stub.actuators", "ERM,LRA");
        try
        {
            assertEquals(2, ImmVibe.getInstance(app).getDeviceCount());
            Device all = Device.newDevice(app);
            // The device opened without an index reads state 1 and capability 3 as 0; device 1
            // reads 2 and 'LRA'.
            assertEquals(1, all.getState());
            assertEquals(0, all.getCapabilityInt32(3));
            Device lra = Device.newDevice(app, 1);
            assertEquals(2, lra.getCapabilityInt32(3));
            assertEquals("LRA", lra.getCapabilityString(3));

            lra.setPropertyInt32(7, 42);
            lra.setPropertyBool(8, true);
            lra.setPropertyString(9, "x");
            assertEquals(42, lra.getPropertyInt32(7));
            assertTrue(lra.getPropertyBool(8));
            assertEquals("x", lra.getPropertyString(9));
            assertEquals(0, all.getPropertyInt32(7));
            lra.close();
            assertFails("VIBE_E_INVALID_ARGUMENT", () -> lra.getPropertyInt32(7));
        }
        finally
        {
            System.clearProperty("uhl.stub.actuators");
        }
    }

    @Test
    public void playAndControlEffects() throws Exception
    {
        Device device = Device.newDevice(app);
        EffectHandle periodic = device.playPeriodicEffect(periodic(60000));
        assertTrue(periodic.isPlaying());
        assertTrue("the Vibrator runs while an effect plays", vibrating(app, true));

        // State 2 is the paused state that isPaused reports; state 0 below marks an effect that
        // has ended.
        periodic.pause();
        assertTrue(periodic.isPaused());
        assertEquals(2, periodic.getState());
        periodic.resume();
        assertTrue(periodic.isPlaying());
        // Swapping the 60 s definition for a 1 ms one while it plays ends it, so 20 ms later the
        // state is 0.
        periodic.modifyPlayingPeriodicEffect(periodic(1));
        Thread.sleep(20);
        assertEquals("the new duration took effect", 0, periodic.getState());

        EffectHandle sweep = device.playMagSweepEffect(magSweep(60000));
        assertTrue(sweep.isPlaying());
        // A mag sweep handle rejects a periodic modification; the matching mag sweep call is
        // accepted and shortens it to 1 ms.
        assertFails("VIBE_E_INCOMPATIBLE_EFFECT_TYPE", () -> sweep.modifyPlayingPeriodicEffect(periodic(1)));
        sweep.modifyPlayingMagSweepEffect(magSweep(1));
        Thread.sleep(20);
        assertFalse(sweep.isPlaying());

        EffectHandle waveform = device.playWaveformEffect(
                new WaveformEffectDefinition(new byte[8000], 8000, 8000, 8, 10000, 0));
        assertTrue(waveform.isPlaying());
        waveform.stop();
        assertEquals(0, waveform.getState());

        IVTBuffer ivt = new IVTBuffer(256);
        ivt.insertElement(0, new IVTPeriodicElement(0, periodic(60000)));
        EffectHandle once = device.playIVTEffect(ivt, 0);
        EffectHandle repeated = device.playIVTEffectRepeat(ivt, 0, (byte) 2);
        assertTrue(once.isPlaying() && repeated.isPlaying());
        device.stopAllPlayingEffects();
        assertFalse(once.isPlaying() || repeated.isPlaying());
        assertFalse("the Vibrator stops with the effects", vibrating(app, false));
    }

    @Test
    public void streamingEffect() throws Exception
    {
        Device device = Device.newDevice(app);
        EffectHandle stream = device.createStreamingEffect();
        assertFalse(stream.isPlaying());
        stream.playStreamingSample(new byte[60000], 60000);
        assertTrue(stream.isPlaying());
        stream.stop();
        // Offset 90 plus 10 samples ends exactly at the 100-byte array's end; offset 95 plus 10
        // runs past it and is rejected.
        stream.playStreamingSampleWithOffset(new byte[100], 90, 10);
        Thread.sleep(30);
        assertFalse("10 samples from offset 90 play for 10 ms", stream.isPlaying());
        assertFails("VIBE_E_INVALID_ARGUMENT", () -> stream.playStreamingSampleWithOffset(new byte[100], 95, 10));
        stream.destroyStreamingEffect();
        assertFails("VIBE_E_INVALID_ARGUMENT", () -> stream.getState());
    }

    @Test
    public void ivtBufferEditsAndQueries() throws Exception
    {
        IVTBuffer ivt = new IVTBuffer(256);
        int empty = ivt.getSize();
        ivt.insertElement(0, new IVTMagSweepElement(5, magSweep(300)));
        // Inserting at index 0 pushes the mag sweep to index 1, so types read 0 then 1 and
        // durations 200 then 300.
        ivt.insertElement(0, new IVTPeriodicElement(0, periodic(200)));
        assertEquals(2, ivt.getEffectCount());
        assertTrue(ivt.getSize() > empty);
        assertEquals(256, ivt.getBuffer().length);

        assertEquals(0, ivt.getEffectType(0));
        assertEquals(1, ivt.getEffectType(1));
        assertEquals(200, ivt.getEffectDuration(0));
        assertEquals(300, ivt.getEffectDuration(1));
        PeriodicEffectDefinition p = ivt.getPeriodicEffectDefinitionAtIndex(0);
        assertEquals(20, p.getPeriod());
        assertEquals(4, p.getFadeLevel());
        MagSweepEffectDefinition m = ivt.getMagSweepEffectDefinitionAtIndex(1);
        assertEquals(9000, m.getMagnitude());
        assertEquals(5, m.getFadeLevel());
        assertFails("VIBE_E_INCOMPATIBLE_EFFECT_TYPE", () -> ivt.getMagSweepEffectDefinitionAtIndex(0));

        assertEquals(5, ivt.readElement(1, 1).getTime());
        // Removing effect 0 leaves the mag sweep alone at index 0, and the saved file reloads with
        // its 300 ms duration.
        ivt.removeElement(0, 1);
        assertEquals(1, ivt.getEffectCount());
        assertEquals(1, ivt.readElement(0, 1).getType());

        File file = File.createTempFile("track", ".ivt");
        ivt.saveHapticTrack(file.getPath());
        IVTBuffer loaded = new IVTBuffer(java.nio.file.Files.readAllBytes(file.toPath()));
        assertEquals(300, loaded.getEffectDuration(0));
        file.delete();
    }

    @Test
    public void elementLayoutRoundTrip()
    {
        IVTElement[] elements = {
                new IVTPeriodicElement(1, periodic(200)),
                new IVTMagSweepElement(2, magSweep(300)),
                new IVTRepeatElement(3, 4, 500),
                new IVTWaveformElement(4, new WaveformEffectDefinition(new byte[] { 1, 2, 3 }, 3, 8000, 8, 7000, 0)) };
        IVTBuffer ivt = new IVTBuffer(512);
        for (int i = 0; i < elements.length; i++)
        {
            // Each element must keep the same int layout through two trips: newIVTElement from its
            // own array, and insertion into then reading back from the buffer.
            assertArrayEquals(elements[i].getBuffer(), IVTElement.newIVTElement(elements[i].getBuffer()).getBuffer());
            ivt.insertElement(i, elements[i]);
            assertArrayEquals(elements[i].getBuffer(), ivt.readElement(i, 1).getBuffer());
        }
        assertArrayEquals(new byte[] { 1, 2, 3 },
                ((IVTWaveformElement) ivt.readElement(3, 1)).getDefinition().getData());
        assertNull(IVTElement.newIVTElement(new int[] { 7, 0 }));
        assertNull(com.dortara.uhl.emulator.IVTElement.convertToOriginalBaseClass(new IVTElement(7, 0)));
    }

    @Test
    public void errorPaths()
    {
        // 40 bytes cannot hold one periodic element, so the insert fails and the buffer has no
        // effect 0 to query or play.
        IVTBuffer small = new IVTBuffer(40);
        assertFails("VIBE_E_INSUFFICIENT_BUFFER", () -> small.insertElement(0, new IVTPeriodicElement(0, periodic(1))));
        assertFails("VIBE_E_INVALID_ARGUMENT", () -> small.getEffectDuration(0));
        Device device = Device.newDevice(app);
        assertFails("VIBE_E_INVALID_ARGUMENT", () -> device.playIVTEffect(small, 0));
        assertFails("VIBE_E_INVALID_ARGUMENT", () -> Device.newDevice(app, 5));
    }
}
