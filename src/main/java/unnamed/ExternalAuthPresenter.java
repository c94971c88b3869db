package unnamed;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentName;
import android.content.Context;

/**
 * Looks up an installed provider that can authenticate the user and asks it for access data.
 */
public final class ExternalAuthPresenter {
    private final Analytics2 view;
    private final Context context;
    private final SilentAuthProviders componentResolver;
    private final LoginMethod providerType;
    private final ExternalDelegate externalDelegate;

    public ExternalAuthPresenter(Analytics2 view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        AuthSdk sdk = AuthSdk.INSTANCE;
        this.context = sdk.getContext();
        this.componentResolver = sdk.getSettings().getComponentResolver();
        this.providerType = sdk.getTracker();
        ExternalDelegate delegate;
        // Any provider type other than NONE uses the host package checker. NONE logs a message and
        // falls back to the default delegate.
        if (this.providerType != LoginMethod.NONE) {
            delegate = new HostPackageChecker(this.context);
        } else {
            AppLogger.INSTANCE.logInfo("wtf, why do use VkExternalAuthDelegate for a non external service?");
            delegate = ExternalDelegate.factory.create();
        }
        this.externalDelegate = delegate;
    }

    public final Disposable authenticate(Item user) {
        // Native login with no user has nothing to resolve. The view is notified with null and an
        // empty disposable is returned.
        if (this.providerType == LoginMethod.NATIVE && user == null) {
            this.view.onEvent(user);
            Disposable empty = Disposables.empty();
            Intrinsics.checkNotNullExpressionValue(empty, "empty()");
            return empty;
        } else {
            String userProviderPackage = user != null ? user.getProviderPackage() : null;
            // A user passed in must carry a provider package. A null user instead starts a lookup
            // for an installed provider.
            if (user != null && userProviderPackage == null) {
                throw new IllegalArgumentException("Provided user without provider info. User have to be retrieved using IPC.");
            } else {
                ExternalAuthPresenter presenter = this;
                // The caller owns the returned disposable, and disposing it cancels the lookup.
                Disposable disposable = this.view.compose(this.observeProvider(userProviderPackage)).map(provider -> toAuthResult(provider)).subscribe(result -> reportResult(result), error -> handleError(presenter, error));
                Intrinsics.checkNotNullExpressionValue(disposable, "view.wrapProgress(getPro\u2026          }\n            )");
                return disposable;
            }
        }
    }

    private final Observable<Optional2<String>> observeProvider(String userProviderPackage) {
        Observable observable;
        // A known package is checked at once on the calling thread, while the lookup runs on io.
        // Both paths deliver on the main thread.
        if (userProviderPackage != null) {
            observable = Observable.just(Optional2.Companion.of(this.validateProviderPackage(userProviderPackage)));
        } else {
            ExternalAuthPresenter presenter = this;
            observable = Observable.fromCallable(() -> resolveProviderPackage(presenter)).subscribeOn(Schedulers.io());
        }

        Observable<Optional2<String>> result = observable.observeOn(SchedulersHelper.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, "if (userProviderPackage \u2026dSchedulers.mainThread())");
        return result;
    }

    private static final Optional2<String> resolveProviderPackage(ExternalAuthPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Takes the last provider the resolver returns, and an empty list gives an empty Optional.
        ComponentName name = (ComponentName) CollectionUtils.last(this$0.componentResolver.getProviders(true));
        String packageName = name != null ? name.getPackageName() : null;
        String validated = packageName != null ? this$0.validateProviderPackage(packageName) : null;
        return Optional2.Companion.of(validated);
    }

    private final String validateProviderPackage(String candidate) {
        // A package that fails the host check counts as absent, not as an error.
        if (!this.externalDelegate.isHostPackageInstalled(candidate)) {
            AppLogger.INSTANCE.logDebug("User was found, but provider " + candidate + " is old.");
            candidate = null;
        }

        return candidate;
    }

    private static final NavKey toAuthResult(Optional2<String> it) {
        String packageName = it.getValue();
        // An absent package still gives a result (a NamedKey with null), so the flow goes on
        // rather than failing.
        return packageName != null ? (NavKey) (new NavKey.PackageKey(packageName)) : (NavKey) (new NavKey.NamedKey(null));
    }

    private static final void reportResult(NavKey it) {
        AuthSdk sdk = AuthSdk.INSTANCE;
        AuthSource source = AuthSource.VK;
        AuthSource.Companion companion = AuthSource.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        sdk.handleExternalService(source, companion.toBundle(it));
    }

    /**
     * Errors are logged, then mapped to text that the view logs.
     */
    private static final void handleError(ExternalAuthPresenter this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppLogger.INSTANCE.logException(it);
        Analytics2 view = this$0.view;
        ErrorMapper mapper = ErrorMapper.INSTANCE;
        Context context = this$0.context;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        view.log(mapper.toError(context, it).getText());
    }
}
