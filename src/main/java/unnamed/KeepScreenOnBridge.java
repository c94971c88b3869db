/*
 * Handles a web bridge request that keeps the screen on for a number of seconds given in the JSON
 * field time. Only callers whose story presenter id is in a fixed list are served; others get
 * ACCESS_DENIED. A valid request sets the keep-screen-on flag on the fragment's activity, answers
 * with result true, and starts a timer. The flag is cleared again when the timer completes, fails
 * or is disposed. The timer is stored so that a newer request cancels it, and it is added to the
 * router's composite so the host can cancel it too.
 */
package unnamed;
import com.vk.superapp.core.errors.VkAppsErrors;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeepScreenOnBridge extends PermissionRequester {
    public static final Companion companion = new Companion(null);
    // apps that may use this method
    private static final List<Long> allowedAppIds;

    static {
        // These ids are checked against the presenter id in execute; a null presenter id never
        // matches.
        allowedAppIds = CollectionsKt.listOf(new Long[]{Long.valueOf(7573939), Long.valueOf(7475344), Long.valueOf(7405838), Long.valueOf(7388073), Long.valueOf(7942588), Long.valueOf(7914181)});
    }

    private final Fragment fragment;
    /**
     * Timer of the latest request; it is disposed before a new one starts, so only one countdown
     * controls the flag at a time.
     */
    private Disposable screenOnTimer;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public KeepScreenOnBridge(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    /**
     * Null input is ignored without a reply; a parse failure, a missing time key or any other
     * exception is answered with INVALID_PARAMS and logged.
     */
    @Override
    public void execute(String jsonString) {
        if (jsonString == null) {
            return;
        }
        try {
            int seconds = new JSONObject(jsonString).getInt("time");
            BridgeHost host = getBridge();
            StoryModel.StoryPresenter presenter = host != null ? host.getStoryPresenter() : null;
            // A missing host, presenter or id leaves null here, which then fails the allowlist
            // check.
            Long presenterId = presenter != null ? presenter.getPresenterId() : null;
            if (!CollectionsKt.contains(allowedAppIds, presenterId)) {
                BridgeHost host2 = getBridge();
                if (host2 != null) {
                    // A denied caller gets ACCESS_DENIED and the screen flag is left untouched.
                    BridgeHost.DefaultImpls.sendError(host2, JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.ACCESS_DENIED, null, null, null, 28, null);
                    return;
                }
                return;
            }
            // Accepts 0 through 1800 seconds inclusive; a negative value or 1801 and above is
            // answered with INVALID_PARAMS.
            if (0 <= seconds && seconds < 1801) {
                keepScreenOn(seconds);
                return;
            }
            BridgeHost host3 = getBridge();
            if (host3 != null) {
                BridgeHost.DefaultImpls.sendError(host3, JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
        } catch (Exception e) {
            BridgeHost host4 = getBridge();
            if (host4 != null) {
                BridgeHost.DefaultImpls.sendError(host4, JsApiMethodType.KEEP_SCREEN_ON, VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
            }
            AppLogger2.INSTANCE.errorCause(e);
        }
    }

    /**
     * The old timer is disposed before the flag is set, because its dispose callback clears the
     * flag and would otherwise undo the new request.
     */
    private final void keepScreenOn(int seconds) throws JSONException {
        if (this.screenOnTimer != null) {
            this.screenOnTimer.dispose();
        }
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            DimenUtils2.setKeepScreenOn(activity, true);
        }
        BridgeHost host = getBridge();
        if (host != null) {
            // Success is reported as soon as the flag is set, before the countdown runs.
            JSONObject result = new JSONObject().put("result", true);
            Intrinsics.checkNotNullExpressionValue(result, "JSONObject().put(\"result\", true)");
            BridgeHost.DefaultImpls.sendResult(host, JsApiMethodType.KEEP_SCREEN_ON, result, null, 4, null);
        }
        // The delay is capped at 1800 seconds. A value of 0 fires almost at once and clears the
        // flag again. The callbacks run on the Android main thread, where the window flag is
        // changed.
        Disposable timeoutDisposable = Completable.timer(Math.min(seconds, 1800), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> onTimerDisposed(this))
                .subscribe(() -> onTimerComplete(this), error -> onTimerError(this, error));
        this.screenOnTimer = timeoutDisposable;
        // With the timer in the router, disposing the router also cancels it and clears the flag
        // through doOnDispose.
        CompositeDisposable router = getRouter();
        if (router != null) {
            router.add(timeoutDisposable);
        }
    }

    /**
     * Runs when the countdown ends; the flag is cleared only if the fragment still has an
     * activity.
     */
    private static final void onTimerComplete(KeepScreenOnBridge this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.fragment.getActivity();
        if (activity != null) {
            DimenUtils2.setKeepScreenOn(activity, false);
        }
    }

    /**
     * Besides clearing the flag, reports the failure to the web side and logs it.
     */
    private static final void onTimerError(KeepScreenOnBridge this$0, Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.fragment.getActivity();
        if (activity != null) {
            DimenUtils2.setKeepScreenOn(activity, false);
        }
        BridgeHost bridge = this$0.getBridge();
        if (bridge != null) {
            Intrinsics.checkNotNullExpressionValue(error, "it");
            bridge.sendError(JsApiMethodType.KEEP_SCREEN_ON, error);
        }
        AppLogger2.INSTANCE.errorCause(error);
    }

    /**
     * Fires when the timer is cancelled, by a newer request or through the router, and clears the
     * flag the same way.
     */
    private static final void onTimerDisposed(KeepScreenOnBridge this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.fragment.getActivity();
        if (activity != null) {
            DimenUtils2.setKeepScreenOn(activity, false);
        }
    }
}
