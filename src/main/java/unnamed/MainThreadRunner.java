/*
 * Runs Resource tasks directly, but defers nested dispatches to the main looper so that one task
 * never runs inside another.
 */
package unnamed;
import com.bumptech.glide.load.engine.Resource;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainThreadRunner {
    private boolean isDispatching;
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());

    /**
     * The lock is reentrant, so only a dispatch made from inside a running task on the same thread
     * finds isDispatching true; that task is posted as message 1 and run later by MessageCallback
     * on the main thread.
     */
    synchronized void dispatch(final Resource<?> resource) {
        if (isDispatching) {
            handler.obtainMessage(1, resource).sendToTarget();
            return;
        }

        isDispatching = true;
        resource.run();
        isDispatching = false;
    }

    private static final class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(final Message message) {
            if (message.what == 1) {
                final Resource ob = (Resource)message.obj;
                ((Resource) ob).run();
                return true;
            }

            return false;
        }
    }
}
