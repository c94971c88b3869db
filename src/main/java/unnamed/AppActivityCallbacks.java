/*
 * Turns Android activity lifecycle callbacks into app-level events for AppLifecycleDispatcher's
 * observers, updating its static counters and flags. A created-minus-destroyed count yields
 * launch, last-activity and all-destroyed events, and a resumed count yields visibility and
 * foreground changes. Visibility drops as soon as no activity is resumed. Background is decided
 * only by a check posted to the main handler one second after each pause, so a quick
 * pause-then-resume between activities never reports background.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public final class AppActivityCallbacks extends ActivityLifecycleAdapter {
  AppActivityCallbacks() {
  }

  /**
   * Runs one second after a pause and re-derives foreground from the resumed count at that moment,
   * so a resume that came in between keeps the app foreground and suppresses onAppBackground.
   */
  private static final void checkBackground() {
    AppLifecycleDispatcher.setForeground(AppLifecycleDispatcher.getResumedCount() > 0);
    if (!AppLifecycleDispatcher.isForeground()) {
      Log.d(AppLifecycleDispatcher.getTag(), "onAppBackground!");
      for (Object it : AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) it).onAppBackground();
      }
    }
  }

  /**
   * Posted from the first creation, so observers hear of the launch after onActivityCreated
   * returns; a non-null saved state marks it as restored.
   */
  private static final void dispatchLaunched(Bundle savedInstanceState) {
    boolean restored = (savedInstanceState != null);
    Log.d(AppLifecycleDispatcher.getTag(), "onAppLaunched restored " + restored + "!");
    for (Object it :
        AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onAppLaunched(restored);
    }
  }

  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Read before the increment: a count of 0 means this is the first activity, e.g. 0 becomes 1
    // and launch is dispatched.
    boolean firstActivity =
        (AppLifecycleDispatcher.getActivityCount() == 0) ? true : false;
    AppLifecycleDispatcher dispatcher = AppLifecycleDispatcher.instance;
    int count = AppLifecycleDispatcher.getActivityCount();
    AppLifecycleDispatcher.setActivityCount(count + 1);
    // Cleared on every creation, which stops addObserver from replaying onAppStartedInBackground
    // afterwards.
    AppLifecycleDispatcher.setRestored(false);
    dispatcher.setCurrentActivity(activity);
    for (Object it :
        AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onActivityCreated(activity);
    }

    if (firstActivity) {
      Handler handler = AppLifecycleDispatcher.getMainHandler(AppLifecycleDispatcher.instance);

      handler.post(() -> dispatchLaunched(savedInstanceState));
    }
  }

  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    for (Object it :
        AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onActivityDestroyed(activity);
    }

    // Observers see the destroyed activity before the count drops; when it reaches zero, e.g. 1 to
    // 0, all of them get onAllActivitiesDestroyed.
    int count = AppLifecycleDispatcher.getActivityCount();
    AppLifecycleDispatcher.setActivityCount(count - 1);
    if (AppLifecycleDispatcher.getActivityCount() == 0) {
      for (Object observer :
          AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onAllActivitiesDestroyed();
      }
    }
  }

  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    AppLifecycleDispatcher.setResumedCount(AppLifecycleDispatcher.getResumedCount() - 1);
    for (Object it :
        AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onActivityPaused(activity);
    }

    // Unlike foreground, visibility is updated at once, so onAppBackgroundVisible fires as soon as
    // the resumed count reaches zero.
    AppLifecycleDispatcher.setVisible(AppLifecycleDispatcher.getResumedCount() > 0);
    if (!AppLifecycleDispatcher.isVisible()) {
      Log.d(AppLifecycleDispatcher.getTag(), "onAppBackgroundUnsafe!");

      for (Object observer :
          AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onAppBackgroundVisible();
      }
    }

    Handler handler = AppLifecycleDispatcher.getMainHandler(AppLifecycleDispatcher.instance);

    // Each pause schedules its own check, and each check reads the count when it runs, not when it
    // was posted.
    handler.postDelayed(() -> checkBackground(), 1000L);
  }

  public void onActivityPreDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    super.onActivityPreDestroyed(activity);
    // The count is lowered only in onActivityDestroyed, so 1 here means the activity about to go
    // is the last one.
    if (AppLifecycleDispatcher.getActivityCount() == 1) {
      for (Object observer :
          AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onLastActivityPreDestroyed();
      }
    }
  }

  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Flags are read before the increment so transitions show. Example: A pauses (resumed 1 to 0,
    // visible false) and B resumes within the second: visible was false, so onForegroundVisible
    // fires, but foreground is still true, so onAppForeground does not.
    boolean isMightBeBackground = !AppLifecycleDispatcher.isForeground();
    boolean isInvisible = !AppLifecycleDispatcher.isVisible();
    AppLifecycleDispatcher dispatcher = AppLifecycleDispatcher.instance;
    AppLifecycleDispatcher.setResumedCount(AppLifecycleDispatcher.getResumedCount() + 1);
    AppLifecycleDispatcher.setForeground(AppLifecycleDispatcher.getResumedCount() > 0);
    AppLifecycleDispatcher.setVisible(AppLifecycleDispatcher.getResumedCount() > 0);
    dispatcher.setCurrentActivity(activity);
    for (Object observer :
        AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onActivityResumed(activity);
    }

    if (isInvisible) {
      Log.d(AppLifecycleDispatcher.getTag(), "onAppForegroundUnsafe!");

      for (Object observer :
          AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onForegroundVisible(activity);
      }
    }

    if (isMightBeBackground) {
      Log.d(AppLifecycleDispatcher.getTag(), "onAppForeground!");

      for (Object observer :
          AppLifecycleDispatcher.getObservers()) {
        ((AppLifecycleDispatcher.AppLifecycleObserver) observer).onAppForeground(activity);
      }
    }
  }
}
