/*
 * Gson-mapped record of a full wiki page. It holds page, group and owner ids, title, html and
 * source text, url and view_url, two parent strings, created and edited values with creator and
 * editor ids, a view count, two privacy settings and two BaseBoolInt flags. equals compares all
 * nineteen fields, and hashCode folds the same nineteen in the same order, so equal pages hash
 * alike. toString prints every field in that order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import com.vk.dto.common.id.UserId;

public final class PagesWikipageFull
{
    @SerializedName("created")
    private int created;
    /**
     * Boxed, so an absent creator_id stays null; equals treats two nulls as equal and hashCode
     * counts null as 0.
     */
    @SerializedName("creator_id")
    private Integer creatorId;
    /**
     * Compared by identity in equals; null is allowed and hashes to 0.
     */
    @SerializedName("current_user_can_edit")
    private BaseBoolInt currentUserCanEdit;
    @SerializedName("current_user_can_edit_access")
    private BaseBoolInt currentUserCanEditAccess;
    @SerializedName("edited")
    private int edited;
    @SerializedName("editor_id")
    private Integer editorId;
    /**
     * hashCode dereferences groupId directly, so it must be non-null before hashing, unlike
     * ownerId below.
     */
    @SerializedName("group_id")
    private UserId groupId;
    @SerializedName("html")
    private String html;
    @SerializedName("id")
    private int id;
    /**
     * May be null. It is the last field folded into the hash and is added without a trailing
     * multiply by 31.
     */
    @SerializedName("owner_id")
    private UserId ownerId;
    @SerializedName("parent")
    private String parent;
    @SerializedName("parent2")
    private String parent2;
    @SerializedName("source")
    private String source;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("view_url")
    private String viewUrl;
    @SerializedName("views")
    private int views;
    /**
     * Both privacy settings are compared with == and dereferenced directly in hashCode, so they
     * must be set before hashing.
     */
    @SerializedName("who_can_edit")
    private PagesPrivacySettings whoCanEdit;
    @SerializedName("who_can_view")
    private PagesPrivacySettings whoCanView;
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PagesWikipageFull)) {
            return false;
        }
        final PagesWikipageFull pagesWikipageFull = (PagesWikipageFull)o;
        // Primitives, PagesPrivacySettings and BaseBoolInt use ==. Ids, strings and boxed integers
        // use the null-tolerant Intrinsics.areEqual, so two null strings count as equal.
        return this.created == pagesWikipageFull.created && this.edited == pagesWikipageFull.edited && Intrinsics.areEqual(this.groupId, pagesWikipageFull.groupId) && this.id == pagesWikipageFull.id && Intrinsics.areEqual(this.title, pagesWikipageFull.title) && Intrinsics.areEqual(this.viewUrl, pagesWikipageFull.viewUrl) && this.views == pagesWikipageFull.views && this.whoCanEdit == pagesWikipageFull.whoCanEdit && this.whoCanView == pagesWikipageFull.whoCanView && Intrinsics.areEqual(this.creatorId, pagesWikipageFull.creatorId) && this.currentUserCanEdit == pagesWikipageFull.currentUserCanEdit && this.currentUserCanEditAccess == pagesWikipageFull.currentUserCanEditAccess && Intrinsics.areEqual(this.editorId, pagesWikipageFull.editorId) && Intrinsics.areEqual(this.html, pagesWikipageFull.html) && Intrinsics.areEqual(this.source, pagesWikipageFull.source) && Intrinsics.areEqual(this.url, pagesWikipageFull.url) && Intrinsics.areEqual(this.parent, pagesWikipageFull.parent) && Intrinsics.areEqual(this.parent2, pagesWikipageFull.parent2) && Intrinsics.areEqual(this.ownerId, pagesWikipageFull.ownerId);
    }
    
    @Override
    public int hashCode() {
        // Hashing starts from created times 31. Each later field joins the running value, mostly
        // as (running + fieldHash) * 31. MathUtils2.addThenMultiply handles the int fields and
        // HashCombiner.combineHash the title and viewUrl strings.
        final int afterCreated = this.created * 31;
        final int afterEdited = MathUtils2.addThenMultiply(this.edited, afterCreated, 31);
        final int groupIdHash = this.groupId.hashCode();
        final int afterId = MathUtils2.addThenMultiply(this.id, (afterEdited + groupIdHash) * 31, 31);
        final int afterTitle = HashCombiner.combineHash(this.title, afterId, 31);
        final int afterViewUrl = HashCombiner.combineHash(this.viewUrl, afterTitle, 31);
        final int afterViews = MathUtils2.addThenMultiply(this.views, afterViewUrl, 31);
        final int whoCanEditHash = this.whoCanEdit.hashCode();
        // For example, afterViews 10 and a whoCanEdit hash of 5 give (10 + 5) * 31 = 465.
        final int afterWhoCanEdit = (afterViews + whoCanEditHash) * 31;
        final int whoCanViewHash = this.whoCanView.hashCode();
        final int afterWhoCanView = (afterWhoCanEdit + whoCanViewHash) * 31;
        // From here on, every field may be null and contributes 0 when it is, so equal records
        // with the same nulls hash alike.
        final Integer creatorId = this.creatorId;
        final int nullHash = 0;
        int creatorIdHash;
        if (creatorId == null) {
            creatorIdHash = 0;
        }
        else {
            creatorIdHash = creatorId.hashCode();
        }
        final int afterCreatorId = (afterWhoCanView + creatorIdHash) * 31;
        final BaseBoolInt currentUserCanEdit = this.currentUserCanEdit;
        int currentUserCanEditHash;
        if (currentUserCanEdit == null) {
            currentUserCanEditHash = 0;
        }
        else {
            currentUserCanEditHash = currentUserCanEdit.hashCode();
        }
        final int afterCurrentUserCanEdit = (afterCreatorId + currentUserCanEditHash) * 31;
        final BaseBoolInt currentUserCanEditAccess = this.currentUserCanEditAccess;
        int currentUserCanEditAccessHash;
        if (currentUserCanEditAccess == null) {
            currentUserCanEditAccessHash = 0;
        }
        else {
            currentUserCanEditAccessHash = currentUserCanEditAccess.hashCode();
        }
        final int afterCurrentUserCanEditAccess = (afterCurrentUserCanEdit + currentUserCanEditAccessHash) * 31;
        final Integer editorId = this.editorId;
        int editorIdHash;
        if (editorId == null) {
            editorIdHash = 0;
        }
        else {
            editorIdHash = editorId.hashCode();
        }
        final int afterEditorId = (afterCurrentUserCanEditAccess + editorIdHash) * 31;
        final String html = this.html;
        int htmlHash;
        if (html == null) {
            htmlHash = 0;
        }
        else {
            htmlHash = html.hashCode();
        }
        final int afterHtml = (afterEditorId + htmlHash) * 31;
        final String source = this.source;
        int sourceHash;
        if (source == null) {
            sourceHash = 0;
        }
        else {
            sourceHash = source.hashCode();
        }
        final int afterSource = (afterHtml + sourceHash) * 31;
        final String url = this.url;
        int urlHash;
        if (url == null) {
            urlHash = 0;
        }
        else {
            urlHash = url.hashCode();
        }
        final int afterUrl = (afterSource + urlHash) * 31;
        final String parent = this.parent;
        int parentHash;
        if (parent == null) {
            parentHash = 0;
        }
        else {
            parentHash = parent.hashCode();
        }
        final int afterParent = (afterUrl + parentHash) * 31;
        final String parent2 = this.parent2;
        int parent2Hash;
        if (parent2 == null) {
            parent2Hash = 0;
        }
        else {
            parent2Hash = parent2.hashCode();
        }
        final int afterParent2 = (afterParent + parent2Hash) * 31;
        final UserId ownerId = this.ownerId;
        // Starts at nullHash, so a null ownerId adds nothing.
        int ownerIdHash = nullHash;
        if (ownerId != null) {
            ownerIdHash = ownerId.hashCode();
        }
        // No multiply follows the last field. For example, afterParent2 of 62 with a null ownerId
        // returns 62.
        return afterParent2 + ownerIdHash;
    }
    
    @Override
    public String toString() {
        // Copies each field into a local before appending them in the equals order.
        final int created = this.created;
        final int edited = this.edited;
        final UserId groupId = this.groupId;
        final int id = this.id;
        final String title = this.title;
        final String viewUrl = this.viewUrl;
        final int views = this.views;
        final PagesPrivacySettings whoCanEdit = this.whoCanEdit;
        final PagesPrivacySettings whoCanView = this.whoCanView;
        final Integer creatorId = this.creatorId;
        final BaseBoolInt currentUserCanEdit = this.currentUserCanEdit;
        final BaseBoolInt currentUserCanEditAccess = this.currentUserCanEditAccess;
        final Integer editorId = this.editorId;
        final String html = this.html;
        final String source = this.source;
        final String url = this.url;
        final String parent = this.parent;
        final String parent2 = this.parent2;
        final UserId ownerId = this.ownerId;
        // StringBuilder.append prints null references as "null", so a page with no html shows
        // "html=null".
        final StringBuilder sb = new StringBuilder();
        sb.append("PagesWikipageFull(created=");
        sb.append(created);
        sb.append(", edited=");
        sb.append(edited);
        sb.append(", groupId=");
        sb.append(groupId);
        sb.append(", id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", viewUrl=");
        sb.append(viewUrl);
        sb.append(", views=");
        sb.append(views);
        sb.append(", whoCanEdit=");
        sb.append(whoCanEdit);
        sb.append(", whoCanView=");
        sb.append(whoCanView);
        sb.append(", creatorId=");
        sb.append(creatorId);
        sb.append(", currentUserCanEdit=");
        sb.append(currentUserCanEdit);
        sb.append(", currentUserCanEditAccess=");
        sb.append(currentUserCanEditAccess);
        sb.append(", editorId=");
        sb.append(editorId);
        sb.append(", html=");
        sb.append(html);
        sb.append(", source=");
        sb.append(source);
        sb.append(", url=");
        sb.append(url);
        sb.append(", parent=");
        sb.append(parent);
        sb.append(", parent2=");
        sb.append(parent2);
        sb.append(", ownerId=");
        sb.append(ownerId);
        sb.append(')');
        return sb.toString();
    }
}
