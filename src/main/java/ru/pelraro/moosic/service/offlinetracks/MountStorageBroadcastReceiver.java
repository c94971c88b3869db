/*
 * When a storage broadcast arrives, re-checks the failed downloads on the IO executor and marks
 * each one whose file now exists as SUCCESS. The database is captured on receipt, and the tracks
 * are filtered through ExistingFileFilter. The matching tracks are then updated in the database,
 * and each one is announced to the track content manager.
 */
package ru.pelraro.moosic.service.offlinetracks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.MusicTrack;

import unnamed.App2;
import kotlin.io.CloseableKt;
import unnamed.CursorObjectMapper;
import unnamed.DownloadState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import unnamed.PriorityExecutors;

public final class MountStorageBroadcastReceiver extends BroadcastReceiver {
    private static void markTracksDownloaded(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "$appData");
        List<MusicTrack> toList;
        CursorObjectMapper<MusicTrack> mapper = appData.getTrackDao().listFailedDownloads();

        // The try, catch and closeFinally steps close the cursor-backed mapper on both paths,
        // attaching any close error to the original failure as a suppressed exception.
        try {
            toList = mapper.where(ExistingFileFilter.INSTANCE).toList();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(mapper, e);
            }
        }

        CloseableKt.closeFinally(mapper, null);
        // The user may have changed while the tracks were being checked
        if (!Intrinsics.areEqual(appData, App2.getDatabase())) return;
        // All rows are updated in one call before the loop; each in-memory track is then set to
        // SUCCESS before notifyTrackChanged, so listeners receive the updated object.
        appData.getTrackDao().updateDownloadStates(toList, DownloadState.SUCCESS);

        for (AbsTrackImpl track : toList) {
            track.setDownloadState(DownloadState.SUCCESS);
            App2.getDataManager().getAppServices().getTrackContentManager().notifyTrackChanged(track);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MusicDatabase appData = App2.getDatabase();
        PriorityExecutors.ioExecutor.execute(() -> markTracksDownloaded(appData));
    }
}
