package com.dortara.uhl.three_four_reflection.internal;

/**
 * A waveform element; its sample bytes travel beside the int array, in its definition.
 */
public class IVTWaveformElement extends IVTElement
{
    private WaveformEffectDefinition mDefinition;

    public IVTWaveformElement(int time, WaveformEffectDefinition definition)
    {
        // Type 3 marks a waveform element.
        super(3, time);
        mDefinition = definition;
    }

    public WaveformEffectDefinition getDefinition()
    {
        return mDefinition;
    }

    @Override
    public int[] getBuffer()
    {
        WaveformEffectDefinition d = mDefinition;
        // The third slot is always 0. The array carries dataSize and the sample format, and the
        // sample bytes stay in the definition.
        return new int[] { getType(), getTime(), 0, d.getDataSize(), d.getSampleRate(),
                d.getBitDepth(), d.getMagnitude(), d.getActuatorIndex() };
    }
}
