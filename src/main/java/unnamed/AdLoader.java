/*
 * Base for loaders built from an int id and a string; the id selects both the slot and its
 * settings.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AdLoader {

    private final AtomicBoolean started;

    protected final AdSlot slot;
    protected final com.my.target.k.s settings;

    public AdLoader(int i, String str) {
        this.started = new AtomicBoolean();
        this.slot = AdSlot.of(i, str);
        this.settings = com.my.target.k.x(i);
    }

    /**
     * Returns false only for the first caller, which atomically flips started to true; every later
     * call, on any thread, returns true.
     */
    protected boolean tryStart() {
        return !started.compareAndSet(false, true);
    }

    public AdRequest getAdRequest() {
        return this.slot.build();
    }
}
