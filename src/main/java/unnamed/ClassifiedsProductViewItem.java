/*
 * Holds one classified-product view record as an immutable value whose fields Gson maps to and
 * from the snake_case keys in the SerializedName annotations. Every field is nullable: the
 * no-argument constructor leaves all nine null, the masked constructor nulls the chosen ones, and
 * the full constructor stores the values as given. equals, hashCode and toString cover all nine
 * fields, so two records with the same values behave as the same key in maps and sets.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifiedsProductViewItem {
    @SerializedName("classified_id")
    private final String classifiedId;
    @SerializedName("classified_url")
    private final String classifiedUrl;
    @SerializedName("content")
    private final ClassifiedsContent content;
    @SerializedName("owner_id")
    private final Long ownerId;
    @SerializedName("position")
    private final Integer position;
    @SerializedName("search_id")
    private final String searchId;
    @SerializedName("section")
    private final ClassifiedsSection section;
    @SerializedName("source_screen")
    private final Screen sourceScreen;
    @SerializedName("track_code")
    private final String trackCode;

    /**
     * Section where the view happened; each constant is read from and written to JSON by the
     * string in its annotation, not by its Java name, so renaming a constant keeps the wire format
     * while changing an annotation value changes it.
     */
    public enum ClassifiedsSection {
        @SerializedName("anticlassifieds_update")
        ANTICLASSIFIEDS_UPDATE,
        @SerializedName("main_category")
        MAIN_CATEGORY,
        @SerializedName("main_section")
        MAIN_SECTION,
        @SerializedName("main_empty")
        MAIN_EMPTY,
        @SerializedName("classified")
        CLASSIFIED,
        @SerializedName("side_block")
        SIDE_BLOCK,
        @SerializedName("classified_category")
        CLASSIFIED_CATEGORY,
        @SerializedName("classified_category_bar")
        CLASSIFIED_CATEGORY_BAR
    }

    /**
     * 511 is binary 111111111, one bit for each of the nine arguments, so every field becomes
     * null; Gson can use this constructor to build an instance before it sets the fields it finds
     * in the JSON.
     */
    public ClassifiedsProductViewItem() {
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Argument order differs from field declaration order, with ownerId third and content fourth,
     * so callers passing values by position must follow this list.
     */
    public ClassifiedsProductViewItem(String classifiedId, String classifiedUrl, Long ownerId, ClassifiedsContent content, ClassifiedsSection section, String searchId, String trackCode, Integer position, Screen sourceScreen) {
        this.classifiedId = classifiedId;
        this.classifiedUrl = classifiedUrl;
        this.ownerId = ownerId;
        this.content = content;
        this.section = section;
        this.searchId = searchId;
        this.trackCode = trackCode;
        this.position = position;
        this.sourceScreen = sourceScreen;
    }

    // Each set bit of mask replaces the matching argument with null.
    public ClassifiedsProductViewItem(String classifiedId, String classifiedUrl, Long ownerId, ClassifiedsContent content, ClassifiedsSection section, String searchId, String trackCode, Integer position, Screen sourceScreen, int mask, DefaultConstructorMarker marker) {
        // For example mask 6, which is 2 plus 4, nulls classifiedUrl and ownerId and keeps the
        // other seven arguments; bits above 256 are not checked and have no effect.
        this((mask & 1) != 0 ? null : classifiedId, (mask & 2) != 0 ? null : classifiedUrl, (mask & 4) != 0 ? null : ownerId, (mask & 8) != 0 ? null : content, (mask & 16) != 0 ? null : section, (mask & 32) != 0 ? null : searchId, (mask & 64) != 0 ? null : trackCode, (mask & 128) != 0 ? null : position, (mask & 256) != 0 ? null : sourceScreen);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsProductViewItem)) {
            return false;
        }
        ClassifiedsProductViewItem classifiedsProductViewItem = (ClassifiedsProductViewItem) obj;
        // section is an enum, so identity comparison matches equality; sourceScreen is also
        // compared with ==, while the other fields go through Intrinsics.areEqual, which treats
        // two nulls as equal.
        return Intrinsics.areEqual(this.classifiedId, classifiedsProductViewItem.classifiedId) && Intrinsics.areEqual(this.classifiedUrl, classifiedsProductViewItem.classifiedUrl) && Intrinsics.areEqual(this.ownerId, classifiedsProductViewItem.ownerId) && Intrinsics.areEqual(this.content, classifiedsProductViewItem.content) && this.section == classifiedsProductViewItem.section && Intrinsics.areEqual(this.searchId, classifiedsProductViewItem.searchId) && Intrinsics.areEqual(this.trackCode, classifiedsProductViewItem.trackCode) && Intrinsics.areEqual(this.position, classifiedsProductViewItem.position) && this.sourceScreen == classifiedsProductViewItem.sourceScreen;
    }

    @Override
    public int hashCode() {
        String classifiedId = this.classifiedId;
        int i = 0;
        // Folds the fields in constructor argument order with the usual multiply-by-31 step, each
        // null field counting as 0; an all-null instance hashes to 0, and the result agrees with
        // equals because it uses the same nine fields.
        int hashCode = (classifiedId == null ? 0 : classifiedId.hashCode()) * 31;
        String classifiedUrl = this.classifiedUrl;
        int hashCode2 = (hashCode + (classifiedUrl == null ? 0 : classifiedUrl.hashCode())) * 31;
        Long ownerId = this.ownerId;
        int hashCode3 = (hashCode2 + (ownerId == null ? 0 : ownerId.hashCode())) * 31;
        ClassifiedsContent content = this.content;
        int hashCode4 = (hashCode3 + (content == null ? 0 : content.hashCode())) * 31;
        ClassifiedsSection section = this.section;
        int hashCode5 = (hashCode4 + (section == null ? 0 : section.hashCode())) * 31;
        String searchId = this.searchId;
        int hashCode6 = (hashCode5 + (searchId == null ? 0 : searchId.hashCode())) * 31;
        String trackCode = this.trackCode;
        int hashCode7 = (hashCode6 + (trackCode == null ? 0 : trackCode.hashCode())) * 31;
        Integer position = this.position;
        int hashCode8 = (hashCode7 + (position == null ? 0 : position.hashCode())) * 31;
        Screen sourceScreen = this.sourceScreen;
        if (sourceScreen != null) {
            i = sourceScreen.hashCode();
        }
        return hashCode8 + i;
    }

    @Override
    public String toString() {
        String classifiedId = this.classifiedId;
        String classifiedUrl = this.classifiedUrl;
        Long ownerId = this.ownerId;
        ClassifiedsContent content = this.content;
        ClassifiedsSection section = this.section;
        String searchId = this.searchId;
        String trackCode = this.trackCode;
        Integer position = this.position;
        Screen sourceScreen = this.sourceScreen;
        // Each field appears by name, so a default instance prints every one of the nine as null.
        return "TypeClassifiedsProductViewItem(classifiedId=" + classifiedId + ", classifiedUrl=" + classifiedUrl + ", ownerId=" + ownerId + ", content=" + content + ", section=" + section + ", searchId=" + searchId + ", trackCode=" + trackCode + ", position=" + position + ", sourceScreen=" + sourceScreen + ")";
    }
}
