package com.dortara;

/**
 * STAND-IN: the vendor 3.4 SDK's IVTMagSweepElement (see ImmVibe).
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
    int[] getBuffer()
    {
        MagSweepEffectDefinition d = mDefinition;
        return new int[] { getType(), getTime(), d.getDuration(), d.getMagnitude(), d.getStyle(),
                d.getAttackTime(), d.getAttackLevel(), d.getFadeTime(), d.getFadeLevel(),
                d.getActuatorIndex() };
    }
}
