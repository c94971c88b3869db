package unnamed;

import com.vk.dto.common.id.UserId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the tree's GroupsRepositoryImpl, the VK SDK's groups API (the GroupsApi that SuperappDependencies
 * builds, SuperappDependencies.java:22), which stays out: GroupMapperFactory (GroupsRepositoryImpl.java:19) is only
 * in files that stay out, and TextCharsets (:47), the SDK's generated GroupsService (:65) and GroupField are in no
 * file. Here the API methods groups.isMember, groups.join, groups.leave (isSubscribed, as GroupsRepositoryImpl names
 * it) and groups.getById run through the API client, off the main thread, with the result on the main thread.
 */
public class DefaultGroupsApi implements GroupsApi {
    private final ValueHolder2<ApiClient3> client;

    public DefaultGroupsApi(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultGroupsApi() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Observable<Boolean> isUserInGroup(long groupId, UserId userId) {
        return call(() -> client.getValue().execute(new ApiRequest3<JSONObject>("groups.isMember", null)
                .putLongParam("group_id", groupId)
                .putUserIdParam("user_id", userId)).getInt("response") == 1);
    }

    @Override
    public Observable<Boolean> sendGroupsJoin(long groupId, boolean notSure, String sig, String key) {
        return call(() -> client.getValue().execute(new ApiRequest3<JSONObject>("groups.join", null)
                .putLongParam("group_id", groupId)
                .putBooleanParam("not_sure", notSure)
                .putStringParam("sig", sig)
                .putStringParam("key", key)).getInt("response") == 1);
    }

    @Override
    public Observable<JoinGroupRequest> getGroupInfo(long groupId) {
        return call(() -> {
            JSONArray groups = client.getValue().execute(new ApiRequest3<JSONObject>("groups.getById", null)
                    .putLongParam("group_id", groupId)
                    .putStringParam("fields", "is_member,photo_200")).getJSONArray("response");
            return new Group(groups.getJSONObject(0));
        });
    }

    /** Leaves the group. */
    @Override
    public Observable<Boolean> isSubscribed(long groupId) {
        return call(() -> client.getValue().execute(new ApiRequest3<JSONObject>("groups.leave", null)
                .putLongParam("group_id", groupId)).getInt("response") == 1);
    }

    /** No built code calls it. */
    @Override
    public Observable<Boolean> sendGroupsInvite(long groupId, long sig, String key, long value) {
        return Observable.error(new UnsupportedOperationException("sendGroupsInvite"));
    }

    /** No built code calls it. */
    @Override
    public Observable<GroupDetails> getGroupDetails(long groupId) {
        return Observable.error(new UnsupportedOperationException("getGroupDetails"));
    }

    private static <T> Observable<T> call(Callable<T> call) {
        return Observable.fromCallable(call).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A community of groups.getById's answer. */
    static final class Group implements JoinGroupRequest {
        private final long id;
        private final boolean member;
        private final String name;
        private final JSONObject photos;

        Group(JSONObject group) {
            this.id = group.optLong("id");
            this.member = group.optInt("is_member") == 1;
            this.name = group.optString("name");
            this.photos = group;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getPhotoUrl(int size) {
            return photos.has("photo_" + size) ? photos.optString("photo_" + size) : null;
        }

        @Override
        public long getGroupId() {
            return id;
        }

        @Override
        public boolean isMember() {
            return member;
        }
    }
}
