/*
 * Declares what a client connection object offers: connecting, disconnecting, reconnecting, state
 * and result queries, clearing the default account, callback checks, request execution and
 * diagnostic dumps.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ApiClient2 {
    void clearDefaultAccount();
    void connect();
    void disconnect();
    event getConnectionResult();
    boolean hasCallback(VoidCallback callback);
    boolean isConnected();
    void reconnect();
    <A extends com.google.android.gms.common.api.s.new_, T extends com.google.android.gms.common.api.internal.new_<? extends StatusResult, A>> T execute(T request);
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
