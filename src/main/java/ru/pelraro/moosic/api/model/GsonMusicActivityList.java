/*
 * Holds the compilationActivities list of GsonMusicActivity entries that GsonMusicActivityResponse
 * returns as its data; the list itself may be null.
 */
package ru.pelraro.moosic.api.model;

import java.util.List;

public final class GsonMusicActivityList {
    private List<GsonMusicActivity> compilationActivities;

    public final List<GsonMusicActivity> getCompilationActivities() {
        return this.compilationActivities;
    }

    public final void setCompilationActivities(List<GsonMusicActivity> list) {
        this.compilationActivities = list;
    }
}
