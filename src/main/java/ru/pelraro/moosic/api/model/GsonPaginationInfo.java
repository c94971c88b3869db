/*
 * Paging cursor holding two optional continuation strings, after and offset.
 */
package ru.pelraro.moosic.api.model;

public final class GsonPaginationInfo {
    private String after;
    private String offset;

    public final String getAfter() {
        return this.after;
    }

    /**
     * Prefers after and falls back to offset. For example, after "x" with offset "20" yields "x",
     * after null yields "20", and both null yield null.
     */
    public final String getNext() {
        String next = this.after;
        if (next == null) {
            next = this.offset;
        }
        return next;
    }

    public final String getOffset() {
        return this.offset;
    }

    public final void setAfter(String after) {
        this.after = after;
    }

    public final void setOffset(String offset) {
        this.offset = offset;
    }
}
