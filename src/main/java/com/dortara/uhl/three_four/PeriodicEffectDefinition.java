/*
 * Converts periodic definitions between com.dortara.PeriodicEffectDefinition and
 * com.dortara.uhl.PeriodicEffectDefinition. It copies the nine values through getters in the order
 * duration, magnitude, period, style and wave type, attack time, attack level, fade time, fade
 * level, actuator index.
 */
package com.dortara.uhl.three_four;

/**
 * Bridges the uhl periodic definition and the library one in both directions.
 */
public class PeriodicEffectDefinition extends com.dortara.uhl.PeriodicEffectDefinition {

	public PeriodicEffectDefinition(com.dortara.PeriodicEffectDefinition periodicEffectDefinition) {
		super(periodicEffectDefinition.getDuration(), periodicEffectDefinition.getMagnitude(),
				periodicEffectDefinition.getPeriod(), periodicEffectDefinition.getStyleAndWaveType(),
				periodicEffectDefinition.getAttackTime(), periodicEffectDefinition.getAttackLevel(),
				periodicEffectDefinition.getFadeTime(), periodicEffectDefinition.getFadeLevel(),
				periodicEffectDefinition.getActuatorIndex());
	}

	/**
	 * Accepts any uhl definition, so the result of the constructor above converts back with the
	 * same nine values. A new library object is returned on each call.
	 */
	public static com.dortara.PeriodicEffectDefinition convertToOriginalClass(
			com.dortara.uhl.PeriodicEffectDefinition periodicEffectDefinition) {
		return new com.dortara.PeriodicEffectDefinition(periodicEffectDefinition.getDuration(),
				periodicEffectDefinition.getMagnitude(), periodicEffectDefinition.getPeriod(),
				periodicEffectDefinition.getStyleAndWaveType(), periodicEffectDefinition.getAttackTime(),
				periodicEffectDefinition.getAttackLevel(), periodicEffectDefinition.getFadeTime(),
				periodicEffectDefinition.getFadeLevel(), periodicEffectDefinition.getActuatorIndex());
	}

}
