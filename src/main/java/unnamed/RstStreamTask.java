/*
 * An nm5 subclass whose v method calls the connection's a1 with a stream id and error code. An
 * IOException from that call goes to c32.s with the connection; ConnectionCountTask passes null
 * there instead.
 */
package unnamed;

import java.io.IOException;

public final class RstStreamTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;
    final int streamId;
    final j81 errorCode;

    public RstStreamTask(String str, boolean z, String str2, boolean z2, c32 http2Connection, int i, j81 errorCode) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override
    public long v() {
        try {
            this.connection.a1(this.streamId, this.errorCode);
        } catch (IOException e) {
            c32.s(this.connection, e);
        }
        return -1L;
    }
}
