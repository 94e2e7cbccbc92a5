/*
 * Pairs a magnitude sweep definition with a start time, as element type 1.
 */
package com.dortara.uhl;

/**
 * A magnitude sweep effect placed at a time in an IVT buffer.
 */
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
        // Ten slots: the type, the time, then the definition's eight values in its constructor
        // order. This is the order newIVTElement reads back from slot 2 on.
        return new int[] { getType(), getTime(), d.getDuration(), d.getMagnitude(), d.getStyle(),
                d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel(),
                d.getActuatorIndex() };
    }
}
