/*
 * Gson-mapped catalog entry for an app with value semantics: equals and hashCode both cover all
 * five fields, and toString prints them under the AppsMiniappsCatalogApp label.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogApp {
    @SerializedName("id")
    private int appId;
    @SerializedName("badge_info")
    private BadgeInfo badgeInfo;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_stack")
    private UserStack userStack;
    @SerializedName("webview_url")
    private String webviewUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogApp)) {
            return false;
        }
        CatalogApp other = (CatalogApp) o;
        if (this.appId != other.appId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so absent optional fields don't break
        // equality.
        if (!Intrinsics.areEqual(this.webviewUrl, other.webviewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.badgeInfo, other.badgeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userStack, other.userStack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int idHash = this.appId * 31;
        String url = this.webviewUrl;
        int uidHash = 0;
        // combineHash folds the URL into the id term; each later field is added as (acc + h) * 31,
        // and null fields contribute 0.
        int urlHash = HashCombiner.combineHash(url, idHash, 31);
        String uidValue = this.uid;
        if (uidValue != null) {
            uidHash = uidValue.hashCode();
        }
        int partial = (urlHash + uidHash) * 31;
        BadgeInfo badge = this.badgeInfo;
        int withBadge = (partial + (badge == null ? 0 : badge.hashCode())) * 31;
        UserStack stack = this.userStack;
        // The same five fields feed equals and hashCode, so equal objects hash alike.
        return withBadge + (stack != null ? stack.hashCode() : 0);
    }

    @Override
    public String toString() {
        int id = this.appId;
        String url = this.webviewUrl;
        String uidValue = this.uid;
        return "AppsMiniappsCatalogApp(id=" + id + ", webviewUrl=" + url + ", uid=" + uidValue + ", badgeInfo=" + this.badgeInfo + ", userStack=" + this.userStack + ")";
    }
}
