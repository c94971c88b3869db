/*
 * One-time worker that refreshes the subscription shortly before it expires and keeps retrying
 * until the subscription is valid, absent, or an hour past expiry. Companion.schedule sets the
 * start 45 minutes before the given due date and replaces any pending job. doWork exits at once if
 * expiry is still more than 45 minutes away. Otherwise it syncs the profile and succeeds if the
 * subscription is now valid or absent. Errors and still-expiring subscriptions fall through to an
 * expiry check that chooses between success and retry.
 */
package ru.pelraro.moosic.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.CrashReporter;

public final class UpdateSubscriptionService extends Worker {

	public static final Companion Companion = new Companion();

	public UpdateSubscriptionService(Context context, WorkerParameters workerParameters) {
		super(context, workerParameters);
	}

	/**
	 * True when expiry lies more than 2,700,000 ms (45 minutes) after now. For example, an expiry
	 * 50 minutes away is valid and one 40 minutes away is not.
	 */
	private boolean isSubscriptionValid() {
		return App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() > System.currentTimeMillis() + (long)2700000;
	}

	@Override
	public Result doWork() {
		try {
			// Lets the IOException handler compile, the callees declare no checked exceptions
			if (false) {
				throw (IOException) null;
			}
			if (this.isSubscriptionValid()) {
				App2.getAnalytics().sendEvent("UpdateSubscriptionService", 0L, "", "False start");
				return Result.success();
			}

			// The sync runs synchronously, and the validity test is repeated after it because the
			// stored expiry may have changed.
			App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
			if (this.isSubscriptionValid() || App2.getProfileVersion().getSubscription().isAbsent()) {
				App2.getAnalytics().sendEvent("UpdateSubscriptionService", 0L, "", "Success");
				return Result.success();
			}
		} catch (IOException e) {
			App2.getAnalytics().sendEvent("UpdateSubscriptionService", 0L, "", "Network error");
			e.printStackTrace();
		} catch (Exception e) {
			App2.getAnalytics().sendEvent("UpdateSubscriptionService", 0L, "", "Error");
			CrashReporter reporter = CrashReporter.INSTANCE;
			reporter.recordCrash(e);
		}

		// Reached on errors and when the subscription is still within 45 minutes of expiry after
		// the sync.
		long currentTime = System.currentTimeMillis();
		long expiryPlusHour = App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() + (long)3600000;
		Analytics statistics = App2.getAnalytics();
		// Example: with expiry at T, now at T+30 min is not past T+60 min, so the job retries; at
		// T+61 min it stops with success.
		if (currentTime > expiryPlusHour) {
			statistics.sendEvent("UpdateSubscriptionService", 0L, "", "Expired");
			return Result.success();
		} else {
			statistics.sendEvent("UpdateSubscriptionService", 0L, "", "Retry");
			return Result.retry();
		}
	}

	public static final class Companion {

		private Companion() {
		}

		public final void schedule(long dueDate) {
			// Example: a due date 2 hours ahead gives a 75-minute delay; a due date less than 45
			// minutes away, or already past, clamps to 0, so the job runs as soon as a network is
			// available.
			long delayMs = Math.max(dueDate - System.currentTimeMillis() - (long) 2700000, 0L);
			Constraints.Builder constraintsBuilder = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED);

			OneTimeWorkRequest.Builder builder = (new OneTimeWorkRequest.Builder(UpdateSubscriptionService.class)).setInitialDelay(delayMs, TimeUnit.MILLISECONDS);
			OneTimeWorkRequest request = builder.setConstraints(constraintsBuilder.build()).build();

			// All requests share the unique name "update_subscription_service" under REPLACE.
			WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("update_subscription_service", ExistingWorkPolicy.REPLACE, request);
		}
	}
}
