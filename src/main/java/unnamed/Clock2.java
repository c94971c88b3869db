package unnamed;

import android.os.Handler;
import android.os.Looper;

/** An interface through which system clocks can be read and message handlers can be created. */
public interface Clock2 {

    /**
     * One DefaultClock instance, created when the interface initializes and shared by all users.
     */
    Clock2 DEFAULT_CLOCK = new DefaultClock();

    WorkerPool createHandler(Looper looper, Handler.Callback handler);

    long elapsedRealtimeNanos();

    long elapsedRealtime();

    void flush();
}
