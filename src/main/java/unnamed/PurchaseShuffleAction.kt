/*
 * Opens the subscription purchase screen and logs "purchase_shuffle_mini", only when the current
 * activity is a MainActivity.
 */
package unnamed

import ru.pelraro.moosic.ui.main.MainActivity

internal object PurchaseShuffleAction:Function0<Unit>{
    override operator fun invoke(){
        (App2.getSessionTracker().getActivity() as? MainActivity)?.let {
            it.openPurchaseSubscription()
            Analytics.tracker.trackEvent("purchase_shuffle_mini")
        }
    }

}
