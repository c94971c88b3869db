/*
 * Mutable pair of integer counters, ready and total, both zero until set.
 */
package ru.pelraro.moosic.api.model;

public final class GsonPlaylystSyncProgress {
    /**
     * Neither setter looks at the other field, so nothing here keeps ready at or below total.
     */
    private int ready;
    private int total;

    public final int getReady() {
        return this.ready;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setReady(int ready) {
        this.ready = ready;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
