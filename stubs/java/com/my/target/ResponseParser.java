// Stand-in for the response parser base of the myTarget ad SDK (com.my.target:mytarget-sdk, not served here): tells
// a VAST (XML) answer from a JSON one and reads the JSON, reporting a bad one to the callback.
package com.my.target;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSlot;
import unnamed.ItemBase;
import unnamed.TtmlNode;

public abstract class ResponseParser<T extends ItemBase> {
    public abstract ItemBase parse(String json, TtmlNode node, ItemBase result, AdSlot slot, AdInfo.Callback callback,
                                   AdInfo adInfo, Context context);

    public static boolean isVast(String response) {
        return response.trim().startsWith("<");
    }

    public static JSONObject parseJson(String json, AdInfo.Callback callback, AdInfo adInfo) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(e.getMessage(), adInfo);
            }
            return null;
        }
    }
}
