/*
 * Runs the uhl facade and the three_three_reflection classes on a Robolectric application where
 * only the 3.3 package is instrumented. Each test builds effects from the shared PERIODIC,
 * MAGSWEEP and WAVEFORM constants, edits IVT buffers and reads them back. Definitions read back
 * are checked with assertDefinition, which compares element buffers rather than getters. Failures
 * are checked through EmulatorTest.assertFails against the exact message, and every device open is
 * expected to end in a licence refusal.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A phone with the 3.3 SDK (com.dortara.android.ImmVibe) and no 3.4 SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dortara.android.ImmVibe"})
public class ThreeThreeTest
{
    // Effect 0's duration of 60000, checked in the reflection test, comes from the first argument
    // here.
    private static final PeriodicEffectDefinition PERIODIC = new PeriodicEffectDefinition(60000, 10000, 20, 1, 5, 6, 7, 8, 0);
    // The 300 here is the duration that the copied buffer reports for the magsweep effect at index
    // 1.
    private static final MagSweepEffectDefinition MAGSWEEP = new MagSweepEffectDefinition(300, 9000, 2, 3, 4, 5, 6, 0);
    // Inserting this waveform element is expected to fail with VIBE_E_NOT_SUPPORTED, so it never
    // ends up in a buffer.
    private static final IVTWaveformElement WAVEFORM = new IVTWaveformElement(0, new WaveformEffectDefinition(new byte[] { 1, 2 }, 2, 8000, 8, 10000, 0));

    private final Application app = RuntimeEnvironment.getApplication();


    /** Compares every field of a definition through the element layout. */
    private static void assertDefinition(PeriodicEffectDefinition expected, PeriodicEffectDefinition actual)
    {
        // Both definitions are wrapped at time 0, so the two buffers can differ only where the
        // definitions do; a failure reports an array position, not a field name.
        assertArrayEquals(new IVTPeriodicElement(0, expected).getBuffer(), new IVTPeriodicElement(0, actual).getBuffer());
    }

    private static void assertDefinition(MagSweepEffectDefinition expected, MagSweepEffectDefinition actual)
    {
        assertArrayEquals(new IVTMagSweepElement(0, expected).getBuffer(), new IVTMagSweepElement(0, actual).getBuffer());
    }

    @Test
    public void facadeFindsThreeThreeCountsAndDeletesFiles()
    {
        // Only the 3.3 package is instrumented for this run, and the checker is expected to pick
        // THREE_THREE from that.
        assertEquals(TouchSenseVersionChecker.TouchSenseVersion.THREE_THREE, TouchSenseVersionChecker.GetVersion());
        ImmVibe vibe = ImmVibe.getInstance(app);
        assertEquals(1, vibe.getDeviceCount());
        // On 3.3 the facade is expected to refuse built-in effects rather than return bytes.
        EmulatorTest.assertFails("VIBE_E_NOT_SUPPORTED", vibe::getBuiltInEffects);

        IVTBuffer ivt = new IVTBuffer(256);
        ivt.insertElement(0, new IVTPeriodicElement(0, PERIODIC));
        File file = new File(app.getFilesDir(), "saved.ivt");
        // The file exists only after the save, so its later absence shows that deleteIVTFile acted
        // on disk.
        ivt.saveHapticTrack(file.getPath());
        assertTrue(file.exists());
        vibe.deleteIVTFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void facadeIvtBufferHoldsAndReadsBackElements()
    {
        IVTBuffer ivt = new IVTBuffer(256);
        ivt.insertElement(0, new IVTPeriodicElement(0, PERIODIC));
        ivt.insertElement(1, new IVTMagSweepElement(10, MAGSWEEP));
        // This insert fails, so the copy below still holds two effects: periodic at 0 and magsweep
        // at 1.
        EmulatorTest.assertFails("VIBE_E_NOT_SUPPORTED", () -> ivt.insertElement(0, WAVEFORM));

        // Rebuilding from the raw bytes shows that the bytes alone carry both elements.
        IVTBuffer copy = new IVTBuffer(ivt.getBuffer());
        assertEquals(2, copy.getEffectCount());
        assertEquals(1, copy.getEffectType(1));
        assertEquals(300, copy.getEffectDuration(1));
        assertDefinition(PERIODIC, copy.getPeriodicEffectDefinitionAtIndex(0));
        assertDefinition(MAGSWEEP, copy.getMagSweepEffectDefinitionAtIndex(1));
        // The expected buffer is built with time 10, so readElement must keep the time as well as
        // the definition.
        assertArrayEquals(new IVTMagSweepElement(10, MAGSWEEP).getBuffer(), copy.readElement(1, 0).getBuffer());

        int size = copy.getSize();
        // Removes the periodic element at position 0, so the magsweep moves to index 0 and the
        // count drops from 2 to 1.
        copy.removeElement(0, 1);
        assertEquals(1, copy.getEffectCount());
        assertEquals(1, copy.getEffectType(0));
        assertTrue(copy.getSize() < size);
    }

    @Test
    public void facadeDeviceEndsInLicenceRefusal()
    {
        EmulatorTest.assertFails("VIBE_E_FAIL: license key refused", () -> Device.newDevice(app));
        // Both the all-actuator open and the open of actuator 0 are expected to get as far as the
        // licence check and fail there.
        EmulatorTest.assertFails("VIBE_E_FAIL: license key refused", () -> Device.newDevice(app, 0));
    }

    @Test
    public void reflectionImmVibeAndIvtBufferReachTheFrameworkClass()
    {
        com.dortara.uhl.three_three_reflection.ImmVibe vibe = new com.dortara.uhl.three_three_reflection.ImmVibe();
        // getInstance is called on the object before getDeviceCount, unlike the facade's static
        // getInstance.
        vibe.getInstance(app);
        assertEquals(1, vibe.getDeviceCount());

        com.dortara.uhl.three_three_reflection.IVTBuffer ivt = new com.dortara.uhl.three_three_reflection.IVTBuffer();
        // The size is set after construction, where the facade takes it in the constructor.
        ivt.setIVTBufferSize(256);
        ivt.insertElement(0, new IVTPeriodicElement(0, PERIODIC));
        ivt.insertElement(1, new IVTMagSweepElement(10, MAGSWEEP));
        EmulatorTest.assertFails("VIBE_E_NOT_SUPPORTED", () -> ivt.insertElement(0, WAVEFORM));
        assertEquals(2, ivt.getEffectCount());
        assertEquals(60000, ivt.getEffectDuration(0));
        assertDefinition(PERIODIC, ivt.getPeriodicEffectDefinitionAtIndex(0));
        assertDefinition(MAGSWEEP, ivt.getMagSweepEffectDefinitionAtIndex(1));
        assertArrayEquals(new IVTMagSweepElement(10, MAGSWEEP).getBuffer(), ivt.readElement(1, 0).getBuffer());
        ivt.removeElement(0, 1);
        // After position 0 is removed only the magsweep remains, so index 0 now reports type 1.
        assertEquals(1, ivt.getEffectType(0));

        File file = new File(app.getFilesDir(), "reflection.ivt");
        ivt.saveHapticTrack(file.getPath());
        // The saved file holds just the remaining magsweep; only its absence after deletion is
        // checked.
        vibe.deleteIVTFile(file.getPath());
        assertFalse(file.exists());
    }

    @Test
    public void reflectionDeviceRefusesCompositeAndOneActuator()
    {
        com.dortara.uhl.three_three_reflection.Device all = new com.dortara.uhl.three_three_reflection.Device();
        EmulatorTest.assertFails("VIBE_E_FAIL: license key refused", () -> all.newDevice(app));

        com.dortara.uhl.three_three_reflection.Device one = new com.dortara.uhl.three_three_reflection.Device();
        EmulatorTest.assertFails("VIBE_E_FAIL: license key refused", () -> one.newDevice(app, 0));
    }
}
