package com.dortara;

/**
 * STAND-IN: the vendor 3.4 SDK's IVTWaveformElement (see ImmVibe); its sample bytes travel beside
 * the int array, in its definition.
 */
public class IVTWaveformElement extends IVTElement
{
    private WaveformEffectDefinition mDefinition;

    public IVTWaveformElement(int time, WaveformEffectDefinition definition)
    {
        super(3, time);
        mDefinition = definition;
    }

    public WaveformEffectDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    int[] getBuffer()
    {
        WaveformEffectDefinition d = mDefinition;
        return new int[] { getType(), getTime(), 0, d.getDataSize(), d.getSampleRate(),
                d.getBitDepth(), d.getMagnitude(), d.getActuatorIndex() };
    }
}
