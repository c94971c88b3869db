/*
 * WorkManager job that starts DownloadService only once the search engine reports active. When the
 * engine is inactive, it triggers one availability check; if the engine is still inactive, it
 * returns retry and leaves WorkManager to run it again later. Otherwise it enqueues the service,
 * passing on the extra_ignore_network input, and returns success.
 */
package ru.pelraro.moosic.service.offlinetracks;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.App2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServerAvailability;

public final class StartDownloadWorker extends Worker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public StartDownloadWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    @Override
    public Result doWork() {
        App2.getAnalytics().logStart("StartDownloadWorker");
        Data data = this.workerParams.getInputData();
        // The flag defaults to false, so a job scheduled without this input enqueues the service
        // with ignoreNetwork false.
        boolean ignoreNetwork = data.getBoolean("extra_ignore_network", false);
        Result r;
        String expected;
        if (!App2.getSearchEngine().isActive()) {
            // Re-check availability once before asking WorkManager to retry later
            ServerAvailability.INSTANCE.checkAvailability();
            // Example: inactive both before and after the check gives retry and no service start;
            // inactive then active starts the service and succeeds.
            if (!App2.getSearchEngine().isActive()) {
                r = Result.retry();
                expected = "retry()";
            } else {
                DownloadService.Companion.enqueueWork(this.appContext, ignoreNetwork);
                r = Result.success();
                expected = "success()";
            }
        } else {
            DownloadService.Companion.enqueueWork(this.appContext, ignoreNetwork);
            r = Result.success();
            expected = "success()";
        }

        Intrinsics.checkNotNullExpressionValue(r, expected);
        return r;
    }
}
