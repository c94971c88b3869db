/*
 * An nm5 subclass that compares two counters read from the connection through c32.u and c32.y. It
 * either stops by calling c32.s with null, or increments y, calls Z0(false, 1, 0) and returns
 * delayNanos.
 */
package unnamed;

public final class ConnectionCountTask extends nm5 {
    final String name;
    final c32 connection;
    final long delayNanos;

    public ConnectionCountTask(String str, String str2, c32 http2Connection, long j) {
        super(str2, false, 2, null);
        this.name = str;
        this.connection = http2Connection;
        this.delayNanos = j;
    }

    @Override
    public long v() {
        int i;
        // Reading and bumping the counters happen under the connection's lock; the calls after the
        // block run outside it.
        synchronized (this.connection) {
            // Example: with u at 3 and y at 3 the test fails, y becomes 4 and the task returns
            // delayNanos; if u is still 3 on the next run, 3 < 4 takes this branch.
            if (c32.u(this.connection) < c32.y(this.connection)) {
                i = 1;
            } else {
                c32 http2Connection = this.connection;
                c32.q0(http2Connection, c32.y(http2Connection) + 1L);
                i = 0;
            }
        }
        c32 http2Connection = this.connection;
        if (i != 0) {
            c32.s(http2Connection, null);
            return -1L;
        }
        http2Connection.Z0(false, 1, 0);
        return this.delayNanos;
    }
}
