/*
 * Immutable Gson payload of three strings and a Screen, each mapped to a snake_case JSON key and
 * allowed to be null. Value equality, hashing and toString all cover the four fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeClassifiedsFirstMessageClick {
    @SerializedName("classified_id")
    private final String classifiedId;

    @SerializedName("classified_url")
    private final String classifiedUrl;

    @SerializedName("track_code")
    private final String trackCode;
    @SerializedName("source_screen")
    private final Screen sourceScreen;

    public TypeClassifiedsFirstMessageClick() {
        // Mask 15 has all four low bits set, so every field defaults to null.
        this(null, null, null, null, 15, null);
    }

    public TypeClassifiedsFirstMessageClick(String classifiedId, String classifiedUrl, String trackCode, Screen sourceScreen) {
        this.classifiedId = classifiedId;
        this.classifiedUrl = classifiedUrl;
        this.trackCode = trackCode;
        this.sourceScreen = sourceScreen;
    }

    public /* synthetic */ TypeClassifiedsFirstMessageClick(String classifiedId, String classifiedUrl, String trackCode, Screen sourceScreen, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each bit selects the null default for one parameter in order: 1 classifiedId, 2
        // classifiedUrl, 4 trackCode, 8 sourceScreen; for example mask 5 nulls classifiedId and
        // trackCode and keeps the other two arguments.
        this((mask & 1) != 0 ? null : classifiedId, (mask & 2) != 0 ? null : classifiedUrl, (mask & 4) != 0 ? null : trackCode, (mask & 8) != 0 ? null : sourceScreen);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeClassifiedsFirstMessageClick)) return false;
        TypeClassifiedsFirstMessageClick typedOther = (TypeClassifiedsFirstMessageClick) other;

        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(classifiedId, typedOther.classifiedId)) {
            return false;
        }
        if (!Intrinsics.areEqual(classifiedUrl, typedOther.classifiedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackCode, typedOther.trackCode)) {
            return false;
        }

        // sourceScreen is compared by reference rather than through equals.
        return sourceScreen == typedOther.sourceScreen;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0 and each step multiplies by 31, so an instance with all fields
        // null hashes to 0.
        int result = classifiedId == null ? 0 : classifiedId.hashCode();
        result = 31 * result + (classifiedUrl == null ? 0 : classifiedUrl.hashCode());
        result = 31 * result + (trackCode == null ? 0 : trackCode.hashCode());
        result = 31 * result + (sourceScreen == null ? 0 : sourceScreen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsFirstMessageClick(classifiedId=" + classifiedId + ", classifiedUrl=" + classifiedUrl + ", trackCode=" + trackCode + ", sourceScreen=" + sourceScreen + ")";
    }
}
