/*
 * Enforces a limit of six skips per rolling one-hour window, keeping skip timestamps as a sorted
 * long array in the player's config. registerSkip drops expired timestamps, then either records a
 * new one and runs the callback, or shows a restriction alert once six are already stored. When
 * the limit is reached, scheduleReset stores a task in scheduledTask that fires when the oldest
 * timestamp expires and calls pruneSkipTimes again, which clears that field. Listeners on
 * changeNotifier get false when the sixth skip is recorded and true when pruning frees room in a
 * full list. Every config write is wrapped in an editor from edit() that is closed in a finally
 * block.
 */
package ru.pelraro.moosic.ui.player.free_user_player;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import com.uma.musicvl.R;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.subscription.InteractiveRestrictionNotificationManager;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertRouter;

import unnamed.App2;
import unnamed.Analytics;
import kotlin.io.CloseableKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerBase;
import unnamed.PriorityExecutors;
import kotlin.jvm.functions.Function0;
import unnamed.SenderBoundHandler;
import unnamed.TrackPermissionHelper;
import kotlin.Unit;
import unnamed.VersionedStore;

public final class SkipsController {

    public static final SkipsController.Companion companion = new SkipsController.Companion((DefaultConstructorMarker) null);
    // Skips older than this window no longer count against the limit.
    private static final int skipWindowMs;
    private final PlayerBase player;
    /**
     * Its notifyHandler passes the Boolean straight to SkipsChangeListener.onChanged.
     */
    private final SenderBoundHandler<SkipsController.SkipsChangeListener, SkipsController, Boolean> changeNotifier;
    /**
     * Pending reset task, or null once pruneSkipTimes has run; registerSkip checks for null to
     * avoid scheduling a second reset.
     */
    private ScheduledFuture<?> scheduledTask;

    static {
        int windowMs;
        // One hour: 60 * 60 * 1000 = 3,600,000 ms.
        windowMs = 60 * 60 * 1000;
        skipWindowMs = windowMs;
    }

