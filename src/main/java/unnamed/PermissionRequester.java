/*
 * Base for commands that receive string data through execute and may ask for a runtime permission
 * before acting. attach stores the host and the permission checker. requestPermission subscribes
 * to the checker's answer and reports it through onResult, adding the subscription to a
 * CompositeDisposable reached through the host's presenter and view. The result hooks and
 * handleData do nothing unless overridden.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Intent;

public abstract class PermissionRequester {
    private WebAppBridge callback;
    private BridgeHost bridge;
    private PermissionCheck permissionsHandler;

    private static final void invokeCancel(
        Function0 onCancel
    ) {
        onCancel.invoke();
    }

    private static final void invokeResult(
            Function1 tmp0,
            Boolean b
    ) {
        tmp0.invoke(b);
    }

    /**
     * Tracks the subscription in the router when there is one; with no router it is added to no
     * container.
     */
    private static final void dispatchResult(
            PermissionRequester requester,
            Disposable disposable
    ) {
        CompositeDisposable router = requester.getRouter();
        if (router != null) {
            router.add(disposable);
        }

    }

    /**
     * No-op hook for subclasses that need permission results.
     */
    public void onRequestPermissionsResult(
        int requestCode,
        String[] permissions,
        int[] grantResults
    ) {
    }

    /**
     * No-op hook for subclasses that need activity results.
     */
    public void onActivityResult(
        int requestCode,
        int resultCode,
        Intent data
    ) {
    }

    public abstract void execute(
        String data
    );

    public void handleData(
            BridgeData data
    ) {
    }

    protected final void requestPermission(
            PermissionCheck.PermissionKind permission,
            Function1<? super Boolean, Unit> onResult,
            Function0<Unit> onCancel
    ) {
        PermissionCheck permissionsHandler = this.permissionsHandler;
        // Without an attached checker the request is answered false at once, and onCancel never
        // runs.
        if (permissionsHandler == null) {
            onResult.invoke(Boolean.FALSE);
            return;
        }

        Observable<Boolean> request = permissionsHandler.requestPermission(permission).toObservable();
        Boolean defaultValue = Boolean.FALSE;
        // first takes the first answer, or false if the request completes without emitting one.
        Single<Boolean> single = request.first(defaultValue);

        // Errors are logged and turned into false, so onResult still runs. The subscription is
        // added to the router, and disposing it before the result calls onCancel.
        Disposable disposable = single.doOnError(
                (Consumer<Throwable>) it -> AppLogger2.INSTANCE.errorCause(it)
        ).onErrorReturnItem(defaultValue).doOnDispose(
                () -> invokeCancel(onCancel)
        ).subscribe(
                it -> invokeResult(onResult, it),
                it -> AppLogger2.INSTANCE.errorCause(it)
        );
        dispatchResult(this, disposable);
    }

    /**
     * Returns null if the host, its presenter or the presenter's view is missing.
     */
    public final CompositeDisposable getRouter() {
        CompositeDisposable router = null;
        BridgeHost bridge = this.bridge;
        if (bridge != null) {
            StoryModel.StoryPresenter presenter = bridge.getStoryPresenter();
            if (presenter != null) {
                StoryModel view = presenter.getView();
                if (view != null) {
                    router = view.getStoryBoxRouter();
                }
            }
        }

        return router;
    }

    /**
     * Must run before requestPermission, which reports false while no checker is attached.
     */
    public final void attach(
            BridgeHost bridge,
            PermissionCheck permissionsHandler
    ) {
        this.bridge = bridge;
        this.permissionsHandler = permissionsHandler;
    }

    /**
     * Handles default arguments: bit 1 of mask replaces data with null before calling execute, and
     * a non-null handler is rejected with an exception.
     */
    public static void executeDefault(
            PermissionRequester requester,
            String data,
            int mask,
            Object handler
    ) {
        if (handler != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: execute"
            );
        } else {
            if ((mask & 1) != 0) {
                data = null;
            }

            requester.execute(data);
        }
    }

    public final WebAppBridge getCallback() {
        return this.callback;
    }

    protected final PermissionCheck getPermissionsHandler() {
        return this.permissionsHandler;
    }

    public final void setCallback(
        WebAppBridge callback
    ) {
        this.callback = callback;
    }

    protected final BridgeHost getBridge() {
        return this.bridge;
    }
}
