package unnamed;

/**
 * Bytes of a tracklist's queued tracks: total, and progress, those of the finished ones
 * (DownloadTrackRepository.getTracklistDownloadProgress).
 */
public final class TracklistDownloadProgress {
    private long total;
    private long progress;

    public final long getTotal() {
        return this.total;
    }

    public final void setTotal(long total) {
        this.total = total;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final void setProgress(long progress) {
        this.progress = progress;
    }
}
