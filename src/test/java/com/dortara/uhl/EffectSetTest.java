/*
 * Tests how EffectSetManager scores MetaData to choose a built-in effect set, and how
 * EffectSetPlayer plays from that set. The helpers build model and actuator Vectors and a set with
 * a fixed score, so comparisons and the best-index search can be fed directly.
 */
package com.dortara.uhl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Choosing and playing the built-in effect set that suits the phone, on the emulator.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectSetTest
{
    private static Vector<String> models(String... names)
    {
        return new Vector<String>(Arrays.asList(names));
    }

    private static Vector<Actuator> actuators(Actuator... list)
    {
        return new Vector<Actuator>(Arrays.asList(list));
    }

    /**
     * The compareMetaData override ignores its argument, so the caller decides every score.
     */
    private static EffectSet scoring(final int score)
    {
        return new EffectSet()
        {
            @Override
            public int compareMetaData(MetaData md)
            {
                return score;
            }
        };
    }

    @Test
    public void playerPlaysTheChosenSet() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.VIBRATE);
        EffectSetPlayer player = new EffectSetPlayer(app);
        EffectSetManager esm = EffectSetManager.getInstance(app);
        assertTrue("no set matches this phone: the emulator's set",
                esm.m_aEffectSets.elementAt(esm.m_nEffectSet) instanceof BuiltinEffectSet_Emulator1);
        assertEquals(7, esm.m_aEffectSets.size());

        // Effect 0 repeats with count 100 and effect 1 plays once; both must play together before
        // stopAll ends them.
        EffectHandle repeated = player.playRepeat(0, (byte) 100);
        EffectHandle once = player.play(1);
        assertTrue(repeated.isPlaying() && once.isPlaying());
        assertTrue(EmulatorTest.vibrating(app, true));
        player.stopAll();
        assertFalse(repeated.isPlaying());
    }

    @Test
    public void phoneMatchingASetsModelGetsThatSet()
    {
        // The Build values change before a fresh manager is constructed, because the chosen index
        // is already set when the constructor returns.
        ShadowBuild.setManufacturer("DORTARA");
        ShadowBuild.setModel("thunderbird");
        EffectSetManager esm = new EffectSetManager(RuntimeEnvironment.getApplication());
        assertTrue(esm.m_aEffectSets.elementAt(esm.m_nEffectSet) instanceof BuiltinEffectSet_PiezoThunderbird);
        assertEquals(3, esm.getEffectSet().getEffectCount());
    }

    @Test
    public void metaDataRules()
    {
        MetaData md = new MetaData();
        // compareModelName gives 2 when any name matches ignoring case, 1 when an empty name is
        // present but nothing matches, and 0 otherwise.
        assertEquals("ignoring case", 2, md.compareModelName(models("x", "B"), models("b")));
        assertEquals("2 however many match", 2, md.compareModelName(models("a", "b"), models("a", "b")));
        assertEquals(0, md.compareModelName(models("a"), models("b")));
        assertEquals("an empty model without a match", 1, md.compareModelName(models(""), models("b")));
        assertEquals("an empty model beside a match", 2, md.compareModelName(models("", "b"), models("b")));

        MetaData set = new MetaData();
        set.addModelName("Maker", "one");
        set.addModelName("MAKER", "two");
        MetaData phone = new MetaData();
        phone.addModelName("maker", "Two");
        // 'Maker' and 'MAKER' fold into one manufacturer holding both models, so the phone's 'Two'
        // under 'maker' scores 2. The same model under 'Other' changes nothing.
        assertEquals("models accumulate under one manufacturer", 2, set.compare(phone));
        phone.addModelName("Other", "two");
        assertEquals("another manufacturer's model does not count", 2, set.compare(phone));

        // Types match position by position: swapped lists score 0, while a shared first type
        // scores 1 despite the differing lengths.
        assertEquals("actuators compare by position", 0, md.compareActuatorTypes(
                actuators(new Actuator_LRA(), new Actuator_Piezo()),
                actuators(new Actuator_Piezo(), new Actuator_LRA())));
        assertEquals(1, md.compareActuatorTypes(actuators(new Actuator_LRA(), new Actuator_Piezo()),
                actuators(new Actuator_LRA())));
    }

    @Test
    public void ermSpinUpRanges()
    {
        Actuator fast = new Actuator_ERM(Actuator_ERM.ERM_TYPE.FAST_ERM);
        Actuator slow = new Actuator_ERM(Actuator_ERM.ERM_TYPE.SLOW_ERM);
        // Spin-up values 1 and 15 equal a fast ERM, and 0, 16, 30 and 31 a slow one, so the split
        // lies between 15 and 16.
        for (int t : new int[] { 1, 15 })
            assertTrue(fast.equals(new Actuator_ERM(t)));
        for (int t : new int[] { 0, 16, 30, 31 })
            assertTrue(slow.equals(new Actuator_ERM(t)));
        assertFalse(slow.equals(new Actuator_LRA()));
    }

    @Test
    public void bestIndexKeepsTheFirstOfEqualScores()
    {
        EffectSetManager esm = new EffectSetManager(RuntimeEnvironment.getApplication());
        // The real sets give way to scores 0, 2, 2; index 1 wins because a later equal score does
        // not displace it.
        esm.m_aEffectSets.clear();
        esm.m_aEffectSets.addAll(Arrays.asList(scoring(0), scoring(2), scoring(2)));
        assertEquals(1, esm.getBestEffectSetIndex(new MetaData()));
    }
}
