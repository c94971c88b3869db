/*
 * Value key for a wall post made of a post id and an owner id, with equality and hashing over both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

public final class EventWallPostKey {
	private int postId;
	private UserId ownerId;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof EventWallPostKey)) return false;
		EventWallPostKey otherKey = (EventWallPostKey) o;
		if (this.postId != otherKey.postId) return false;
		if (!Intrinsics.areEqual(this.ownerId, otherKey.ownerId)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Example: postId 5 with an owner hash of 2 gives 31 * 5 + 2 = 157.
		int result = postId;
		result = 31 * result + ownerId.hashCode();
		return result;
	}

	public final int getPostId() {
		return postId;
	}

	public final UserId getOwnerId() {
		return ownerId;
	}

	@Override
	public String toString() {
		return "EventWallPost(postId=" + postId + ", ownerId=" + ownerId + ")";
	}
}
