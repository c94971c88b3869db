/*
 * Turns switch-state callbacks into LoginFlow state changes and, when a condition allows, into
 * opening an app link or an SDK launch; analytics calls go to a MetricsReporter. Every callback
 * first stops, starts or submits menuStore and only then checks its condition, so the state change
 * happens even when the action is skipped. All link opens share flowDisposable: starting one
 * disposes the previous subscription, so only the latest stays subscribed.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class EcoMenuController implements AnalyticsTracker, SwitchCallbacks {
    public static final Companion Companion = new Companion(null);
    private final Context appContext;
    private Disposable flowDisposable;
    /**
     * Receives the flow service and token, plus the stop, start, submit and refresh transitions
     * driven by the callbacks below.
     */
    private final LoginFlow menuStore;
    private final MetricsReporter payLauncher;

    public EcoMenuController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.payLauncher = new MetricsReporter(context);
        this.menuStore = new LoginFlow(null, null, 3, null);
    }

    public final void setFlowService(String flowService) {
        Intrinsics.checkNotNullParameter(flowService, "flowService");
        this.menuStore.setFlowService(flowService);
    }

    public final void setSource(String source) {
        this.menuStore.setFlowToken(source);
    }

    @Override
    public void onEnabled(Function0<Boolean> condition) {
        this.menuStore.stop();
        runIfAllowed(condition, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.callOpenPromoDefault(EcoMenuController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setShowFilter(Function1<? super Boolean, Boolean> shown_conditions) {
        this.menuStore.stop();
        runIfConditionMet(shown_conditions, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.callOpenPromoDefault(EcoMenuController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setHideFilter(Function1<? super Boolean, Boolean> shown_conditions) {
        this.menuStore.start();
        runIfConditionMet(shown_conditions, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.callOpenCombo(EcoMenuController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setBlockFilter(Function1<? super Boolean, Boolean> shown_conditions) {
        this.menuStore.start();
        // Same as setHideFilter except that the filter receives true.
        runIfConditionMet(shown_conditions, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.callOpenCombo(EcoMenuController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDisabled(Function0<Boolean> condition) {
        // submit runs before the condition check, so it happens even if the launch is skipped.
        this.menuStore.submit();
        runIfAllowed(condition, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.openVkPay(EcoMenuController.this);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void setAllowFilter(Function1<? super Boolean, Boolean> shown_conditions) {
        this.menuStore.stop();
        // The filter receives true, and the promo link gets a fixed fragment appended to its path.
        runIfConditionMet(shown_conditions, true, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                EcoMenuController.callOpenPromo(EcoMenuController.this, "#promo=vkconnect-sign-up");
                return Unit.INSTANCE;
            }
        });
    }

    public final void resetState() {
        this.menuStore.refresh();
    }

    /**
     * The AppId link path is concatenated with source, so an empty source opens the bare path;
     * success values are ignored and errors are only logged.
     */
    private final void openPromo(final String source) {
        // Disposing the previous subscription first means the controller holds at most one link
        // subscription.
        Disposable disposable = this.flowDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.flowDisposable = ServiceLocator.getLinksBridge().openLink(this.appContext, AppId.APP_ID_VK_PAY.appLinkPath() + source, "eco_menu").subscribe(it -> {
        }, it -> AppLogger2.INSTANCE.errorCause(it));
    }

    private final void openCombo() {
        Disposable disposable = this.flowDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.flowDisposable = ServiceLocator.getLinksBridge().openLink(this.appContext, AppId.APP_ID_VK_COMBO.appLinkPath(), "eco_menu").subscribe(it -> {
        }, it -> AppLogger2.INSTANCE.errorCause(it));
    }

    /**
     * Static entry points that the anonymous actions use to reach the private open methods.
     */
    public static final void callOpenCombo(EcoMenuController controller) {
        controller.openCombo();
    }

    public static final void callOpenPromo(EcoMenuController controller, String source) {
        controller.openPromo(source);
    }

    static void callOpenPromoDefault(EcoMenuController controller) {
        controller.openPromo("");
    }

    public static final void openVkPay(EcoMenuController controller) {
        // In the Kotlin $default convention, mask 2 marks the second argument as defaulted, so
        // only the context is supplied.
        VkSdk.launch$default(VkSdk.INSTANCE, controller.appContext, null, 2, null);
    }

    /**
     * Runs action when the filter is null or returns true for default_condition; a filter that
     * just returns its input would never run the show and hide actions and would always run the
     * block and allow actions.
     */
    private final void runIfConditionMet(Function1<? super Boolean, Boolean> shown_conditions, boolean default_condition, Function0<Unit> action) {
        if (shown_conditions == null || shown_conditions.invoke(Boolean.valueOf(default_condition)).booleanValue()) {
            action.invoke();
        }
    }

    // Runs the action when there is no condition or the condition returns true.
    private final void runIfAllowed(Function0<Boolean> condition, Function0<Unit> action) {
        if (condition == null || condition.invoke().booleanValue()) {
            action.invoke();
        }
    }

    /**
     * Both tracking calls require non-null data and pass it straight to payLauncher.
     */
    @Override
    public void track(ParcelableBase data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.payLauncher.pushSender(data);
    }

    @Override
    public void trackError(AuthError2 data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.payLauncher.sendEvent(data);
    }

    /**
     * Empty companion; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
