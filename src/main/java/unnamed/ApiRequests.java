/*
 * Declares the remote calls as RxJava Single results: users by id, subscription info as raw JSON,
 * friends filtered by ids, and one page of a feed filtered by gender, age range and snapshot type.
 */
package unnamed;
import io.reactivex.Single;

import com.vk.dto.common.id.UserId;

import java.util.List;

import org.json.JSONObject;

public interface ApiRequests {

    Single<List<User>> getUsersById(List<UserId> ids);

    Single<JSONObject> getSubscriptionInfo(long ownerId, long userId);

    Single<List<User>> getFriendsByIds(long userId, List<UserId> ids);

    Single<PagedResult<User>> getFeedPage(
            String snapshotDate,
            String cursor,
            int offset,
            int limit,
            int page,
            int pageSize,
            Gender4 gender,
            int minAge,
            int maxAge,
            SnapshotType snapshotType);
}
