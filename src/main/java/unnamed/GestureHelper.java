/*
 * Forwards touch events to an Android GestureDetector through the TouchHandler interface. The
 * detector reports recognised gestures to the supplied listener, and onTouchEvent returns whether
 * the detector consumed the event.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;

final public class GestureHelper {

    private final TouchHandler touchHandler;

    public GestureHelper(Context context, GestureDetector.OnGestureListener callbacks) {
        // With a null handler, the detector uses the calling thread's looper for its deferred
        // events.
        this(context, callbacks, null);
    }

    public GestureHelper(Context context, GestureDetector.OnGestureListener callbacks, Handler handler) {
        touchHandler = new GestureDetectorImpl(context, callbacks, handler);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return touchHandler.onTouchEvent(event);
    }

    /**
     * GestureDetectorImpl is its only implementation in this file.
     */
    interface TouchHandler {
        boolean onTouchEvent(MotionEvent event);
    }

    static class GestureDetectorImpl implements TouchHandler {

        private final GestureDetector detector;

        GestureDetectorImpl(Context context, GestureDetector.OnGestureListener callbacks, Handler handler) {
            detector = new GestureDetector(context, callbacks, handler);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return detector.onTouchEvent(event);
        }
    }
}
