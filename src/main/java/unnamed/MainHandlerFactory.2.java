package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Handler;
import android.os.Looper;

final class MainHandlerFactory extends Lambda implements Function0 {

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
