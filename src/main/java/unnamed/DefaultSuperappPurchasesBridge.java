/*
 * A PurchaseService that reports purchasing as unavailable: isAvailable returns false, and
 * purchase logs a debug line and emits an ERROR result without using its arguments. getOrderIds
 * delegates to PurchaseUtils with this service.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.List;

public final class DefaultSuperappPurchasesBridge implements PurchaseService {
    @Override // unnamed.PurchaseService
    public boolean isAvailable() {
        return false;
    }

    @Override // unnamed.PurchaseService
    public Observable<PurchaseService.PurchaseResultData> purchase(String merchantProductId, PurchaseItem paymentType, Activity activity) {
        Intrinsics.checkNotNullParameter(merchantProductId, "merchantProductId");
        Intrinsics.checkNotNullParameter(paymentType, "paymentType");
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLogger2.INSTANCE.debug("DefaultSuperappPurchasesBridge.makeInAppPurchase was called.");
        // Observable.just emits this single result and then completes, so a subscriber gets ERROR
        // at once.
        Observable<PurchaseService.PurchaseResultData> just = Observable.just(new PurchaseService.PurchaseResultData(PurchaseService.PurchaseStatus.ERROR, null, 2, null));
        Intrinsics.checkNotNullExpressionValue(just, "just(SuperappPurchasesBr\u2026ge.PurchaseResult.ERROR))");
        return just;
    }

    @Override // unnamed.PurchaseService
    public List<Long> getOrderIds() {
        return PurchaseService.PurchaseUtils.fetchOrderIds(this);
    }
}
