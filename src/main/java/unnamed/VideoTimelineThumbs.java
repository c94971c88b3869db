/*
 * An immutable record of timeline thumbnail settings whose eight nullable fields map to JSON keys
 * through Gson's SerializedName. The mask constructor substitutes null for omitted fields, and
 * equals, hashCode and toString cover all eight fields in declaration order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class VideoTimelineThumbs {


    @SerializedName("count_per_image")
    private final Integer countPerImage;

    @SerializedName("count_per_row")
    private final Integer countPerRow;

    @SerializedName("count_total")
    private final Integer countTotal;

    @SerializedName("frame_height")
    private final Integer frameHeight;

    @SerializedName("frame_width")
    private final Float frameWidth;

    @SerializedName("links")
    private final List<String> links;

    @SerializedName("is_uv")
    private final Boolean isUv;

    @SerializedName("frequency")
    private final Integer frequency;

    /**
     * Arguments arrive in field declaration order, and none is validated.
     */
    public VideoTimelineThumbs(Integer num, Integer num2, Integer num3, Integer num4, Float f, List<String> list, Boolean bool, Integer num5) {
        this.countPerImage = num;
        this.countPerRow = num2;
        this.countTotal = num3;
        this.frameHeight = num4;
        this.frameWidth = f;
        // The list reference is stored as passed, so later changes to that list show through
        // links.
        this.links = list;
        this.isUv = bool;
        this.frequency = num5;
    }

    public VideoTimelineThumbs() {
        // 255 sets all eight mask bits, so every field is null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    public VideoTimelineThumbs(Integer num, Integer num2, Integer num3, Integer num4, Float f, List list, Boolean bool, Integer num5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16, 32, 64 and 128 null countPerImage through frequency in declaration
        // order. For example, mask 32 nulls only links and keeps the other seven arguments.
        this((i & 1) != 0 ? null : num, (i & 2) != 0 ? null : num2, (i & 4) != 0 ? null : num3, (i & 8) != 0 ? null : num4, (i & 16) != 0 ? null : f, (i & 32) != 0 ? null : list, (i & 64) != 0 ? null : bool, (i & 128) != 0 ? null : num5);
    }

    /**
     * Compares each field in a null-safe way; links uses List.equals, so element order matters.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoTimelineThumbs)) {
            return false;
        }
        VideoTimelineThumbs videoTimelineThumbs = (VideoTimelineThumbs) other;
        if (!Intrinsics.areEqual(this.countPerImage, videoTimelineThumbs.countPerImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countPerRow, videoTimelineThumbs.countPerRow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countTotal, videoTimelineThumbs.countTotal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameHeight, videoTimelineThumbs.frameHeight)) {
            return false;
        }
        // Float values compare through Float.equals, which treats NaN as equal to NaN and 0.0f as
        // different from -0.0f.
        if (!Intrinsics.areEqual(this.frameWidth, videoTimelineThumbs.frameWidth)) {
            return false;
        }
        // Two null lists are equal, but a null list and an empty list are not.
        if (!Intrinsics.areEqual(this.links, videoTimelineThumbs.links)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isUv, videoTimelineThumbs.isUv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frequency, videoTimelineThumbs.frequency)) {
            return false;
        }
        return true;
    }

    /**
     * A fold with multiplier 31 in which null adds 0, and int overflow wraps. For example, if only
     * frequency is 5 the result is 5, since every earlier partial sum stays 0.
     */
    public int hashCode() {
        Integer num = this.countPerImage;
        int i = 0;
        int intValue = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.countPerRow;
        int i2 = (intValue + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.countTotal;
        int i3 = (i2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.frameHeight;
        int i4 = (i3 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Float f = this.frameWidth;
        int i5 = (i4 + (f == null ? 0 : f.hashCode())) * 31;
        List<String> list = this.links;
        int i6 = (i5 + (list == null ? 0 : list.hashCode())) * 31;
        Boolean bool = this.isUv;
        int i7 = (i6 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num5 = this.frequency;
        if (num5 != null) {
            i = num5.hashCode();
        }
        return i7 + i;
    }

    /**
     * Lists fields in declaration order and prints null for absent ones.
     */
    public String toString() {
        return "VideoTimelineThumbs(countPerImage=" + this.countPerImage + ", countPerRow=" + this.countPerRow + ", countTotal=" + this.countTotal + ", frameHeight=" + this.frameHeight + ", frameWidth=" + this.frameWidth + ", links=" + this.links + ", isUv=" + this.isUv + ", frequency=" + this.frequency + ')';
    }
}
