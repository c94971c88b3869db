/*
 * Manages a daily allowance of on-demand track launches stored in the player config. Every
 * availability check and every player start first refills the allowance to five when the current
 * day number is past the day of the last launch. consumeLaunch spends one launch, stamps the day,
 * shows the remaining count and reports it to analytics, moving the selected track from
 * currentTrack to pendingTrack. Listeners registered on launchListeners are told when a refill
 * happens or the allowance reaches zero.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.service.PlayerConfig;

public final class OnDemandPlayerController implements PlayerStartedListener {
    private TrackId currentTrack;
    private TrackId pendingTrack;

    /**
     * Bound to this controller as sender; notifyHandler calls onLaunchesChanged on the given
     * listener, and the Unit argument carries no data.
     */
    private final SenderBoundHandler<OnDemandListener, OnDemandPlayerController, Unit> launchListeners =
        new SenderBoundHandler<OnDemandListener, OnDemandPlayerController, Unit>(this) {
            @Override
            protected void notifyHandler(OnDemandListener handler, OnDemandPlayerController sender, Unit args) {
                Intrinsics.checkNotNullParameter(handler, "handler");
                Intrinsics.checkNotNullParameter(sender, "sender");
                Intrinsics.checkNotNullParameter(args, "args");

                handler.onLaunchesChanged();
            }
        };

    public static final Companion Companion = new Companion(null);

    private final void resetDailyLaunches() {

        PlayerConfig config = App2.getPlayer().getConfig();

        // Integer division by 86,400,000, the milliseconds in a day, so times of 90,000,000 and
        // 150,000,000 both give day 1 and no refill happens between them.
        long currentDay =
            App2.getTimeSource()
                .getCurrentTime() / 86400000;
        // lastLaunchDay is not written here, so every call on a later day refills to five and
        // notifies again until consumeLaunch stamps the current day.
        if (currentDay > config.getOnDemand().getLastLaunchDay()) {
            VersionedStore.Editor editor = config.edit();
            Unit unit = Unit.INSTANCE;
            try {
                config
                    .getOnDemand().setAvailableLaunches(5);
                config.getOnDemand().setShuffleModeAlertOnTrackEndShown(false);
                config
                    .getOnDemand().setShuffleModeAlertOnClickShown(false);
                unit = Unit.INSTANCE;

            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(editor, e);
                }
            }
            CloseableKt.closeFinally(editor, null);
            // Listeners are told only when a refill happened, and only after the editor has been
            // closed.
            this.launchListeners.invoke(unit);
        }
    }


    private final void showLaunchesRemaining() {

        int launches = App2.getPlayer().getConfig().getOnDemand().getAvailableLaunches();
        String message;
        // A positive count picks the plural form with the count as its argument; zero or below
        // falls back to the no-launches string.
        if (launches > 0) {
            message =
                App2.getApp().getResources().getQuantityString(R.plurals.on_demand_launches_remains, launches, launches);
        } else {
            message = App2.getApp().getResources().getString(R.string.no_on_demand_launches);
        }
        Intrinsics.checkNotNullExpressionValue(message, "if (launches > 0)\n      \u2026ng.no_on_demand_launches)");

        // The alert's button runs PurchaseAction, which opens the subscription screen only when
        // MainActivity is current.
        App2.getApp().showAlert(null, message, R.string.remove_restrictions, PurchaseAction.INSTANCE);
        Analytics.tracker.trackEvent("Purchase_on_demand_mini");
    }

    public final void attachToPlayer() {

        // onPlayerStarted runs once this is registered; detachFromPlayer removes the same
        // registration.
        App2.getPlayer().getStartedListeners().plusAssign(this);
    }

    public final void detachFromPlayer() {

        App2.getPlayer().getStartedListeners().minusAssign(this);
    }

    public final void setTrack(TrackId track) {
        this.currentTrack = track;
        // A new selection drops any pending track left from an earlier launch.
        this.pendingTrack = null;
    }

    public final void clearTrack() {
        this.currentTrack = null;
        this.pendingTrack = null;
    }

    public final SenderBoundHandler<OnDemandListener, OnDemandPlayerController, Unit> getLaunchListeners() {
        return this.launchListeners;
    }

    public final boolean hasLaunchesAvailable() {
        // Refilling first means the first check on a new day sees five launches, even if the
        // stored count was zero.
        this.resetDailyLaunches();
        return App2.getPlayer().getConfig().getOnDemand().getAvailableLaunches() > 0;
    }

    public final void consumeLaunch() {

        PlayerConfig config = App2.getPlayer().getConfig();
        // The launched track is kept as pendingTrack for the analytics event below and for
        // getPendingTrack.
        this.pendingTrack = this.currentTrack;
        this.currentTrack = null;
        VersionedStore.Editor editor = config.edit();
        Unit unit = Unit.INSTANCE;

        try {
            PlayerConfig.OnDemand onDemand = config.getOnDemand();

            // From 5 this leaves 4. Stamping the day afterwards stops resetDailyLaunches from
            // refilling again until the day number grows.
            onDemand.setAvailableLaunches(onDemand
                .getAvailableLaunches() - 1);
            long currentDay =
                App2.getTimeSource().getCurrentTime() / 86400000;
            config.getOnDemand().setLastLaunchDay(currentDay);
            unit = Unit.INSTANCE;

        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(editor, e);
            }
        }
        CloseableKt.closeFinally(editor, null);
        this.showLaunchesRemaining();
        // Only the launch that uses the last one, going from 1 to 0, notifies listeners; a drop
        // from 5 to 4 does not.
        if (config.getOnDemand().getAvailableLaunches() == 0) {
            this.launchListeners.invoke(unit);
        }

        TrackId track = this.pendingTrack;
        String serverId;
        // A missing track or server id is sent as an empty string.
        if (track == null || (serverId = track.getServerId()) == null) {
            serverId = "";
        }
        Analytics.sendEvent$default(
            App2.getAnalytics(), "FreePlayer.onOnDemandTrackStarted",
            config.getOnDemand().getAvailableLaunches(),
            serverId, null, 8, null);
    }

    @Override
    public void onPlayerStarted() {
        // Each player start gives the allowance a chance to refill on a new day.
        this.resetDailyLaunches();
    }

    public final TrackId getPendingTrack() {
        return this.pendingTrack;
    }

    public final TrackId getCurrentTrack() {
        return this.currentTrack;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnDemandListener {
        void onLaunchesChanged();
    }
}
