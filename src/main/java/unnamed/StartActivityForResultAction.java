/*
 * Runnable that starts an activity for a result when run, skipping the call if no intent was
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

final class StartActivityForResultAction implements Runnable {
    final Activity activity;
    final Intent intent;
    final int requestCode;

    StartActivityForResultAction(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // A null intent makes run a no-op instead of passing null to startActivityForResult.
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
