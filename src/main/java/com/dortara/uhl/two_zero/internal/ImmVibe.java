/*
 * Wraps a VibeTonz engine per instance and lazily builds one shared instance whose engine is
 * initialized before it is returned; finalizing that shared instance terminates its engine.
 */
package com.dortara.uhl.two_zero.internal;

import com.dortara.VibeTonz;

public class ImmVibe {
    private VibeTonz mInternalVibeTonz = null;
    private static ImmVibe sImmVibe = null;

    public synchronized static ImmVibe getInstance() {
        if(sImmVibe == null) {
            // Publish the singleton only after its engine has been initialized
            ImmVibe vibe = new ImmVibe();
            vibe.mInternalVibeTonz.initialize();
            sImmVibe = vibe;
        }
        return sImmVibe;
    }

    /**
     * Unlike getInstance, the returned instance's engine has not been initialized.
     */
    public ImmVibe newImmVibe() {
        return new ImmVibe();
    }

    private ImmVibe() {
        mInternalVibeTonz = new VibeTonz();
    }

    public VibeTonz getInternalVibeTonz() {
        return mInternalVibeTonz;
    }

    public void finalize() {
        // Only the shared instance's engine was initialized, so other instances skip terminate.
        if(this == sImmVibe) {
            mInternalVibeTonz.terminate();
        }
    }
}
