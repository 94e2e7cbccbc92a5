/*
 * Runs the uhl facade on a Robolectric application where only the 2.0 package is instrumented. IVT
 * bytes come straight from stubs.HapticEngine, because the facade cannot size a new buffer on 2.0,
 * and are then read back through IVTBuffer. Calls that 2.0 lacks are checked through
 * assertNotSupported against the exact VIBE_E_NOT_SUPPORTED message.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.HapticEngine;

/** A phone with the 2.0 SDK (com.dortara.VibeTonz). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dortara.VibeTonz"})
public class TwoZeroTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sdkCountsDevicesAndDeletesSavedFile() throws Exception
    {
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.TWO_ZERO, TouchSenseVersionChecker.GetVersion());
        ImmVibe sdk = ImmVibe.getInstance(app);
        assertEquals(1, sdk.getDeviceCount());
        File file = new File(app.getFilesDir(), "track.ivt");
        // The buffer starts from the engine's built-in effect bytes because new IVTBuffer(size) is
        // not supported here.
        new IVTBuffer(HapticEngine.getBuiltInEffects()).saveHapticTrack(file.getPath());
        assertTrue(file.exists());
        sdk.deleteIVTFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void ivtBufferReadsBytesSavedByAnotherBackEnd()
    {
        // Built-in effects (Short Buzz, Long Buzz, Ramp Down), then a periodic and a magsweep element.
        byte[] ivt = HapticEngine.getBuiltInEffects();
        // Each int array holds the type at [0] and the time at [1]. The periodic's positions 2 to
        // 9 come back below as duration 1000 through fade level 8, and null means no sample bytes.
        ivt = HapticEngine.insertIVTElement(ivt, 3, new int[] { 0, 0, 1000, 2, 3, 4, 5, 6, 7, 8, 0 }, null);
        // Type 1 makes this a magsweep; positions 2 to 8 come back as duration 2000 through fade
        // level 17.
        ivt = HapticEngine.insertIVTElement(ivt, 4, new int[] { 1, 0, 2000, 12, 13, 14, 15, 16, 17, 0 }, null);
        IVTBuffer b = new IVTBuffer(ivt);
        // Three built-in effects plus the two inserts give 5.
        assertEquals(5, b.getEffectCount());
        assertEquals("Ramp Down", b.getEffectName(2));
        assertEquals(1, b.getEffectIndexFromName("Long Buzz"));
        assertEquals(0, b.getEffectType(3));
        assertEquals(1, b.getEffectType(4));
        assertEquals(1000, b.getEffectDuration(3));
        assertEquals(2000, b.getEffectDuration(4));
        PeriodicEffectDefinition p = b.getPeriodicEffectDefinitionAtIndex(3);
        assertArrayEquals(new int[] { 1000, 2, 3, 4, 5, 6, 7, 8 }, new int[] { p.getDuration(), p.getMagnitude(),
                p.getPeriod(), p.getStyleAndWaveType(), p.getAttackTime(), p.getAttackLevel(), p.getFadeTime(),
                p.getFadeLevel() });
        MagSweepEffectDefinition m = b.getMagSweepEffectDefinitionAtIndex(4);
        assertArrayEquals(new int[] { 2000, 12, 13, 14, 15, 16, 17 }, new int[] { m.getDuration(), m.getMagnitude(),
                m.getStyle(), m.getAttackTime(), m.getAttackLevel(), m.getFadeTime(), m.getFadeLevel() });
    }

    @Test
    public void whatTwoZeroLacksIsNotSupported()
    {
        // The buffer is built once, outside the lambdas, because building from bytes works on 2.0
        // while each call below is expected to fail.
        final IVTBuffer b = new IVTBuffer(HapticEngine.getBuiltInEffects());
        assertNotSupported(() -> ImmVibe.getInstance(app).getBuiltInEffects());
        // The all-actuator open is not supported on 2.0, while opening actuator 0 in the next test
        // gets as far as the licence check.
        assertNotSupported(() -> Device.newDevice(app));
        assertNotSupported(() -> new IVTBuffer(64));
        assertNotSupported(() -> b.getSize());
        assertNotSupported(() -> b.insertElement(0, new IVTRepeatElement(0, 1, 100)));
        assertNotSupported(() -> b.readElement(0, 1));
        assertNotSupported(() -> b.removeElement(0, 1));
    }

    @Test
    public void openingADeviceEndsInLicenceRefusal()
    {
        assertEquals("VIBE_E_FAIL: license key refused",
                assertThrows(RuntimeException.class, () -> Device.newDevice(app, 0)).getMessage());
    }

    private static void assertNotSupported(ThrowingRunnable call)
    {
        // assertThrows returns the thrown exception, so its message can be compared; any other
        // exception type, or no exception at all, fails the test.
        assertEquals("VIBE_E_NOT_SUPPORTED", assertThrows(RuntimeException.class, call).getMessage());
    }
}
