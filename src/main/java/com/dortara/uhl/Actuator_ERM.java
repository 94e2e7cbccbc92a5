/*
 * Models an ERM motor classed as fast or slow by its spin-up time; two ERMs compare equal only
 * when their classes match.
 */
package com.dortara.uhl;

class Actuator_ERM extends Actuator
{
	enum ERM_TYPE { SLOW_ERM, FAST_ERM	}
	
	private ERM_TYPE 	type 	= ERM_TYPE.SLOW_ERM;

	protected class ERM_Range
	{
		private int  		lowerBound = 0;
		private int  		upperBound = 0;
		public  ERM_TYPE 	type 	= ERM_TYPE.SLOW_ERM;
		
		ERM_Range(int lowerBound, int upperBound, ERM_TYPE type)
		{
			this.lowerBound = lowerBound;
			this.upperBound = upperBound;
			this.type = type;
		}
		
		/**
		 * Both bounds are inclusive.
		 */
		public boolean inRange(int value)
		{
			if ((value >= this.lowerBound) && (value <= this.upperBound))
				return true;
			else
				return false;
		}
	}
	
	private ERM_Range ranges[]	= new ERM_Range[] {
									new ERM_Range(1, 15, ERM_TYPE.FAST_ERM),
									new ERM_Range(16, 30, ERM_TYPE.SLOW_ERM)
								  };
	
	Actuator_ERM() 
	{ 
		
	}
	
	Actuator_ERM(ERM_TYPE type)
	{
		this.type = type;
	}
	
	/**
	 * A spin-up of 1 to 15 gives FAST_ERM and 16 to 30 gives SLOW_ERM; values outside both ranges,
	 * such as 0 or 40, keep the SLOW_ERM default.
	 */
	Actuator_ERM(int spinupTime)
	{
		for (ERM_Range range : ranges)
		{
			if (range.inRange(spinupTime))
			{
				this.type = range.type;
			}
		}
	}

	@Override
	public boolean equals(Actuator actuator)
	{
		boolean result = false;
		
		if (actuator instanceof Actuator_ERM) {
			Actuator_ERM peer = (Actuator_ERM)actuator;
			result = (this.type == peer.type);
		}
		
		return result;
	}
}
