/*
 * Holds one article record decoded from JSON by Gson, in 21 nullable fields that are set once by a
 * constructor and never changed. The full constructor stores its arguments as given. The masked
 * constructor first swaps selected arguments for null and then delegates to the full one, and the
 * no-argument constructor uses that mask to null every field. equals, hashCode and toString each
 * read all 21 fields in declaration order, so equal objects hash alike as long as the field types'
 * own equals and hashCode agree.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

/**
 * Immutable value type. Each field is read from the JSON key named in its SerializedName annotation, and any
 * field may be null.
 */
public final class ArticlesArticle {
    /**
     * Gson can fill these final fields reflectively after construction; a key absent from the JSON
     * leaves its field at null, the value the no-argument constructor gives it.
     */
    @SerializedName("access_key")
    private final String accessKey;
    @SerializedName("id")
    private final Integer id;
    @SerializedName("is_favorite")
    private final Boolean isFavorite;
    @SerializedName("owner_id")
    private final UserId ownerId;
    @SerializedName("owner_name")
    private final String ownerName;
    @SerializedName("owner_photo")
    private final String ownerPhoto;
    @SerializedName("photo")
    private final Photo2 photo;
    @SerializedName("published_date")
    private final Integer publishedDate;
    @SerializedName("state")
    private final ItemStatus state;
    @SerializedName("donut")
    private final ArticlesArticleDonut donut;
    @SerializedName("subtitle")
    private final String subtitle;
    @SerializedName("title")
    private final String title;
    @SerializedName("url")
    private final String url;
    @SerializedName("view_url")
    private final String viewUrl;
    @SerializedName("views")
    private final Integer views;
    @SerializedName("shares")
    private final Integer shares;
    @SerializedName("markdown")
    private final String markdown;
    @SerializedName("can_report")
    private final Boolean canReport;
    @SerializedName("no_footer")
    private final Boolean noFooter;
    @SerializedName("marusya_tts")
    private final TtsResponse marusyaTts;
    @SerializedName("wc")
    private final Integer wc;

