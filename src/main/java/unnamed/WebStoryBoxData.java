/*
 * Immutable value object pairing a WebStoryBox with an optional dialog ID, an optional app ID and
 * a required request ID. Equality, hashing and the string form cover all four fields, so instances
 * with equal parts compare and hash alike.
 */
package unnamed;
import com.vk.superapp.api.dto.story.WebStoryBox;

import kotlin.jvm.internal.Intrinsics;

public final class WebStoryBoxData {
    private final WebStoryBox storyBox;
    private final Integer dialogId;
    private final Long appId;
    private final String requestId;

    /**
     * storyBox and requestId must be non-null and are checked here; dialogId and appId may be
     * null.
     */
    public WebStoryBoxData(WebStoryBox storyBox, Integer dialogId, Long appId, String requestId) {
        Intrinsics.checkNotNullParameter(storyBox, "storyBox");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.storyBox = storyBox;
        this.dialogId = dialogId;
        this.appId = appId;
        this.requestId = requestId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebStoryBoxData)) {
            return false;
        }
        WebStoryBoxData webStoryBoxData = (WebStoryBoxData) obj;
        if (!Intrinsics.areEqual(this.storyBox, webStoryBoxData.storyBox) || !Intrinsics.areEqual(this.dialogId, webStoryBoxData.dialogId) || !Intrinsics.areEqual(this.appId, webStoryBoxData.appId) || !Intrinsics.areEqual(this.requestId, webStoryBoxData.requestId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.storyBox.hashCode() * 31;
        Integer dialogId = this.dialogId;
        int i = 0;
        // A null dialogId or appId adds 0 to the hash, so null IDs hash consistently with equals,
        // which treats two nulls as equal.
        int hashCode2 = (hashCode + (dialogId == null ? 0 : dialogId.hashCode())) * 31;
        Long appId = this.appId;
        if (appId != null) {
            i = appId.hashCode();
        }
        return ((hashCode2 + i) * 31) + this.requestId.hashCode();
    }

    public String toString() {
        return "WebStoryBoxData(storyBox=" + this.storyBox + ", dialogId=" + this.dialogId + ", appId=" + this.appId + ", requestId=" + this.requestId + ')';
    }
}
