package unnamed;

import android.os.Handler;
import android.os.Looper;

class HandlerFactory {

    // Threads without a looper get a handler on the main looper.
    static Handler createHandler() {
        if (Looper.myLooper() == null) {
            return new Handler(Looper.getMainLooper());
        }
        // new Handler() binds to the calling thread's looper.
        return new Handler();
    }
}
