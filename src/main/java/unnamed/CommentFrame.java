/*
 * Holds a language, description and text triple under the frame id "COMM" and carries it through a
 * Parcel via CREATOR. The three strings are written in language, description, text order and read
 * back in that same order. Null strings read from a Parcel become empty strings. Equality and hash
 * use only these three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends TextPayload {

    public static final Parcelable.Creator<CommentFrame> CREATOR = new Parcelable.Creator<CommentFrame>() {

        @Override
        public CommentFrame[] newArray(int size) {
            return new CommentFrame[size];
        }

        @Override
        public CommentFrame createFromParcel(Parcel in) {
            return new CommentFrame(in);
        }

    };

    public final String description;
    public final String language;
    public final String text8;

    /**
     * The read order must match writeToParcel, or the strings land in the wrong fields.
     */
    CommentFrame(Parcel in) {
        super("COMM");
        language = MathUtils.nullToEmpty(in.readString());
        description = MathUtils.nullToEmpty(in.readString());
        text8 = MathUtils.nullToEmpty(in.readString());
    }

    /**
     * Unlike the Parcel constructor, this keeps null arguments as null, which is why equals and
     * hashCode handle nulls.
     */
    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text8 = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a CommentFrame.
        if (obj != null && CommentFrame.class == obj.getClass()) {
            CommentFrame other = (CommentFrame) obj;
            return (MathUtils.equal(description, other.description)
                    && MathUtils.equal(language, other.language) && MathUtils.equal(text8, other.text8));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The seed 527 is 17 * 31. Each further field is folded in with factor 31, and a null
        // field counts as 0.
        int hashCode = 527 + (language != null ? language.hashCode() : 0);
        hashCode = 31 * hashCode + (description != null ? description.hashCode() : 0);
        hashCode = 31 * hashCode + (text8 != null ? text8.hashCode() : 0);
        return hashCode;
    }

    @Override
    public String toString() {
        // text is not declared in this class, and text8 is not printed.
        String str = text;
        String str2 = language;
        String str3 = description;
        // The builder's capacity is the three lengths plus 25, the length of ": language=" (11)
        // and ", description=" (14).
        return new StringBuilder(((String.valueOf(str).length() + 25) + String.valueOf(str2).length()) + String.valueOf(str3).length()).append(str).append(": language=").append(str2).append(", description=").append(str3).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads the fields
        dest.writeString(language);
        dest.writeString(description);
        dest.writeString(text8);
    }
}
