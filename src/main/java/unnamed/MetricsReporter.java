/*
 * Implements AnalyticsTracker by handing each password request to a PasswordRequestHandler and
 * each auth error to an AuthActivityLauncher, both built once from the given context. Despite the
 * field names, eventTracker holds the password handler and pushSender holds the auth launcher.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class MetricsReporter implements AnalyticsTracker {
    private final AuthActivityLauncher pushSender;
    private final PasswordRequestHandler eventTracker;

    public MetricsReporter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.pushSender = new AuthActivityLauncher(context, false, null);
        this.eventTracker = new PasswordRequestHandler(context, null);
    }

    @Override
    public void onAskPassword(ParcelableBase data) {
        Intrinsics.checkNotNullParameter(data, "data");
        eventTracker.onResult(data);
    }

    @Override
    public void onAuthError(AuthError2 authData) {
        Intrinsics.checkNotNullParameter(authData, "data");
        pushSender.onResult(authData);
    }
}
