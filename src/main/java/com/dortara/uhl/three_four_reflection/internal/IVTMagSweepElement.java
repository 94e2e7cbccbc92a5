/*
 * A timed magnitude sweep element of type 1. getBuffer lays out ten ints: type, time, then
 * duration through fade level and actuator index at [2] to [9], the slots that newIVTElement reads
 * back.
 */
package com.dortara.uhl.three_four_reflection.internal;

public class IVTMagSweepElement extends IVTElement
{
    private MagSweepEffectDefinition mDefinition;

    public IVTMagSweepElement(int time, MagSweepEffectDefinition definition)
    {
        super(1, time);
        mDefinition = definition;
    }

    public MagSweepEffectDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public int[] getBuffer()
    {
        MagSweepEffectDefinition d = mDefinition;
        return new int[] { getType(), getTime(), d.getDuration(), d.getMagnitude(), d.getStyle(),
                d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel(),
                d.getActuatorIndex() };
    }
}
