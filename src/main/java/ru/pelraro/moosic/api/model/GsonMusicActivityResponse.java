/*
 * Response holder whose data carries a GsonMusicActivityList; getData returns null when data was
 * never set, without throwing.
 */
package ru.pelraro.moosic.api.model;

public final class GsonMusicActivityResponse {
    private GsonMusicActivityList data;

    public final GsonMusicActivityList getData() {
        return this.data;
    }

    public final void setData(GsonMusicActivityList gsonMusicActivityList) {
        this.data = gsonMusicActivityList;
    }
}
