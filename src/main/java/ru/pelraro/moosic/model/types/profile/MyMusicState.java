package ru.pelraro.moosic.model.types.profile;

import unnamed.MusicViewMode;

/** The My Music screen's state in the profile: its view mode and whether all my tracks are being downloaded. */
public final class MyMusicState {
    private MusicViewMode viewMode = MusicViewMode.ALL;
    private boolean allMyTracklistDownloading;

    public final MusicViewMode getViewMode() {
        return this.viewMode;
    }

    public final void setViewMode(MusicViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public final boolean getAllMyTracklistDownloading() {
        return this.allMyTracklistDownloading;
    }

    public final void setAllMyTracklistDownloading(boolean allMyTracklistDownloading) {
        this.allMyTracklistDownloading = allMyTracklistDownloading;
    }
}
