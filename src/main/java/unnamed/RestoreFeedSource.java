/*
 * Implements FeedSource for restore confirmation through InstantAuthApi. openFeed sends a
 * confirmation whose flag comes from isAccept and maps the returned integer code to a
 * RestoreConfirmationResult. loadFeed fetches the notification info and maps each response to
 * VkRestoreInstantAuth through a lazily created RestoreService.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RestoreFeedSource implements FeedSource {
    /**
     * Created on the first getValue in loadFeed and reused by later calls. openFeed never reads
     * it.
     */
    private final Lazy restoreService = LazyKt.lazy(RestoreServiceProvider.INSTANCE);

    @Override
    public Observable<RestoreConfirmationResult> openFeed(int userId, boolean isAccept) {
        // true maps to ONE_ and false to ZERO_.
        ConfirmationFlag confirmationFlag = isAccept ? ConfirmationFlag.ONE_ : ConfirmationFlag.ZERO_;
        Observable objectObservable5;
        // Each call builds a new API object and request, then turns the service result into an
        // Observable.
        objectObservable5 = ApiRequest4.toObservable(ServiceResultKt.toServiceResult(new InstantAuthApi().confirmInstantAuthByNotify(
                userId,
                confirmationFlag
        )), null, 1, null);

        RestoreConfirmationResult.Companion companion = RestoreConfirmationResult.Companion;
        Observable map = ((Observable) objectObservable5).map((Function<Integer, RestoreConfirmationResult>) code -> companion.fromCode(code));
        Intrinsics.checkNotNullExpressionValue(map, "RestoreService().restore…firmInstantResult::parse)");
        return map;
    }

    @Override
    public Observable<VkRestoreInstantAuth> loadFeed(int userId) {
        Observable objectObservable5;
        objectObservable5 = ApiRequest4.toObservable(ServiceResultKt.toServiceResult(new InstantAuthApi().getInstantAuthByNotifyInfo(userId)), null, 1, null);

        // The service is resolved when loadFeed runs, not when the mapping runs.
        RestoreService restoreService2 = (RestoreService) this.restoreService.getValue();
        Observable map = ((Observable) objectObservable5).map((Function<RestoreInstantAuthByNotifyInfoResponse, VkRestoreInstantAuth>) response -> restoreService2.mapResponse(response));
        Intrinsics.checkNotNullExpressionValue(map, "RestoreService().restore…apToVkRestoreInstantAuth)");
        return map;
    }

    /**
     * The factory handed to lazy. Each invoke makes a new RestoreService, but lazy calls it only
     * once.
     */
    static final class RestoreServiceProvider extends Lambda implements Function0 {
        public static final RestoreServiceProvider INSTANCE = new RestoreServiceProvider();

        RestoreServiceProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new RestoreService();
        }
    }
}
