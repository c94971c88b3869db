/*
 * Describes a host that keeps lifecycle callbacks under string keys. It looks them up by key and
 * expected class, and exposes its activity and result-returning activity launches.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(String key, LifecycleCallback callback);

    <T extends LifecycleCallback> T getCallbackOrNull(String key, Class<T> cls);

    Activity getActivity();

    void startActivityForResult(Intent intent, int i);
}
