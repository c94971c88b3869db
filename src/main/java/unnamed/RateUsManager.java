/*
 * Decides when a rate-us dialog may be offered. On each activity stop, onStop refreshes stored
 * rate-us data (session times, first launch, negative-event time, review results) and turns it
 * into boolean flags; tryShowRateUs checks those flags plus remote and resident settings and
 * schedules the dialog on the main handler. The outcome callbacks store a timestamp or result
 * through a config editor and recompute the flag it affects. All flags start false, so nothing is
 * scheduled until onStop has run at least once with an unchanged app version.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import ru.pelraro.appcore.AppActivityTracker;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.ui.main.MainActivity;

public final class RateUsManager implements AppActivityTracker.StopListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Cached from stored config by the update methods; each starts false, which keeps
     * tryShowRateUs refusing until the matching update has set it.
     */
    private boolean canRate;
    private boolean firstLaunchOverHour;
    private boolean negativeCooldownPassed;
    /**
     * True while a dialog is scheduled; cleared 11 s after scheduling, so further positive events
     * in that window schedule nothing more.
     */
    private boolean requestPending;
    /**
     * Set only by markShown and never reset, so after it is called this instance never schedules
     * the dialog again.
     */
    private boolean shown;
    private boolean twoSessionsInWeek;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Registers this instance for stop callbacks, so onStop runs whenever the session tracker
     * reports a stop.
     */
    public RateUsManager() {
        App2.getSessionTracker().stopListeners.plusAssign(this);
    }

    /**
     * Runs on the main handler after the delay; if the current activity is not a MainActivity (or
     * is null), the scheduled show is dropped without notice.
     */
    private static final void showRateDialog() {
        MainActivity mainActivity;
        AppCompatActivity activity = App2.getSessionTracker().getActivity();
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.showRateUsDialog();
        }
    }

    /**
     * Static form of the delayed clear that receives the instance explicitly; it only resets
     * requestPending.
     */
    private static final void clearPending(RateUsManager this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.requestPending = false;
    }

    /**
     * Returns this package's versionName; any failure from the package manager is rethrown
     * unchanged, as an undeclared exception, through sneakyThrow.
     */
    private final String getAppVersion() {
        try {
            return App2.getApp().getPackageManager().getPackageInfo(App2.getApp().getPackageName(), 0).versionName;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The first call for which no first-launch time is stored only records the current time and
     * leaves the flag false; later calls set it. Example: first launch at T and a stop at T +
     * 3,600,001 ms gives true.
     */
    private final void recordFirstLaunch() {
        if (App2.getAppVersion().getRateUsConfig().getFirstLaunch() == null) {
            // The editor is opened before the change and closed by closeFinally; if the change
            // throws, the error is passed to closeFinally and then rethrown.
            VersionedStore.Editor edit = App2.getAppVersion().edit();
            try {
                App2.getAppVersion().getRateUsConfig().setFirstLaunch(Long.valueOf(System.currentTimeMillis()));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(edit, th);
                }
            }
            CloseableKt.closeFinally(edit, null);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            Long firstLaunch = App2.getAppVersion().getRateUsConfig().getFirstLaunch();
            Intrinsics.checkNotNull(firstLaunch);
            // more than one hour since the first launch
            this.firstLaunchOverHour = currentTimeMillis - firstLaunch.longValue() > 3600000L;
        }
    }

    /**
     * Keeps the two most recent session timestamps. The flag is recomputed only when two are
     * already stored: with sessions 3 and 10 days old it becomes true, and one 15 days old makes
     * it false. With fewer than two stored, the flag keeps its previous value.
     */
    private final void recordSession() {
        AppConfig.V2.RateUsConfig rateUsConfig = App2.getAppVersion().getRateUsConfig();
        boolean sessionsFull;
        if (rateUsConfig.getLastSessions().size() == 2) {
            sessionsFull = true;
        } else {
            sessionsFull = false;
        }
        if (sessionsFull) {
            long currentTimeMillis = System.currentTimeMillis();
            Iterable<Long> lastSessions = rateUsConfig.getLastSessions();
            // Acts as a running AND over the stored timestamps: once one is too old, every later
            // step yields false.
            Boolean bool = Boolean.TRUE;
            // true only if every stored session is younger than 14 days
            for (Long time : lastSessions) {
                boolean recent;
                if (bool.booleanValue()) {
                    Intrinsics.checkNotNullExpressionValue(time, "time");
                    recent = currentTimeMillis - time.longValue() < 1209600000L;
                } else {
                    recent = false;
                }
                bool = Boolean.valueOf(recent);
            }
            this.twoSessionsInWeek = bool.booleanValue();
        }
        // Appends the current time and, only if the list already held two, drops the oldest. Sizes
        // 0 and 1 grow by one, and size 2 stays at 2.
        VersionedStore.Editor edit = App2.getAppVersion().edit();
        try {
            rateUsConfig.getLastSessions().add(Long.valueOf(System.currentTimeMillis()));
            if (sessionsFull) {
                rateUsConfig.getLastSessions().removeFirst();
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(edit, th);
            }
        }
        CloseableKt.closeFinally(edit, null);
    }

    private final void updateNegativeCooldown() {
        Long lastNegativeEventDate = App2.getAppVersion().getRateUsConfig().getLastNegativeEventDate();
        // 12 hours since the last negative event
        this.negativeCooldownPassed = lastNegativeEventDate == null || System.currentTimeMillis() - lastNegativeEventDate.longValue() >= 43200000L;
    }

    /**
     * Checks in a fixed order: a successful review blocks rating for good. A false review allows
     * it again only after 90 days (7,776,000,000 ms) and under a different versionName. An ignore
     * date blocks it for 7 days (604,800,000 ms). With none of these stored, rating is allowed.
     */
    private final void updateCanRate() {
        if (App2.getAppVersion().getRateUsConfig().getSuccessReview()) {
            this.canRate = false;
        } else if (App2.getAppVersion().getRateUsConfig().getFalseReviewDate() != null) {
            boolean canRateAgain = false;
            // 90 days after a false review, and only for another app version
            if (System.currentTimeMillis() - App2.getAppVersion().getRateUsConfig().getFalseReviewDate().longValue() > 7776000000L && !Intrinsics.areEqual(App2.getAppVersion().getRateUsConfig().getFalseReviewVersion(), getAppVersion())) {
                canRateAgain = true;
            }
            this.canRate = canRateAgain;
            // Once rating is allowed again, the false-review fields are erased, so later calls
            // fall through to the ignore-date check or to true.
            if (canRateAgain) {
                VersionedStore.Editor edit = App2.getAppVersion().edit();
                try {
                    AppConfig.V2.RateUsConfig rateUsConfig = App2.getAppVersion().getRateUsConfig();
                    rateUsConfig.setFalseReviewVersion((String) null);
                    rateUsConfig.setFalseReviewDate((Long) null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(edit, th);
                    }
                }
                CloseableKt.closeFinally(edit, null);
            }
        } else if (App2.getAppVersion().getRateUsConfig().getIgnoreDate() != null) {
            // 7 days after the dialog was ignored
            this.canRate = System.currentTimeMillis() - App2.getAppVersion().getRateUsConfig().getIgnoreDate().longValue() > 604800000L;
        } else {
            this.canRate = true;
        }
    }

    /**
     * Stores the current time, so the cooldown flag becomes false at once and stays false for 12
     * hours.
     */
    public final void onNegativeEvent() {
        VersionedStore.Editor edit = App2.getAppVersion().edit();
        try {
            App2.getAppVersion().getRateUsConfig().setLastNegativeEventDate(Long.valueOf(System.currentTimeMillis()));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(edit, th);
            }
        }
        CloseableKt.closeFinally(edit, null);
        updateNegativeCooldown();
    }

    /**
     * Stores the current time and versionName; the recompute that follows sets canRate false
     * because zero days have passed.
     */
    public final void onFalseReview() {
        AppConfig.V2 config = App2.getAppVersion();
        VersionedStore.Editor edit = config.edit();
        try {
            config.getRateUsConfig().setFalseReviewDate(Long.valueOf(System.currentTimeMillis()));
            config.getRateUsConfig().setFalseReviewVersion(getAppVersion());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(edit, th);
            }
        }
        CloseableKt.closeFinally(edit, null);
        updateCanRate();
    }

    /**
     * Stores the success flag for good, logs it, and recomputes, which leaves canRate false from
     * now on.
     */
    public final void onSuccessReview() {
        AppConfig.V2 config = App2.getAppVersion();
        VersionedStore.Editor edit = config.edit();
        try {
            config.getRateUsConfig().setSuccessReview(true);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(edit, th);
            }
        }
        CloseableKt.closeFinally(edit, null);
        Analytics statistics = App2.getAnalytics();
        Analytics.sendEvent$default(statistics, "RateUsManager.onSuccessReview", 0L, null, "GooglePlay: " + App2.getAppVersion().getRateUsConfig().getSuccessReview(), 6, null);
        updateCanRate();
    }

    /**
     * Stores the ignore time; the recompute blocks rating for 7 days, unless a false review or a
     * success is stored, since those are checked first.
     */
    public final void onIgnore() {
        VersionedStore.Editor edit = App2.getAppVersion().edit();
        try {
            App2.getAppVersion().getRateUsConfig().setIgnoreDate(Long.valueOf(System.currentTimeMillis()));
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(edit, th);
            }
        }
        CloseableKt.closeFinally(edit, null);
        updateCanRate();
    }

    /**
     * Logs every call, even when nothing is shown. Only if all eight conditions hold does it mark
     * a request pending and post the show after 10 s and the clear after 11 s, so the clear runs
     * after the show.
     */
    public final void tryShowRateUs() {
        logEvent("onPositiveEvent");
        if (App2.getAppVersion().getRateUsConfig().getRemoteEnabled() && App2.getProfileVersion().getStatus().getResident() && this.twoSessionsInWeek && this.negativeCooldownPassed && this.firstLaunchOverHour && this.canRate && !this.requestPending && !this.shown) {
            this.requestPending = true;
            Handler mainHandler = PriorityExecutors.mainHandler;
            mainHandler.postDelayed(() -> showRateDialog(), 10000L);
            mainHandler.postDelayed(() -> clearPending(this), 11000L);
        }
    }

    public final void markShown() {
        this.shown = true;
        Analytics statistics = App2.getAnalytics();
        Analytics.sendEvent$default(statistics, "RateUsManager.show", 0L, null, null, 14, null);
    }

    /**
     * Acts only while the session tracker still has an activity. A new versionName stores that
     * version and clears the session list without updating any flag on that stop. An unchanged
     * version refreshes all four flag sources.
     */
    @Override
    public void onStop() {
        if (App2.getSessionTracker().hasActivity()) {
            AppConfig.V2 config = App2.getAppVersion();
            String version = getAppVersion();
            if (!Intrinsics.areEqual(version, config.getRateUsConfig().getVersion())) {
                VersionedStore.Editor edit = config.edit();
                try {
                    config.getRateUsConfig().setVersion(version);
                    config.getRateUsConfig().getLastSessions().clear();
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(edit, th);
                    }
                }
                CloseableKt.closeFinally(edit, null);
            } else {
                recordSession();
                updateCanRate();
                updateNegativeCooldown();
                recordFirstLaunch();
            }
        }
    }

    /**
     * Sends an event named after source and attaches the string form of the whole rate-us config.
     */
    public final void logEvent(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        Analytics statistics = App2.getAnalytics();
        Analytics.sendEvent$default(statistics, "RateUsManager." + source, 0L, null, "{config: " + App2.getAppVersion().getRateUsConfig() + "}", 6, null);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
