package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebImageSize implements Parcelable {
    public static final WebImageSize.Creator CREATOR = new Creator(null);
    private static final WebImageSize EMPTY;
    private final String url;
    private final int height;
    private final int width;
    private final char type;
    private final boolean withPadding;

    public WebImageSize(Parcel parcel) {
        this(ParcelUtils2.readNonNullString(parcel, "parcel"), parcel.readInt(), parcel.readInt(),
                (char) parcel.readInt(), parcel.readByte() != 0);
    }

    public WebImageSize(String url, int height, int width, char type, boolean withPadding) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.type = type;
        this.withPadding = withPadding;
    }

    public WebImageSize(String url, int height, int width, char type, boolean withPadding, int mask, DefaultConstructorMarker marker) {
        this(url, height, width, (mask & 8) != 0 ? Creator.typeForSize(CREATOR, width, height) : type,
                (mask & 16) != 0 ? false : withPadding);
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.url);
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
        parcel.writeInt(this.type);
        parcel.writeByte(this.withPadding ? (byte) 1 : (byte) 0);
    }

    public static final WebImageSize getEmpty() {
        return EMPTY;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WebImageSize)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.url, ((WebImageSize) other).url)) {
                return false;
            }

            if (this.height != ((WebImageSize) other).height) {
                return false;
            }

            if (this.width != ((WebImageSize) other).width) {
                return false;
            }

            if (this.type != ((WebImageSize) other).type) {
                return false;
            }

            if (this.withPadding != ((WebImageSize) other).withPadding) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode() * 31;
        result = HashUtils.combine(this.height, result, 31);
        result = HashUtils.combine(this.width, result, 31);
        result = (this.type + result) * 31;
        int padding = this.withPadding ? 1 : 0;
        return result + padding;
    }

    @Override
    public String toString() {
        return "WebImageSize(url=" + this.url + ", height=" + this.height + ", width=" + this.width + ", type=" + this.type + ", withPadding=" + this.withPadding + ")";
    }

    static {
        EMPTY = new WebImageSize("", 1, 1, 'm', false);
    }

    public static final class Creator implements Parcelable.Creator<WebImageSize> {
        private Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        public final WebImageSize getEmpty() {
            return WebImageSize.getEmpty();
        }

        // Picks the size letter for the larger side of the image
        public static final char typeForSize(WebImageSize.Creator creator, int width, int height) {
            int maxSide = Math.max(width, height);
            return maxSide == 0 ? 'o'
                    : maxSide <= 75 ? 's'
                    : maxSide <= 130 ? 'm'
                    : maxSide <= 200 ? 'p'
                    : maxSide <= 320 ? 'q'
                    : maxSide <= 510 ? 'r' : maxSide <= 604 ? 'x' : maxSide <= 807 ? 'y' : maxSide <= 1080 ? 'z' : 'w';
        }

        public final WebImageSize fromJson(JSONObject image) throws JSONException {
            String src = "";
            String url = image.has("url") ? src + image.getString("url") : src + image.getString("src");
            int width = image.optInt("width", 135);
            int height = image.optInt("height", 100);
            int validWidth = width > 0 ? width : 135;
            int validHeight = height > 0 ? height : 100;

            return new WebImageSize(url, validHeight, validWidth, '\u0000', false, 24, null);
        }

        @Override
        public WebImageSize createFromParcel(Parcel parcel) {
            return new WebImageSize(parcel);
        }

        @Override
        public WebImageSize[] newArray(int size) {
            return new WebImageSize[size];
        }
    }
}
