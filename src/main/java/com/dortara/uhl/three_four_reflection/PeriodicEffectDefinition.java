package com.dortara.uhl.three_four_reflection;

public class PeriodicEffectDefinition extends com.dortara.uhl.PeriodicEffectDefinition
{
	/**
	 * Copies each field from the internal definition through its getters.
	 */
	public PeriodicEffectDefinition( com.dortara.uhl.three_four_reflection.internal.PeriodicEffectDefinition def )
	{
		// The argument order matches the internal constructor, so converting back and forth keeps
		// all nine values, including the actuator index.
		super( def.getDuration(), def.getMagnitude(), def.getPeriod(), def.getStyleAndWaveType(),
				def.getAttackTime(), def.getAttackLevel(), def.getFadeTime(), def.getFadeLevel(),
				def.getActuatorIndex() );
	}

	/**
	 * Converts an android API PeriodicEffectDefinition to an original API PeriodicEffectDefinition
	 * 
	 * @param def Periodic Effect Definition
	 * @return A reference to the new Periodic Effect Definition
	 */
	public static com.dortara.uhl.three_four_reflection.internal.PeriodicEffectDefinition convertToOriginalClass( com.dortara.uhl.PeriodicEffectDefinition def )
	{
		// Only getters are read, so any subclass of the uhl definition converts.
		return new com.dortara.uhl.three_four_reflection.internal.PeriodicEffectDefinition( def.getDuration(), def.getMagnitude(), def.getPeriod(), def.getStyleAndWaveType(), def.getAttackTime(), def.getAttackLevel(), def.getFadeTime(), def.getFadeLevel(), def.getActuatorIndex() );
	}
}
