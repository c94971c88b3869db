/*
 * A widget action with no data of its own. fromJson ignores the JSON contents and the parcel
 * constructor consumes nothing, so every instance carries only what WebAction provides, and
 * parcelling is left entirely to the superclass.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebActionLocalityPicker extends WebAction {

    public static final Creator CREATOR = new Creator(null);

    public static final class Creator implements Parcelable.Creator<WebActionLocalityPicker> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionLocalityPicker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionLocalityPicker(parcel);
        }

        @Override
        public WebActionLocalityPicker[] newArray(int size) {
            return new WebActionLocalityPicker[size];
        }

        public final WebActionLocalityPicker fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // No field is looked up, so any JSON object, even an empty one, produces a picker.
            return new WebActionLocalityPicker();
        }
    }

    public WebActionLocalityPicker() {
    }

    public WebActionLocalityPicker(Parcel parcel) {
        // The parcel is only null-checked; nothing is read from it.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }
}
