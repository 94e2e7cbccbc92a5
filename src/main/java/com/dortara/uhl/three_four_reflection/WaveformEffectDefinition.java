package com.dortara.uhl.three_four_reflection;

public class WaveformEffectDefinition extends com.dortara.uhl.WaveformEffectDefinition
{
	/**
	 * A convenience constructor that creates a fully qualified definition
	 * 
	 * @param data The array of data.
	 * @param dataSize The size (in bytes) of the array.
	 * @param sampleRate The sample rate (in Hz) of the data.
	 * @param bitDepth The bit depth of the data.
	 * @param magnitude Global Magnitude
	 * @param actuatorIndex Index number of an actuator in the compound device.
	 */
	public WaveformEffectDefinition( byte[] data, int dataSize, int sampleRate,
			int bitDepth, int magnitude, int actuatorIndex )
	{
		super( data, dataSize, sampleRate, bitDepth, magnitude, actuatorIndex );
	}

	/**
	 * Copies each field from the internal definition through its getters. The data array is passed
	 * on as getData returns it.
	 */
	public WaveformEffectDefinition( com.dortara.uhl.three_four_reflection.internal.WaveformEffectDefinition def )
	{
		super( def.getData(), def.getDataSize(), def.getSampleRate(), def
				.getBitDepth(), def.getMagnitude(), def.getActuatorIndex() );
	}

	/**
	 * Converts an android API WaveformEffectDefinition to an original API WaveformEffectDefinition
	 * 
	 * @param def Waveform Effect Definition
	 * @return A reference to the new Waveform Effect Definition
	 */
	public static com.dortara.uhl.three_four_reflection.internal.WaveformEffectDefinition convertToOriginalClass( com.dortara.uhl.WaveformEffectDefinition def )
	{
		// Builds a new internal definition on every call. Only the fields read through getters are
		// carried over, and the data array is passed as getData returns it.
		return new com.dortara.uhl.three_four_reflection.internal.WaveformEffectDefinition( def.getData(), def.getDataSize(), def.getSampleRate(), def.getBitDepth(), def.getMagnitude(), def.getActuatorIndex() );
	}
}
