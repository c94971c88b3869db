/*
 * Base presenter for subscription state, built around seven SenderBoundHandler signals that each
 * pass their argument to one listener interface. refreshPresentation fetches the current
 * subscription presentation on a high-priority executor, rewrites the profile's subscription info
 * inside an editor and then fires the cancelled signal. cancelPresentation hands its work to a
 * CancelSubscriptionTask, which answers on the presentation signal. checkExpired fires the expired
 * signal based on profile state and lastCheckTime, and store-side work such as purchases and SKU
 * loading is left to the abstract methods.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.ArraysKt;

import android.graphics.Color;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.pelraro.moosic.api.model.GsonCurrentSubscriptionPresentations;
import ru.pelraro.moosic.api.model.GsonSubscriptionPresentation;
import ru.pelraro.moosic.model.types.profile.SubscriptionInfo;
import ru.pelraro.moosic.model.types.profile.SubscriptionPresentation;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.ui.subscription.BackgroundRestrictionNotificationManager;

public abstract class SubscriptionPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Each signal's notifyHandler checks the handler and sender, then calls the listener's single
     * method with the argument alone; the sender is not passed on.
     */
    private final SenderBoundHandler<OnCancelledListener, SubscriptionPresenter, Unit> cancelledSignal = new SenderBoundHandler<OnCancelledListener, SubscriptionPresenter, Unit>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnCancelledListener handler, SubscriptionPresenter sender, Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            // Unit-typed signals reject a null argument through the Kotlin null check, so invoke
            // them with Unit.INSTANCE.
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onCancelled(args);
        }
    };
    private final SenderBoundHandler<OnUpdateListener, SubscriptionPresenter, Unit> updateSignal = new SenderBoundHandler<OnUpdateListener, SubscriptionPresenter, Unit>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnUpdateListener handler, SubscriptionPresenter sender, Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onUpdate(args);
        }
    };
    private final SenderBoundHandler<OnAuthorizedListener, SubscriptionPresenter, Boolean> authorizedSignal = new SenderBoundHandler<OnAuthorizedListener, SubscriptionPresenter, Boolean>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnAuthorizedListener handler, SubscriptionPresenter sender, Boolean boolValue) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            // The Boolean is unboxed without a check, so a null argument throws
            // NullPointerException here.
            handler.onAuthorized(boolValue.booleanValue());
        }
    };
    /**
     * The presentation is not null-checked: CancelSubscriptionTask sends null on failure, so
     * listeners must accept null.
     */
    private final SenderBoundHandler<OnPresentationListener, SubscriptionPresenter, SubscriptionPresentation> presentationSignal = new SenderBoundHandler<OnPresentationListener, SubscriptionPresenter, SubscriptionPresentation>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnPresentationListener handler, SubscriptionPresenter sender, SubscriptionPresentation presentation) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            handler.onPresentation(presentation);
        }
    };
    private final SenderBoundHandler<OnExpiredListener, SubscriptionPresenter, Unit> expiredSignal = new SenderBoundHandler<OnExpiredListener, SubscriptionPresenter, Unit>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnExpiredListener handler, SubscriptionPresenter sender, Unit args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onExpired(args);
        }
    };
    private final SenderBoundHandler<OnSubscriptionsLoadedListener, SubscriptionPresenter, List<ProductPricing>> subscriptionsLoadedSignal = new SenderBoundHandler<OnSubscriptionsLoadedListener, SubscriptionPresenter, List<ProductPricing>>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnSubscriptionsLoadedListener handler, SubscriptionPresenter sender, List<ProductPricing> sku) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            // The list is passed through as it is, null included.
            handler.onSubscriptionsLoaded(sku);
        }
    };
    private final SenderBoundHandler<OnSubscriptionsUpdatedListener, SubscriptionPresenter, List<ProductSku>> subscriptionsUpdatedSignal = new SenderBoundHandler<OnSubscriptionsUpdatedListener, SubscriptionPresenter, List<ProductSku>>(this) {
        @Override // unnamed.SenderBoundHandler
        protected void notifyHandler(SubscriptionPresenter.OnSubscriptionsUpdatedListener handler, SubscriptionPresenter sender, List<ProductSku> skus) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            handler.onSubscriptionsUpdated(skus);
        }
    };
    /**
     * Set to true by dismissNotification; otherwise it changes only through its setter.
     */
    private boolean presentationShown;
    /**
     * Millisecond time of the last expiry check, compared in checkExpired; it starts at 0 and
     * changes only through setLastCheckTime.
     */
    private long lastCheckTime;

    /**
     * Static bridge through which LoadPresentationTask calls the private loadPresentation.
     */
    public static final void access$loadPresentation(SubscriptionPresenter presenter) throws IOException, BodyIsNullException, HttpException {
        presenter.loadPresentation();
    }

    public interface OnAuthorizedListener {
        void onAuthorized(boolean z);
    }

    public interface OnCancelledListener {
        void onCancelled(Unit args);
    }

    public interface OnExpiredListener {
        void onExpired(Unit args);
    }

    public interface OnPresentationListener {
        void onPresentation(SubscriptionPresentation subscriptionPresentation);
    }

    public interface OnSubscriptionsLoadedListener {
        void onSubscriptionsLoaded(List<ProductPricing> list);
    }

    public interface OnSubscriptionsUpdatedListener {
        void onSubscriptionsUpdated(List<ProductSku> list);
    }

    public interface OnUpdateListener {
        void onUpdate(Unit args);
    }

    public final SenderBoundHandler<OnCancelledListener, SubscriptionPresenter, Unit> getCancelledSignal() {
        return this.cancelledSignal;
    }

    public final SenderBoundHandler<OnUpdateListener, SubscriptionPresenter, Unit> getUpdateSignal() {
        return this.updateSignal;
    }

    public final SenderBoundHandler<OnAuthorizedListener, SubscriptionPresenter, Boolean> getAuthorizedSignal() {
        return this.authorizedSignal;
    }

    public final SenderBoundHandler<OnPresentationListener, SubscriptionPresenter, SubscriptionPresentation> getPresentationSignal() {
        return this.presentationSignal;
    }

    public final SenderBoundHandler<OnExpiredListener, SubscriptionPresenter, Unit> getExpiredSignal() {
        return this.expiredSignal;
    }

    public final SenderBoundHandler<OnSubscriptionsLoadedListener, SubscriptionPresenter, List<ProductPricing>> getSubscriptionsLoadedSignal() {
        return this.subscriptionsLoadedSignal;
    }

    public final SenderBoundHandler<OnSubscriptionsUpdatedListener, SubscriptionPresenter, List<ProductSku>> getSubscriptionsUpdatedSignal() {
        return this.subscriptionsUpdatedSignal;
    }

    public final boolean isPresentationShown() {
        return this.presentationShown;
    }

    public final void setPresentationShown(boolean z) {
        this.presentationShown = z;
    }

    public final void cancelPresentation(final SubscriptionPresentation subscriptionPresentation) {
        Intrinsics.checkNotNullParameter(subscriptionPresentation, "subscriptionPresentation");
        // Runs on the HIGH executor and returns at once; the outcome arrives later on the
        // presentation signal.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.HIGH).execute(new CancelSubscriptionTask(subscriptionPresentation, this));
    }

    public final void refreshPresentation() {
        // Unauthorized users get no request and no signal.
        if (!App2.getAppVersion().getAuthorized()) {
            return;
        }
        // Wraps loadPresentation so that no exception escapes to the executor: IOException is
        // printed, and other exceptions, such as HttpException, go to CrashReporter. In both cases
        // no signal fires.
        final class LoadPresentationTask extends Lambda<Unit> implements Function0<Unit> {
            LoadPresentationTask() {
                super(0);
            }

            @Override // unnamed.Function0
            public Unit invoke() {
                try {
                    SubscriptionPresenter.access$loadPresentation(SubscriptionPresenter.this);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    CrashReporter.INSTANCE.recordCrash(e2);
                }
                return Unit.INSTANCE;
            }
        }
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.HIGH, new LoadPresentationTask());
    }

    private final void loadPresentation() throws IOException, BodyIsNullException, HttpException {
        // Synchronous call on the caller's thread. A non-200 code is logged and thrown as
        // HttpException, and a 200 with a null body is logged and thrown as BodyIsNullException;
        // both happen before the profile is touched.
        Response<GsonCurrentSubscriptionPresentations> response = App2.getMusicApi().getSubscriptionPresentations().execute();
        if (response.code() != 200) {
            App2.getAnalytics().sendEvent("Subscriptions.Presentation", 0L, "", "Error. Response code: " + response.code());
            throw new HttpException(response);
        }
        GsonCurrentSubscriptionPresentations body = response.body();
        if (body == null) {
            App2.getAnalytics().sendEvent("Subscriptions.Presentation", 0L, "", "Error. Body is null");
            throw new BodyIsNullException();
        }
        App2.getAnalytics().sendEvent("Subscriptions.Presentation", 0L, "", "Success. Subscriptions count: " + body.getData().getSubscriptions().length);
        // More than one subscription is reported as a non-fatal crash. singleOrNull then gives
        // null, as it does for an empty array, so with 0 or 2 entries the stored presentation ends
        // up cleared; only exactly 1 is stored.
        if (body.getData().getSubscriptions().length > 1) {
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("GET /subscription/presentation/current_subscriptions_data/ sent more than one subscription"));
        }
        GsonSubscriptionPresentation activeSubscription = ArraysKt.singleOrNull(body.getData().getSubscriptions());
        // The editor is opened before the writes and closed in finally by closeFinally, which
        // receives any throwable from the writes so that a failure while closing is added to it as
        // suppressed rather than hiding it.
        VersionedStore.Editor subscription = App2.getProfileVersion().edit();
        Throwable th = null;
        Unit result;
        try {
            try {
                // Cleared first so that, whenever no single subscription arrives, the profile
                // keeps no stale presentation.
                App2.getProfileVersion().getSubscription().setSubscriptionPresentation((SubscriptionPresentation) null);
                if (activeSubscription != null) {
                    SubscriptionInfo subscription2 = App2.getProfileVersion().getSubscription();
                    SubscriptionPresentation subscriptionPresentation = new SubscriptionPresentation();
                    subscriptionPresentation.setServerId(activeSubscription.apiId);
                    subscriptionPresentation.setProvider(activeSubscription.getSubscriptionProvider());
                    subscriptionPresentation.setTitle(activeSubscription.getTitle());
                    // Each time is scaled by 1000 before it is stored; 90 becomes 90000.
                    subscriptionPresentation.setExpiryDate(activeSubscription.getExpiryDate() * 1000);
                    subscriptionPresentation.setStartDate(activeSubscription.getStartDate() * 1000);
                    subscriptionPresentation.setPauseStartDate(activeSubscription.getPauseStartDate() * 1000);
                    subscriptionPresentation.setPauseEndDate(activeSubscription.getPauseEndDate() * 1000);
                    subscriptionPresentation.setState(activeSubscription.getState());
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                    // That exception propagates after the editor closes, with the old presentation
                    // already cleared, and the cancelled signal is skipped.
                    subscriptionPresentation.setTextColor(Color.parseColor(activeSubscription.getTextColor()));
                    subscriptionPresentation.setGradientColor1(Color.parseColor(activeSubscription.getGradientColor1()));
                    subscriptionPresentation.setGradientColor2(Color.parseColor(activeSubscription.getGradientColor2()));
                    // Text lines are joined with newlines; a limit of -1 means no truncation, so
                    // the ellipsis is never added.
                    subscriptionPresentation.setTextForActiveSubscription(ArraysKt.joinToString(activeSubscription.getActiveText(), "\n", "", "", -1, "...", null));
                    subscriptionPresentation.setTextForExpiredSubscription(ArraysKt.joinToString(activeSubscription.getExpiredText(), "\n", "", "", -1, "...", null));
                    subscriptionPresentation.setTextForPausedSubscription(ArraysKt.joinToString(activeSubscription.getPausedText(), "\n", "", "", -1, "...", null));
                    subscriptionPresentation.setCancellable(activeSubscription.isCancellable());
                    subscriptionPresentation.setManageDeepLinkUrl(activeSubscription.getManageDeeplinkUrl());
                    subscriptionPresentation.setManageWebLinkUrl(activeSubscription.getManageWeblinkUrl());
                    subscriptionPresentation.setHelpExpiredLinkUrl(activeSubscription.getHelpExpiredUrl());
                    subscription2.setSubscriptionPresentation(subscriptionPresentation);
                }
                result = Unit.INSTANCE;
            } catch (Throwable th2) {
                th = th2;
                throw th2;
            }
        } finally {
            CloseableKt.closeFinally(subscription, th);
        }
        // Fired only after the editor has closed without error, on every successful load,
        // including one that cleared the presentation.
        this.cancelledSignal.invoke(result);
    }

    public final long getLastCheckTime() {
        return this.lastCheckTime;
    }

    public final void setLastCheckTime(long j) {
        this.lastCheckTime = j;
    }

    public final void checkExpired() {
        // 12 hours since the last check
        if (!App2.getProfileVersion().getSubscription().isExpired() || App2.getTimeSource().getCurrentTime() - this.lastCheckTime <= 43200000L) {
            return;
        }
        this.expiredSignal.invoke(Unit.INSTANCE);
    }

    public final void dismissNotification() {
        // The flag is set before the notification is shown, so it stays true even if showing
        // fails.
        this.presentationShown = true;
        BackgroundRestrictionNotificationManager.INSTANCE.showNotification();
    }

    /** The store's side of the presenter, implemented by SubscriptionManager over Play Billing. */
    public abstract void acquireClient();

    public abstract void releaseClient();

    public abstract boolean isGooglePlayAvailable();

    public abstract void purchaseSku(android.app.Activity activity, String sku);

    public abstract void scheduleAvailableSkuFetch();

    public abstract void clearSkuCache();

    public abstract void queryExistingPurchases();

    public abstract void loadSkuDetailsWhenReady();

    public abstract void initAndLoadSkus();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
