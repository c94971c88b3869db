package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Stand-in for the VK SDK's WebAction, which no registry serves. Written from this tree's callers:
 * the Parcelable base of the widget actions (it writes no fields of its own) and the Parser that
 * WebActionOpenNativeApp calls for a nested fallback action. The SDK's table of action types is not
 * in this tree, so this Parser recognises no type and gives null, as it does for an unknown one.
 */
public abstract class WebAction implements Parcelable {
    public static final Parser parser = new Parser();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final class Parser {
        public WebAction fromJson(JSONObject json, String source) {
            return null;
        }

        /** Kotlin default-argument form of fromJson: bit 2 of mask leaves source at null. */
        public static WebAction fromJsonWithDefaults(Parser parser, JSONObject json, String source, int mask, Object marker) {
            return parser.fromJson(json, (mask & 2) != 0 ? null : source);
        }
    }
}
