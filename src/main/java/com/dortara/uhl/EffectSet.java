package com.dortara.uhl;

/**
 * A set of built-in effects, with the MetaData of the phones it suits.
 */
abstract class EffectSet
{
    /** Describes the phones this set suits. */
    protected MetaData m_mdMetaData = new MetaData();

    /** The effects of this set. */
    protected IVTBuffer m_ivtBuffer;

    /**
     * Returns the effects of this set.
     */
    public IVTBuffer getIVTBuffer()
    {
        // Null until a subclass constructor assigns it.
        return m_ivtBuffer;
    }

    /**
     * Returns how well this set suits the phone that md describes.
     * @see MetaData#compare(MetaData)
     */
    public int compareMetaData(MetaData md)
    {
        return m_mdMetaData.compare(md);
    }

    /**
     * Builds the effects of a set: a short and a long periodic effect and a magsweep effect.
     * Throws a RuntimeException where no SDK can build an IVT buffer.
     *
     * @param nPeriod The period of the periodic effects, in ms
     * @param nMagnitude The magnitude of every effect
     */
    protected static IVTBuffer newIVTBuffer(int nPeriod, int nMagnitude)
    {
        IVTBuffer ivt = new IVTBuffer(1024);
        // Index 0: 60 ms at the set's magnitude, with no attack or fade.
        ivt.insertElement(0, new IVTPeriodicElement(0,
                new PeriodicEffectDefinition(60, nMagnitude, nPeriod, 0, 0, 0, 0, 0, 0)));
        // Index 1: 400 ms, fading to level 0 over its last 100 ms.
        ivt.insertElement(1, new IVTPeriodicElement(0,
                new PeriodicEffectDefinition(400, nMagnitude, nPeriod, 0, 0, 0, 100, 0, 0)));
        // Index 2: a 300 ms sweep that rises from level 0 over 100 ms and fades to 0 over the last
        // 100 ms. All three start at time 0 on actuator index 0.
        ivt.insertElement(2, new IVTMagSweepElement(0,
                new MagSweepEffectDefinition(300, nMagnitude, 0, 100, 0, 100, 0, 0)));
        return ivt;
    }
}
