// Stand-in for a shown-ad engine of the myTarget ad SDK (com.my.target:mytarget-sdk, not served here). No ad is
// served, so no engine of this kind is made (if_.f answers null).
package com.my.target;

import unnamed.Message2;

public abstract class b {
    public abstract void m(new_ rewardListener);

    /** What an engine reports to its ad. */
    public interface s {
        void b();

        void d(String reason);

        void if__3();

        void onDismiss();

        void s();

        void try__2();

        void v();
    }

    /** Reward events of a rewarded engine. */
    public interface new_ {
        void s(Message2 reward);
    }
}
