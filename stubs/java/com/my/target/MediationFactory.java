// Stand-in for the mediation parser of the myTarget ad SDK (not served here). No other ad network is rebuilt: a
// mediation section yields nothing.
package com.my.target;

import android.content.Context;

import org.json.JSONObject;

import unnamed.AdSlot;
import unnamed.MediationAd;
import unnamed.TtmlNode;

public final class MediationFactory {
    private MediationFactory() {
    }

    public static MediationFactory create(Listener listener, TtmlNode node, AdSlot slot, Context context) {
        return new MediationFactory();
    }

    public MediationAd parse(JSONObject mediation) {
        return null;
    }

    public interface Listener {
    }
}
