/*
 * Wraps a periodic effect definition as a timed IVT element. getBuffer flattens it to ints: the
 * element type, the start time, then the nine definition values in constructor order.
 */
package com.dortara.uhl.three_four_reflection.internal;

public class IVTPeriodicElement extends IVTElement
{
    private PeriodicEffectDefinition mDefinition;

    public IVTPeriodicElement(int time, PeriodicEffectDefinition definition)
    {
        super(0, time);
        mDefinition = definition;
    }

    public PeriodicEffectDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public int[] getBuffer()
    {
        PeriodicEffectDefinition d = mDefinition;
        return new int[] { getType(), getTime(), d.getDuration(), d.getMagnitude(), d.getPeriod(),
                d.getStyleAndWaveType(), d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(),
                d.getFadeLevel(), d.getActuatorIndex() };
    }
}
