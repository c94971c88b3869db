/*
 * Turns three notification permission calls for an app into Observable<Boolean> results. Each
 * method builds a fresh AppsNotificationsApi request for the given id, wraps it with
 * ServiceResultKt.wrap, runs it through ApiRequest4.execute$default and maps the response to a
 * Boolean with one of the private helpers. No state is kept between calls, so the methods can be
 * called in any order.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class AppPermissionsRepository implements AppNotificationsSource {

    public AppPermissionsRepository() {
    }

    @Override
    public Observable<Boolean> denyNotifications(long appId) {
        AppsNotificationsApi appsNotificationsApi = new AppsNotificationsApi();

        // Only the exact BaseOkResponse.OK constant yields true; any other response code maps to
        // false rather than to an error.
        Observable<Boolean> result = ApiRequest4.execute$default(ServiceResultKt.wrap(appsNotificationsApi.denyNotifications((int) appId)), null, 1, null).map(code -> isDenyOk(code));
        Intrinsics.checkNotNullExpressionValue(result, "AppsService().appsDenyNo\u2026it == BaseOkResponse.OK }");
        return result;
    }

    @Override
    public Observable<Boolean> allowNotifications(long appId) {
        AppsNotificationsApi appsNotificationsApi = new AppsNotificationsApi();

        Observable<Boolean> result = ApiRequest4.execute$default(ServiceResultKt.wrap(appsNotificationsApi.allowNotifications((int) appId)), null, 1, null).map(code -> isAllowOk(code));
        Intrinsics.checkNotNullExpressionValue(result, "AppsService().appsAllowN\u2026it == BaseOkResponse.OK }");
        return result;
    }

    @Override
    public Observable<Boolean> isNotificationsAllowed(long appId) {
        AppsNotificationsApi appsNotificationsApi = new AppsNotificationsApi();

        // The Boolean comes straight from the response's isAllowed flag, with no BaseOkResponse
        // comparison.
        Observable<Boolean> result = ApiRequest4.execute$default(ServiceResultKt.wrap(AppsNotificationsApi.isNotificationsAllowed$default(appsNotificationsApi, null, (int) appId, 1, null)), null, 1, null).map(response -> isAllowed(response));
        Intrinsics.checkNotNullExpressionValue(result, "AppsService().appsIsNoti\u2026    .map { it.isAllowed }");
        return result;
    }

    private static final Boolean isDenyOk(BaseOkResponse it) {
        return it == BaseOkResponse.OK;
    }

    private static final Boolean isAllowOk(BaseOkResponse it) {
        return it == BaseOkResponse.OK;
    }

    private static final Boolean isAllowed(AppsIsNotificationsAllowedResponse it) {
        return it.isAllowed();
    }
}
