package unnamed;

import android.os.Handler;
import android.os.Looper;

final class MainHandlerFactory extends Lambda implements ResultInvoker {

    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    MainHandlerFactory() {
        super(0);
    }

    /**
     * Each call creates a new Handler bound to the main looper.
     */
    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
