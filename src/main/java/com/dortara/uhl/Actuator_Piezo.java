/*
 * Piezo actuator model; any two Piezo instances compare equal.
 */
package com.dortara.uhl;

class Actuator_Piezo extends Actuator
{
	public Actuator_Piezo()
	{ }

	@Override
	public boolean equals(Actuator actuator)
	{
		return actuator instanceof Actuator_Piezo;
	}
}
