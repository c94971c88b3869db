/*
 * Holds the process-wide lifecycle state and observer list that AppActivityCallbacks and
 * AppComponentCallbacks read and write through static accessors. register attaches those callbacks
 * to the Application once. addObserver adds an observer and replays the current foreground,
 * background-start and visible state to it. Events reach observers through AppLifecycleObserver,
 * whose methods default to doing nothing.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycleDispatcher {
  /**
   * All state below is static; this instance only serves as the receiver for the instance methods.
   */
  public static final AppLifecycleDispatcher instance = new AppLifecycleDispatcher();

  private static final String tag = AppLifecycleDispatcher.class.getSimpleName();

  /**
   * Set after both callback sets are registered; a later register call sees it and returns without
   * registering them again.
   */
  private static volatile boolean registered = false;

  private static volatile boolean restored = false;

  private static volatile boolean foreground = false;

  /**
   * Activities created minus destroyed, kept by AppActivityCallbacks; 0 means no activity exists.
   */
  private static int activityCount = 0;

  /**
   * Activities currently resumed; visible follows it above zero at once, foreground after the
   * delayed check.
   */
  private static int resumedCount = 0;

  private static volatile boolean visible = false;

  /**
   * Built by MainHandlerFactory on the first getMainHandler call and reused after that.
   */
  private static final Lazy mainHandler = LazyKt.lazy(
      MainHandlerFactory.INSTANCE);

  /**
   * Weak, so the dispatcher does not keep an activity alive; get() returns null once it is
   * collected, which addObserver checks.
   */
  private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

  /**
   * Copy-on-write, so each dispatch loop walks a snapshot and an observer added during a callback
   * does not disturb it.
   */
  private static final CopyOnWriteArrayList<AppLifecycleObserver> observers = new CopyOnWriteArrayList();

  private AppLifecycleDispatcher() {
  }

  public final void register(Application app) {
    Intrinsics.checkNotNullParameter(app, "app");
    if (registered) {
      return;
    }
    app.registerComponentCallbacks(new AppComponentCallbacks());
    app.registerActivityLifecycleCallbacks(new AppActivityCallbacks());
    registered = true;
  }

  public final boolean isBackground() {
    return !isForeground();
  }

  public final void setCurrentActivity(final Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.currentActivity = new WeakReference(activity);
  }

  public final void addObserver(final AppLifecycleObserver observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");
    AppLifecycleObserver existing = null;
    // Linear search by equals; a match is logged and ignored, so the same observer is not added
    // twice this way.
    Iterator iterator = observers.iterator();
    while (true) {
      if (iterator.hasNext()) {
        Object element = iterator.next();
        AppLifecycleObserver it = (AppLifecycleObserver) element;
        if (!Intrinsics.areEqual(it, observer)) {
          continue;
        }
        existing = (AppLifecycleDispatcher.AppLifecycleObserver) element;
      }
      break;
    }
    if (existing != null) {
      Log.w(tag, "observer is already added!");
      return;
    }
    observers.add(observer);
    // Replay the current state to the new observer when an activity is still held.
    if (foreground && currentActivity.get() != null) {
      // Read again after the null check; checkNotNull throws if the activity was collected in
      // between.
      Object object0 = currentActivity.get();
      Intrinsics.checkNotNull(object0);
      observer.onAppForeground((Activity) object0);
    }
    // Requires restored, which every activity creation clears.
    if (!foreground && restored) {
      observer.onAppStartedInBackground();
    }
    if (visible && currentActivity.get() != null) {
      Object object1 = currentActivity.get();
      Intrinsics.checkNotNull(object1);
      observer.onForegroundVisible((Activity) object1);
    }
  }

  public static final boolean isVisible() {
    return visible;
  }

  /**
   * The argument is not read; every call returns the same lazily created main-looper handler.
   */
  public static final Handler getMainHandler(AppLifecycleDispatcher dispatcher) {
    return (Handler) mainHandler.getValue();
  }

  public static final void setResumedCount(final int count) {
    resumedCount = count;
  }

  public static final void setRestored(final boolean value) {
    restored = value;
  }

  public static final CopyOnWriteArrayList getObservers() {
    return observers;
  }

  public static final void setForeground(final boolean value) {
    foreground = value;
  }

  public static final boolean isForeground() {
    return foreground;
  }

  public static final void setVisible(final boolean value) {
    visible = value;
  }

  public static final int getActivityCount() {
    return activityCount;
  }

  public static final String getTag() {
    return tag;
  }

  public static final int getResumedCount() {
    return resumedCount;
  }

  public static final void setActivityCount(final int count) {
    activityCount = count;
  }

  /**
   * Empty defaults let an observer override only the events it needs; activity and configuration
   * arguments are null-checked.
   */
  public abstract static class AppLifecycleObserver {
    public void onLowMemory() {
    }

    public void onActivityPaused(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onAppStartedInBackground() {
    }

    public void onAppLaunched(final boolean restored) {
    }

    public void onAllActivitiesDestroyed() {
    }

    public void onAppForeground(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onConfigurationChanged(final Configuration newConfig) {
      Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    }

    public void onForegroundVisible(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityCreated(final Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onAppBackgroundVisible() {
    }

    public void onAppBackground() {
    }

    public void onLastActivityPreDestroyed() {
    }
  }
}
