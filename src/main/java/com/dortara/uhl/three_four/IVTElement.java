/*
 * Converts IVT elements between the library classes and the uhl classes, in both directions.
 * newIVTElement reads a library element's type and time and builds the matching uhl periodic,
 * magsweep, repeat or waveform element, rebuilding its definition through this package's wrapper
 * classes. convertToOriginalBaseClass goes the other way: it reads the element's int buffer at the
 * fixed positions held in the constants and passes those values to the library constructors. Both
 * methods return null for a type outside 0 to 3.
 */
package com.dortara.uhl.three_four;

import com.dortara.uhl.IVTMagSweepElement;
import com.dortara.uhl.IVTPeriodicElement;
import com.dortara.uhl.IVTRepeatElement;
import com.dortara.uhl.IVTWaveformElement;

public class IVTElement extends com.dortara.uhl.IVTElement {

	/**
	 * Positions in the int array from getBuffer that convertToOriginalBaseClass reads for each
	 * element kind. For example, a periodic element's duration comes from buffer[2] and its
	 * actuator index from buffer[10]. Periodic and magsweep share positions 2 and 3 but differ
	 * from position 4 on.
	 */
	public static final int PERIODIC_DURATION_INDEX = 2;
	public static final int PERIODIC_MAGNITUDE_INDEX = 3;
	public static final int PERIODIC_PERIOD_INDEX = 4;
	public static final int PERIODIC_STYLE_WAVE_TYPE_INDEX = 5;
	public static final int PERIODIC_ATTACK_TIME_INDEX = 6;
	public static final int PERIODIC_ATTACK_LEVEL_INDEX = 7;
	public static final int PERIODIC_FADE_TIME_INDEX = 8;
	public static final int PERIODIC_FADE_LEVEL_INDEX = 9;
	public static final int PERIODIC_ACTUATOR_INDEX_INDEX = 10;
	
	public static final int MAGSWEEP_DURATION_INDEX = 2;
	public static final int MAGSWEEP_MAGNITUDE_INDEX = 3;
	public static final int MAGSWEEP_STYLE_INDEX = 4;
	public static final int MAGSWEEP_ATTACK_TIME_INDEX = 5;
	public static final int MAGSWEEP_ATTACK_LEVEL_INDEX = 6;
	public static final int MAGSWEEP_FADE_TIME_INDEX = 7;
	public static final int MAGSWEEP_FADE_LEVEL_INDEX = 8;
	public static final int MAGSWEEP_ACTUATOR_INDEX_INDEX = 9;
	
	public static final int REPEAT_COUNT_INDEX = 2;
	public static final int REPEAT_DURATION_INDEX = 3;
	
	/**
	 * Waveform positions start at 3 and position 2 is not read; the waveform's data bytes come
	 * from its definition, not from this array.
	 */
	public static final int WAVEFORM_DATA_SIZE_INDEX = 3;
	public static final int WAVEFORM_SAMPLE_RATE_INDEX = 4;
	public static final int WAVEFORM_BIT_DEPTH_INDEX = 5;
	public static final int WAVEFORM_MAGNITUDE_INDEX = 6;
	public static final int WAVEFORM_ACTUATOR_INDEX_INDEX = 7;

	protected IVTElement(int type, int time) {
		super(type, time);
	}

	/**
	 * Keeps only the library element's type and time; none of its definition is carried over.
	 */
	public IVTElement(com.dortara.IVTElement ivtElement) {
		super(ivtElement.getType(), ivtElement.getTime());
	}

