/*
 * Builds the actuator model matching the motor type a device reports; for ERM motors it first
 * reads the spin-up kernel parameter to classify their speed.
 */
package com.dortara.uhl;

import android.util.Log;

import com.dortara.uhl.emulator.internal.ImmEmulator;

abstract class Actuator
{
	static final int MOTOR_SPIN_UP_TIME_PARAM = 14 ;
	
	protected Actuator()
	{ }
	
	public static Actuator createActuator(Device device, int deviceIndex)
	{
		Actuator newActuator = null;
		
		// capability 3 reports the motor type
		switch (device.getCapabilityInt32(3))
		{
			case 2:
			{
				Log.i("UHL", "Detected LRA actuator.");
				newActuator = new Actuator_LRA();
				break;
			}
			case 0:
			{
				final int spinupTime = ImmEmulator.GetDeviceKernelParameter(deviceIndex, MOTOR_SPIN_UP_TIME_PARAM);
				Log.i("UHL", "Detected ERM actuator.");
				newActuator = new Actuator_ERM(spinupTime);
				break;
			}
			case 1:
			{
				Log.i("UHL", "Detected BLDC actuator.");
				newActuator = new Actuator_BLDC();
				break;
			}
			case 4:
			{
				Log.i("UHL", "Detected Piezo actuator.");
				newActuator = new Actuator_Piezo();
				break;
			}
			// Unhandled types, such as 3, leave the result null, so callers must check it.
			default:
				break;
		}

		return newActuator;
	}
	
	/**
	 * Overloads Object.equals rather than overriding it.
	 */
	public abstract boolean equals(Actuator actuator);
}
