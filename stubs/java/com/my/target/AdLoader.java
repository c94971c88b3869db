// Stand-in for the answer loader base of the myTarget ad SDK (com.my.target:mytarget-sdk, not served here): tells a
// cached slot id from an answer and reads an answer's JSON. Nothing is fetched from an ad service.
package com.my.target;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSlot;
import unnamed.ItemBase;
import unnamed.TtmlNode;

public abstract class AdLoader<T extends ItemBase> {
    public abstract T loadAd(String rawJSON, TtmlNode rootNode, T existingAd, AdSlot slot, CacheStore.Listener listener,
                             CacheStore cache, Context context);

    public abstract ItemBase createNativeAd(JSONObject banner, TtmlNode rootNode, AdSlot slot, Context context);

    /** An answer that is no JSON object or array is the id of a cached slot. */
    public static boolean isCached(String raw) {
        String text = raw.trim();
        return !text.startsWith("{") && !text.startsWith("[");
    }

    public JSONObject fetch(String rawJSON, CacheStore.Listener listener, CacheStore cache) {
        try {
            return new JSONObject(rawJSON);
        } catch (JSONException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return null;
        }
    }
}
