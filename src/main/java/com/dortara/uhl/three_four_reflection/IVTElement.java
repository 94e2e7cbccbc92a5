/*
 * Converts IVT elements between the public com.dortara.uhl element types and the internal
 * three_four_reflection types, in both directions. newIVTElement switches on the internal
 * element's type code and builds the matching public element, wrapping its definition in this
 * package's definition classes. convertToOriginalBaseClass works the other way: it reads the
 * public element's int array from getBuffer() at the slots named by the constants below, then
 * builds an internal element with a new internal definition. Both methods depend on those slot
 * numbers matching the array layout of the public element classes.
 */
package com.dortara.uhl.three_four_reflection;

import com.dortara.uhl.IVTMagSweepElement;
import com.dortara.uhl.IVTPeriodicElement;
import com.dortara.uhl.IVTRepeatElement;
import com.dortara.uhl.IVTWaveformElement;

/**
 * This class represents an element inside an IVT file.
 * 
 * This class is the base class of all possible IVT element types.
 * 
 */
public class IVTElement extends com.dortara.uhl.IVTElement
{
	/* Magsweep definition indices */
	public static final int MAGSWEEP_DURATION_INDEX = 2;
	/**
	 * Each constant is a slot in the int array from getBuffer(), read in constructor-argument
	 * order; no slot below 2 is read.
	 */
	public static final int MAGSWEEP_MAGNITUDE_INDEX = 3;
	public static final int MAGSWEEP_STYLE_INDEX = 4;
	public static final int MAGSWEEP_ATTACK_TIME_INDEX = 5;
	public static final int MAGSWEEP_ATTACK_LEVEL_INDEX = 6;
	public static final int MAGSWEEP_FADE_TIME_INDEX = 7;
	public static final int MAGSWEEP_FADE_LEVEL_INDEX = 8;
	public static final int MAGSWEEP_ACTUATOR_INDEX_INDEX = 9;

	/* Waveform definition indices */
	public static final int WAVEFORM_DATA_SIZE_INDEX = 3;
	/**
	 * Waveform fields start at slot 3, not 2, and the sample bytes are not in the int array;
	 * convertToOriginalBaseClass copies them separately.
	 */
	public static final int WAVEFORM_SAMPLE_RATE_INDEX = 4;
	public static final int WAVEFORM_BIT_DEPTH_INDEX = 5;
	public static final int WAVEFORM_MAGNITUDE_INDEX = 6;
	public static final int WAVEFORM_ACTUATOR_INDEX_INDEX = 7;

	/* Periodic definition indices */
	public static final int PERIODIC_DURATION_INDEX = 2;
	/**
	 * Periodic fields span slots 2 to 10, so a periodic buffer needs at least 11 ints, or the
	 * conversion throws ArrayIndexOutOfBoundsException; magsweep needs 10, waveform 8 and repeat
	 * 4.
	 */
	public static final int PERIODIC_MAGNITUDE_INDEX = 3;
	public static final int PERIODIC_PERIOD_INDEX = 4;
	public static final int PERIODIC_STYLE_WAVE_TYPE_INDEX = 5;
	public static final int PERIODIC_ATTACK_TIME_INDEX = 6;
	public static final int PERIODIC_ATTACK_LEVEL_INDEX = 7;
	public static final int PERIODIC_FADE_TIME_INDEX = 8;
	public static final int PERIODIC_FADE_LEVEL_INDEX = 9;
	public static final int PERIODIC_ACTUATOR_INDEX_INDEX = 10;

	/* Repeat definition indices */
	public static final int REPEAT_COUNT_INDEX = 2;
	public static final int REPEAT_DURATION_INDEX = 3;

	/**
	 * Passes the type code and time unchanged to the base class.
	 */
	protected IVTElement( int type, int time )
	{
		super( type, time );
	}


	/**
	 * Only the type and time of ivt are read here.
	 */
	public IVTElement( com.dortara.uhl.IVTElement ivt )
	{
		super( ivt.getType(), ivt.getTime() );
	}

