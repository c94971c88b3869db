/*
 * Ties an auth screen to start and stop events. onStart shows it through the main router and
 * remembers the screen the router returns. onStop hides it once, and dismissIfNeeded dismisses it
 * when dismissOnStop is set. active starts true; once either path clears it, onStop does nothing,
 * and onStart does not set it again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenLifecycleObserver implements ScreenLifecycleListener {
    private boolean active;
    private AuthScreen currentScreen;
    private final boolean dismissOnStop;
    private final AuthScreen screen;

    public ScreenLifecycleObserver(AuthScreen analyticsEvent, boolean z) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "screen");
        this.screen = analyticsEvent;
        this.dismissOnStop = z;
        this.active = true;
    }

    @Override
    public void onStop() {
        if (this.active) {
            MainRouter.hide$default(MainRouter.INSTANCE, this.screen, this.currentScreen, null, 4, null);
            this.active = false;
        }
    }

    @Override
    public void onStart() {
        // The screen remembered from the previous show is passed back to the router and replaced
        // by the router's new result.
        this.currentScreen = MainRouter.show$default(MainRouter.INSTANCE, this.currentScreen, this.screen, null, false, 8, null);
    }

    public final void dismissIfNeeded() {
        if (this.dismissOnStop) {
            MainRouter.dismiss$default(MainRouter.INSTANCE, this.screen, this.currentScreen, null, 4, null);
            this.active = false;
        }
    }
}
