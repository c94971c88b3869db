package unnamed;

import android.content.Context;

import com.vk.auth.main.VkAuthMetaInfo;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in of the VK SDK's base of its screen presenters, which the tree lacks (its sign-in flow is not rebuilt): it
 * keeps the screen it is attached to, names the screen for the statistics, holds the presenter's subscriptions until
 * it is destroyed and runs a sign-in through its callback; the flow's steps that it hands on (the sign-up's data and
 * listeners; the sign-in's progress, navigator, router and statistics) do nothing here.
 */
public abstract class BasePresenter<V extends MvpView> extends IdleScreenPresenter<V> {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final V getView() {
        return view;
    }

    public StatEvents.Screen getScreen() {
        return StatEvents.Screen.UNKNOWN;
    }

    public AuthLibListener.Type getType() {
        return AuthLibListener.Type.UNKNOWN;
    }

    /** The app's context (the one the SuperApp kit was started with). */
    protected final Context getContext() {
        return AppConfigManager.INSTANCE.getContext();
    }

    protected final String getAuthLanguage() {
        return Locale.getDefault().getLanguage();
    }

    protected final AccountProvider getUsersStore() {
        return UsersStore.INSTANCE;
    }

    /** The presenter's subscriptions, disposed with it. */
    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    protected final void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Runs a sign-in: its answer goes to handleAuthAnswer, its failure to the callback. */
    protected final void subscribe(Observable<AuthAnswer> signIn, LoginCallback callback, VkAuthMetaInfo metaInfo) {
        addDisposable(signIn.subscribe(this::handleAuthAnswer, callback::onError));
    }

    protected void handleAuthAnswer(AuthAnswer authAnswer) {
    }

    /** Goes on with the sign-in in the given state (the Kotlin default-argument form); the sign-in refuses it here. */
    protected static void navigate(BasePresenter<?> presenter, AuthState2 state, VkAuthMetaInfo metaInfo, Object unused, int mask, Object marker) {
        presenter.addDisposable(AuthHelper.instance.authorize(presenter.getContext(), state, AuthMetaInfo.Companion.getEmpty())
                .subscribe(result -> { }, VkLogger.INSTANCE::logException));
    }

    /**
     * Kotlin's default-arguments form of a call that the screen waits on (the SDK's loader, the flag and the mask are
     * not kept): its answer comes back on the main thread, where the screen is.
     */
    public static <T> Single<T> wrapSingle(BasePresenter<?> presenter, Single<T> single, boolean showProgress, int mask, Object marker) {
        return single.observeOn(AndroidSchedulers.mainThread());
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

    protected final FlowStep getProgress() {
        return FlowStep.IDLE;
    }

    protected final FlowStep getNavigator() {
        return FlowStep.IDLE;
    }

    protected final FlowStep getRouter() {
        return FlowStep.IDLE;
    }

    protected final FlowStep getTracker() {
        return FlowStep.IDLE;
    }

    /** What a failed sign-in tells the screen: nothing here, the screen stays as it is. */
    public class LoginCallback {
        public void onError(Throwable error) {
        }
    }

    /** A step of the SDK's sign-in flow (its progress, navigator, router and statistics), which is not rebuilt. */
    public enum FlowStep {
        IDLE;

        public void setVisible(boolean visible) {
        }

        public void setSkipPassword(boolean skipPassword) {
        }

        public void finish() {
        }

        public void track(AuthLibListener.Type type, AuthLibListener.Event event, AuthLibListener.Button button) {
        }
    }
}
