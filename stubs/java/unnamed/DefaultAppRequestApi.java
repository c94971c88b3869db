package unnamed;

import com.vk.dto.common.id.UserId;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the tree's MessageRepository, the VK SDK's app API part that ScreenSource2.getAvatar hands out (the
 * AppRequestApi that SuperappDependencies builds, SuperappDependencies.java:42), which stays out:
 * ApiRequestConverter, ListUtils.companion (MessageRepository.java:41) and GroupMessagesAllowedResponse (:44) are in
 * no file, and it has no resolveUrl. Here a link resolves to the web app it opens (the API method apps.resolveUrl,
 * with url and ref; its answer {"app": .., "embedded_url": {"view_url": ..}, "group_id": ..}) through the API
 * client, off the main thread, with the result on the main thread; it also asks whether a group may message the user
 * (messages.isMessagesFromGroupAllowed). Allowing it (messages.allowMessagesFromGroup) is reached only from the
 * add-to-group dialog, which the router stand-in never shows, so the VK API stand-in does not serve it.
 */
public class DefaultAppRequestApi implements AppRequestApi {
    private final ValueHolder2<ApiClient3> client;

    public DefaultAppRequestApi(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultAppRequestApi() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Single<ResolvingResult> resolveUrl(String url, String referrer) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("apps.resolveUrl", null).putStringParam("url", url);
        if (referrer != null) {
            request.putStringParam("ref", referrer);
        }
        return Single.fromCallable(() -> {
            JSONObject answer = client.getValue().execute(request).getJSONObject("response");
            return new ResolvingResult(AppInfo2.CREATOR.fromJson(answer.getJSONObject("app")),
                    WebAppEmbeddedUrl.parser.parse(answer.getJSONObject("embedded_url")), answer.optLong("group_id"));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** messages.isMessagesFromGroupAllowed: whether the group may message the user, and the intents already allowed. */
    @Override
    public Single<WebGroupMessageStatus> loadGroupApps(long appId, UserId userId, List<? extends GroupIntent> list) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("messages.isMessagesFromGroupAllowed", null)
                .putLongParam("group_id", appId).putUserIdParam("user_id", userId);
        putIntents(request, list);
        return Single.fromCallable(() -> {
            JSONObject answer = client.getValue().execute(request).getJSONObject("response");
            return new WebGroupMessageStatus(answer.optInt("is_allowed") == 1, GroupIntent.Companion.fromNames(
                    answer.has("intents") ? JsonArrays.toStringList(answer.getJSONArray("intents")) : java.util.Collections.<String>emptyList(),
                    answer.has("subscribe_ids") ? JsonArrays.toIntList(answer.getJSONArray("subscribe_ids")) : null));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * messages.allowMessagesFromGroup: lets the group (appId) message the user for the intents, on the web app's (userId)
     * key. Only the add-to-group dialog's choice calls it; the VK API stand-in does not serve it.
     */
    @Override
    public Single<Boolean> checkAppAccess(long userId, long appId, List<? extends GroupIntent> list, String referrer) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("messages.allowMessagesFromGroup", null)
                .putLongParam("group_id", appId).putLongParam("app_id", userId);
        if (referrer != null) {
            request.putStringParam("key", referrer);
        }
        putIntents(request, list);
        return Single.fromCallable(() -> client.getValue().execute(request).optInt("response") == 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static void putIntents(ApiRequest3<JSONObject> request, List<? extends GroupIntent> intents) {
        request.putStringParam("intents", String.join(",", GroupIntent.Companion.intentNames(intents)));
        List<Integer> ids = GroupIntent.Companion.subscribeIds(intents);
        if (!ids.isEmpty()) {
            StringBuilder joined = new StringBuilder();
            for (Integer id : ids) {
                joined.append(joined.length() == 0 ? "" : ",").append(id);
            }
            request.putStringParam("subscribe_ids", joined.toString());
        }
    }
}
