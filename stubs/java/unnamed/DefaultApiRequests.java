package unnamed;

import com.vk.dto.common.id.UserId;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the tree's UsersRepository, the VK SDK's users API (the ApiRequests that SuperappDependencies builds,
 * SuperappDependencies.java:20), which stays out: UsersMapperProvider (UsersRepository.java:19), UsersApi and
 * UserRequests are only in files that stay out, and ServiceResultKt and UserField (:26) are in no file. Here the
 * people search (getFeedPage) runs the API method users.search through the API client, off the main thread, with the
 * answer on the main thread.
 */
public class DefaultApiRequests implements ApiRequests {
    private final ValueHolder2<ApiClient3> client;

    public DefaultApiRequests(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultApiRequests() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    /**
     * A page of count people from offset who match the query and, where set (0, which is not sent, is unset), the city,
     * country, sex, age range and relationship; with the given token, or the client's when none is given.
     */
    @Override
    public Single<PagedResult<User>> getFeedPage(String accessToken, String query, int count, int offset, int city,
            int country, Gender4 sex, int ageFrom, int ageTo, SnapshotType relationship) {
        return Single.fromCallable(() -> {
            ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("users.search", null)
                    .putStringParam("q", query)
                    .putIntParam("count", count)
                    .putIntParam("offset", offset)
                    .putStringParam("fields", "photo_100,status")
                    .putIntParam("city", city)
                    .putIntParam("country", country)
                    .putIntParam("sex", sex.getId())
                    .putIntParam("age_from", ageFrom)
                    .putIntParam("age_to", ageTo)
                    .putIntParam("status", ((RelationshipStatus) relationship).getValue());
            if (accessToken != null && !accessToken.isEmpty()) {
                request.setSkipAuth(true).putStringParam("access_token", accessToken);
            }
            JSONObject answer = client.getValue().execute(request).getJSONObject("response");
            JSONArray items = answer.getJSONArray("items");
            List<User> users = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject user = items.getJSONObject(i);
                String photo = user.optString("photo_100", null);
                users.add(new User(new UserId(user.getLong("id")),
                        (user.optString("first_name") + " " + user.optString("last_name")).trim(),
                        new WebImageList(photo == null ? Collections.emptyList()
                                : Collections.singletonList(new WebImageSize(photo, 100, 100, 'm', false))),
                        user.optString("status", null)));
            }
            return new PagedResult<>(users, answer.getInt("count"));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** No built code calls it. */
    @Override
    public Single<List<User>> getUsersById(List<UserId> ids) {
        return Single.error(new UnsupportedOperationException("getUsersById"));
    }

    /** No built code calls it. */
    @Override
    public Single<JSONObject> getSubscriptionInfo(long ownerId, long userId) {
        return Single.error(new UnsupportedOperationException("getSubscriptionInfo"));
    }

    /** No built code calls it. */
    @Override
    public Single<List<User>> getFriendsByIds(long userId, List<UserId> ids) {
        return Single.error(new UnsupportedOperationException("getFriendsByIds"));
    }
}
