/*
 * A Gson-mapped snippet with five nullable fields read from the url, views, is_favorite, title and
 * caption JSON keys. Equality, hashing and toString cover all five fields, and toString labels the
 * object SnippetsAmp and the flag isFavorite.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnippetItem {
    @SerializedName("url")
    private final String url;
    @SerializedName("views")
    private final Integer views;
    @SerializedName("is_favorite")
    private final Boolean favorite;
    @SerializedName("title")
    private final String title;
    @SerializedName("caption")
    private final String caption;

    public SnippetItem() {
        // The mask 31 sets all five bits, so every field becomes null.
        this(null, null, null, null, null, 31, null);
    }


    public SnippetItem(String url, Integer views, Boolean favorite, String title, String caption) {
        this.url = url;
        this.views = views;
        this.favorite = favorite;
        this.title = title;
        this.caption = caption;
    }

    public SnippetItem(String url, Integer views, Boolean favorite, String title, String caption, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with null: 1 url, 2 views, 4 favorite, 8 title, 16
        // caption; e.g. mask 5 nulls url and favorite and keeps the other three.
        this((i & 1) != 0 ? null : url, (i & 2) != 0 ? null : views, (i & 4) != 0 ? null : favorite, (i & 8) != 0 ? null : title, (i & 16) != 0 ? null : caption);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnippetItem)) {
            return false;
        }
        SnippetItem snippetsAmp = (SnippetItem) obj;
        // Fields compare with null-aware equality, so two items with nulls in the same places and
        // equal other fields are equal.
        return Intrinsics.areEqual(this.url, snippetsAmp.url) && Intrinsics.areEqual(this.views, snippetsAmp.views) && Intrinsics.areEqual(this.favorite, snippetsAmp.favorite) && Intrinsics.areEqual(this.title, snippetsAmp.title) && Intrinsics.areEqual(this.caption, snippetsAmp.caption);
    }

    public int hashCode() {
        String url = this.url;
        int i = 0;
        // Each step adds a field's hash, with null counting as 0, then multiplies by 31; e.g. with
        // only views set to 1 the running value goes 31, 961, 29791, and the null caption adds 0
        // for a final 29791.
        int i2 = (url == null ? 0 : url.hashCode()) * 31;
        Integer snippetView = this.views;
        int snippetViewHash = (i2 + (snippetView == null ? 0 : snippetView.hashCode())) * 31;
        Boolean snippetIsFav = this.favorite;
        int snippetIsFavHash = (snippetViewHash + (snippetIsFav == null ? 0 : snippetIsFav.hashCode())) * 31;
        String url2 = this.title;
        int title = (snippetIsFavHash + (url2 == null ? 0 : url2.hashCode())) * 31;
        String description = this.caption;
        if (description != null) {
            i = description.hashCode();
        }
        return title + i;
    }

    public String toString() {
        String snippetUrl = this.url;
        Integer snippetViews = this.views;
        Boolean snippetIsFav = this.favorite;
        String snippetTitle = this.title;
        String snippetCaption = this.caption;
        return "SnippetsAmp(url=" + snippetUrl + ", views=" + snippetViews + ", isFavorite=" + snippetIsFav + ", title=" + snippetTitle + ", caption=" + snippetCaption + ")";
    }
}
