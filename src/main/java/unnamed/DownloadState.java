package unnamed;

/**
 * Download state of a track (Tracks.downloadState, by ordinal) and of a downloadable tracklist.
 * Stored rows and SQL filters use the ordinals, so the order must not change.
 */
public enum DownloadState {
    NONE, IN_PROGRESS, SUCCESS, FAIL
}
