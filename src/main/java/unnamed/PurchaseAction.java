/*
 * Zero-argument Kotlin function object, shared as a singleton. It opens the subscription purchase
 * screen and logs a purchase event when the current activity is MainActivity; otherwise it does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.ui.main.MainActivity;

final class PurchaseAction extends Lambda implements Function0 {
    public static final PurchaseAction INSTANCE = new PurchaseAction();

    PurchaseAction() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        this.openPurchase();
        return Unit.INSTANCE;
    }

    public final void openPurchase() {
        androidx.appcompat.app.AppCompatActivity currentActivity = App2.getSessionTracker().getActivity();

        MainActivity andActivity;
        if (currentActivity instanceof MainActivity) {
            andActivity = (MainActivity) currentActivity;
        } else {
            andActivity = null;
        }

        if (andActivity != null) {
            andActivity.openPurchaseSubscription();
            // The event is tracked only when the screen was actually opened.
            App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_on_demand_mini");
        }
    }
}
