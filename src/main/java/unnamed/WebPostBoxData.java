/*
 * Immutable value holding post box settings: owner and author IDs, a text live ID, allowed
 * attachments, a character limit and a situational suggest ID. The constructor rejects null for
 * the three object fields. equals, hashCode and toString each cover all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class WebPostBoxData {

    private final UserId ownerId;
    private final UserId authorId;
    private final int textLiveId;
    private final String allowedAttachments;
    private final int characterLimit;
    private final int situationalSuggestId;

    public WebPostBoxData(
            UserId ownerId,
            UserId authorId,
            int textLiveId,
            String allowedAttachments,
            int characterLimit,
            int situationalSuggestId) {
        // Intrinsics.checkNotNullParameter throws when an argument is null, so these three fields
        // are never null afterwards.
        Intrinsics.checkNotNullParameter(ownerId, "ownerId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(allowedAttachments, "allowedAttachments");
        this.ownerId = ownerId;
        this.authorId = authorId;
        this.textLiveId = textLiveId;
        this.allowedAttachments = allowedAttachments;
        this.characterLimit = characterLimit;
        this.situationalSuggestId = situationalSuggestId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WebPostBoxData)) {
            return false;
        }
        // Fields are compared in declaration order, stopping at the first difference.
        WebPostBoxData other = (WebPostBoxData)object;
        if (!Intrinsics.areEqual(this.ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorId, other.authorId)) {
            return false;
        }
        if (this.textLiveId != other.textLiveId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedAttachments, other.allowedAttachments)) {
            return false;
        }
        if (this.characterLimit != other.characterLimit) {
            return false;
        }
        return this.situationalSuggestId == other.situationalSuggestId;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. Calling hashCode directly on
        // the object fields is possible because the constructor rejected null for them.
        int n = this.ownerId.hashCode();
        n = (n * 31 + this.authorId.hashCode()) * 31 + this.textLiveId;
        n = (n * 31 + this.allowedAttachments.hashCode()) * 31 + this.characterLimit;
        return n * 31 + this.situationalSuggestId;
    }

    @Override
    public final String toString() {
        return "WebPostBoxData(ownerId=" + this.ownerId + ", authorId=" + this.authorId + ", textLiveId=" + this.textLiveId + ", allowedAttachments=" + this.allowedAttachments + ", characterLimit=" + this.characterLimit + ", situationalSuggestId=" + this.situationalSuggestId + ')';
    }
}
