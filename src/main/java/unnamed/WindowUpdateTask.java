/*
 * An nm5 subclass whose v method calls o0 on the connection's G0 result with a stream id and a
 * long increment. An IOException goes to c32.s with the connection, as in RstStreamTask, and v
 * returns -1L.
 */
package unnamed;

import java.io.IOException;

public final class WindowUpdateTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final long windowSizeIncrement;

    public WindowUpdateTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, long j) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.windowSizeIncrement = j;
    }

    @Override
    public long v() {
        try {
            this.connection.G0().o0(this.streamId, this.windowSizeIncrement);
        } catch (IOException e) {
            c32.s(this.connection, e);
        }
        return -1L;
    }
}
