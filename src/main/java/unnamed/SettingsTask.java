/*
 * An nm5 subclass whose v method calls Z0 on the listener's owning connection with true and its
 * two stored ints, in constructor order. PingTask makes the same call with false.
 */
package unnamed;

public final class SettingsTask extends nm5 {
    final String name;
    final boolean flag;
    final c32.if_ listener;
    final int payload1;
    final int payload2;

    public SettingsTask(String str, boolean z, String str2, boolean z2, c32.if_ listener, int i, int i2) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.listener = listener;
        this.payload1 = i;
        this.payload2 = i2;
    }

    @Override
    public long v() {
        this.listener.this$0.Z0(true, this.payload1, this.payload2);
        return -1L;
    }
}
