/*
 * Declares group queries and actions, each keyed by a long group id and returning an Observable.
 * The nested defaults class fills in omitted sendGroupsJoin arguments from a bit mask.
 */
package unnamed;
import io.reactivex.Observable;

import com.vk.dto.common.id.UserId;

public interface GroupsApi {

	Observable<Boolean> isSubscribed(long groupId);

	Observable<Boolean> isUserInGroup(long groupId, UserId userId);

	Observable<Boolean> sendGroupsJoin(long groupId, boolean notSure, String sig, String key);

	Observable<JoinGroupRequest> getGroupInfo(long groupId);

	Observable<Boolean> sendGroupsInvite(long groupId, long sig, String key, long value);

	Observable<GroupDetails> getGroupDetails(long groupId);

	final class GroupsApiDefaults {
		/**
		 * A non-null marker throws. Otherwise, mask bit 2 forces notSure to false, bit 4 nulls sig
		 * and bit 8 nulls key; groupId is always passed. For example, mask 12 keeps notSure but
		 * sends a null sig and key.
		 */
		public static Observable<Boolean> sendGroupsJoinDefaults(GroupsApi $this, long groupId, boolean notSure, String sig, String key, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendGroupsJoin");
			}
			return $this.sendGroupsJoin(groupId, (mask & 2) != 0 ? false : notSure, (mask & 4) != 0 ? null : sig, (mask & 8) != 0 ? null : key);
		}
	}

}