    /**
     * The mask 0x1FFFFF has exactly its 21 low bits set, one per parameter, so the masked
     * constructor replaces every passed null with null again and the result has all fields null.
     */
    public ArticlesArticle() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0x1FFFFF, null);
    }

    /**
     * Stores each reference as passed, with no null checks, so any field may end up null and
     * objects such as the UserId or Photo2 are shared with the caller.
     */
    public ArticlesArticle(String accessKey, Integer id, Boolean isFavorite, UserId ownerId, String ownerName, String ownerPhoto, Photo2 photo, Integer publishedDate, ItemStatus state, ArticlesArticleDonut donut, String subtitle, String title, String url, String viewUrl, Integer views, Integer shares, String markdown, Boolean canReport, Boolean noFooter, TtsResponse ttsResponse, Integer wc) {
        this.accessKey = accessKey;
        this.id = id;
        this.isFavorite = isFavorite;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.ownerPhoto = ownerPhoto;
        this.photo = photo;
        this.publishedDate = publishedDate;
        this.state = state;
        this.donut = donut;
        this.subtitle = subtitle;
        this.title = title;
        this.url = url;
        this.viewUrl = viewUrl;
        this.views = views;
        this.shares = shares;
        this.markdown = markdown;
        this.canReport = canReport;
        this.noFooter = noFooter;
        // The parameter named ttsResponse is the one that fills the marusyaTts field.
        this.marusyaTts = ttsResponse;
        this.wc = wc;
    }

    /**
     * Bit k of mask (value 2 to the power k) stands for the k-th parameter counting from zero; a
     * set bit replaces that argument with null before delegating, e.g. mask 3 nulls accessKey and
     * id and keeps the rest, and bit 1048576 covers wc. The marker argument is never read and only
     * gives this constructor its own signature.
     */
    public ArticlesArticle(String accessKey, Integer id, Boolean isFavorite, UserId ownerId, String ownerName, String ownerPhoto, Photo2 photo, Integer publishedDate, ItemStatus state, ArticlesArticleDonut donut, String subtitle, String title, String url, String viewUrl, Integer views, Integer shares, String markdown, Boolean canReport, Boolean noFooter, TtsResponse ttsResponse, Integer wc, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? (String) null : accessKey, (mask & 2) != 0 ? (Integer) null : id, (mask & 4) != 0 ? (Boolean) null : isFavorite, (mask & 8) != 0 ? (UserId) null : ownerId, (mask & 16) != 0 ? (String) null : ownerName, (mask & 32) != 0 ? (String) null : ownerPhoto, (mask & 64) != 0 ? (Photo2) null : photo, (mask & 128) != 0 ? (Integer) null : publishedDate, (mask & 256) != 0 ? (ItemStatus) null : state, (mask & 512) != 0 ? (ArticlesArticleDonut) null : donut, (mask & 1024) != 0 ? (String) null : subtitle, (mask & 2048) != 0 ? (String) null : title, (mask & 4096) != 0 ? (String) null : url, (mask & 8192) != 0 ? (String) null : viewUrl, (mask & 16384) != 0 ? (Integer) null : views, (mask & 32768) != 0 ? (Integer) null : shares, (mask & 65536) != 0 ? (String) null : markdown, (mask & 131072) != 0 ? (Boolean) null : canReport, (mask & 262144) != 0 ? (Boolean) null : noFooter, (mask & 524288) != 0 ? (TtsResponse) null : ttsResponse, (mask & 1048576) != 0 ? (Integer) null : wc);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut: the same instance is equal to itself without comparing fields.
        if (this == obj) {
            return true;
        }
        // instanceof also returns false for a null argument, and since the class is final no
        // subclass can make the comparison one-sided.
        if (!(obj instanceof ArticlesArticle)) {
            return false;
        }
        ArticlesArticle other = (ArticlesArticle) obj;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, a single null as unequal,
        // and otherwise the field's own equals decides.
        if (!Intrinsics.areEqual(this.accessKey, other.accessKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isFavorite, other.isFavorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerName, other.ownerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerPhoto, other.ownerPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, other.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publishedDate, other.publishedDate)) {
            return false;
        }
        // state alone is compared by reference rather than through areEqual.
        if (this.state != other.state) {
            return false;
        }
        if (!Intrinsics.areEqual(this.donut, other.donut)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewUrl, other.viewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.views, other.views)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shares, other.shares)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.markdown, other.markdown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.canReport, other.canReport)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noFooter, other.noFooter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marusyaTts, other.marusyaTts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wc, other.wc)) {
            return false;
        }
        // Reached only when all 21 fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.accessKey;
        // i holds the hash of wc, the last field, and stays 0 when wc is null.
        int i = 0;
        // Builds the hash as a base-31 polynomial over the fields in declaration order: each step
        // adds a field's hash (0 for null) and multiplies the running total by 31, with int
        // overflow wrapping silently.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.id;
        result = (result + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = this.isFavorite;
        result = (result + (bool == null ? 0 : bool.hashCode())) * 31;
        UserId userId = this.ownerId;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        String str2 = this.ownerName;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ownerPhoto;
        result = (result + (str3 == null ? 0 : str3.hashCode())) * 31;
        Photo2 photo2 = this.photo;
        result = (result + (photo2 == null ? 0 : photo2.hashCode())) * 31;
        Integer num2 = this.publishedDate;
        result = (result + (num2 == null ? 0 : num2.hashCode())) * 31;
        ItemStatus itemStatus = this.state;
        result = (result + (itemStatus == null ? 0 : itemStatus.hashCode())) * 31;
        ArticlesArticleDonut articlesArticleDonut = this.donut;
        result = (result + (articlesArticleDonut == null ? 0 : articlesArticleDonut.hashCode())) * 31;
        String str4 = this.subtitle;
        result = (result + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.title;
        result = (result + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.url;
        result = (result + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.viewUrl;
        result = (result + (str7 == null ? 0 : str7.hashCode())) * 31;
        Integer num3 = this.views;
        result = (result + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.shares;
        result = (result + (num4 == null ? 0 : num4.hashCode())) * 31;
        String str8 = this.markdown;
        result = (result + (str8 == null ? 0 : str8.hashCode())) * 31;
        Boolean bool2 = this.canReport;
        result = (result + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.noFooter;
        result = (result + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        TtsResponse ttsResponse = this.marusyaTts;
        result = (result + (ttsResponse == null ? 0 : ttsResponse.hashCode())) * 31;
        Integer num5 = this.wc;
        if (num5 != null) {
            i = num5.hashCode();
        }

        // The last field is added without a final multiply by 31; e.g. with wc = 5 and every other
        // field null the result is 5, and with all fields null it is 0.
        return result + i;
    }

    @Override
    public String toString() {
        // String concatenation prints each null field as the text null, so every key appears even
        // when absent.
        return "ArticlesArticle(accessKey=" + this.accessKey + ", id=" + this.id + ", isFavorite=" + this.isFavorite + ", ownerId=" + this.ownerId + ", ownerName=" + this.ownerName + ", ownerPhoto=" + this.ownerPhoto + ", photo=" + this.photo + ", publishedDate=" + this.publishedDate + ", state=" + this.state + ", donut=" + this.donut + ", subtitle=" + this.subtitle + ", title=" + this.title + ", url=" + this.url + ", viewUrl=" + this.viewUrl + ", views=" + this.views + ", shares=" + this.shares + ", markdown=" + this.markdown + ", canReport=" + this.canReport + ", noFooter=" + this.noFooter + ", marusyaTts=" + this.marusyaTts + ", wc=" + this.wc + ")";
    }
}