	/**
	 * Wraps an original API IVTElement in the matching android API element type
	 * 
	 * @param ivt IVT Element
	 * @return the new element, or null for an unknown type
	 */
	public static com.dortara.uhl.IVTElement newIVTElement( com.dortara.uhl.three_four_reflection.internal.IVTElement ivt )
	{
		// Stays null for any type code other than 0 to 3, and IVTBuffer.readElement returns that
		// null unchanged.
		com.dortara.uhl.IVTElement element = null;

		// Each case casts ivt to the internal subclass for its code, so an object whose class does
		// not match its code throws ClassCastException.
		switch ( ivt.getType() )
		{
		case 0: // periodic
			element = new IVTPeriodicElement( ivt.getTime(), new PeriodicEffectDefinition( ( (com.dortara.uhl.three_four_reflection.internal.IVTPeriodicElement) ivt ).getDefinition() ) );
			break;
		case 1: // magsweep
			element = new IVTMagSweepElement( ivt.getTime(), new MagSweepEffectDefinition( ( (com.dortara.uhl.three_four_reflection.internal.IVTMagSweepElement) ivt ).getDefinition() ) );
			break;
		case 3: // waveform
			element = new IVTWaveformElement( ivt.getTime(), new WaveformEffectDefinition( ( (com.dortara.uhl.three_four_reflection.internal.IVTWaveformElement) ivt ).getDefinition() ) );
			break;
		case 2: // repeat
			element = new IVTRepeatElement( ivt.getTime(),
					( (com.dortara.uhl.three_four_reflection.internal.IVTRepeatElement) ivt ).getRepeatCount(),
					( (com.dortara.uhl.three_four_reflection.internal.IVTRepeatElement) ivt ).getDuration() );
			break;
		}

		return element;
	}


	/**
	 * Converts an android API IVTElement to an original API IVTElement
	 * 
	 * @param ivt IVT Element
	 * @return A reference to the new IVT element
	 */
	public static com.dortara.uhl.three_four_reflection.internal.IVTElement convertToOriginalBaseClass( com.dortara.uhl.IVTElement ivt )
	{
		com.dortara.uhl.three_four_reflection.internal.IVTElement element = null;
		// The buffer is fetched before the switch, but an unknown type code reads none of it and
		// returns null.
		int[] buffer = ivt.getBuffer();

		switch ( ivt.getType() )
		{
		case 0: // periodic
			element = new com.dortara.uhl.three_four_reflection.internal.IVTPeriodicElement( ivt.getTime(),
					new com.dortara.uhl.three_four_reflection.internal.PeriodicEffectDefinition(
							buffer[PERIODIC_DURATION_INDEX],
							buffer[PERIODIC_MAGNITUDE_INDEX],
							buffer[PERIODIC_PERIOD_INDEX],
							buffer[PERIODIC_STYLE_WAVE_TYPE_INDEX],
							buffer[PERIODIC_ATTACK_TIME_INDEX],
							buffer[PERIODIC_ATTACK_LEVEL_INDEX],
							buffer[PERIODIC_FADE_TIME_INDEX],
							buffer[PERIODIC_FADE_LEVEL_INDEX],
							buffer[PERIODIC_ACTUATOR_INDEX_INDEX] ) );
			break;
		case 1: // magsweep
			element = new com.dortara.uhl.three_four_reflection.internal.IVTMagSweepElement( ivt.getTime(),
					new com.dortara.uhl.three_four_reflection.internal.MagSweepEffectDefinition(
							buffer[MAGSWEEP_DURATION_INDEX],
							buffer[MAGSWEEP_MAGNITUDE_INDEX],
							buffer[MAGSWEEP_STYLE_INDEX],
							buffer[MAGSWEEP_ATTACK_TIME_INDEX],
							buffer[MAGSWEEP_ATTACK_LEVEL_INDEX],
							buffer[MAGSWEEP_FADE_TIME_INDEX],
							buffer[MAGSWEEP_FADE_LEVEL_INDEX],
							buffer[MAGSWEEP_ACTUATOR_INDEX_INDEX] ) );
			break;
		case 3: // waveform
			// Data is passed as null and set on the next line; dataSize comes from slot 3 and is
			// not recomputed from the copied array's length.
			com.dortara.uhl.three_four_reflection.internal.WaveformEffectDefinition def = new com.dortara.uhl.three_four_reflection.internal.WaveformEffectDefinition(
							null, buffer[WAVEFORM_DATA_SIZE_INDEX],
							buffer[WAVEFORM_SAMPLE_RATE_INDEX],
							buffer[WAVEFORM_BIT_DEPTH_INDEX],
							buffer[WAVEFORM_MAGNITUDE_INDEX],
							buffer[WAVEFORM_ACTUATOR_INDEX_INDEX] );
			// The cast requires a public element with type 3 to be an IVTWaveformElement.
			def.setData( ( (IVTWaveformElement) ivt ).getDefinition().getData() );

			element = new com.dortara.uhl.three_four_reflection.internal.IVTWaveformElement( ivt.getTime(), def );
			break;
		case 2: // repeat
			element = new com.dortara.uhl.three_four_reflection.internal.IVTRepeatElement(
					ivt.getTime(),
					buffer[REPEAT_COUNT_INDEX],
					buffer[REPEAT_DURATION_INDEX] );
			break;
		}

		// Null for type codes outside 0 to 3; IVTBuffer.insertElement passes the result straight
		// to the internal insertElement.
		return element;
	}
}
