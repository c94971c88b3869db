/*
 * Abstract pending result: callers either block in await with a timeout or register a callback
 * that receives a Status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingOperation<R extends Result3> {

    public interface ResultCallback {
        void onResult(Status status);
    }

    public abstract R await(long timeout, TimeUnit timeUnit);

    public abstract void setResultCallback(ResultCallback resultCallback);
}
