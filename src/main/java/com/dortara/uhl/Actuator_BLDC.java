/*
 * BLDC actuator model; any two BLDC instances compare equal.
 */
package com.dortara.uhl;

class Actuator_BLDC extends Actuator
{
	public Actuator_BLDC()
	{ }

	@Override
	public boolean equals(Actuator actuator)
	{
		return actuator instanceof Actuator_BLDC;
	}
}
