/*
 * An nm5 subclass whose v method hands a stream id, a header list and a finished flag to b on the
 * object returned by c32.Y for the connection. It then acts on b's boolean answer: true sends
 * CANCEL for the stream through the connection's G0 writer, and true or a set inFinished removes
 * the stream id under the connection's lock.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class CancelTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final List requestHeaders;
    final boolean inFinished;

    public CancelTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, List list, boolean z3) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.requestHeaders = list;
        this.inFinished = z3;
    }

    @Override
    public long v() {
        boolean onHeaders = c32.Y(this.connection).b(this.streamId, this.requestHeaders, this.inFinished);
        try {
            if (onHeaders) {
                // CANCEL goes out before the removal, so the stream id is still tracked while the
                // frame is sent.
                this.connection.G0().f0(this.streamId, j81.CANCEL);
            }
            if (onHeaders || this.inFinished) {
                // Other tasks here also lock the connection before removing from this collection.
                synchronized (this.connection) {
                    c32.b(this.connection).remove(this.streamId);
                }
            }
        } catch (IOException e) {
        }
        // Any IOException from the send or the removal is caught, so the result is -1L either way.
        return -1L;
    }
}
