/*
 * Implements Footer by turning each call into one request object and converting it with
 * ApiRequest4.toSingle or toObservable. The two exceptions are isFeatureDisabled, which returns a
 * constant, and resolveLink, which delegates to ScreenUrlResolver. Method names often differ from
 * the request they build, so read the constructor call to see what is sent. Parameters declared
 * non-null are checked before any request is built; the rest pass through unchecked.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServiceApiImpl implements Footer
{
    @Override
    public Single<BaseBoolInt> setAppFavorite(final long n, final boolean b) {
        // The long id is narrowed to int, so values outside int range wrap, e.g. 4294967297
        // becomes 1.
        return ApiRequest4.toSingle(ServiceResultKt.toRequest(new AppsService().changeAppBadgeStatus((int)n, b)), null, 1, null);
    }
    
    @Override
    public Single<Boolean> isAppInFavorites(final long n) {
        // The result comes from a RemoveFromMenuRequest for app n.
        return ApiRequest4.toSingle(new RemoveFromMenuRequest(n), null, 1, null);
    }
    
    @Override
    public Single<SubscriptionState3> getItemInfo(final long n, final String s, final Integer n2) {
        Intrinsics.checkNotNullParameter(s, "itemId");
        // Builds a CreateSubscriptionRequest; n2 may be null and is passed as is.
        return ApiRequest4.toSingle(new CreateSubscriptionRequest(n, s, n2), null, 1, null);
    }
    
    @Override
    public Single<Boolean> sendEvent(final long n, final LifecycleEvent lifecycleEvent, final String s) {
        Intrinsics.checkNotNullParameter(lifecycleEvent, "event");
        Intrinsics.checkNotNullParameter(s, "actionType");
        // The event and action type go into an ActionShownEvent for app n.
        return ApiRequest4.toSingle(new ActionShownEvent(n, lifecycleEvent, s), null, 1, null);
    }
    
    @Override
    public Single<ShopOrderItem> deleteItem(final long n, final String s, final Integer n2) {
        Intrinsics.checkNotNullParameter(s, "itemId");
        // Builds a CreateOrderRequest; n2 may be null.
        return ApiRequest4.toSingle(new CreateOrderRequest(n, s, n2), null, 1, null);
    }
    
    @Override
    public Single<List<WebGameLeaderboard>> getCatalog(final long n, final int n2, final int n3) {
        // The two ints go to GetLeaderboardRequest in the same order.
        return ApiRequest4.toSingle(new GetLeaderboardRequest(n, n2, n3), null, 1, null);
    }
    
    @Override
    public Single<Boolean> getUsersStatus(final long n, final List<UserId> list) {
        Intrinsics.checkNotNullParameter(list, "userIds");
        // This SendAppRequest constructor takes a list; sendRequest uses a different constructor
        // of the same class.
        return ApiRequest4.toSingle(new SendAppRequest(n, list), null, 1, null);
    }
    
    @Override
    public Single<Boolean> isEnabled(final long n) {
        return ApiRequest4.toSingle(new AppEnabledRequest(n), null, 1, null);
    }
    
    @Override
    public Single<SubscriptionState3> getItemCount(final long n, final int n2, final Integer n3) {
        // Builds a ResumeSubscriptionRequest; n3 may be null.
        return ApiRequest4.toSingle(new ResumeSubscriptionRequest(n, n2, n3), null, 1, null);
    }
    
    @Override
    public Single<WebAppEmbeddedUrl> getUploadServer(final long n, final String s, final long n2, final String s2) {
        Intrinsics.checkNotNullParameter(s, "url");
        // Only the url is checked; s2 may be null when passed to GetEmbeddedUrlRequest.
        return ApiRequest4.toSingle(new GetEmbeddedUrlRequest(n, s, n2, s2), null, 1, null);
    }
    
    @Override
    public Observable<Boolean> isFeatureDisabled(final int n) {
        // No request is made and n is ignored; the Observable emits false once for any input.
        final Observable<Boolean> result = Observable.just(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(result, "just(false)");
        return result;
    }
    
    @Override
    public Single<List<AppInfo2>> searchFriends(final String s, final int n, final int n2, final int n3, final String s2) {
        // Neither string is null-checked here before being passed to GetRecommendationsRequest.
        return ApiRequest4.toSingle(new GetRecommendationsRequest(s, n, n2, n3, s2), null, 1, null);
    }
    
    @Override
    public Single<AppInfo2> getUserInfo(final long n, final String s) {
        // Builds a GetAppInfoRequest; s is not null-checked.
        return ApiRequest4.toSingle(new GetAppInfoRequest(n, s), null, 1, null);
    }
    
    @Override
    public Single<NeedActionResult> getPhotoInfo(final long n, final String s) {
        // Builds a NeedToShowActionRequest; s is not null-checked.
        return ApiRequest4.toSingle(new NeedToShowActionRequest(n, s), null, 1, null);
    }
    
    @Override
    public Single<ConfirmOrderResult> confirmOrder(final long n, final int n2, final String s) {
        Intrinsics.checkNotNullParameter(s, "confirmHash");
        return ApiRequest4.toSingle(new ConfirmOrderRequest(n, n2, s), null, 1, null);
    }
    
    @Override
    public Single<Boolean> isSubscribed(final long n) {
        // Builds a SubscriptionCheckRequest for app n.
        return ApiRequest4.toSingle(new SubscriptionCheckRequest(n), null, 1, null);
    }
    
    @Override
    public Single<AppSettingsRequest.Result> getSettings(final long n, final int n2) {
        // As in setAppFavorite, the long id is cast to int before the request is built.
        return ApiRequest4.toSingle(new AppSettingsRequest((int)n, n2), null, 1, null);
    }
    
    @Override
    public Single<Boolean> sendRequest(final long n, final UserId userId, final String s, final String s2) {
        Intrinsics.checkNotNullParameter(userId, "userTo");
        Intrinsics.checkNotNullParameter(s, "message");
        Intrinsics.checkNotNullParameter(s2, "requestKey");
        return ApiRequest4.toSingle(new SendAppRequest(n, userId, s, s2), null, 1, null);
    }
    
    @Override
    public Single<Map<String, Boolean>> getScopePermissions(final long n, final List<String> list) {
        Intrinsics.checkNotNullParameter(list, "scopes");
        // Scopes are joined with commas and no prefix or suffix, e.g. ["friends", "photos"]
        // becomes "friends,photos"; an empty list sends an empty string.
        return ApiRequest4.toSingle(new GetScopePermissionsRequest(n, CollectionsKt.joinToString$default(list, ",", null, null, 0, null, null, 62, null)), null, 1, null);
    }
    
    @Override
    public Single<JSONObject> requestPayment(final long n, final long l, final String s, final String s2) {
        Intrinsics.checkNotNullParameter(s, "code");
        Intrinsics.checkNotNullParameter(s2, "type");
        return ApiRequest4.toSingle(new PaymentCodeRequest(n, l, s, s2), null, 1, null);
    }
    
    @Override
    public Single<Boolean> addAppToGroup(final long n, final long n2, final boolean b) {
        // The app id is cast to int and n2 is wrapped as a UserId. The reply is mapped through
        // isYes, so only YES gives true.
        final Single<Boolean> s = ApiRequest4.toSingle(ServiceResultKt.toRequest(new AppsService().appsAddToGroup((int)n, new UserId(n2), b)), null, 1, null).map(baseBoolInt -> isYes(baseBoolInt));
        Intrinsics.checkNotNullExpressionValue(s, "AppsService().appsAddToG\u2026{ it == BaseBoolInt.YES }");
        return s;
    }
    
    @Override
    public Single<Boolean> getGroupStatus(final long n) {
        // Builds an AddAppToMenuRequest for app n.
        return ApiRequest4.toSingle(new AddAppToMenuRequest(n), null, 1, null);
    }
    
    @Override
    public Observable<SignedRequest> observeAppInfo(final long n, final String s) {
        // Uses toObservable rather than toSingle, so callers get an Observable of SignedRequest.
        return ApiRequest4.toObservable(new SignedRequestQuery(n, s), null, 1, null);
    }
    
    @Override
    public Single<SubscriptionItem2> getRequestStatus(final long n, final int n2) {
        // Builds a GetSubscriptionRequest from the app id and n2.
        return ApiRequest4.toSingle(new GetSubscriptionRequest(n, n2), null, 1, null);
    }
    
    @Override
    public Observable<Boolean> setNotifications(final long n, final boolean b) {
        // Also converted with toObservable rather than toSingle.
        return ApiRequest4.toObservable(new SetNotificationsRequest(n, b), null, 1, null);
    }
    
    @Override
    public Single<Boolean> isAppOwner(final long n) {
        // The result comes from a RemoveAppRequest for app n.
        return ApiRequest4.toSingle(new RemoveAppRequest(n), null, 1, null);
    }
    
    @Override
    public Single<Map<String, String>> getAppProperties(final long n, final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        // The app id n is not used; only the name is passed to GetScopesRequest.
        return ApiRequest4.toSingle(new GetScopesRequest(s), null, 1, null);
    }
    
    @Override
    public Single<ResolvingResult> resolveLink(final String s, final String s2) {
        Intrinsics.checkNotNullParameter(s, "url");
        // No request object is built here; s2 may be null and goes straight to the resolver.
        return ScreenUrlResolver.INSTANCE.resolve(s, s2);
    }
    
    @Override
    public Single<List<TrackItem>> getRecentApps(final long n, final int n2, final int n3) {
        // Builds a GetFriendsListRequest from the app id and the two ints.
        return ApiRequest4.toSingle(new GetFriendsListRequest(n, n2, n3), null, 1, null);
    }
    
    @Override
    public Single<AppLaunchParams> trackReferrer(final long n, final String s, final Long n2) {
        Intrinsics.checkNotNullParameter(s, "referrer");
        // The nullable Long n2 is passed through unchanged.
        return ApiRequest4.toSingle(new ReferrerRequest(n, s, n2), null, 1, null);
    }
    
    @Override
    public Single<OperationResult> updateAutoBuy(final long n, final int n2, final String s, final AutoBuyStatus autoBuyStatus) {
        Intrinsics.checkNotNullParameter(s, "confirmHash");
        Intrinsics.checkNotNullParameter(autoBuyStatus, "autoBuyStatus");
        return ApiRequest4.toSingle(new UpdateAutoBuyRequest(n, n2, s, autoBuyStatus), null, 1, null);
    }
    
    /**
     * Any value other than YES, including null, yields false.
     */
    private static final Boolean isYes(final BaseBoolInt obj) {
        return obj == BaseBoolInt.YES;
    }
}
