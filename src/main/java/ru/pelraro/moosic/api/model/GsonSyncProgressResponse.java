/*
 * Wraps a final GsonSyncProgressData created at construction, so getData never returns null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonSyncProgressResponse {
    private final GsonSyncProgressData data = new GsonSyncProgressData();

    public final GsonSyncProgressData getData() {
        return this.data;
    }
}
