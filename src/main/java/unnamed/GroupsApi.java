package unnamed;
import com.airbnb.lottie.model.content.Mask;

import com.vk.dto.common.id.UserId;

public interface GroupsApi {

	mk3<Boolean> isSubscribed(long groupId);

	mk3<Boolean> isUserInGroup(long groupId, UserId userId);

	mk3<Boolean> sendGroupsJoin(long groupId, boolean notSure, String sig, String key);

	mk3<UserInfo> getGroupInfo(long groupId);

	mk3<Boolean> sendGroupsInvite(long groupId, long sig, String key, long value);

	mk3<GroupDetails> getGroupDetails(long groupId);

	final class GroupsApiDefaults {
		/**
		 * Mask bits 2, 4 and 8 replace notSure with false and sig and key with null. Bit 1 is
		 * ignored. A non-null marker always throws.
		 */
		public static mk3 sendGroupsJoinDefaults(GroupsApi $this, long groupId, boolean notSure, String sig, String key, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGroupsJoin");
			}
			return $this.sendGroupsJoin(groupId, (mask & 2) != 0 ? false : notSure, (mask & 4) != 0 ? null : sig, (mask & 8) != 0 ? null : key);
		}
	}

}
