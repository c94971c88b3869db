/*
 * Android Service that is also a LifecycleOwner: each callback reports its event to
 * ServiceLifecycleDispatcher before calling super, so observers of getLifecycle see create, start,
 * bind and destroy. onBind returns null, so binding gives clients no interface.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ServiceLifecycleDispatcher;

public class LifecycleService extends Service implements LifecycleOwner {
  private final ServiceLifecycleDispatcher lifecycleDispatcher = new ServiceLifecycleDispatcher(this);

  @Override
  public Lifecycle getLifecycle() {
    return lifecycleDispatcher.getLifecycle();
  }

  @Override
  public IBinder onBind(Intent intent) {
    lifecycleDispatcher.onServicePreSuperOnBind();
    return null;
  }

  @Override
  public void onStart(Intent intent, int startId) {
    lifecycleDispatcher.onServicePreSuperOnStart();
    super.onStart(intent, startId);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // No dispatcher call here: Service's default onStartCommand calls onStart, which reports the
    // start.
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onCreate() {
    lifecycleDispatcher.onServicePreSuperOnCreate();
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    lifecycleDispatcher.onServicePreSuperOnDestroy();
    super.onDestroy();
  }
}
