/*
 * Represents opening a URL together with a Target mode chosen from a fixed enum. fromJson matches
 * the "target" string exactly against the enum constant names and returns null when the URL is
 * missing or empty. In a parcel the target is stored by its name and restored with Target.valueOf,
 * so renaming a constant breaks reading parcels written under the old name. Equality and hashCode
 * combine url and target.
 */
package com.vk.superapp.api.dto.widgets.actions;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WebActionOpenUrl extends WebAction {

    private final String url;
    private final Target target;

    public static final Creator CREATOR = new Creator(null);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.url);
        // Storing name() rather than the ordinal keeps the encoding independent of the constants'
        // order, but ties it to their exact spelling.
        parcel.writeString(this.target.name());
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof WebActionOpenUrl) &&
                Intrinsics.areEqual(this.url, ((WebActionOpenUrl) o).url) &&
                this.target == ((WebActionOpenUrl) o).target;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes: a url hash u and a target hash t give u*31 + t, and both
        // fields are non-null because of the constructor.
        return this.url.hashCode() * 31 + this.target.hashCode();
    }

    public enum Target {

        external,

        internal,

        internal_hidden,

        authorize,

        /**
         * The trailing underscore is needed because default is a Java keyword. Since matching uses
         * name(), a JSON target of "default" does not match this constant directly and only
         * reaches it through the no-match fallback.
         */
        default_
    }

    public static final class Creator implements Parcelable.Creator<WebActionOpenUrl> {

        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WebActionOpenUrl createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebActionOpenUrl(parcel);
        }

        @Override
        public WebActionOpenUrl[] newArray(int size) {
            return new WebActionOpenUrl[size];
        }

        public final WebActionOpenUrl fromJson(JSONObject json) {
            Target found;
            Target target;
            Intrinsics.checkNotNullParameter(json, "json");
            // optString returns "" when "target" is missing, and that matches no constant name.
            String targetName = json.optString("target");
            Target[] values = Target.values();
            int i = 0;
            int length = values.length;
            // A linear, case-sensitive scan for the constant whose name equals targetName, so
            // "External" does not match external; found is left null when the loop runs past the
            // end.
            while (true) {
                if (i >= length) {
                    found = null;
                    break;
                }
                found = values[i];
                i++;
                if (Intrinsics.areEqual(found.name(), targetName)) {
                    break;
                }
            }
            // An unknown or missing target falls back to default_
            if (found == null) {
                target = Target.default_;
            } else {
                target = found;
            }
            String url = json.optString("url");
            // The target is resolved before this check, but a missing or empty url still discards
            // it and returns null.
            if (url == null || url.length() == 0) {
                return null;
            }
            Intrinsics.checkNotNullExpressionValue(url, "url");
            return new WebActionOpenUrl(url, target);
        }
    }

    public WebActionOpenUrl(Parcel parcel) {
        // Arguments are evaluated left to right, so url is read before the target name, matching
        // the write order. valueOf throws IllegalArgumentException if the stored name matches no
        // constant.
        this(readUrl(parcel), Target.valueOf(readTargetName(parcel)));
    }

    private static String readUrl(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    private static String readTargetName(Parcel parcel) {
        String readString = parcel.readString();
        Intrinsics.checkNotNull(readString);
        Intrinsics.checkNotNullExpressionValue(readString, "parcel.readString()!!");
        return readString;
    }

    public WebActionOpenUrl(String url, Target target) {
        // Both url and target must be non-null; url may still be empty when the object is built
        // directly.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(target, "target");
        this.url = url;
        this.target = target;
    }
}
