package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the tree's AdsTrackingService, the VK SDK's API part that ScreenSource2.getFooter hands out (the
 * HitSender that SuperappDependencies builds, SuperappDependencies.java:27), which stays out: BaseResponse
 * (AdsTrackingService.java:14), SuperappSdk (:28), NavigationCallback (:36) and AdsService are in no file, and it
 * has no getInfo. Here a community widget's preview comes through the API client's method appWidgets.getPreview, off
 * the main thread, with the result on the main thread.
 */
public class DefaultHitSender implements HitSender {
    private final ValueHolder2<ApiClient3> client;

    public DefaultHitSender(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultHitSender() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Observable<JSONObject> getInfo(long groupId, long appId, String code, String type) {
        return Observable.fromCallable(() -> client.getValue().execute(new ApiRequest3<JSONObject>("appWidgets.getPreview", null)
                        .putLongParam("group_id", groupId)
                        .putLongParam("app_id", appId)
                        .putStringParam("code", code)
                        .putStringParam("type", type)).getJSONObject("response"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** No built code calls it. */
    @Override
    public Observable<Boolean> sendConversionHit(ConversionHitParams params) {
        return Observable.error(new UnsupportedOperationException("sendConversionHit"));
    }

    /** No built code calls it. */
    @Override
    public Observable<Boolean> sendRetargetingHit(RetargetingHitParams params) {
        return Observable.error(new UnsupportedOperationException("sendRetargetingHit"));
    }

    /** No built code calls it. */
    @Override
    public Observable<String> sendPixel(Map<String, String> params) {
        return Observable.error(new UnsupportedOperationException("sendPixel"));
    }
}
