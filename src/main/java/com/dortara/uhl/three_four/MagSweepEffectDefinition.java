/*
 * Converts magnitude sweep definitions between com.dortara.MagSweepEffectDefinition and
 * com.dortara.uhl.MagSweepEffectDefinition. It copies the eight values through getters in the
 * order duration, magnitude, style, attack time, attack level, fade time, fade level, actuator
 * index.
 */
package com.dortara.uhl.three_four;

/**
 * Bridges the uhl magnitude sweep definition and the library one in both directions.
 */
public class MagSweepEffectDefinition extends com.dortara.uhl.MagSweepEffectDefinition {

	public MagSweepEffectDefinition(com.dortara.MagSweepEffectDefinition magSweepEffectDefinition) {
		super(magSweepEffectDefinition.getDuration(), magSweepEffectDefinition.getMagnitude(),
				magSweepEffectDefinition.getStyle(), magSweepEffectDefinition.getAttackTime(),
				magSweepEffectDefinition.getAttackLevel(), magSweepEffectDefinition.getFadeTime(),
				magSweepEffectDefinition.getFadeLevel(), magSweepEffectDefinition.getActuatorIndex());
	}

	/**
	 * Takes any uhl definition, including one made by the constructor above, and returns a new
	 * library object; the argument is not changed.
	 */
	public static com.dortara.MagSweepEffectDefinition convertToOriginalClass(
			com.dortara.uhl.MagSweepEffectDefinition magSweepEffectDefinition) {
		return new com.dortara.MagSweepEffectDefinition(magSweepEffectDefinition.getDuration(),
				magSweepEffectDefinition.getMagnitude(), magSweepEffectDefinition.getStyle(),
				magSweepEffectDefinition.getAttackTime(), magSweepEffectDefinition.getAttackLevel(),
				magSweepEffectDefinition.getFadeTime(), magSweepEffectDefinition.getFadeLevel(),
				magSweepEffectDefinition.getActuatorIndex());
	}

}
