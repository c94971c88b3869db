/*
 * Drives a screen where the user allows or denies a pending login request identified by restoreId.
 * Attaching a view while an auth token exists loads the request details and shows either the
 * requester's info or a final status. Allow and deny send the decision, show per-button progress,
 * and map the server reply or error to a ConfirmationStatus the view displays. Every subscription
 * is collected in one CompositeDisposable, and each callback re-reads the view and skips it when
 * it is null.
 */
package unnamed;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LoginConfirmationPresenter extends BasePresenter<ContractView> implements ContentListener2 {

    public static final Companion Companion = new Companion(null);

    @Override
    public void attachView(ContractView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.attachView(view);
        // Without a token nothing can be loaded, so the screen is closed instead.
        if (ServiceRegistry.getAuth().hasToken()) {
            loadRestoreInfo();
            return;
        }

        view.closeScreen();
    }

    @Override
    public void onStatusClick(ConfirmationStatus statusType) {
        Intrinsics.checkNotNullParameter(statusType, "statusType");

        // Error statuses double as retry buttons: the status view is shown again and the failed
        // call is repeated. A click on any other status closes the screen.
        if (statusType == ConfirmationStatus.ERROR_DENY) {
            ContractView view = getView();
            if (view != null) view.showStatusView();
            deny();
            return;
        }

        if (statusType == ConfirmationStatus.ERROR_ALLOW) {
            ContractView view = getView();
            if (view != null) view.showStatusView();
            allow();
            return;
        }

        ContractView view = getView();
        if (view != null) view.closeScreen();
    }

    @Override
    public void reload() {
        // Repeats the full info request, which shows loading again and re-runs the status mapping.
        loadRestoreInfo();
    }

    /**
     * Отклонить запрос на вход
     */
    @Override
    public void deny() {
        // confirmInstant(false) sends the deny, onDenyStarted marks the deny button as loading,
        // and the subscription joins disposables.
        Disposable disposable = confirmInstant(false).doOnSubscribe((Consumer<Disposable>) subscription -> onDenyStarted(this, subscription)).subscribe((Consumer<RestoreConfirmationResult>) result -> onDenySuccess(this, result), (Consumer<Throwable>) error -> onDenyError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "confirmInstantSingle(isC…          }\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    /**
     * Подтвердить запрос на вход
     */
    @Override
    public void allow() {
        // Shows allow progress on subscribe; the error status ERROR_ALLOW lets onStatusClick retry this
        // call.
        Disposable disposable = confirmInstant(true).doOnSubscribe((Consumer<Disposable>) subscription -> onAllowStarted(this, subscription)).subscribe((Consumer<RestoreConfirmationResult>) result -> onConfirmSuccess(this, result), (Consumer<Throwable>) error -> onAllowError(this, error));
        Intrinsics.checkNotNullExpressionValue(disposable, "confirmInstantSingle(isC…          }\n            )");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    @Override
    public StatEvents.Screen getScreen() {
        return StatEvents.Screen.UNKNOWN;
    }

    /**
     * Holder with no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }

    /**
     * Owns every subscription this presenter starts, each added through RxExtensionsKt.addTo.
     */
    private final CompositeDisposable disposables;

    /**
     * Used for string resources and for the Resources passed to the time formatter when building
     * info items.
     */
    private final Context context;

    /**
     * Identifies the login request and is sent with both getInfo and confirm.
     */
    private final int restoreId;

    public LoginConfirmationPresenter(Context context, int restoreId) {
        super();

        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        this.restoreId = restoreId;
        disposables = new CompositeDisposable();
    }

    private final <T> Observable<T> withMinLoadingTime(Observable<T> source) {
        // Shared by the subscribe and error lambdas of one wrapped stream, so each wrap measures
        // from its own start time.
        final Ref.LongRef startLoadingTime = new Ref.LongRef();

        // Only the error path is changed: the error is re-emitted, possibly later, and observed on
        // the main thread. Items from a successful request pass through this wrapper unchanged.
        Observable<T> result = source.doOnSubscribe((Consumer<Disposable>)
                disposable -> markLoadingStart(startLoadingTime, disposable)).onErrorResumeNext((Function<Throwable, ObservableSource<T>>)
                        throwable -> handleLoadingError(startLoadingTime, throwable));
        Intrinsics.checkNotNullExpressionValue(result, "doOnSubscribe { startLoa…inThread())\n            }");

        return result;
    }

    /**
     * Sends the allow (true) or deny (false) decision for restoreId, so network errors arrive no
     * sooner than a second after subscribe.
     */
    private final Observable<RestoreConfirmationResult> confirmInstant(boolean isConfirm) {
        final LoginConfirmationPresenter presenter = this;
        // doFinally hides the loading indicator after success, error or disposal, so the indicator
        // is cleared however the request ends.
        Observable confirmation = withMinLoadingTime(ServiceRegistry.getApi().getRestore().confirm(restoreId, isConfirm)).doFinally(() -> hideProgress(presenter));
        Intrinsics.checkNotNullExpressionValue(confirmation, "superappApi.restore.conf…nProgress()\n            }");
        return confirmation;
    }

    private static final void markLoadingStart(Ref.LongRef startLoadingTime, Disposable it) {
        Intrinsics.checkNotNullParameter(startLoadingTime, "$startLoadingTime");
        // Wall-clock time in milliseconds, read back when an error arrives.
        startLoadingTime.element = System.currentTimeMillis();
    }

    private static final void hideProgress(LoginConfirmationPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ContractView view = presenter.getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    private static final ObservableSource handleLoadingError(Ref.LongRef startLoadingTime, Throwable it) {
        Intrinsics.checkNotNullParameter(startLoadingTime, "$startLoadingTime");

        // Starts from the original error, so the observer still receives the same Throwable, only
        // later.
        Observable failed = Observable.error(it);
        // Network errors are shown no earlier than a second after loading started
        if (VkErrorMapper.INSTANCE.isNetworkError(it)) {
            // Delays by whatever is left of the second: an error 300 ms after subscribe waits 1000
            // - 300 = 700 ms more. Passing delayError true makes the error itself wait.
            failed = failed.delay(1000L - (System.currentTimeMillis() - startLoadingTime.element), TimeUnit.MILLISECONDS, true);
        }

        // Network and other errors alike are observed on the main thread, so the view callbacks
        // that handle them run there.
        return failed.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final void onLoadStarted(LoginConfirmationPresenter presenter, Disposable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // Used only by loadRestoreInfo; allow and deny show per-button loading instead.
        ContractView view = presenter.getView();
        if (view != null) {
            view.showLoading();
        }
    }

    private static final void onRestoreInfoLoaded(LoginConfirmationPresenter presenter, RestoreInfo restore) {
        ContractView view;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The status picks the UI: a pending request shows its details, a settled one shows the
        // matching status, and statuses without a case leave the view unchanged.
        RestoreInfo.Status state = restore.getStatus();

        switch (state) {
            case WAIT_CONFIRMATION: {
                Intrinsics.checkNotNullExpressionValue(restore, "restore");
                // Slots hold device, place and time in that order, and a slot stays null when its
                // value is missing (or, for device and place, blank).
                InfoItem[] items = new InfoItem[3];
                String device = restore.getDevice();
                InfoItem timeItem = null;
                InfoItem deviceItem;
                if (device != null) {
                    String title = presenter.context.getString(StringRes.login_confirmation_device);
                    deviceItem = new InfoItem(title, device);
                    // A blank device string is discarded after the item is built, so it is treated
                    // like a missing one.
                    if (StringsKt.isBlank(device)) {
                        deviceItem = null;
                    }
                } else {
                    deviceItem = null;
                }
                items[0] = deviceItem;

                String place = restore.getPlace();
                InfoItem placeItem;
                if (place != null) {
                    String title = presenter.context.getString(StringRes.login_confirmation_place);
                    placeItem = new InfoItem(title, place);
                    if (StringsKt.isBlank(place)) {
                        placeItem = null;
                    }
                } else {
                    placeItem = null;
                }
                items[1] = placeItem;

                Number time = restore.getTime();
                if (time != null) {
                    long longValue = time.longValue();
                    String title = presenter.context.getString(StringRes.login_confirmation_time);
                    TimeFormatter formatter = TimeFormatter.INSTANCE;
                    Resources resources = presenter.context.getResources();
                    // The time is formatted with the context's Resources, and its first letter is
                    // capitalized.
                    String formattedTime = StringsKt.capitalize(TimeFormatter.formatTime(formatter, (int) longValue, resources, false, 4, null));
                    timeItem = new InfoItem(title, formattedTime);
                }
                items[2] = timeItem;

                // Empty slots are dropped: for example, device set, place blank and time null
                // gives a one-item list.
                List infoItems = CollectionsKt.listOfNotNull(items);
                ContractView headerView = presenter.getView();
                if (headerView != null) {
                    headerView.showUserInfo(restore.getIcon(), restore.getTitle(), restore.getSubtitle());
                }

                ContractView infoView = presenter.getView();
                if (infoView != null) {
                    infoView.showInfoItems(infoItems);
                }

                return;
            }

            case ALREADY_ALLOWED:
                view = presenter.getView();
                if (view != null) {
                    view.showStatus(ConfirmationStatus.ALREADY_ALLOWED);
                }

                return;

            case ALREADY_DENIED:
                view = presenter.getView();
                if (view != null) {
                    view.showStatus(ConfirmationStatus.ALREADY_DENIED);
                }
                return;
        }
    }

    private static final void onRestoreInfoError(LoginConfirmationPresenter presenter, Throwable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // An ApiException with code 104 ends in the final UNKNOWN_CONFIRMATION status; every other
        // error makes the view offer a retry.
        if ((it instanceof ApiException) && ((ApiException) it).getCode() == 104) {
            ContractView view = presenter.getView();
            if (view != null) {
                view.showStatus(ConfirmationStatus.UNKNOWN_CONFIRMATION);
            }
        }
        else {
            ContractView view = presenter.getView();
            if (view != null) {
                view.showRetry();
            }
        }
    }

    private final void loadRestoreInfo() {
        final LoginConfirmationPresenter presenter = this;
        // Loading is shown on subscribe, results go to onRestoreInfoLoaded and failures go to
        // onRestoreInfoError. Unlike allow and deny, this request has no minimum loading time and
        // no doFinally hideLoading.
        Disposable disposable = ServiceRegistry.getApi().getRestore().getInfo(restoreId).doOnSubscribe((Consumer<Disposable>)
                it -> onLoadStarted(presenter, it)).subscribe((Consumer<RestoreInfo>)
                        restore -> onRestoreInfoLoaded(presenter, restore), (Consumer<Throwable>)
                                it -> onRestoreInfoError(presenter, it));
        Intrinsics.checkNotNullExpressionValue(disposable, "superappApi.restore.getI…         }\n            })");
        RxExtensionsKt.addTo(disposable, disposables);
    }

    private static final void onAllowStarted(LoginConfirmationPresenter presenter, Disposable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ContractView view = presenter.getView();
        if (view != null) {
            view.setAllowLoading();
        }
    }

    private static final void onDenyStarted(LoginConfirmationPresenter presenter, Disposable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ContractView view = presenter.getView();
        if (view != null) {
            view.setDenyLoading();
        }
    }

    private static final void onDenySuccess(LoginConfirmationPresenter presenter, RestoreConfirmationResult result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        ConfirmationStatus confirmationStatus;

        // Only SUCCESS counts as a fresh deny; any other result is shown as ALREADY_CONFIRMED.
        confirmationStatus = (result == RestoreConfirmationResult.SUCCESS) ? ConfirmationStatus.SUCCESS_DENY : ConfirmationStatus.ALREADY_CONFIRMED;

        ContractView view = presenter.getView();
        if (view != null) {
            view.showStatus(confirmationStatus);
        }
    }

    private static final void onDenyError(LoginConfirmationPresenter presenter, Throwable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ContractView view = presenter.getView();
        if (view != null) {
            // ERROR_DENY lets onStatusClick hide the status and retry the deny.
            view.showStatus(ConfirmationStatus.ERROR_DENY);
        }

        VkLogger.INSTANCE.logException(it);
    }

    private static final void onConfirmSuccess(LoginConfirmationPresenter presenter, RestoreConfirmationResult result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        // Mirrors onDenySuccess: SUCCESS becomes SUCCESS_ALLOW, and anything else becomes
        // ALREADY_CONFIRMED.
        ConfirmationStatus confirmationStatus = (result == RestoreConfirmationResult.SUCCESS) ?
                                                    ConfirmationStatus.SUCCESS_ALLOW : ConfirmationStatus.ALREADY_CONFIRMED;

        ContractView view = presenter.getView();
        if (view != null) {
            view.showStatus(confirmationStatus);
        }
    }

    private static final void onAllowError(LoginConfirmationPresenter presenter, Throwable it) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");

        ContractView view = presenter.getView();
        if (view != null) {
            view.showStatus(ConfirmationStatus.ERROR_ALLOW);
        }

        VkLogger.INSTANCE.logException(it);
    }
}
