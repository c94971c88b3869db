/*
 * Measures how long music plays while the app has no activity, stores a per-day total in the
 * player config, and pauses playback once that total passes the configured background limit. The
 * constructor subscribes the tracker to session stops, player events and the subscription
 * authorization signal, and unsubscribe removes the same four registrations. Each event goes
 * through updateLimitTimer, which either starts a span and posts a delayed LimitReachedCallback on
 * the main handler, or closes the running span and adds it to the total. When the callback fires,
 * accumulateBackgroundTime adds the running span and then either pauses and reports the limit, or
 * re-arms the timer.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KFunction;

import android.os.Handler;
import android.os.SystemClock;

import ru.pelraro.moosic.service.PlayerConfig;

public final class BackgroundLimitTracker implements ru.pelraro.appcore.AppActivityTracker.StopListener, MusicPlayer.PlayerStateListener, MusicPlayer.TrackListener, SubscriptionPresenter.OnAuthorizedListener {
  public static final Companion companion = new Companion((DefaultConstructorMarker) null);

  private final MusicPlayer player;
  private final KFunction<Unit> limitCallback;
  /**
   * SystemClock.elapsedRealtime at which the current span began, or -1 while nothing is being
   * timed; each path that consumes a span sets it back to -1 first.
   */
  private long lastStartTimeMs;

  public BackgroundLimitTracker(MusicPlayer player) {
    this.player = player;
    this.lastStartTimeMs = -1;
    this.limitCallback = new LimitReachedCallback(this);
    App2.getSessionTracker().stopListeners.plusAssign(this);
    player.getPositionEvent().plusAssign(this);
    player.getStopEvent().plusAssign(this);
    App2.getDataManager().getSubscriptionManager().getAuthorizedSignal().plusAssign(this);
  }

  private static final void runTimerTask$lambda$0(BackgroundLimitTracker tracker) {
    tracker.updateLimitTimer();
  }

  private static final void postLimitCallback$lambda$1(KFunction callback) {
    ((Function0)callback).invoke();
  }

  private static final void removeLimitCallback$lambda$2(KFunction callback) {
    ((Function0)callback).invoke();
  }

  private final void recordDayStart() {
    // Floors wall-clock milliseconds to a multiple of one day (86,400,000 ms); for example
    // 90,000,000 becomes 86,400,000.
    long normTime = (long)(App2.getTimeSource().getCurrentTime() / 86400000) * 86400000;
    if (normTime != this.player.getConfig().getBackgroundLimit().getDay()) {
      // A stored day later than today means the wall clock went backwards; this is reported, and
      // the reset below still happens.
      if (this.player.getConfig().getBackgroundLimit().getDay() > normTime) {
        CrashReporter.INSTANCE.logException(new Exception("" + this.player.getConfig().getBackgroundLimit().getDay() + " > " + normTime), true);
      }

      VersionedStore.Editor editor = this.player.getConfig().edit();
      Throwable error = null;

      try {
        this.player.getConfig().getBackgroundLimit().setDay(normTime);
        this.player.getConfig().getBackgroundLimit().setTime(0);
        Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
        error = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(editor, error);
      }

    }
  }

  private final void accumulateBackgroundTime() {
    if (this.lastStartTimeMs > 0L) {
      long now = App2.getTimeSource().getCurrentTime();
      // time counted for today by this call: at most the part of today that has passed
      long countedTime = now % 86400000L;
      // Span length on the monotonic clock, so wall-clock changes do not affect it.
      long diff = SystemClock.elapsedRealtime() - this.lastStartTimeMs;
      this.lastStartTimeMs = -1;
      VersionedStore.Editor editor = App2.getProfileVersion().edit();
      Throwable error = null;

      try {
        // A span longer than the time since the day boundary began on an earlier day, so only
        // today's part is kept and the stored day moves to today's start; for example, countedTime
        // 3,600,000 and diff 5,400,000 store a total of 3,600,000.
        if (diff > countedTime) {
          this.player.getConfig().getBackgroundLimit().setTime(countedTime);
          this.player.getConfig().getBackgroundLimit().setDay(now - countedTime);
        } else {
          // Otherwise the whole span is added, and countedTime becomes the amount just added, so
          // the check below can recover the total as it was before this span.
          PlayerConfig.BackgroundLimit backgroundLimit = this.player.getConfig().getBackgroundLimit();
          backgroundLimit.setTime(backgroundLimit.getTime() + diff);
          countedTime = diff;
        }

        Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
        error = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(editor, error);
      }

      Logger2.logDebug("day=" + this.player.getConfig().getBackgroundLimit().getDay() + ", " + "time=" + this.player.getConfig().getBackgroundLimit().getTime() + "," + "limit=" + App2.getAppVersion().getDebug().getBackgroundLimit().limitValue());
      long time = this.player.getConfig().getBackgroundLimit().getTime();
      long timeLimit = App2.getAppVersion().getDebug().getBackgroundLimit().limitValue();
      if (time > timeLimit) {
        this.player.pause();
        App2.getDataManager().getSubscriptionManager().dismissNotification();
        LimitEventsDispatcher limitEvents = App2.getAnalytics().getLimitEvents();
        boolean exceededBefore;
        // True only if the total already exceeded the limit before this span; with a limit of
        // 3,600,000, a prior total of 3,000,000 and a span of 700,000, the new total of 3,700,000
        // is over the limit but exceededBefore is false.
        if (time - countedTime > timeLimit) {
          exceededBefore = true;
        } else {
          exceededBefore = false;
        }

        limitEvents.sendLimitReached(exceededBefore);
      } else {
        // Still under the limit, and lastStartTimeMs is already -1, so this starts a fresh span
        // and schedules the callback for the remaining allowance.
        this.updateLimitTimer();
      }

    }
  }

  private static final void cancelLimitCallback$lambda$3(KFunction callback) {
    ((Function0)callback).invoke();
  }

  private final void updateLimitTimer() {
    // Time counts only while the player is playing, is not exempt, and the session tracker reports
    // no activity.
    if (this.player.isPlaying() && !this.player.isLimitExempt() && !App2.getSessionTracker().hasActivity()) {
      // When a span is already running nothing happens, so repeated events neither restart the
      // span nor reschedule the callback.
      if (this.lastStartTimeMs < 0L) {
        this.lastStartTimeMs = SystemClock.elapsedRealtime();
        // Runs after the start time is recorded, so that a new day resets the total before the
        // delay is computed from it.
        this.recordDayStart();
        Handler mainHandler = PriorityExecutors.mainHandler;
        KFunction<Unit> callback = this.limitCallback;
        mainHandler.removeCallbacks(() -> removeLimitCallback$lambda$2(callback));
        // Remaining allowance for today; a limit of 3,600,000 with 1,000,000 used gives 2,600,000,
        // posted as 2,610,000 because of the extra 10,000 ms added below.
        long delay = App2.getAppVersion().getDebug().getBackgroundLimit().limitValue() - this.player.getConfig().getBackgroundLimit().getTime();
        Logger2.logInfo("SCHEDULE in %d", delay);
        KFunction<Unit> postedCallback = this.limitCallback;
        mainHandler.postDelayed(() -> postLimitCallback$lambda$1(postedCallback), delay + 10000);
      }
    } else if (this.lastStartTimeMs > 0L) {
      long now = SystemClock.elapsedRealtime();
      long elapsed = now - this.lastStartTimeMs;
      this.lastStartTimeMs = -1;
      Handler mainHandler = PriorityExecutors.mainHandler;
      KFunction<Unit> callback = this.limitCallback;
      mainHandler.removeCallbacks(() -> cancelLimitCallback$lambda$3(callback));
      Logger2.logInfo("REMOVE. day=%d, time=%d + %d = %d", this.player.getConfig().getBackgroundLimit().getDay(),
          this.player.getConfig().getBackgroundLimit().getTime(), elapsed, this.player.getConfig().getBackgroundLimit().getTime() + elapsed);
      VersionedStore.Editor editor = App2.getProfileVersion().edit();
      Throwable error = null;

      try {
        PlayerConfig.BackgroundLimit backgroundLimit = this.player.getConfig().getBackgroundLimit();
        backgroundLimit.setTime(backgroundLimit.getTime() + elapsed);
        Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
        error = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(editor, error);
      }

    }

  }

  public static final void onLimitReached(BackgroundLimitTracker tracker) {
    tracker.accumulateBackgroundTime();
  }

  @Override
  public void onAuthorized(boolean subscriptionState) {
    // Signal true while the stored subscription is inactive: re-evaluate the timer on the main
    // thread.
    if (subscriptionState && !App2.getProfileVersion().getSubscription().isActive()) {
      PriorityExecutors.mainHandler.post(() -> runTimerTask$lambda$0(this));
    } else if (!subscriptionState && App2.getProfileVersion().getSubscription().isActive()) {
      // Signal false while the stored subscription is active: clear the stored day and total.
      VersionedStore.Editor editor = this.player.getConfig().edit();
      Throwable error = null;

      try {
        this.player.getConfig().getBackgroundLimit().setDay(0L);
        this.player.getConfig().getBackgroundLimit().setTime(0L);
        Unit result = Unit.INSTANCE;
      } catch (Throwable e) {
        error = e;
        throw e;
      } finally {
        CloseableKt.closeFinally(editor, error);
      }

    }

  }

  /**
   * Like onStop and onPlaybackStopped, this ignores its argument and only re-evaluates timing.
   */
  @Override
  public void onPlayerStateChanged(MusicPlayer.PlaybackAction action) {
    this.updateLimitTimer();
  }

  @Override
  public void onStop() {
    this.updateLimitTimer();
  }

  @Override
  public void onPlaybackStopped() {
    this.updateLimitTimer();
  }

  public final void unsubscribe() {
    App2.getSessionTracker().stopListeners.minusAssign(this);
    this.player.getPositionEvent().minusAssign(this);
    this.player.getStopEvent().minusAssign(this);
    App2.getDataManager().getSubscriptionManager().getAuthorizedSignal().minusAssign(this);
  }

  /**
   * Uses a strict comparison, as the pause check does, so a total equal to the limit does not
   * count as exceeded.
   */
  public final boolean isLimitExceeded() {
    return this.player.getConfig().getBackgroundLimit().getTime() > App2.getAppVersion().getDebug().getBackgroundLimit().limitValue();
  }

  public static final class Companion {
     private Companion() {
     }
     public Companion(DefaultConstructorMarker marker) {
        this();
     }
  }
}
