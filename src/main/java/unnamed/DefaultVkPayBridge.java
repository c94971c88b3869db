/*
 * Fallback implementation of NetworkBridge for when no real payment client is wired in. Every
 * method writes a debug log line naming itself. The methods that return values emit fixed
 * defaults: false for card support and empty strings for the ids. The void methods do nothing
 * else.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;

public class DefaultVkPayBridge implements NetworkBridge {
    @Override // unnamed.NetworkBridge
    public Observable<Boolean> canAddCard(String[] tokens, CardBrand networkName) {
        Intrinsics.checkNotNullParameter(tokens, "tokens");
        Intrinsics.checkNotNullParameter(networkName, "networkName");
        AppLogger2.INSTANCE.debug("DefaultSuperappVkPayBridge.canAddCard was called.");
        // Reports that a card cannot be added, whatever tokens or brand are passed.
        Observable<Boolean> just = Observable.just(Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(just, "just(false)");
        return just;
    }

    @Override // unnamed.NetworkBridge
    public void addCard(Activity activity, VkTokenizationData tokenizationData, int i) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tokenizationData, "tokenizationData");
        // Only logs; no card flow is started, and the request code is ignored.
        AppLogger2.INSTANCE.debug("DefaultSuperappVkPayBridge.addCard was called.");
    }

    @Override // unnamed.NetworkBridge
    public Observable<String> getWalletId() {
        AppLogger2.INSTANCE.debug("DefaultSuperappVkPayBridge.getWalletId was called.");
        // Emits one empty string and then completes.
        Observable<String> just = Observable.just("");
        Intrinsics.checkNotNullExpressionValue(just, "just(\"\")");
        return just;
    }

    @Override // unnamed.NetworkBridge
    public Observable<String> getStableHardwareId() {
        AppLogger2.INSTANCE.debug("DefaultSuperappVkPayBridge.getStableHardwareId was called.");
        // Emits one empty string, the same as getWalletId.
        Observable<String> just = Observable.just("");
        Intrinsics.checkNotNullExpressionValue(just, "just(\"\")");
        return just;
    }

    @Override // unnamed.NetworkBridge
    public void initVkPayClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only logs; no client is created from the context.
        AppLogger2.INSTANCE.debug("DefaultSuperappVkPayBridge.initVkPayClient was called.");
    }
}
