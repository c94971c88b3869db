/*
 * An nm5 subclass whose v method passes a stream id and error code to s on the object returned by
 * c32.Y for the connection. It then removes the stream id from a collection held by the connection
 * and returns -1L.
 */
package unnamed;

import kotlin.Unit;

public final class CloseStreamTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final j81 errorCode;

    public CloseStreamTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, j81 errorCode) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public long v() {
        c32.Y(this.connection).s(this.streamId, this.errorCode);
        // The removal runs under the connection's monitor, like the other tasks that touch this
        // collection.
        synchronized (this.connection) {
            c32.b(this.connection).remove(this.streamId);
            Unit unit = Unit.INSTANCE;
        }
        return -1L;
    }
}
