/*
 * Forwards the system's low-memory and configuration-change callbacks to each observer held by
 * AppLifecycleDispatcher, in list order; a null configuration is rejected before any observer
 * runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class AppComponentCallbacks implements ComponentCallbacks {

  AppComponentCallbacks() {
  }

  public void onLowMemory() {
    for (Object it : AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onLowMemory();
    }
  }

  public void onConfigurationChanged(Configuration newConfig) {
    Intrinsics.checkNotNullParameter(newConfig, "newConfig");
    for (Object it : AppLifecycleDispatcher.getObservers()) {
      ((AppLifecycleDispatcher.AppLifecycleObserver) it).onConfigurationChanged(newConfig);
    }
  }
}
