/*
 * Runs a background job that gives every stored Photo a server id derived from its URL and unique
 * across the table. doWork loads all photos, turns each URL into a file name, makes it unique with
 * a set kept for the whole run, and saves the rows in transactions of up to 500. Any failure is
 * sent to the crash reporter and swallowed. The worker then clears the photo cache's memory and
 * returns success. Companion.enqueueWork schedules it as unique work, so a pending or running
 * instance is kept rather than replaced.
 */
package ru.pelraro.utils.photomanager;

import kotlin.io.CloseableKt;
import unnamed.App2;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.pelraro.moosic.model.entities.Photo;

import unnamed.Analytics;
import kotlin.collections.CollectionsKt;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Constraints;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FileUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MusicDatabase;
import androidx.work.OneTimeWorkRequest;
import kotlin.Unit;
import androidx.work.WorkManager;

/**
 * Разовый сервис для обновления server ID фоток в БД
 */
public final class UpdatePhotoNameService extends Worker {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public UpdatePhotoNameService(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }

    /**
     * Static entry point that only delegates to the Companion.
     */
    public static final void enqueueWork() {
        Companion.enqueueWork();
    }

    @Override
    public ListenableWorker.Result doWork() {
        Analytics.logEvent(App2.getAnalytics(), "UpdatePhotoNameService.Start", 0L, null, null, 14, null);
        try {
            List<Photo> list = App2.getDatabase().getPhotoDao().listAll().toList();
            // Shared across all batches, so names are unique over the whole table and not just
            // within one batch of 500.
            Set<String> usedNames = new HashSet<>();
            // Each chunk has its own transaction, so if a later chunk fails, chunks already
            // committed stay saved and the remaining chunks are skipped.
            for (List batch : CollectionsKt.chunked(list, 500)) {
                MusicDatabase.Transaction transaction = App2.getDatabase().beginTransaction();
                try {
                    Iterator it = batch.iterator();
                    while (it.hasNext()) {
                        Photo photo = (Photo) it.next();
                        String url = photo.getUrl();
                        String fileName = FileUtils2.INSTANCE.toFileName(url);
                        int i = 0;
                        String serverId = fileName;
                        // append a counter until the name is unique
                        while (!usedNames.add(serverId)) {
                            serverId = fileName + "_" + i;
                            i++;
                        }
                        photo.setServerId(serverId);
                        App2.getDatabase().getPhotoDao().update(photo);
                    }
                    // Commit happens only after every photo in the chunk is updated; if an update
                    // throws, the transaction is closed without commit.
                    transaction.commit();
                    Unit result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // Closes the transaction with the failure attached and rethrows it, so the
                    // outer handler ends the whole loop.
                    CloseableKt.closeFinally(transaction, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(transaction, (Throwable) null);
            }
        } catch (Exception e) {
            // A failure inside the crash reporter is itself swallowed, so the worker still reaches
            // the cleanup below.
            try {
                CrashReporter.INSTANCE.recordCrash(e);
            } catch (Throwable ignored) {
                // swallowed, the work still finishes with success
            }
        } catch (Throwable ignored) {
            // swallowed, the work still finishes with success
        }
        // Runs after both a full pass and an aborted one, so the cache's memory is cleared in
        // either case.
        App2.getPhotoCache().clearMemory();
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void enqueueWork() {
            // The job waits while device storage is low.
            Constraints constraint = new Constraints.Builder().setRequiresStorageNotLow(true).build();
            Intrinsics.checkNotNullExpressionValue(constraint, "Builder()\n              \u2026                 .build()");
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UpdatePhotoNameService.class).setConstraints(constraint).build();
            // KEEP drops this new request if work named "update_photo_name" is already queued or
            // running.
            WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("update_photo_name", ExistingWorkPolicy.KEEP, request);
        }
    }
}
