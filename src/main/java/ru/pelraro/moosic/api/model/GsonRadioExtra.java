/*
 * Extra reply part holding one nullable string named after, read and written without checks.
 */
package ru.pelraro.moosic.api.model;

public final class GsonRadioExtra {
    private String after;

    public final String getAfter() {
        return this.after;
    }

    public final void setAfter(String after) {
        this.after = after;
    }
}
