package unnamed;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;

/** The SDK's Google Pay tap-and-pay bridge: registered in ServiceRegistry; DefaultVkPayBridge implements it. */
public interface NetworkBridge {
    Observable<Boolean> canAddCard(String[] tokens, CardBrand networkName);

    void addCard(Activity activity, VkTokenizationData tokenizationData, int requestCode);

    Observable<String> getWalletId();

    Observable<String> getStableHardwareId();

    void initVkPayClient(Context context);
}
