/*
 * Binder proxy that passes its IBinder and the object-wrapper interface descriptor to BaseProxy.
 */
package unnamed;

import android.os.IBinder;

public final class ObjectWrapperProxy extends BaseProxy implements RemoteObjectWrapper
{
    ObjectWrapperProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
