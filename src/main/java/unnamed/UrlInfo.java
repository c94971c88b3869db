/*
 * Holds a text with a title and a url and carries all three through a Parcel via CREATOR; equality
 * and hashing cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UrlInfo extends TextPayload {
    public static final Parcelable.Creator<UrlInfo> CREATOR = new Parcelable.Creator<UrlInfo>() {
        @Override
        public UrlInfo[] newArray(int size) {
            return new UrlInfo[size];
        }

        @Override
        public UrlInfo createFromParcel(Parcel parcel) {
            return new UrlInfo(parcel);
        }
    };

    public final String title;
    public final String url;

    UrlInfo(Parcel parcel) {
        // Reads text, title and url in the same order writeToParcel writes them; text and url go
        // through MathUtil.orEmpty while title is taken as read.
        super(MathUtil.orEmpty(parcel.readString()));
        this.title = parcel.readString();
        this.url = MathUtil.orEmpty(parcel.readString());
    }

    public UrlInfo(String text, String title, String url) {
        super(text);
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if ((object != null) && (UrlInfo.class == object.getClass())) {
            UrlInfo info = (UrlInfo) object;
            // Requires the exact class UrlInfo, so subclasses never compare equal; text is
            // compared with equals directly while title and url use MathUtil.equal.
            return (this.text.equals(info.text)) && (MathUtil.equal(this.title, info.title)) && (MathUtil.equal(this.url, info.url));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from 17 * 31 = 527 and folds in each field with multiplier 31, using 0 for a null
        // title or url.
        int result = (17 * 31) + this.text.hashCode();
        result = result * 31 + ((this.title != null) ? this.title.hashCode() : 0);
        result = result * 31 + ((this.url != null) ? this.url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        String text = this.text;
        // The title is left out of the string form.
        return text + ": url=" + this.url;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; changing one side alone shifts every field
        // read back.
        dest.writeString(text);
        dest.writeString(title);
        dest.writeString(url);
    }
}
