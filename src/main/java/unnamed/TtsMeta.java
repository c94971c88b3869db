/*
 * Immutable Gson-mapped metadata with five nullable fields, written in Kotlin data-class style
 * with value-based equals, hashCode and toString.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TtsMeta {
    @SerializedName("title")
    private final String title;

    @SerializedName("artist")
    private final String artist;

    @SerializedName("duration")
    private final Integer duration;

    @SerializedName("url")
    private final String url;

    @SerializedName("album")
    private final AlbumInfo album;

    public TtsMeta() {
        // Mask 31 sets all five default bits, so every field becomes null.
        this(null, null, null, null, null, 31, null);
    }

    public TtsMeta(String str, String str2, Integer num, String str3, AlbumInfo albumInfo) {
        this.title = str;
        this.artist = str2;
        this.duration = num;
        this.url = str3;
        this.album = albumInfo;
    }

    /**
     * Kotlin defaults constructor: bit n of the mask (1, 2, 4, 8, 16 in parameter order) replaces
     * that argument with its default null; e.g. mask 5 nulls title and duration and keeps the
     * others.
     */
    public TtsMeta(String str, String str2, Integer num, String str3, AlbumInfo albumInfo, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : num, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : albumInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsMeta)) {
            return false;
        }
        TtsMeta ttsMeta = (TtsMeta) obj;
        // Fields are compared with null-safe equality, so two instances with the same nulls are
        // equal.
        if (!Intrinsics.areEqual(this.title, ttsMeta.title) || !Intrinsics.areEqual(this.artist, ttsMeta.artist) || !Intrinsics.areEqual(this.duration, ttsMeta.duration) || !Intrinsics.areEqual(this.url, ttsMeta.url) || !Intrinsics.areEqual(this.album, ttsMeta.album)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Combines the fields left to right as hash times 31 plus the next field's hash, counting
        // null as 0; an all-null instance hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.artist;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num = this.duration;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        String str3 = this.url;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        AlbumInfo albumInfo = this.album;
        if (albumInfo != null) {
            i = albumInfo.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Prints every field, with null ones shown as the text null.
        return "MarusiaTtsMeta(title=" + this.title + ", artist=" + this.artist + ", duration=" + this.duration + ", url=" + this.url + ", album=" + this.album + ")";
    }
}
