/*
 * Converts haptic timeline elements in both directions between the UHL element types and the
 * emulator's internal ones. newIVTElement reads the type code of an internal element, casts it to
 * the matching internal subclass, and builds a UHL element from its time and a wrapped definition.
 * convertToOriginalBaseClass goes the other way: it reads parameters from the flat int array that
 * the UHL element returns from getBuffer, at the offsets declared at the end of the class. Both
 * switches map type codes 0 to 3 to periodic, magnitude sweep, repeat and waveform, so the two
 * must stay in step.
 */
package com.dortara.uhl.emulator;

import com.dortara.uhl.IVTMagSweepElement;
import com.dortara.uhl.IVTPeriodicElement;
import com.dortara.uhl.IVTRepeatElement;
import com.dortara.uhl.IVTWaveformElement;

public class IVTElement extends com.dortara.uhl.IVTElement
{
    protected IVTElement(int _type, int _time) {
        super(_type, _time);
    }


    /**
     * Copies only the type and time from the internal element, so its definition or repeat data is
     * not carried over.
     */
    public IVTElement(com.dortara.uhl.emulator.internal.IVTElement _source) {
        super(_source.getType(), _source.getTime());
    }

    public static com.dortara.uhl.IVTElement newIVTElement(com.dortara.uhl.emulator.internal.IVTElement baseClass) {

        com.dortara.uhl.IVTElement e = null;
        // Each case casts to the internal subclass for its code, so a type code that does not
        // match the element's real class throws ClassCastException. A code outside 0 to 3 leaves e
        // null, and null is returned.
        switch (baseClass.getType()) {
            case 0: // periodic
                // The internal definition is wrapped in this package's PeriodicEffectDefinition,
                // so the UHL element holds a wrapper and not the internal object.
                e = new IVTPeriodicElement (baseClass.getTime(),
                        new com.dortara.uhl.emulator.PeriodicEffectDefinition(
                                ((com.dortara.uhl.emulator.internal.IVTPeriodicElement) baseClass).getDefinition()));
                break;

            case 1: // magnitude sweep
                e = new IVTMagSweepElement(baseClass.getTime(),
                        new com.dortara.uhl.emulator.MagSweepEffectDefinition(
                                ((com.dortara.uhl.emulator.internal.IVTMagSweepElement) baseClass).getDefinition()));
                break;

            case 2: // repeat
                // Repeat elements have no definition object, so the repeat count and duration are
                // read from the internal element and passed directly.
                e = new IVTRepeatElement(baseClass.getTime(),
                        ((com.dortara.uhl.emulator.internal.IVTRepeatElement) baseClass).getRepeatCount(),
                        ((com.dortara.uhl.emulator.internal.IVTRepeatElement) baseClass).getDuration());
                break;

            case 3: // waveform
                e = new IVTWaveformElement(baseClass.getTime(),
                        new com.dortara.uhl.emulator.WaveformEffectDefinition(
                                ((com.dortara.uhl.emulator.internal.IVTWaveformElement) baseClass).getDefinition()));
                break;
        }
        return e;
    }

