/*
 * An nm5 subclass whose v method passes a stream id and header list to new__3 on the object
 * returned by c32.Y for the connection. Only when that returns true does it send CANCEL for the
 * stream and remove the stream id under the connection's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class ExpireTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final List requestHeaders;

    public ExpireTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, List list) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = list;
    }

    @Override
    public long v() {
        // Unlike CancelTask, nothing is removed when new__3 returns false.
        if (c32.Y(this.connection).new__3(this.streamId, this.requestHeaders)) {
            try {
                this.connection.G0().f0(this.streamId, j81.CANCEL);
                // The removal follows the send inside the try, so an IOException from f0 skips it.
                synchronized (this.connection) {
                    c32.b(this.connection).remove(this.streamId);
                }
            } catch (IOException e) {
            }
        }
        return -1L;
    }
}
