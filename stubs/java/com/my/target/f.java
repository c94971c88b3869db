// Stand-in for the mediation engine of the rewarded ad of the myTarget ad SDK (not served here). No ad network is
// rebuilt: starting it reports "no ad" to its listener, and it grants no reward.
package com.my.target;

import android.content.Context;

import unnamed.AdSlot;
import unnamed.MediationAd;

public final class f {
    private final b.s listener;

    private f(b.s listener) {
        this.listener = listener;
    }

    public static f t(MediationAd source, AdSlot config, AdSlot params, b.s listener) {
        return new f(listener);
    }

    public void m(b.new_ rewardListener) {
    }

    public void f(Context context) {
        listener.d("no ad");
    }
}
