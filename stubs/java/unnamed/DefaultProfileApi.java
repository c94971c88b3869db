package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for the tree's AccountRepository, the VK SDK's account API (the ProfileApi that SuperappDependencies
 * builds, SuperappDependencies.java:17; ScreenSource2.getConfig), which stays out: LazyValues
 * (AccountRepository.java:14) is in no file, and ModelMapperFactory (:14) and AccountService (:18) are only in files
 * that stay out. Here the account's data signed for a web app, the phone number (getProfileById) and the e-mail
 * (getProfileDetails), come through the API client's methods apps.getPhoneNumber and apps.getEmail, off the main
 * thread, with the result on the main thread.
 */
public class DefaultProfileApi implements ProfileApi {
    private final ValueHolder2<ApiClient3> client;

    public DefaultProfileApi(ApiClient3 client) {
        this.client = () -> client;
    }

    /** On the API client of the SDK's start (AppConfigManager), looked up on each call. */
    public DefaultProfileApi() {
        this.client = AppConfigManager.INSTANCE::getRepository;
    }

    @Override
    public Observable<AccountSignedResponse> getProfileById(long appId) {
        return signed("apps.getPhoneNumber", appId, "phone_number");
    }

    @Override
    public Observable<AccountSignedResponse> getProfileDetails(long appId) {
        return signed("apps.getEmail", appId, "email");
    }

    private Observable<AccountSignedResponse> signed(String method, long appId, String field) {
        return Observable.fromCallable(() -> {
            JSONObject answer = client.getValue().execute(new ApiRequest3<JSONObject>(method, null).putLongParam("app_id", appId))
                    .getJSONObject("response");
            return new AccountSignedResponse(answer.getString("sign"), answer.getString(field));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** No built code calls it. */
    @Override
    public Observable<ProfileResponse> sendRequest(String phone, String email, String password, String firstname, String lastname) {
        return Observable.error(new UnsupportedOperationException("sendRequest"));
    }

    /** No built code calls it. */
    @Override
    public Observable<ProfileShortInfo> getProfileShortInfo(String phone, String email) {
        return Observable.error(new UnsupportedOperationException("getProfileShortInfo"));
    }

    /** No built code calls it. */
    @Override
    public Observable<ProfilesResponse> getProfilesByIds(List<String> ids) {
        return Observable.error(new UnsupportedOperationException("getProfilesByIds"));
    }

    /** No built code calls it. */
    @Override
    public Observable<AccessResult> checkAccess(String phone, String email, String hash) {
        return Observable.error(new UnsupportedOperationException("checkAccess"));
    }

    /** No built code calls it. */
    @Override
    public Observable<CurrentProfileResponse> getCurrentProfile() {
        return Observable.error(new UnsupportedOperationException("getCurrentProfile"));
    }

    /** No built code calls it. */
    @Override
    public Observable<Boolean> isAvailable(String token) {
        return Observable.error(new UnsupportedOperationException("isAvailable"));
    }

    /** No built code calls it. */
    @Override
    public Observable<WebAuthAnswer> sendGetAccessToken(long profileId, OAuthRequest request, String token) {
        return Observable.error(new UnsupportedOperationException("sendGetAccessToken"));
    }
}
