/*
 * An nm5 subclass whose v method passes the listener's owning connection and the value held in
 * valueRef's try__2 field to new__3 on that connection's z0(), then returns -1L.
 */
package unnamed;

public final class PushTask extends nm5 {
    final String name;
    final boolean flag;
    final c32.if_ listener;
    final ye4 valueRef;
    final boolean clearPrevious;
    final z05 settings;
    final xe4 delta;
    final ye4 ref;

    public PushTask(String str, boolean z, String str2, boolean z2, c32.if_ listener, ye4 ref, boolean z3, z05 settings, xe4 delta, ye4 ref2) {
        super(str2, z2);
        this.name = str;
        this.flag = z;
        this.listener = listener;
        this.valueRef = ref;
        this.clearPrevious = z3;
        this.settings = settings;
        this.delta = delta;
        this.ref = ref2;
    }

    @Override
    public long v() {
        // try__2 is read when v runs, not at construction, and the cast requires it to hold a z05.
        this.listener.this$0.z0().new__3(this.listener.this$0, (z05) this.valueRef.try__2);
        return -1L;
    }
}
