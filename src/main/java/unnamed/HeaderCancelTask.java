/*
 * An nm5 subclass whose v method passes byteCount bytes of a c10 buffer for a stream, with a
 * finished flag, to d on the object returned by c32.Y for the connection. A true answer sends
 * CANCEL for the stream, and a true answer or a set inFinished removes the stream id under the
 * connection's lock.
 */
package unnamed;

import java.io.IOException;

public final class HeaderCancelTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final c10 buffer;
    final int byteCount;
    final boolean inFinished;

    public HeaderCancelTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, c10 buffer, int i2, boolean z3) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.buffer = buffer;
        this.byteCount = i2;
        this.inFinished = z3;
    }

    @Override
    public long v() {
        try {
            // Unlike CancelTask, the call to d sits inside the try, so an IOException from it is
            // caught too.
            boolean onData = c32.Y(this.connection).d(this.streamId, this.buffer, this.byteCount, this.inFinished);
            if (onData) {
                this.connection.G0().f0(this.streamId, j81.CANCEL);
            }
            // A finished stream is dropped even when no CANCEL was sent.
            if (onData || this.inFinished) {
                synchronized (this.connection) {
                    c32.b(this.connection).remove(this.streamId);
                }
            }
        } catch (IOException e) {
        }
        return -1L;
    }
}
