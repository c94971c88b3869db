/*
 * Presenter tied to host lifecycle events. It calls the inherited reshow on start and on resume,
 * and unsubscribe on pause. Every other callback only runs the listener's default implementation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleDataPresenter extends DataPresenter implements LifecycleListener2 {
    private final PresenterView presenterView;

    public LifecycleDataPresenter(PresenterView presenterView) {
        super(presenterView);
        // This null check runs after super(presenterView), so a null view reaches the superclass
        // constructor first.
        Intrinsics.checkNotNullParameter(presenterView, "v");
        this.presenterView = presenterView;
    }

    @Override
    public void onStart() {
        LifecycleListener2.DefaultImpls.onStart(this);
        // If the host delivers onStart and then onResume, reshow runs twice in a row, so it must
        // cope with repeated calls.
        reshow();
    }

    @Override
    public void onResume() {
        LifecycleListener2.DefaultImpls.onResume(this);
        reshow();
    }

    @Override
    public boolean isFinished() {
        return LifecycleListener2.DefaultImpls.isFinished(this);
    }

    @Override
    public void onDestroy() {
        LifecycleListener2.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onPause() {
        LifecycleListener2.DefaultImpls.onPause(this);
        // Unsubscribes on pause; the matching reshow happens in onResume.
        unsubscribe();
    }

    @Override
    public void onSaveState() {
        LifecycleListener2.DefaultImpls.onSaveState(this);
    }

    @Override
    public void onCreate() {
        LifecycleListener2.DefaultImpls.onCreate(this);
    }

    @Override
    public void onStop() {
        LifecycleListener2.DefaultImpls.onStop(this);
    }
}
