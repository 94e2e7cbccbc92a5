package com.dortara.uhl.three_three.internal;

/**
 * Process-wide singleton wrapping one com.dortara.android.ImmVibe; getInstance() is the only
 * path that initializes the wrapped object.
 */
public class ImmVibe
{
    private static ImmVibe sImmVibe = null;
    private com.dortara.android.ImmVibe mInternalImmVibe = null;

    // Private constructor disables instantiating from outside class.
    private ImmVibe()
    {
        mInternalImmVibe = new com.dortara.android.ImmVibe();
    }

    /**
     * returns a singleton instance of this class, initializing the wrapped
     * ImmVibe on first use
     */
    public static synchronized ImmVibe getInstance()
    {
        if (null == sImmVibe)
        {
            ImmVibe vibe = new ImmVibe();
            // initialize() runs before the instance is published, so no caller of getInstance()
            // ever sees an uninitialized singleton.
            vibe.getInternalImmVibe().initialize();
            sImmVibe = vibe;
        }
        return sImmVibe;
    }

    /**
     * creates a new, uninitialized instance of this class
     */
    public ImmVibe newImmVibe()
    {
        // Each call builds a fresh wrapped object that is never initialized; only the singleton
        // gets initialize() and terminate().
        return new ImmVibe();
    }

    /**
     * returns the wrapped com.dortara.android.ImmVibe instance
     */
    public com.dortara.android.ImmVibe getInternalImmVibe()
    {
        return mInternalImmVibe;
    }

    @Override
    public void finalize()
    {
        // If this object was instantiated as a singleton and is being
        // finalized, call terminate() from the wrapped class.
        if (this == sImmVibe)
        {
            // Only the singleton terminates, because instances from newImmVibe() were never
            // initialized.
            mInternalImmVibe.terminate();
        }
    }
}
