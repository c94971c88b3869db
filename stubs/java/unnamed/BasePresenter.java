package unnamed;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Stand-in of the VK SDK's base of its screen presenters, which the tree lacks (its sign-in flow is not rebuilt): it
 * keeps the screen it is attached to and names the screen for the statistics.
 */
public abstract class BasePresenter<V extends MvpView> extends IdleScreenPresenter<V> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final V getView() {
        return view;
    }

    public StatEvents.Screen getScreen() {
        return StatEvents.Screen.UNKNOWN;
    }

    /** The app's context (the one the SuperApp kit was started with). */
    protected final Context getContext() {
        return SuperappKit.getContext();
    }

    /** The presenter's subscriptions, disposed with it. */
    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    /** The sign-up's data, its listener and its password listener: the sign-up flow (a stand-in, not rebuilt). */
    protected final SignUpFlow getArgs() {
        return SignUpFlow.INSTANCE;
    }

    protected final SignUpFlow getListener() {
        return SignUpFlow.INSTANCE;
    }

    protected final SignUpFlow getPasswordListener() {
        return SignUpFlow.INSTANCE;
    }
}
