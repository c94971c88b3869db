/*
 * An nm5 subclass whose v method calls the connection's Z0 with false, 2 and 0, then returns -1L.
 * ConnectionCountTask makes the same call with 1 in the middle.
 */
package unnamed;

public final class PingTask extends nm5 {
    final String name;
    final boolean flag;
    final c32 connection;

    public PingTask(String str, boolean z, String str2, boolean z2, c32 http2Connection) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.connection = http2Connection;
    }

    @Override
    public long v() {
        c32 http2Connection = this.connection;
        http2Connection.Z0(false, 2, 0);
        return -1L;
    }
}
