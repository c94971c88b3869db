/*
 * Presenter that hands every ScreenLifecycle callback, and isVisible, to the interface's default
 * implementations, and keeps its own reference to the view it also passes to the parent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenPresenter
extends ContactFieldsPresenter
implements ScreenLifecycle {
    private final CommonView view;

    public ScreenPresenter(CommonView commonView) {
        super(commonView);
        Intrinsics.checkNotNullParameter(commonView, "v");
        this.view = commonView;
    }

    @Override
    public void onCreate() {
        ScreenLifecycle.DefaultImpls.onCreate(this);
    }

    @Override
    public void onDestroy() {
        ScreenLifecycle.DefaultImpls.onDestroy(this);
    }

    @Override
    public void onDestroyView() {
        ScreenLifecycle.DefaultImpls.onDestroyView(this);
    }

    @Override
    public void onPause() {
        ScreenLifecycle.DefaultImpls.onPause(this);
    }

    @Override
    public void onResume() {
        ScreenLifecycle.DefaultImpls.onResume(this);
    }

    @Override
    public void onStop() {
        ScreenLifecycle.DefaultImpls.onStop(this);
    }

    @Override
    public boolean isVisible() {
        return ScreenLifecycle.DefaultImpls.isVisible(this);
    }

    @Override
    public void release() {
        // The only method here that is not forwarded to DefaultImpls; it calls dispose on this
        // presenter.
        this.dispose();
    }
}
