/*
 * Immutable pair of search id and track code that Gson serializes under the snake-case names in
 * its annotations, with value equality over both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTrackParams {
    @SerializedName("search_id")
    private final String searchId;

    @SerializedName("track_code")
    private final String trackCode;

    public SearchTrackParams() {
        // Mask 3 sets both bits, so the no-argument form has both fields null.
        this(null, null, 3, null);
    }


    public SearchTrackParams(String searchId, String trackCode) {
        this.searchId = searchId;
        this.trackCode = trackCode;
    }

    public SearchTrackParams(String searchId, String trackCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask nulls searchId and bit 2 nulls trackCode, whatever was passed for
        // them.
        this((mask & 1) != 0 ? null : searchId, (mask & 2) != 0 ? null : trackCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTrackParams)) {
            return false;
        }
        SearchTrackParams searchTrackParams = (SearchTrackParams) obj;
        // Fields are compared null-safely, so two null ids count as equal.
        if (!Intrinsics.areEqual(this.searchId, searchTrackParams.searchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackCode, searchTrackParams.trackCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 times the search id hash plus the track code hash, with null
        // counting as 0.
        int hashCode = (this.searchId == null ? 0 : this.searchId.hashCode()) * 31;
        int i = 0;
        if (this.trackCode != null) {
            i = this.trackCode.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsFilterApplyClick(searchId=" + ((Object) this.searchId) + ", trackCode=" + ((Object) this.trackCode) + ')';
    }
}
