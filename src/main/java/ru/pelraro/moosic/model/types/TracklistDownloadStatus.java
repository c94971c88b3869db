package ru.pelraro.moosic.model.types;

/**
 * The download queue's counts and sizes for one tracklist, or for the whole queue, filled by
 * column name from DownloadTrackRepository.getTracklistDownloadStatus's aggregate row.
 */
public final class TracklistDownloadStatus {
    private int totalCount;
    private long totalSize;
    private int scheduledCount;
    private int completeCount;
    private int successCount;
    private int errorCount;
    private long scheduledSize;

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final int getScheduledCount() {
        return this.scheduledCount;
    }

    public final int getCompleteCount() {
        return this.completeCount;
    }

    public final int getSuccessCount() {
        return this.successCount;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    public final long getScheduledSize() {
        return this.scheduledSize;
    }
}
