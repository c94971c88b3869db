/*
 * Holds a web app's splash screen settings (image address, background color, animation flag) as
 * immutable values and carries them through Android parcels or builds them from JSON. Instances
 * come from the public constructor, from the creator's fromJson, or from a Parcel via CREATOR.
 * writeToParcel and the Parcel constructor must agree on order: two strings, then one byte.
 * Equality and hashing compare all three fields.
 */
package com.vk.superapp.api.dto.app;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.Objects;

/**
 * Object with data to show splash screen
 *
 * @param url             url for splash screen image
 * @param backgroundColor background color of splash screen
 * @param isAnimated      should splash screen animate image
 */
public final class WebAppSplashScreen implements Parcelable {

    private final String url;
    private final String backgroundColor;
    private final boolean isAnimated;

    public WebAppSplashScreen(String url, String backgroundColor, boolean isAnimated) {
        this.url = url;
        this.backgroundColor = backgroundColor;
        this.isAnimated = isAnimated;
    }

    public WebAppSplashScreen(Parcel in) {
        // A null string read from the parcel becomes empty, so an instance restored from a parcel
        // never holds null in either string field.
        url = Objects.requireNonNullElse(in.readString(), "");
        backgroundColor = Objects.requireNonNullElse(in.readString(), "");
        // The flag is stored as a single byte, so any nonzero byte reads as true; writeToParcel
        // writes 1 or 0.
        isAnimated = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when it rebuilds instances from a
     * parcel.
     */
    public static final SplashScreenCreator CREATOR = new SplashScreenCreator();

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isAnimated() {
        return isAnimated;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WebAppSplashScreen)) return false;

        WebAppSplashScreen that = (WebAppSplashScreen) o;

        if (!url.equals(that.url)) return false;
        if (!backgroundColor.equals(that.backgroundColor)) return false;
        return isAnimated == that.isAnimated;
    }

    @Override
    public int hashCode() {
        // Fields are combined in the order equals compares them, so equal objects get equal
        // hashes; an animated screen adds 1 to the last step.
        int result = url.hashCode();
        result = 31 * result + backgroundColor.hashCode();
        result = 31 * result + (isAnimated ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WebAppSplashScreen("
                + "url=" + url + ", "
                + "backgroundColor=" + backgroundColor + ", "
                + "isAnimated=" + isAnimated + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must match the reads in the Parcel constructor, or the fields will be
        // restored into the wrong places.
        parcel.writeString(url);
        parcel.writeString(backgroundColor);
        parcel.writeByte((byte) (isAnimated ? 1 : 0));
    }

    public static final class SplashScreenCreator implements Parcelable.Creator<WebAppSplashScreen> {
        private SplashScreenCreator() {
        }

        @Override
        public WebAppSplashScreen createFromParcel(Parcel in) {
            return new WebAppSplashScreen(in);
        }

        public final WebAppSplashScreen fromJson(JSONObject jsonObject) {
            // A missing key yields an empty string, and optBoolean gives false when "is_animated"
            // is absent or cannot be read as a boolean.
            final String url = jsonObject.optString("url", "");
            final String backgroundColor = jsonObject.optString("background_color", "");
            final boolean isAnimated = jsonObject.optBoolean("is_animated");
            return new WebAppSplashScreen(url, backgroundColor, isAnimated);
        }

        @Override
        public WebAppSplashScreen[] newArray(int size) {
            return new WebAppSplashScreen[size];
        }
    }
}
