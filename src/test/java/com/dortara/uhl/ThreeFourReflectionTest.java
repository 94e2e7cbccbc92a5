/*
 * Exercises the three_four_reflection wrappers against Robolectric-instrumented framework classes
 * backed by the stubs HapticEngine. setUp sets the actuator property before getInstance so the
 * wrapper sees both actuators, and tearDown clears it. Playing IVT effects needs the version
 * checker's cached answer forced through reflection, then reset.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.dortara.uhl.TouchSenseVersionChecker.TouchSenseVersion;
import com.dortara.uhl.three_four_reflection.Device;
import com.dortara.uhl.three_four_reflection.ImmVibe;
import com.dortara.uhl.three_four_reflection.WaveformEffectDefinition;

/**
 * The 3.4 SDK in the phone's framework (an ERM and an LRA), through the three_four_reflection
 * wrappers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dortara.android.ImmVibe"})
public class ThreeFourReflectionTest
{
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final ImmVibe mImmVibe = new ImmVibe();

    @Before
    public void setUp()
    {
        System.setProperty(stubs.HapticEngine.ACTUATORS_PROPERTY, "ERM,LRA");
        mImmVibe.getInstance(mContext);
    }

    @After
    public void tearDown()
    {
        System.clearProperty(stubs.HapticEngine.ACTUATORS_PROPERTY);
    }

    // A negative index opens the device through the one-argument newDevice; any other value opens
    // that actuator alone.
    private Device device(int actuator)
    {
        Device d = new Device();
        if (actuator < 0)
            d.newDevice(mContext);
        else
            d.newDevice(mContext, actuator);
        return d;
    }


    /** The checker's cached answer; this phone's framework class is also on the app's class path. */
    private static void setVersion(TouchSenseVersion version) throws Exception
    {
        // Writes TouchSenseVersionChecker's private static sVersion, so later GetVersion calls
        // return the forced value. Callers must restore it, as playsTheFourKindsOfEffect does with
        // UNKNOWN in a finally block.
        Field f = TouchSenseVersionChecker.class.getDeclaredField("sVersion");
        f.setAccessible(true);
        f.set(null, version);
    }

    @Test
    public void countsDevices()
    {
        assertEquals(2, mImmVibe.getDeviceCount());
        assertEquals(2, com.dortara.uhl.three_four_reflection.internal.Device.getCount());
    }

    @Test
    public void opensDevicesAndReadsCapabilitiesAndProperties()
    {
        Device all = device(-1);
        Device lra = device(1);
        // The device from device(-1) reads capability 3 as 0 and 'ERM', the first actuator; device
        // 1 reads 2 and 'LRA'.
        assertEquals(1, all.getState());
        assertEquals(0, all.getCapabilityInt32(3));
        assertEquals("ERM", all.getCapabilityString(3));
        assertEquals(2, lra.getCapabilityInt32(3));
        assertEquals("LRA", lra.getCapabilityString(3));

        lra.setPropertyBool(1, true);
        lra.setPropertyInt32(2, 7);
        lra.setPropertyString(3, "x");
        assertTrue(lra.getPropertyBool(1));
        assertEquals(7, lra.getPropertyInt32(2));
        assertEquals("x", lra.getPropertyString(3));
        // Properties are kept per device, so the LRA's value does not show on the other device.
        assertEquals(0, all.getPropertyInt32(2));

        lra.close();
        EmulatorTest.assertFails("VIBE_E_INVALID_ARGUMENT", () -> lra.getPropertyInt32(2));
    }

    @Test
    public void playsTheFourKindsOfEffect() throws Exception
    {
        Device d = device(-1);
        // Long effects last 60 s and short ones 50 ms; slot 3 of each array is filled by IVT
        // playback after the version is forced.
        EffectHandle[] longOnes = {
                d.playPeriodicEffect(new PeriodicEffectDefinition(60000, 10000, 20, 0, 0, 0, 0, 0, 0)),
                d.playMagSweepEffect(new MagSweepEffectDefinition(60000, 10000, 0, 0, 0, 0, 0, 0)),
                d.playWaveformEffect(new WaveformEffectDefinition(new byte[60000], 60000, 1000, 8, 10000, 0)),
                null };
        // Durations passed in the library's order: in another slot they would keep these playing.
        EffectHandle[] shortOnes = {
                d.playPeriodicEffect(new PeriodicEffectDefinition(50, 10000, 20, 0, 0, 0, 0, 0, 0)),
                d.playMagSweepEffect(new MagSweepEffectDefinition(50, 10000, 0, 0, 0, 0, 0, 0)),
                d.playWaveformEffect(new WaveformEffectDefinition(new byte[50], 50, 1000, 8, 10000, 0)),
                null };
        // The version is forced only around the two IVT calls and reset to UNKNOWN even if they
        // throw.
        setVersion(TouchSenseVersion.THREE_FOUR_REFLECTION);
        try
        {
            IVTBuffer ivt = new IVTBuffer(mImmVibe.getBuiltInEffects());
            // Built-in effect 1 repeated with count 255 must still play after 400 ms, while effect
            // 0 played once must have ended.
            longOnes[3] = d.playIVTEffectRepeat(ivt, 1, (byte) 255);
            shortOnes[3] = d.playIVTEffect(ivt, 0);
        }
        finally
        {
            setVersion(TouchSenseVersion.UNKNOWN);
        }
        // 400 ms lets every short effect end while the long ones keep playing; state 0 marks an
        // ended effect.
        Thread.sleep(400);
        for (int i = 0; i < 4; i++)
        {
            assertTrue(longOnes[i].isPlaying());
            assertEquals(0, shortOnes[i].getState());
        }
        d.stopAllPlayingEffects();
        for (EffectHandle h : longOnes)
            assertFalse(h.isPlaying());
    }

    @Test
    public void controlsPlayingEffects() throws Exception
    {
        Device d = device(0);
        EffectHandle p = d.playPeriodicEffect(new PeriodicEffectDefinition(60000, 10000, 20, 0, 0, 0, 0, 0, 0));
        EffectHandle m = d.playMagSweepEffect(new MagSweepEffectDefinition(60000, 10000, 0, 0, 0, 0, 0, 0));
        p.pause();
        assertTrue(p.isPaused());
        assertEquals(2, p.getState());
        p.resume();
        assertTrue(p.isPlaying());
        // Both effects shrink to 50 ms while playing; a mag sweep modification on the periodic
        // handle is rejected as the wrong type.
        p.modifyPlayingPeriodicEffect(new PeriodicEffectDefinition(50, 5000, 30, 0, 0, 0, 0, 0, 0));
        m.modifyPlayingMagSweepEffect(new MagSweepEffectDefinition(50, 5000, 0, 0, 0, 0, 0, 0));
        EmulatorTest.assertFails("VIBE_E_INCOMPATIBLE_EFFECT_TYPE",
                () -> p.modifyPlayingMagSweepEffect(new MagSweepEffectDefinition(50, 5000, 0, 0, 0, 0, 0, 0)));
        Thread.sleep(400);
        assertEquals(0, p.getState());
        assertEquals(0, m.getState());

        EffectHandle s = d.playPeriodicEffect(new PeriodicEffectDefinition(60000, 10000, 20, 0, 0, 0, 0, 0, 0));
        // stop ends a fresh 60 s effect at once, without waiting for its duration.
        s.stop();
        assertFalse(s.isPlaying());
    }

    @Test
    public void streams() throws Exception
    {
        Device d = device(-1);
        EffectHandle s = d.createStreamingEffect();
        s.playStreamingSample(new byte[60000], 60000);
        assertTrue(s.isPlaying());
        s.stop();
        // (offset, size): ten bytes from 4990 play for 10 ms; the other way round for 4990 ms.
        s.playStreamingSampleWithOffset(new byte[5000], 4990, 10);
        Thread.sleep(400);
        assertFalse(s.isPlaying());
        s.destroyStreamingEffect();
        EmulatorTest.assertFails("VIBE_E_INVALID_ARGUMENT", s::getState);
    }

    @Test
    public void buildsAndReadsIVTBuffers() throws Exception
    {
        com.dortara.uhl.three_four_reflection.IVTBuffer b = new com.dortara.uhl.three_four_reflection.IVTBuffer();
        // The no-argument wrapper is sized with setIVTBufferSize before any insert.
        b.setIVTBufferSize(1000);
        byte[] samples = { 1, 2, 3, 4 };
        b.insertElement(0, new IVTPeriodicElement(0, new PeriodicEffectDefinition(1000, 5000, 30, 2, 10, 20, 40, 50, 0)));
        b.insertElement(1, new IVTMagSweepElement(0, new MagSweepEffectDefinition(800, 6000, 1, 11, 21, 41, 51, 0)));
        b.insertElement(2, new IVTWaveformElement(0, new WaveformEffectDefinition(samples, 4, 8, 8, 7000, 0)));
        b.insertElement(3, new IVTRepeatElement(100, 3, 700));
        assertEquals(4, b.getEffectCount());
        assertEquals(3, b.getEffectType(2));
        // The waveform holds 4 samples at rate 8, so its duration reads 4 / 8 s = 500 ms.
        assertEquals(500, b.getEffectDuration(2));

        PeriodicEffectDefinition p = b.getPeriodicEffectDefinitionAtIndex(0);
        assertArrayEquals(new int[] { 1000, 5000, 30, 2, 10, 20, 40, 50 }, new int[] { p.getDuration(),
                p.getMagnitude(), p.getPeriod(), p.getStyleAndWaveType(), p.getAttackTime(),
                p.getAttackLevel(), p.getFadeTime(), p.getFadeLevel() });
        MagSweepEffectDefinition m = b.getMagSweepEffectDefinitionAtIndex(1);
        assertArrayEquals(new int[] { 800, 6000, 1, 11, 21, 41, 51 }, new int[] { m.getDuration(),
                m.getMagnitude(), m.getStyle(), m.getAttackTime(), m.getAttackLevel(),
                m.getFadeTime(), m.getFadeLevel() });
        // Waveform and repeat elements are read back through readElement and cast; the samples are
        // compared through the definition.
        IVTWaveformElement w = (IVTWaveformElement) b.readElement(2, 1);
        assertArrayEquals(samples, w.getDefinition().getData());
        assertEquals(8, w.getDefinition().getSampleRate());
        IVTRepeatElement r = (IVTRepeatElement) b.readElement(3, 1);
        assertEquals(100, r.getTime());
        assertEquals(3, r.getRepeatCount());
        assertEquals(700, r.getDuration());

        // Removing effect 0 shifts the mag sweep to index 0, which reads type 1.
        b.removeElement(0, 1);
        assertEquals(3, b.getEffectCount());
        assertEquals(1, b.getEffectType(0));

        File f = File.createTempFile("ivt", ".ivt");
        b.saveHapticTrack(f.getPath());
        // The saved file holds exactly getSize() bytes, not the full 1000 set aside.
        assertEquals(b.getSize(), f.length());
        mImmVibe.deleteIVTFile(f.getPath());
        assertFalse(f.exists());

        // setIVTBuffer swaps in the built-in effects, where 'Long Buzz' is effect 1 and 'Ramp
        // Down' effect 2.
        b.setIVTBuffer(mImmVibe.getBuiltInEffects());
        assertEquals(2, b.getEffectIndexFromName("Ramp Down"));
        assertEquals("Long Buzz", b.getEffectName(1));

        // At 20 bytes there is no room even for a repeat element, so the insert fails.
        b.setIVTBufferSize(20);
        EmulatorTest.assertFails("VIBE_E_INSUFFICIENT_BUFFER",
                () -> b.insertElement(0, new IVTRepeatElement(0, 1, 100)));
    }
}
