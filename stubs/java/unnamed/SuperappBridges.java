package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

/**
 * Stand-in of the VK SDK's bridges as its VK Pay checkout reaches them, which the tree lacks: the UI bridge (dark
 * when the app's night mode is on, as AppTheme) and the Google Pay bridge. Google Pay is a payment service and is not
 * rebuilt: a transaction is never paid, the bridge answers the activity at once that it was cancelled.
 */
public final class SuperappBridges {
    private static final UiBridge ui = new UiBridge();
    private static final GooglePayBridge googlePay = new GooglePayBridge();

    private SuperappBridges() {
    }

    public static UiBridge uiBridge() {
        return ui;
    }

    public static GooglePayBridge googlePayBridge() {
        return googlePay;
    }

    public static final class UiBridge {
        public boolean isDarkTheme() {
            return !AppTheme.current().isLight();
        }
    }

    public static final class GooglePayBridge {
        /**
         * Answers the activity's request code with RESULT_CANCELED: nothing is paid. Where the system gives no
         * result channel to answer through, the activity is closed, unpaid, with no result.
         */
        public void startTransaction(GooglePayTransactionRequest request, Activity activity, int requestCode) {
            PendingIntent result = activity.createPendingResult(requestCode, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                if (result != null) {
                    result.send(Activity.RESULT_CANCELED);
                    return;
                }
            } catch (PendingIntent.CanceledException e) {
                // the activity is gone: nothing to answer
            }
            activity.finish();
        }
    }
}
