package unnamed;

import com.vk.dto.common.id.UserId;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's app API part that ScreenSource2.getAvatar hands out, which the tree lacks: resolves a link
 * to the web app it opens (the API method apps.resolveUrl, with url and ref; its answer {"app": .., "embedded_url":
 * {"view_url": ..}, "group_id": ..}) through the API client, off the main thread, with the result on the main thread.
 * Members no built code calls answer with an UnsupportedOperationException error.
 */
public class DefaultAppRequestApi implements AppRequestApi {
    private final ApiClient3 client;

    public DefaultAppRequestApi(ApiClient3 client) {
        this.client = client;
    }

    @Override
    public Single<ResolvingResult> resolveUrl(String url, String referrer) {
        ApiRequest3<JSONObject> request = new ApiRequest3<JSONObject>("apps.resolveUrl", null).putStringParam("url", url);
        if (referrer != null) {
            request.putStringParam("ref", referrer);
        }
        return Single.fromCallable(() -> {
            JSONObject answer = client.execute(request).getJSONObject("response");
            return new ResolvingResult(AppInfo2.CREATOR.fromJson(answer.getJSONObject("app")),
                    WebAppEmbeddedUrl.parser.parse(answer.getJSONObject("embedded_url")), answer.optLong("group_id"));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** No built code calls it. */
    @Override
    public Single<WebGroupMessageStatus> loadGroupApps(long appId, UserId userId, List<? extends ListUtils> list) {
        return Single.error(new UnsupportedOperationException("loadGroupApps"));
    }

    /** No built code calls it. */
    @Override
    public Single<Boolean> checkAppAccess(long userId, long appId, List<? extends ListUtils> list, String referrer) {
        return Single.error(new UnsupportedOperationException("checkAppAccess"));
    }
}
