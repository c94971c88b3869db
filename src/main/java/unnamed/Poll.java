/*
 * Gson-mapped value object for a poll; @SerializedName binds each field to its JSON key. equals,
 * hashCode and toString cover all 23 fields in one order. Boxed fields such as answerId, anonymous
 * and authorId can be null when the key is absent. Primitive fields keep false or 0 when their key
 * is missing.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

/**
 * Poll entity; each field carries the name it is serialized under.
 */
public final class Poll {
    @SerializedName("answer_id")
    private Integer answerId;
    @SerializedName("answer_ids")
    private List<Integer> answerIds;
    @SerializedName("answers")
    private List<Object> answers;
    @SerializedName("anonymous")
    private Boolean anonymous;
    @SerializedName("author_id")
    private Integer authorId;
    @SerializedName("background")
    private PollImage background;
    @SerializedName("can_edit")
    private boolean canEdit;
    @SerializedName("can_report")
    private boolean canReport;
    @SerializedName("can_share")
    private boolean canShare;
    @SerializedName("can_vote")
    private boolean canVote;
    @SerializedName("closed")
    private boolean closed;
    @SerializedName("created")
    private int created;
    @SerializedName("disable_unvote")
    private boolean disableUnvote;
    @SerializedName("embed_hash")
    private String embedHash;
    @SerializedName("end_date")
    private int endDate;
    @SerializedName("friends")
    private List<Object> friends;
    @SerializedName("id")
    private int id;
    @SerializedName("is_board")
    private boolean isBoard;
    @SerializedName("multiple")
    private boolean multiple;
    @SerializedName("owner_id")
    private UserId ownerId;
    @SerializedName("photo")
    private PollImage photo;
    @SerializedName("question")
    private String question;
    @SerializedName("votes")
    private int votes;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Also rejects null; because the class is final, instanceof gives the same result in both
        // directions.
        if (!(obj instanceof Poll)) {
            return false;
        }
        Poll poll = (Poll) obj;
        // Primitives are compared with != and reference fields with the null-safe
        // Intrinsics.areEqual, so two null values count as equal.
        if (this.multiple != poll.multiple || this.endDate != poll.endDate || this.closed != poll.closed || this.isBoard != poll.isBoard || this.canEdit != poll.canEdit || this.canVote != poll.canVote || this.canReport != poll.canReport || this.canShare != poll.canShare || !Intrinsics.areEqual(this.answers, poll.answers) || this.created != poll.created || this.id != poll.id || !Intrinsics.areEqual(this.ownerId, poll.ownerId) || !Intrinsics.areEqual(this.question, poll.question) || this.votes != poll.votes || this.disableUnvote != poll.disableUnvote || !Intrinsics.areEqual(this.anonymous, poll.anonymous) || !Intrinsics.areEqual(this.friends, poll.friends) || !Intrinsics.areEqual(this.answerId, poll.answerId) || !Intrinsics.areEqual(this.answerIds, poll.answerIds) || !Intrinsics.areEqual(this.embedHash, poll.embedHash) || !Intrinsics.areEqual(this.photo, poll.photo) || !Intrinsics.areEqual(this.authorId, poll.authorId) || !Intrinsics.areEqual(this.background, poll.background)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Booleans add 1 or 0 and then multiply by 31; for example, multiple=true starts the
        // result at 31, and closed=true later turns a running value r into (r + 1) * 31.
        int result = (this.multiple ? 1 : 0) * 31;
        // HashUtils.combine with multiplier 31 folds in the non-boolean fields endDate, answers,
        // created, id, question and votes.
        result = HashUtils.combine(this.endDate, result, 31);
        result = (result + (this.closed ? 1 : 0)) * 31;
        result = (result + (this.isBoard ? 1 : 0)) * 31;
        result = (result + (this.canEdit ? 1 : 0)) * 31;
        result = (result + (this.canVote ? 1 : 0)) * 31;
        result = (result + (this.canReport ? 1 : 0)) * 31;
        result = (result + (this.canShare ? 1 : 0)) * 31;
        result = HashUtils.combine(this.answers, result, 31);
        result = HashUtils.combine(this.created, result, 31);
        result = HashUtils.combine(this.id, result, 31);
        // ownerId is hashed null-safely, matching equals, which accepts a null ownerId.
        result = (result + (this.ownerId == null ? 0 : this.ownerId.hashCode())) * 31;
        result = HashUtils.combine(this.question, result, 31);
        result = HashUtils.combine(this.votes, result, 31);
        result = (result + (this.disableUnvote ? 1 : 0)) * 31;
        // A null field adds 0, which keeps the hash consistent with equals, where two nulls match.
        result = (result + (this.anonymous == null ? 0 : this.anonymous.hashCode())) * 31;
        result = (result + (this.friends == null ? 0 : this.friends.hashCode())) * 31;
        result = (result + (this.answerId == null ? 0 : this.answerId.hashCode())) * 31;
        result = (result + (this.answerIds == null ? 0 : this.answerIds.hashCode())) * 31;
        result = (result + (this.embedHash == null ? 0 : this.embedHash.hashCode())) * 31;
        result = (result + (this.photo == null ? 0 : this.photo.hashCode())) * 31;
        result = (result + (this.authorId == null ? 0 : this.authorId.hashCode())) * 31;
        // The last field is added without a final multiply by 31; int overflow in this chain wraps
        // silently.
        return result + (this.background == null ? 0 : this.background.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        boolean multiple = this.multiple;
        int endDate = this.endDate;
        boolean closed = this.closed;
        boolean isBoard = this.isBoard;
        boolean canEdit = this.canEdit;
        boolean canVote = this.canVote;
        boolean canReport = this.canReport;
        boolean canShare = this.canShare;
        List<Object> answers = this.answers;
        int created = this.created;
        int id = this.id;
        UserId ownerId = this.ownerId;
        String question = this.question;
        int votes = this.votes;
        boolean disableUnvote = this.disableUnvote;
        Boolean anonymous = this.anonymous;
        List<Object> friends = this.friends;
        Integer answerId = this.answerId;
        List<Integer> answerIds = this.answerIds;
        String embedHash = this.embedHash;
        PollImage photo = this.photo;
        Integer authorId = this.authorId;
        PollImage background = this.background;
        // Prints under the label PollsPoll, with fields in the same order as equals and hashCode;
        // nested lists and images print through their own toString.
        return "PollsPoll(multiple=" + multiple + ", endDate=" + endDate + ", closed=" + closed + ", isBoard=" + isBoard + ", canEdit=" + canEdit + ", canVote=" + canVote + ", canReport=" + canReport + ", canShare=" + canShare + ", answers=" + answers + ", created=" + created + ", id=" + id + ", ownerId=" + ownerId + ", question=" + question + ", votes=" + votes + ", disableUnvote=" + disableUnvote + ", anonymous=" + anonymous + ", friends=" + friends + ", answerId=" + answerId + ", answerIds=" + answerIds + ", embedHash=" + embedHash + ", photo=" + photo + ", authorId=" + authorId + ", background=" + background + ")";
    }
}
