/*
 * Runs the facade against instrumented vendor SDK classes with the stubs HapticEngine as an ERM
 * and an LRA, checking that the version checker prefers the SDK. setUp opens a device over the
 * configured actuators. tearDown stops its effects, closes it and clears the property, so each
 * test starts with nothing playing.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.HapticEngine;

/**
 * A phone with the vendor 3.4 SDK compiled in (and, as always, the emulator): the library runs
 * through the three_four back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dortara.ImmVibe"})
public class ThreeFourTest
{
    private Context mApp;
    private Device mDevice;

    @Before
    public void setUp()
    {
        System.setProperty(HapticEngine.ACTUATORS_PROPERTY, "ERM,LRA");
        mApp = RuntimeEnvironment.getApplication();
        mDevice = Device.newDevice(mApp);
    }

    @After
    public void tearDown()
    {
        mDevice.stopAllPlayingEffects();
        mDevice.close();
        System.clearProperty(HapticEngine.ACTUATORS_PROPERTY);
    }

    @Test
    public void findsTheSdkBeforeTheEmulator()
    {
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.THREE_FOUR, TouchSenseVersionChecker.GetVersion());
    }

    @Test
    public void effectSetsScoreByActuatorType()
    {
        // Each row pairs an actuator property value with the set expected for it: 'ERM:12' picks
        // ERM2, 'ERM:20' picks ERM, and 'LRA' picks LRA.
        String[][] phones = { { "ERM:12", "ERM2" }, { "ERM:20", "ERM" }, { "LRA", "LRA" } };
        for (String[] phone : phones)
        {
            System.setProperty(HapticEngine.ACTUATORS_PROPERTY, phone[0]);
            // A new manager per row picks up the property just set.
            EffectSetManager esm = new EffectSetManager(mApp);
            assertEquals(phone[0], "BuiltinEffectSet_" + phone[1],
                    esm.m_aEffectSets.elementAt(esm.m_nEffectSet).getClass().getSimpleName());
        }
    }

    @Test
    public void immVibe() throws Exception
    {
        ImmVibe immVibe = ImmVibe.getInstance(mApp);
        assertEquals(2, immVibe.getDeviceCount());
        // Built-in effect 2 is named 'Ramp Down', the same name the reflection tests find at index
        // 2.
        assertEquals("Ramp Down", new IVTBuffer(immVibe.getBuiltInEffects()).getEffectName(2));
        File f = File.createTempFile("three_four", ".ivt");
        // deleteIVTFile removes an existing file, here an empty temporary one.
        immVibe.deleteIVTFile(f.getPath());
        assertFalse(f.exists());
    }

    @Test
    public void deviceCapabilitiesAndProperties()
    {
        assertEquals(1, mDevice.getState());
        // State 1 and capability 3 as 0 for the setUp device; device 1 reads 2 and 'LRA'.
        assertEquals(0, mDevice.getCapabilityInt32(3));
        Device lra = Device.newDevice(mApp, 1);
        assertEquals(2, lra.getCapabilityInt32(3));
        assertEquals("LRA", lra.getCapabilityString(3));
        lra.setPropertyBool(1, true);
        lra.setPropertyInt32(2, 42);
        lra.setPropertyString(3, "x");
        assertTrue(lra.getPropertyBool(1));
        assertEquals(42, lra.getPropertyInt32(2));
        assertEquals("x", lra.getPropertyString(3));
        lra.close();
        try
        {
            lra.getPropertyInt32(2);
            fail("a closed device has no properties");
        }
        catch (RuntimeException e)
        {
            // Unlike assertFails, the message must equal the code exactly.
            assertEquals("VIBE_E_INVALID_ARGUMENT", e.getMessage());
        }
    }

    @Test
    public void effectsAndTheirHandles() throws Exception
    {
        IVTBuffer builtIn = new IVTBuffer(ImmVibe.getInstance(mApp).getBuiltInEffects());
        EffectHandle once = mDevice.playIVTEffect(builtIn, 0);
        // Repeat count 255 keeps built-in effect 0 playing past the 300 ms wait, while the same
        // effect played once has ended by then.
        EffectHandle forever = mDevice.playIVTEffectRepeat(builtIn, 0, (byte) 255);
        EffectHandle periodic = mDevice.playPeriodicEffect(new PeriodicEffectDefinition(60000, 10000, 20, 0, 0, 0, 0, 0, 0));
        EffectHandle magSweep = mDevice.playMagSweepEffect(new MagSweepEffectDefinition(60000, 10000, 0, 0, 0, 0, 0, 0));
        // 8000 samples at 100 Hz play 80 s
        EffectHandle waveform = mDevice.playWaveformEffect(new WaveformEffectDefinition(new byte[8000], 8000, 100, 8, 10000, 0));

        periodic.pause();
        assertTrue(periodic.isPaused());
        assertEquals(2, periodic.getState());
        periodic.resume();
        assertTrue(periodic.isPlaying());
        // a playing effect takes its new duration
        periodic.modifyPlayingPeriodicEffect(new PeriodicEffectDefinition(50, 5000, 20, 0, 0, 0, 0, 0, 0));
        magSweep.modifyPlayingMagSweepEffect(new MagSweepEffectDefinition(50, 5000, 0, 0, 0, 0, 0, 0));
        // 300 ms outlasts the 50 ms modified durations, but not the 60 s or 80 s effects.
        Thread.sleep(300);
        assertFalse(once.isPlaying());
        assertTrue(forever.isPlaying());
        assertFalse(periodic.isPlaying());
        assertFalse(magSweep.isPlaying());
        assertTrue(waveform.isPlaying());
        waveform.stop();
        assertEquals(0, waveform.getState());
        // stopAllPlayingEffects also ends the repeating effect; tearDown calls it again for
        // anything left.
        mDevice.stopAllPlayingEffects();
        assertFalse(forever.isPlaying());
    }

    @Test
    public void streaming() throws Exception
    {
        byte[] samples = new byte[60000];
        EffectHandle stream = mDevice.createStreamingEffect();
        // one sample byte plays 1 ms: 10 bytes from the offset 59990
        stream.playStreamingSampleWithOffset(samples, 59990, 10);
        // At 1 ms per byte the ten bytes end long before 200 ms, while the full 60000 bytes next
        // play for 60 s.
        Thread.sleep(200);
        assertFalse(stream.isPlaying());
        stream.playStreamingSample(samples, 60000);
        assertTrue(stream.isPlaying());
        // Destroying the stream makes its handle fail getState with exactly this code.
        stream.destroyStreamingEffect();
        try
        {
            stream.getState();
            fail("a destroyed streaming effect has no state");
        }
        catch (RuntimeException e)
        {
            assertEquals("VIBE_E_INVALID_ARGUMENT", e.getMessage());
        }
    }

    @Test
    public void ivtBuffers() throws Exception
    {
        // The 1024-byte buffer takes four elements, one of each kind, at indices 0 to 3.
        IVTBuffer ivt = new IVTBuffer(1024);
        ivt.insertElement(0, new IVTPeriodicElement(0, new PeriodicEffectDefinition(1000, 9000, 20, 1, 2, 3, 4, 5, 0)));
        ivt.insertElement(1, new IVTMagSweepElement(0, new MagSweepEffectDefinition(700, 8000, 1, 2, 3, 4, 5, 0)));
        ivt.insertElement(2, new IVTRepeatElement(0, 3, 400));
        byte[] samples = { 1, 2, 3, 4 };
        ivt.insertElement(3, new IVTWaveformElement(5, new WaveformEffectDefinition(samples, 4, 8000, 8, 7000, 0)));
        assertEquals(4, ivt.getEffectCount());
        assertEquals(1, ivt.getEffectType(1));
        assertEquals(700, ivt.getEffectDuration(1));

        PeriodicEffectDefinition p = ivt.getPeriodicEffectDefinitionAtIndex(0);
        assertArrayEquals(new int[] { 1000, 9000, 20, 1, 2, 3, 4, 5 }, new int[] { p.getDuration(), p.getMagnitude(),
                p.getPeriod(), p.getStyleAndWaveType(), p.getAttackTime(), p.getAttackLevel(), p.getFadeTime(), p.getFadeLevel() });
        MagSweepEffectDefinition m = ivt.getMagSweepEffectDefinitionAtIndex(1);
        assertArrayEquals(new int[] { 700, 8000, 1, 2, 3, 4, 5 }, new int[] { m.getDuration(), m.getMagnitude(),
                m.getStyle(), m.getAttackTime(), m.getAttackLevel(), m.getFadeTime(), m.getFadeLevel() });
        IVTRepeatElement r = (IVTRepeatElement) ivt.readElement(2, 1);
        assertEquals(3, r.getRepeatCount());
        assertEquals(400, r.getDuration());
        IVTWaveformElement w = (IVTWaveformElement) ivt.readElement(3, 1);
        assertEquals(5, w.getTime());
        assertArrayEquals(samples, w.getDefinition().getData());
        assertEquals(8000, w.getDefinition().getSampleRate());

        // removeElement(0, 2) drops the first two effects, leaving the repeat element as effect 0
        // with type 2.
        ivt.removeElement(0, 2);
        assertEquals(2, ivt.getEffectType(0));
        // the bytes read back and saved are the buffer's
        assertEquals(2, new IVTBuffer(ivt.getBuffer()).getEffectCount());
        File f = File.createTempFile("three_four", ".ivt");
        ivt.saveHapticTrack(f.getPath());
        assertEquals(ivt.getSize(), f.length());
        f.delete();

        IVTBuffer builtIn = new IVTBuffer(ImmVibe.getInstance(mApp).getBuiltInEffects());
        // 'Long Buzz' sits at index 1 in the built-in set.
        assertEquals(1, builtIn.getEffectIndexFromName("Long Buzz"));
    }
}
