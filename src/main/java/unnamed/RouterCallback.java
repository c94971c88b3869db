/*
 * Forwards result callbacks to an optional RouterEvents listener. On success it first calls
 * router.onDisabled with the stored Boolean supplier and then notifies the listener; on failure it
 * only notifies the listener. Only router is null-checked, and a null callback is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RouterCallback implements ResultCallback {

    private final SwitchCallbacks router;
    private final RouterEvents callback;
    private final Function0<Boolean> resultSubject;

    public RouterCallback(SwitchCallbacks router, RouterEvents callback, Function0<Boolean> resultSubject) {
        Intrinsics.checkNotNullParameter(router, "router");
        this.router = router;
        this.callback = callback;
        this.resultSubject = resultSubject;
    }

    @Override
    public void onSuccess() {
        // Runs before the listener, so the router has been told by the time the listener's
        // onSuccess runs.
        this.router.onDisabled(this.resultSubject);
        RouterEvents routerEvents = this.callback;
        if (routerEvents != null) {
            routerEvents.onSuccess();
        }
    }

    @Override
    public void onFailure() {
        RouterEvents routerEvents = this.callback;
        if (routerEvents != null) {
            routerEvents.onFailure();
        }
    }
}