    public SkipsController(PlayerBase player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
        this.changeNotifier = new SenderBoundHandler<SkipsChangeListener, SkipsController, Boolean>(this) {
            @Override
            public void notifyHandler(SkipsChangeListener handler, SkipsController sender, Boolean params) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                handler.onChanged(params);
            }
        };
        // Expired skips are dropped first, so the availability check below counts only the last
        // hour.
        this.pruneSkipTimes();
        if(!this.hasAvailableSkips()) {
            this.scheduleReset();
        }

    }

    private final long currentDay() {
        // Whole-day count: the time divided by 86,400,000 ms, so 90,000,000 gives day 1. It lets
        // each notification be shown at most once per day.
        return App2.getTimeSource().currentTime() / (24L * 60 * 60 * 1000);
    }

    // Drops skips that left the window; notifies listeners when a full limit frees up.
    private final void pruneSkipTimes() {
        // Clearing the handle marks that no reset is pending; when called from the scheduled task,
        // this is the task that just fired.
        this.scheduledTask = null;
        long now = App2.getTimeSource().currentTime();
        List<Long> skipTimes = ArraysKt.toMutableList(this.player.getConfig().getSkips().getSkipTimes());
        // Captured before removal, so listeners are told only when a list that held six entries
        // gains room.
        boolean wasFull = skipTimes.size() >= 6;
        boolean removed = false;
        Iterator iterator = skipTimes.iterator();

        // The array is sorted oldest first, so the loop stops at the first timestamp still inside
        // the window. For example, with now = 5,000,000, entries up to 1,400,000 are removed and
        // 1,400,001 stops the loop.
        while(iterator.hasNext()) {
            long skipTime;
            if(now - (long)SkipsController.skipWindowMs < (skipTime = ((Number)iterator.next()).longValue())) {
                break;
            }

            iterator.remove();
            removed = true;
        }

        if(removed) {
            VersionedStore.Editor editor = this.player.getConfig().edit();
            Throwable failure = null;

            try {
                this.player.getConfig().getSkips().setSkipTimes(CollectionsKt.toLongArray(skipTimes));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(editor, failure);
            }

            if(wasFull) {
                this.changeNotifier.invoke(true);
            }
        } else if(skipTimes.size() >= 6) {
            this.scheduleReset();
        }
    }

    /**
     * Shows an in-app alert when an activity is present; otherwise shows a restriction
     * notification only if none was shown today. In both cases it then stores today as the show
     * day for the matching case.
     */
    private final void notifyAvailability() {
        // Five stored timestamps leave 6 - 5 = 1 skip.
        int availableCount = 6 - this.player.getConfig().getSkips().getSkipTimes().length;
        if(App2.getSessionTracker().hasActivity()) {
            Resources res = App2.getApp().getResources();
            String message;
            if(availableCount > 0) {
                message = res.getQuantityString(R.plurals.skips_available, availableCount, new Object[]{Integer.valueOf(availableCount)});
            } else {
                message = res.getString(R.string.no_skips_available);
            }

            Intrinsics.checkNotNullExpressionValue(message, "if (availableCount > 0)\n\u2026tring.no_skips_available)");
            // The alert's action button opens the purchase screen through openPurchaseFromAlert.
            App2.getApp().showAlert((String)null, message, R.string.remove_restrictions, (Function0)()-> {
                return SkipsController.openPurchaseFromAlert();
            });
        } else if(availableCount == 0 && this.player.getConfig().getSkips().getSkipsExceededNotificationShowDay() < this.currentDay()) {
            InteractiveRestrictionNotificationManager.INSTANCE.showSkipsExceededRestriction();
        } else if(availableCount > 0 && this.player.getConfig().getSkips().getSkipsAvailableNotificationShowDay() < this.currentDay()) {
            InteractiveRestrictionNotificationManager.INSTANCE.showSkipsRestriction();
        }

        Analytics.tracker.trackEvent("Purchase_skips_mini");
        VersionedStore.Editor editor;
        Throwable failure = null;
        // Which show-day field is written depends on availableCount, so the exceeded and available
        // notifications are limited to once per day separately.
        if(availableCount > 0) {
            editor = this.player.getConfig().edit();

            try {
                this.player.getConfig().getSkips().setSkipsAvailableNotificationShowDay(this.currentDay());
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(editor, failure);
            }
        } else {
            editor = this.player.getConfig().edit();

            try {
                this.player.getConfig().getSkips().setSkipsExceededNotificationShowDay(this.currentDay());
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(editor, failure);
            }
        }
    }

    // Re-checks the skips once the oldest one leaves the window.
    private final void scheduleReset() {
        // Index 0 is the oldest entry, and callers reach this only with six timestamps stored.
        // With the oldest at 1,000,000 and now at 2,000,000, the timeout is 4,600,000 - 2,000,000
        // = 2,600,000 ms.
        long resetTime = this.player.getConfig().getSkips().getSkipTimes()[0] + (long)skipWindowMs;
        long timeout = resetTime - App2.getTimeSource().currentTime();
        // Cancelling any earlier task without interrupting it keeps at most one reset pending.
        if (scheduledTask != null) {
            scheduledTask.cancel(false);
        }

        scheduledTask = PriorityExecutors.scheduledExecutor.schedule((Runnable)() -> {
            SkipsController.runScheduledReset(this);
        }, timeout, TimeUnit.MILLISECONDS);
    }

    public final SenderBoundHandler<SkipsController.SkipsChangeListener, SkipsController, Boolean> getChangeNotifier() {
        return this.changeNotifier;
    }

    /**
     * Does not prune, so expired entries still count until pruneSkipTimes runs.
     */
    public final boolean hasAvailableSkips() {
        return this.player.getConfig().getSkips().getSkipTimes().length < 6;
    }

    /**
     * Runs callback only when the skip is allowed.
     */
    public final void registerSkip(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.pruneSkipTimes();
        // Skips for a tracklist that isNewSingleSource accepts are not counted against the limit.
        if(TrackPermissionHelper.INSTANCE.isNewSingleSource(App2.getPlayer().getTracklist())) {
            callback.invoke();
        } else {
            List<Long> skipTimes;
            if((skipTimes = ArraysKt.toMutableList(this.player.getConfig().getSkips().getSkipTimes())).size() < 6) {
                skipTimes.add(App2.getTimeSource().currentTime());
                // Sorting keeps the oldest-first order that pruneSkipTimes and scheduleReset rely
                // on.
                CollectionsKt.sort((List)skipTimes);
                VersionedStore.Editor editor = this.player.getConfig().edit();
                Throwable failure = null;

                try {
                    this.player.getConfig().getSkips().setSkipTimes(CollectionsKt.toLongArray(skipTimes));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    failure = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(editor, failure);
                }

                // Called after the write, so the remaining count includes the new skip.
                this.notifyAvailability();
                if(skipTimes.size() >= 6) {
                    this.changeNotifier.invoke(false);
                    this.scheduleReset();
                }

                callback.invoke();
            } else {
                // Limit reached: the callback is not run, and a restriction alert is shown
                // instead.
                RestrictionAlertRouter.Companion.showRestrictionAlert$default(RestrictionAlertRouter.instance, RestrictionAlertActivity.RestrictionReason.SKIPS_EXCEEDED, null, 2, null);
                if(this.scheduledTask == null) {
                    this.scheduleReset();
                }
            }
        }
    }

    /**
     * Opens the subscription purchase screen only when the current activity is a MainActivity;
     * otherwise it does nothing.
     */
    private static final Unit openPurchaseFromAlert() {
        MainActivity mainActivity = null;
        AppCompatActivity currentActivity = App2.getSessionTracker().getActivity();
        if(currentActivity instanceof MainActivity) {
            mainActivity = (MainActivity)currentActivity;
        }

        if(mainActivity != null) {
            mainActivity.openPurchaseSubscription();
            App2.getAnalytics().getPurchaseEvents().trackEvent("purchase_skips_mini");
        }

        return Unit.INSTANCE;
    }

    /**
     * Entry point of the task scheduled by scheduleReset.
     */
    private static final void runScheduledReset(SkipsController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.pruneSkipTimes();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface SkipsChangeListener {
        void onChanged(boolean hasSkips);
    }
}
