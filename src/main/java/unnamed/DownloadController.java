/*
 * Contract for starting and cancelling downloads by context, id and AdType, and for reaching a
 * queue object. The nested listener is told when a download is added, completed, paused, failed or
 * removed.
 */
package unnamed;

import android.content.Context;

public abstract interface DownloadController {

    AdTimeTracker getDownloadQueue();

    void startDownload(Context context, long id, AdType type, boolean flag, boolean extraFlag);

    void cancelDownload(Context context, long id, AdType type, boolean flag);

    public static abstract interface DownloadListener {
        void onDownloadAdded(AdType type, boolean flag);

        void onDownloadCompleted(AdType type);

        void onDownloadPaused(AdType type, boolean flag);

        void onDownloadFailed(AdType type);

        void onDownloadRemoved(AdType type);
    }
}
