/*
 * LRA actuator model; any two LRA instances compare equal.
 */
package com.dortara.uhl;

class Actuator_LRA extends Actuator
{
	public Actuator_LRA()
	{ }

	@Override
	public boolean equals(Actuator actuator)
	{
		return actuator instanceof Actuator_LRA;
	}
}
