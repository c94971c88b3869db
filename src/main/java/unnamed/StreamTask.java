/*
 * An nm5 subclass whose v method hands a stream to b on the listener's owning connection's z0().
 * If that throws IOException, it passes a failure message naming the connection's x0 value, the
 * value 4 and the exception to r on xv3.b.try__2(). It then calls the stream's d with
 * PROTOCOL_ERROR and the exception.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StreamTask extends nm5 {
    final String name;
    final boolean flag;
    final f32 stream;
    final c32.if_ listener;
    final f32 newStream;
    final int code;
    final List headerBlock;
    final boolean inFinished;

    public StreamTask(String str, boolean z, String str2, boolean z2, f32 http2Stream, c32.if_ listener, f32 http2Stream2, int i, List list, boolean z3) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.stream = http2Stream;
        this.listener = listener;
        this.newStream = http2Stream2;
        this.code = i;
        this.headerBlock = list;
        this.inFinished = z3;
    }

    @Override
    public long v() {
        try {
            this.listener.this$0.z0().b(this.stream);
        } catch (IOException e) {
            xv3.b.try__2().r("Http2Connection.Listener failure for " + this.listener.this$0.x0(), 4, e);
            try {
                // An IOException from this second call is dropped, so v still returns -1L.
                this.stream.d(j81.PROTOCOL_ERROR, e);
            } catch (IOException e2) {
            }
        }
        return -1L;
    }
}
