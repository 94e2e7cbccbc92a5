package com.dortara.uhl.three_four_reflection;

public class MagSweepEffectDefinition extends com.dortara.uhl.MagSweepEffectDefinition
{
	/**
	 * Copies each field from the internal definition through its getters.
	 */
	public MagSweepEffectDefinition( com.dortara.uhl.three_four_reflection.internal.MagSweepEffectDefinition def )
	{
		// The argument order matches the internal constructor, so converting back and forth keeps
		// all eight values, including the actuator index.
		super( def.getDuration(), def.getMagnitude(), def.getStyle(), def.getAttackTime(),
				def.getAttackLevel(), def.getFadeTime(), def.getFadeLevel(), def.getActuatorIndex() );
	}

	/**
	 * Converts an android API MagSweepEffectDefinition to an original API MagSweepEffectDefinition
	 * 
	 * @param def MagSweep Effect Definition
	 * @return A reference to the new MagSweep Effect Definition
	 */
	public static com.dortara.uhl.three_four_reflection.internal.MagSweepEffectDefinition convertToOriginalClass( com.dortara.uhl.MagSweepEffectDefinition def )
	{
		// Only getters are read, so any subclass of the uhl definition converts.
		return new com.dortara.uhl.three_four_reflection.internal.MagSweepEffectDefinition( def.getDuration(), def.getMagnitude(), def.getStyle(), def.getAttackTime(), def.getAttackLevel(), def.getFadeTime(), def.getFadeLevel(), def.getActuatorIndex() );
	}
}