    public static com.dortara.uhl.emulator.internal.IVTElement  convertToOriginalBaseClass(com.dortara.uhl.IVTElement _source)
    {
        com.dortara.uhl.emulator.internal.IVTElement e = null;
        // The array must reach the highest offset used for the element's type, or an
        // ArrayIndexOutOfBoundsException follows. That means at least 11 ints for periodic (offset
        // 10), 10 for magnitude sweep, 4 for repeat and 8 for waveform.
        int[] intElements = _source.getBuffer();

        switch (_source.getType()) {

            case 0: // periodic
                // Offsets 2 to 10 feed the constructor in this order: duration, magnitude, period,
                // style and wave type, attack time, attack level, fade time, fade level, actuator
                // index. For example, a buffer holding 5000 in slot 3 yields magnitude 5000.
                e = new com.dortara.uhl.emulator.internal.IVTPeriodicElement(
                        _source.getTime(),
                        new com.dortara.uhl.emulator.internal.PeriodicEffectDefinition(
                                intElements[PERIODIC_DURATION_INDEX],
                                intElements[PERIODIC_MAGNITUDE_INDEX],
                                intElements[PERIODIC_PERIOD_INDEX],
                                intElements[PERIODIC_STYLE_WAVE_TYPE_INDEX],
                                intElements[PERIODIC_ATTACK_TIME_INDEX],
                                intElements[PERIODIC_ATTACK_LEVEL_INDEX],
                                intElements[PERIODIC_FADE_TIME_INDEX],
                                intElements[PERIODIC_FADE_LEVEL_INDEX],
                                intElements[PERIODIC_ACTUATOR_INDEX_INDEX]));
                break;

            case 1: // magnitude sweep
                e = new com.dortara.uhl.emulator.internal.IVTMagSweepElement(
                        _source.getTime(),
                        new com.dortara.uhl.emulator.internal.MagSweepEffectDefinition(
                                intElements[MAGSWEEP_DURATION_INDEX],
                                intElements[MAGSWEEP_MAGNITUDE_INDEX],
                                intElements[MAGSWEEP_STYLE_INDEX],
                                intElements[MAGSWEEP_ATTACK_TIME_INDEX],
                                intElements[MAGSWEEP_ATTACK_LEVEL_INDEX],
                                intElements[MAGSWEEP_FADE_TIME_INDEX],
                                intElements[MAGSWEEP_FADE_LEVEL_INDEX],
                                intElements[MAGSWEEP_ACTUATOR_INDEX_INDEX]));
                break;

            case 2: // repeat
                e = new com.dortara.uhl.emulator.internal.IVTRepeatElement(
                        _source.getTime(),
                        intElements[REPEAT_COUNT_INDEX],
                        intElements[REPEAT_DURATION_INDEX]);

                break;

            case 3: // waveform

                // Unlike the other types, waveform offsets start at 3. The cast to
                // IVTWaveformElement a few lines down requires a type-3 source to really be a UHL
                // waveform element.
                com.dortara.uhl.emulator.internal.WaveformEffectDefinition wDef =
                        new com.dortara.uhl.emulator.internal.WaveformEffectDefinition(
                                null,
                                intElements[ WAVEFORM_DATA_SIZE_INDEX],
                                intElements[ WAVEFORM_SAMPLE_RATE_INDEX],
                                intElements[ WAVEFORM_BIT_DEPTH_INDEX],
                                intElements[ WAVEFORM_MAGNITUDE_INDEX],
                                intElements[ WAVEFORM_ACTUATOR_INDEX_INDEX]);
                // sample data is not part of the int buffer, take it from the definition
                wDef.setData( ((IVTWaveformElement)_source).getDefinition().getData());

                e = new com.dortara.uhl.emulator.internal.IVTWaveformElement(
                        _source.getTime(),
                        wDef);
                break;
        }
        // As in newIVTElement, an unrecognised type code returns null here.
        return e;
    }


    // offset into the uhl array for the magsweep effect parameters
    public static final int MAGSWEEP_DURATION_INDEX                        = 2;
    public static final int MAGSWEEP_MAGNITUDE_INDEX                       = 3;
    public static final int MAGSWEEP_STYLE_INDEX                           = 4;
    public static final int MAGSWEEP_ATTACK_TIME_INDEX                     = 5;
    public static final int MAGSWEEP_ATTACK_LEVEL_INDEX                    = 6;
    public static final int MAGSWEEP_FADE_TIME_INDEX                       = 7;
    public static final int MAGSWEEP_FADE_LEVEL_INDEX                      = 8;
    /**
     * The last magnitude-sweep offset is 9, so these eight parameters occupy slots 2 to 9.
     */
    public static final int MAGSWEEP_ACTUATOR_INDEX_INDEX                  = 9;

    // offset into the uhl array for the periodic effect parameters
    public static final int PERIODIC_DURATION_INDEX                        = 2;
    public static final int PERIODIC_MAGNITUDE_INDEX                       = 3;
    public static final int PERIODIC_PERIOD_INDEX                          = 4;
    public static final int PERIODIC_STYLE_WAVE_TYPE_INDEX                 = 5;
    public static final int PERIODIC_ATTACK_TIME_INDEX                     = 6;
    public static final int PERIODIC_ATTACK_LEVEL_INDEX                    = 7;
    public static final int PERIODIC_FADE_TIME_INDEX                       = 8;
    public static final int PERIODIC_FADE_LEVEL_INDEX                      = 9;
    /**
     * Periodic offsets run one slot further than magnitude sweep because the period takes slot 4,
     * which shifts style through actuator index up by one.
     */
    public static final int PERIODIC_ACTUATOR_INDEX_INDEX                  = 10;

    // offset into the uhl array for the repeat element parameters
    public static final int REPEAT_COUNT_INDEX                             = 2;
    /**
     * A repeat element needs only two parameters, so its slots end at 3.
     */
    public static final int REPEAT_DURATION_INDEX                          = 3;

    // offset into the uhl array for the waveform effect parameters
    public static final int WAVEFORM_DATA_SIZE_INDEX                       = 3;
    /**
     * Slot 2 is never read for waveform elements, so these offsets run from 3 to 7.
     */
    public static final int WAVEFORM_SAMPLE_RATE_INDEX                     = 4;
    public static final int WAVEFORM_BIT_DEPTH_INDEX                       = 5;
    public static final int WAVEFORM_MAGNITUDE_INDEX                       = 6;
    public static final int WAVEFORM_ACTUATOR_INDEX_INDEX                  = 7;
}
