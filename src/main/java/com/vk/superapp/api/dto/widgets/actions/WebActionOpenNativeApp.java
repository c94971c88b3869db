/*
 * Describes opening another app, built from an optional deeplink, a required package name and an
 * optional nested WebAction used as a fallback. fromJson returns null when "package_name" is
 * missing, and it hands "fallback_action" to WebAction.parser, so the fallback is parsed like any
 * other action. The parcel holds three entries in a fixed order (deeplink, package name, then the
 * fallback as a Parcelable), and the Parcel constructor reads them back in that same order.
 * Equality and hashCode cover all three fields, with deeplink and fallback allowed to be null.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonUtils;

public final class WebActionOpenNativeApp extends WebAction {
    private final String deeplink;

    private final String packageName;

    private final WebAction fallbackAction;

    public static final Creator CREATOR = new Creator(null);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // These three writes must stay in this order, because the Parcel constructor reads
        // deeplink, package name and fallback by position.
        parcel.writeString(this.deeplink);
        parcel.writeString(this.packageName);
        // writeParcelable records the concrete class along with the data, so the fallback can be
        // any WebAction subclass, and a null fallback is also written and read back as null.
        parcel.writeParcelable(this.fallbackAction, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebActionOpenNativeApp)) {
            return false;
        }
        WebActionOpenNativeApp other = (WebActionOpenNativeApp) o;
        if (!Intrinsics.areEqual(this.deeplink, other.deeplink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fallbackAction, other.fallbackAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deeplink = this.deeplink;
        // Uses the usual 31-multiplier combination. A null deeplink or a null fallback contributes
        // 0, and packageName is non-null because of the constructor; for example, with a null
        // deeplink, a package hash of h and no fallback, the result is 31h.
        int hashCode = ((((deeplink == null ? 0 : deeplink.hashCode()) * 31) + this.packageName.hashCode()) * 31);
        WebAction webAction = this.fallbackAction;
        return hashCode + (webAction != null ? webAction.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebActionOpenNativeApp(deeplink=" + this.deeplink + ", packageName=" + this.packageName + ", fallbackAction=" + this.fallbackAction + ")";
    }


    public static final class Creator implements Parcelable.Creator<WebActionOpenNativeApp> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionOpenNativeApp createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionOpenNativeApp(parcel);
        }

        @Override
        public WebActionOpenNativeApp[] newArray(int size) {
            return new WebActionOpenNativeApp[size];
        }

        public final WebActionOpenNativeApp fromJson(JSONObject json) throws JSONException {
            Intrinsics.checkNotNullParameter(json, "json");
            // Both values come through JsonUtils.getStringOrNull, so a missing deeplink is
            // tolerated while a missing package name aborts parsing just below.
            String deeplink = JsonUtils.getStringOrNull(json, "deep_link");
            String packageName = JsonUtils.getStringOrNull(json, "package_name");
            if (packageName == null) {
                return null;
            }
            // optJSONObject returns null when "fallback_action" is missing or is not an object,
            // which leaves the fallback null instead of failing.
            JSONObject optJSONObject = json.optJSONObject("fallback_action");
            return new WebActionOpenNativeApp(deeplink, packageName, optJSONObject == null ? null : WebAction.Parser.fromJsonWithDefaults(WebAction.parser, optJSONObject, (String) null, 2, (Object) null));
        }
    }

    public WebActionOpenNativeApp(Parcel parcel) {
        // Java evaluates constructor arguments left to right, which guarantees the reads happen in
        // the order writeToParcel wrote them. WebAction's class loader is passed so that the
        // concrete fallback class can be resolved.
        this(readDeeplink(parcel), readPackageName(parcel), (WebAction) parcel.readParcelable(com.vk.superapp.api.dto.widgets.actions.WebAction.class.getClassLoader()));
    }

    private static String readDeeplink(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return parcel.readString();
    }

    private static String readPackageName(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    public WebActionOpenNativeApp(String deeplink, String packageName, WebAction fallbackAction) {
        // Only packageName is required to be non-null; deeplink and fallbackAction may both be
        // null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.deeplink = deeplink;
        this.packageName = packageName;
        this.fallbackAction = fallbackAction;
    }
}
