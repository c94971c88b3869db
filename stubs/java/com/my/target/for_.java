// Stand-in for the mediation engine of the interstitial ad of the myTarget ad SDK (not served here). No ad network
// is rebuilt: starting it reports "no ad" to its listener.
package com.my.target;

import android.content.Context;

import unnamed.AdSlot;
import unnamed.MediationAd;

public final class for_ {
    private final b.s listener;

    private for_(b.s listener) {
        this.listener = listener;
    }

    public static for_ a(MediationAd section, AdSlot config, AdSlot metrics, b.s listener) {
        return new for_(listener);
    }

    public void f(Context context) {
        listener.d("no ad");
    }
}
