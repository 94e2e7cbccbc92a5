/*
 * Pairs a periodic definition with a start time, as element type 0.
 */
package com.dortara.uhl;

/**
 * A periodic effect placed at a time in an IVT buffer.
 */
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
        // Eleven slots: the type, the time, then the nine definition values in constructor order,
        // matching slots 2 to 10 as newIVTElement reads them. A null definition throws a
        // NullPointerException here, not in the constructor.
        return new int[] { getType(), getTime(), d.getDuration(), d.getMagnitude(), d.getPeriod(),
                d.getStyleAndWaveType(), d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(),
                d.getFadeLevel(), d.getActuatorIndex() };
    }
}
