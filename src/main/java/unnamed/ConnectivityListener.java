/*
 * Stores what this listener needs: a connection, a starting retry count, a log sink, a
 * connected-state check and a delegate listener. The constructor throws if isConnected or delegate
 * is null; connection and scheduler are not checked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityListener implements ChangeObserver2.Listener {
    private final ChangeObserver2 connection;
    private final ChangeObserver2.Listener delegate;
    private final Function0<Boolean> isConnected;
    private int retryCount;
    private final LogSink scheduler;

    public ConnectivityListener(ChangeObserver2 connection, int i, LogSink scheduler, Function0<Boolean> isConnected, ChangeObserver2.Listener delegate) {
        Intrinsics.checkNotNullParameter(isConnected, "isConnected");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.connection = connection;
        // The count starts at the value the caller passes in.
        this.retryCount = i;
        this.scheduler = scheduler;
        this.isConnected = isConnected;
        this.delegate = delegate;
    }
}