	/**
	 * Method returns new ivtElement based on a given ivtElement type
	 */
	public static com.dortara.uhl.IVTElement newIVTElement(com.dortara.IVTElement ivtElement) {
		com.dortara.uhl.IVTElement returnIvtElement = null;
		// Element types: 0 periodic, 1 magsweep, 2 repeat, 3 waveform
		switch (ivtElement.getType()) {
		// Each case casts to the library subclass for that type, so an element whose getType does
		// not match its class throws ClassCastException.
		case 3:
			returnIvtElement = new IVTWaveformElement(ivtElement.getTime(),
					new WaveformEffectDefinition(((com.dortara.IVTWaveformElement) ivtElement).getDefinition()));
			break;
		case 2:
			returnIvtElement = new IVTRepeatElement(ivtElement.getTime(),
					((com.dortara.IVTRepeatElement) ivtElement).getRepeatCount(),
					((com.dortara.IVTRepeatElement) ivtElement).getDuration());
			break;
		case 0:
			returnIvtElement = new IVTPeriodicElement(ivtElement.getTime(),
					new PeriodicEffectDefinition(((com.dortara.IVTPeriodicElement) ivtElement).getDefinition()));
			break;
		case 1:
			returnIvtElement = new IVTMagSweepElement(ivtElement.getTime(),
					new MagSweepEffectDefinition(((com.dortara.IVTMagSweepElement) ivtElement).getDefinition()));
			break;
		default:
			break;
		}
		return returnIvtElement;
	}

	/**
	 * Method returns new ivtElement in the form of the base class
	 */
	public static com.dortara.IVTElement convertToOriginalBaseClass(com.dortara.uhl.IVTElement ivtElement) {
		com.dortara.IVTElement returnIvtElement = null;
		// Read once and indexed by every case; an array shorter than the highest position used for
		// the type throws ArrayIndexOutOfBoundsException, so a periodic element needs at least 11
		// entries.
		int[] buffer = ivtElement.getBuffer();
		
		switch (ivtElement.getType()) {
		case 3:
			// Built with null data because the bytes are supplied next by setData from the
			// element's definition, not from the int buffer.
			com.dortara.WaveformEffectDefinition waveForm = new com.dortara.WaveformEffectDefinition(null,
					buffer[WAVEFORM_DATA_SIZE_INDEX], buffer[WAVEFORM_SAMPLE_RATE_INDEX], buffer[WAVEFORM_BIT_DEPTH_INDEX],
					buffer[WAVEFORM_MAGNITUDE_INDEX], buffer[WAVEFORM_ACTUATOR_INDEX_INDEX]);
			waveForm.setData(((IVTWaveformElement) ivtElement).getDefinition().getData());
			returnIvtElement = new com.dortara.IVTWaveformElement(ivtElement.getTime(), waveForm);
			break;
		case 2:
			// For a repeat element, buffer[2] gives the repeat count and buffer[3] the duration.
			returnIvtElement = new com.dortara.IVTRepeatElement(ivtElement.getTime(),
					buffer[REPEAT_COUNT_INDEX], buffer[REPEAT_DURATION_INDEX]);
			break;
		case 0:
			// Initialize the Periodic definition
			com.dortara.PeriodicEffectDefinition periodic =
				new com.dortara.PeriodicEffectDefinition(
						buffer[PERIODIC_DURATION_INDEX], buffer[PERIODIC_MAGNITUDE_INDEX], buffer[PERIODIC_PERIOD_INDEX],
						buffer[PERIODIC_STYLE_WAVE_TYPE_INDEX], buffer[PERIODIC_ATTACK_TIME_INDEX],
						buffer[PERIODIC_ATTACK_LEVEL_INDEX], buffer[PERIODIC_FADE_TIME_INDEX],
						buffer[PERIODIC_FADE_LEVEL_INDEX], buffer[PERIODIC_ACTUATOR_INDEX_INDEX]);
			returnIvtElement = new com.dortara.IVTPeriodicElement(ivtElement.getTime(), periodic);
			break;
		case 1:
			com.dortara.MagSweepEffectDefinition magsweep =
				new com.dortara.MagSweepEffectDefinition(
						buffer[MAGSWEEP_DURATION_INDEX], buffer[MAGSWEEP_MAGNITUDE_INDEX],
						buffer[MAGSWEEP_STYLE_INDEX], buffer[MAGSWEEP_ATTACK_TIME_INDEX],
						buffer[MAGSWEEP_ATTACK_LEVEL_INDEX], buffer[MAGSWEEP_FADE_TIME_INDEX],
						buffer[MAGSWEEP_FADE_LEVEL_INDEX], buffer[MAGSWEEP_ACTUATOR_INDEX_INDEX]);
			returnIvtElement = new com.dortara.IVTMagSweepElement(ivtElement.getTime(), magsweep);
			break;
		default:
			break;
		}
		return returnIvtElement;
	}
}
