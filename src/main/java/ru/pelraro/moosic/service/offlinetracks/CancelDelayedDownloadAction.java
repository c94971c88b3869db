/*
 * Kotlin no-argument function that, when run, calls the tracklist store's removeAllDownloads for
 * the captured database and then pauseDownloads, and finally cancels every WorkManager job tagged
 * "download"; invoke runs it and returns Unit so an executor can post it.
 */
package ru.pelraro.moosic.service.offlinetracks;

import unnamed.App2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicDatabase;
import kotlin.Unit;
import androidx.work.WorkManager;

final class CancelDelayedDownloadAction extends Lambda implements Function0 {
    final MusicDatabase db;

    CancelDelayedDownloadAction(MusicDatabase db) {
        super(0);
        this.db = db;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        App2.getDataManager().getTracklistStore().removeAllDownloads(db);
        App2.getDataManager().getTracklistStore().pauseDownloads();
        WorkManager.getInstance(App2.getApp()).cancelAllWorkByTag("download");
    }
}
