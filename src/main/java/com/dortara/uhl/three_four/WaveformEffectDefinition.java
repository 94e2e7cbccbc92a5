/*
 * Converts waveform effect definitions between the library class and the uhl class, field by
 * field, through the copy constructor and convertToOriginalClass.
 */
package com.dortara.uhl.three_four;

public class WaveformEffectDefinition extends com.dortara.uhl.WaveformEffectDefinition {

	public WaveformEffectDefinition(byte[] data, int dataSize, int sampleRateHz, int bitDepth, int magnitude,
			int actuatorIndex) {
		super(data, dataSize, sampleRateHz, bitDepth, magnitude, actuatorIndex);
	}

	public WaveformEffectDefinition(com.dortara.WaveformEffectDefinition waveformEffectDefinition) {
		super(waveformEffectDefinition.getData(), waveformEffectDefinition.getDataSize(),
				waveformEffectDefinition.getSampleRate(), waveformEffectDefinition.getBitDepth(),
				waveformEffectDefinition.getMagnitude(), waveformEffectDefinition.getActuatorIndex());
	}

	public static com.dortara.WaveformEffectDefinition convertToOriginalClass(
			com.dortara.uhl.WaveformEffectDefinition waveformEffectDefinition) {
		// Each call builds a new library object from the six getters; the data array is passed as
		// getData returns it, alongside dataSize, and the two are not compared.
		return new com.dortara.WaveformEffectDefinition(waveformEffectDefinition.getData(),
				waveformEffectDefinition.getDataSize(), waveformEffectDefinition.getSampleRate(),
				waveformEffectDefinition.getBitDepth(), waveformEffectDefinition.getMagnitude(),
				waveformEffectDefinition.getActuatorIndex());
	}

}
