/*
 * An nm5 subclass whose v method passes the clearPrevious flag and a z05 settings value to the
 * listener's c method, then returns -1L.
 */
package unnamed;

public final class DataTask extends nm5 {
    final String name;
    final boolean flag;
    final c32.if_ listener;
    final boolean clearPrevious;
    final z05 settings;

    public DataTask(String str, boolean z, String str2, boolean z2, c32.if_ listener, boolean z3, z05 settings) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.listener = listener;
        this.clearPrevious = z3;
        this.settings = settings;
    }

    @Override
    public long v() {
        this.listener.c(this.clearPrevious, this.settings);
        return -1L;
    }
}
