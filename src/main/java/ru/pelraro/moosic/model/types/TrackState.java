/*
 * Track filters, each holding an SQL condition on the track alias; ALL holds null.
 */
package ru.pelraro.moosic.model.types;

import ru.pelraro.moosic.model.entities.MusicTrack;

import unnamed.DownloadState;

public enum TrackState {
    ALL(null),
    /**
     * The conditions compare against enum ordinals, so reordering DownloadState or TrackPermission
     * constants changes which rows match.
     */
    AVAILABLE("track.trackPermission = " + MusicTrack.TrackPermission.AVAILABLE.ordinal()),
    DOWNLOADED("track.downloadState = " + DownloadState.SUCCESS.ordinal()),
    /**
     * Matches tracks that are not yet downloaded or whose download failed, limited to available
     * ones.
     */
    TO_DOWNLOAD("(track.downloadState = " + DownloadState.NONE.ordinal() + " or track.downloadState = " + DownloadState.FAIL.ordinal() + ") and track.trackPermission = " + MusicTrack.TrackPermission.AVAILABLE.ordinal()),
    IN_PROGRESS("track.downloadState = " + DownloadState.IN_PROGRESS.ordinal()),
    FAILED("track.downloadState = " + DownloadState.FAIL.ordinal());
    
    private final String clause;

    private TrackState(String clause) {
        this.clause = clause;
    }

    public final String getClause() {
        return clause;
    }
}
