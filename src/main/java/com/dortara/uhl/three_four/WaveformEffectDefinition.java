package com.dortara.uhl.three_four;

/**
 * Bridges the uhl waveform definition and the library one in both directions.
 */
public class WaveformEffectDefinition extends com.dortara.uhl.WaveformEffectDefinition {

	public WaveformEffectDefinition(byte[] data, int sampleCount, int sampleRateHz, int bitDepth, int magnitude,
			int actuatorIndex) {
		super(data, sampleCount, sampleRateHz, bitDepth, magnitude, actuatorIndex);
	}

	public WaveformEffectDefinition(com.dortara.WaveformEffectDefinition waveformEffectDefinition) {
		// getDataSize fills the sampleCount slot of the constructor, so size and sample count are
		// treated as the same value.
		super(waveformEffectDefinition.getData(), waveformEffectDefinition.getDataSize(),
				waveformEffectDefinition.getSampleRate(), waveformEffectDefinition.getBitDepth(),
				waveformEffectDefinition.getMagnitude(), waveformEffectDefinition.getActuatorIndex());
	}

	public static com.dortara.WaveformEffectDefinition convertToOriginalClass(
			com.dortara.uhl.WaveformEffectDefinition waveformEffectDefinition) {
		// Builds a new library object on every call from the uhl definition's getters, using the
		// same argument order as the constructor above.
		return new com.dortara.WaveformEffectDefinition(waveformEffectDefinition.getData(),
				waveformEffectDefinition.getDataSize(), waveformEffectDefinition.getSampleRate(),
				waveformEffectDefinition.getBitDepth(), waveformEffectDefinition.getMagnitude(),
				waveformEffectDefinition.getActuatorIndex());
	}

}
