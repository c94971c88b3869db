/*
 * Holds a Parcelable value with a splash screen's url, background color string and animated flag.
 * Instances come from the public constructor, from a Parcel through CREATOR, or from JSON through
 * CREATOR.fromJson. writeToParcel writes the three fields in the order the Parcel constructor
 * reads them. Both string fields are non-null in every instance: the public constructor rejects
 * null, and the Parcel and JSON paths substitute an empty string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public final class WebAppSplashScreen implements Parcelable {

    private final String url;

    private final String backgroundColor;

    private final boolean animated;

    public WebAppSplashScreen(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String url = parcel.readString();
        // A null string in the parcel becomes "", so the non-null rule enforced by the other
        // constructor also holds here.
        this.url = url == null ? "" : url;
        String backgroundColor = parcel.readString();
        this.backgroundColor = backgroundColor != null ? backgroundColor : "";
        // The flag travels as one byte, and any non-zero byte reads as true.
        this.animated = parcel.readByte() != 0;
    }

    public WebAppSplashScreen(String url, String backgroundColor, boolean animated) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        this.url = url;
        this.backgroundColor = backgroundColor;
        this.animated = animated;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written contents is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.url);
        parcel.writeString(this.backgroundColor);
        // Booleans are written as 1 or 0 to match the readByte() != 0 check on read.
        parcel.writeByte(this.animated ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebAppSplashScreen)) {
            return false;
        }
        WebAppSplashScreen webAppSplashScreen = (WebAppSplashScreen) other;
        if (!Intrinsics.areEqual(this.url, webAppSplashScreen.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, webAppSplashScreen.backgroundColor)) {
            return false;
        }
        if (this.animated != webAppSplashScreen.animated) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from url's hash times 31, mixes in the background color through HashUtil.combine,
        // then adds 1 when animated. Equal instances agree on all three inputs, so they hash
        // alike.
        int hash = this.url.hashCode() * 31;
        int hash2 = HashUtil.combine(this.backgroundColor, hash, 31);
        boolean z = this.animated;

        return hash2 + (z ? 1 : 0);
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    @Override
    public String toString() {
        return "WebAppSplashScreen(url=" + this.url + ", backgroundColor=" + this.backgroundColor + ", isAnimated=" + this.animated + ")";
    }

    // Define the static CREATOR
    public static final class Creator implements Parcelable.Creator<WebAppSplashScreen> {

        /**
         * The constructor is private, so the only instance is the CREATOR field, which Android
         * finds by that name when unparceling.
         */
        private Creator(){}

        @Override
        public WebAppSplashScreen createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebAppSplashScreen(parcel);
        }

        @Override
      public WebAppSplashScreen[] newArray(int size) {
            return new WebAppSplashScreen[size];
        }

        public final WebAppSplashScreen fromJson(JSONObject json) {
            Intrinsics.checkNotNullParameter(json, "jsonObject");
            // Missing keys fall back to "" and false, so a JSON object with none of "url",
            // "background_color" or "is_animated" still yields an instance.
            String url = json.optString("url", "");
            Intrinsics.checkNotNullExpressionValue(url, "jsonObject.optString(\"url\", \"\")");
            String backgroundColor = json.optString("background_color", "");
            Intrinsics.checkNotNullExpressionValue(backgroundColor, "jsonObject.optString(\"background_color\", \"\")");

            return new WebAppSplashScreen(url, backgroundColor, json.optBoolean("is_animated", false));
        }
    }

    public static final Creator CREATOR = new Creator();
}
