/*
 * Periodic worker that records each run's start time, refreshes profile data when needed, then
 * refreshes metadata of downloaded tracks. Companion.schedule registers a 12-hour unique periodic
 * job that later registrations keep, and cancel removes that job. doWork logs the gap since the
 * previous start and stores the new start time while a store editor is open. It then returns early
 * if the search engine is active and the subscription expires at least three days ahead. Otherwise
 * it syncs the profile, only logging or reporting failures, and passes the downloaded tracks to
 * the track content manager, counting the update.
 */
package ru.pelraro.moosic.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ru.pelraro.moosic.model.entities.MusicTrack;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.CursorBackedList;
import unnamed.Logger2;
import unnamed.MusicDatabase;
import unnamed.ProfileSyncManager;
import unnamed.VersionedStore;

public final class SyncPermissionsService extends Worker {

	public static final Companion Companion = new Companion();

	public SyncPermissionsService(Context context, WorkerParameters workerParameters) {
		super(context, workerParameters);
	}

	@Override
	public Result doWork() {
		Logger2.logVerboseMessage("SyncPermissionsService", "Start");
		long now = App2.getTimeSource().getCurrentTime();
		// This is computed before the zero check; with no stored start (0) it would equal the
		// whole current time, so it is only logged once a previous start exists.
		long sinceLastSync = now - App2.getAppVersion().getSyncPermissionsService().getLastSyncStartTime();
		if (App2.getAppVersion().getSyncPermissionsService().getLastSyncStartTime() != 0L) {
			// Example: a previous start of 1,000,000 ms and now at 43,201,000 ms log a gap of
			// 43,200,000 ms, which is the 12-hour period.
			Analytics.logEvent(App2.getAnalytics(), "SyncPermissionsService.Periodicity", sinceLastSync, (String)null, (String)null, 12, (Object)null);
		}

		VersionedStore.Editor editor = App2.getAppVersion().edit();
		Throwable editFailure = null;

		// The editor is closed after the update, also when the update fails
		try {
			App2.getAppVersion().getSyncPermissionsService().setLastSyncStartTime(now);
		} catch (Throwable e) {
			editFailure = e;
			throw e;
		} finally {
			CloseableKt.closeFinally(editor, editFailure);
		}

		// Nothing to refresh while active and more than three days remain
		if (App2.getSearchEngine().isActive() && App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() - App2.getTimeSource().getCurrentTime() >= 259200000L) {
			// Example: an expiry 4 days away gives a difference of 345,600,000 ms, which is at
			// least 259,200,000, so the job ends here without any sync.
			return Result.success();
		} else {
			Logger2.logVerboseMessage("SyncPermissionsService", "Updating subscriptions");

			try {
				// Lets the IOException handler compile, the callee declares no checked exceptions
				if (false) {
					throw (IOException) null;
				}
				// Any exception from the sync is only printed or reported, so the downloaded-track
				// refresh below still runs.
				App2.getDataManager().syncProfileAndReschedule();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				CrashReporter.INSTANCE.recordCrash(e);
			}

			MusicDatabase appData = App2.getDatabase();
			Logger2.logVerboseMessage("SyncPermissionsService", "Fetching offline tracks meta");
			// The returned list is closeable and is closed in the finally block below, whether or
			// not the update throws.
			CursorBackedList<MusicTrack> tracks = appData.getTrackDao().listDownloadedTracks();
			Throwable tracksFailure = null;

			try {
				// CollectionsKt.toList copies the items into a new list before the source list is
				// closed in the finally block.
				App2.getDataManager().getAppServices().getTrackContentManager().updateTracksAsync(appData, CollectionsKt.toList(tracks));
				ProfileSyncManager dataManager = App2.getDataManager();
				// The counter rises only when the update call returns without throwing.
				dataManager.setUpdatedCount(dataManager.getUpdatedCount() + 1);
			} catch (Throwable e) {
				tracksFailure = e;
				// Unlike the sync step, failures here are rethrown after being handed to closeFinally
				// with the list.
				throw e;
			} finally {
				CloseableKt.closeFinally(tracks, tracksFailure);
			}

			return Result.success();
		}
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Under KEEP, an already scheduled job with this name is left unchanged, so repeated calls
		 * do not reset its period. The job waits for network, battery not low and storage not low.
		 */
		public final void schedule() {
			Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(true).setRequiresStorageNotLow(true).build();
			PeriodicWorkRequest.Builder builder = (new PeriodicWorkRequest.Builder(SyncPermissionsService.class, 12L, TimeUnit.HOURS)).setConstraints(constraints);
			PeriodicWorkRequest periodic = builder.build();

			WorkManager.getInstance(App2.getApp()).enqueueUniquePeriodicWork("sync_permissions_service", ExistingPeriodicWorkPolicy.KEEP, periodic);
		}

		/**
		 * Cancels by the same unique name used in schedule; if nothing is scheduled, this has no
		 * effect.
		 */
		public final void cancel() {
			WorkManager.getInstance(App2.getApp()).cancelUniqueWork("sync_permissions_service");
		}
	}
}
