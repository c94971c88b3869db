package ru.pelraro.moosic.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.App2;
import unnamed.ErrorReporter;
import unnamed.bp3;
import unnamed.lf7;
import unnamed.pb1;
import unnamed.vf0;
import unnamed.zh3;

public final class UpdateSubscriptionService extends Worker {

	public static final Companion Companion = new Companion();

	public UpdateSubscriptionService(Context context, WorkerParameters workerParameters) {
		super(context, workerParameters);
	}

	/**
	 * Valid means expiry lies more than 2700000 ms (45 minutes) ahead. Expiry at now plus 50
	 * minutes is valid, at now plus 40 minutes it is not.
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
			// The subscription may already have been renewed before this run. Then no sync is
			// done.
			if (this.isSubscriptionValid()) {
				App2.getStatistics().sendEvent("UpdateSubscriptionService", 0L, "", "False start");
				return Result.success();
			}

			App2.getDataManager().syncProfileData(App2.getCurrentUser(), App2.getProfileVersion());
			// An absent subscription also ends as success, so no retry follows.
			if (this.isSubscriptionValid() || App2.getProfileVersion().getSubscription().isAbsent()) {
				App2.getStatistics().sendEvent("UpdateSubscriptionService", 0L, "", "Success");
				return Result.success();
			}
		} catch (IOException e) {
			App2.getStatistics().sendEvent("UpdateSubscriptionService", 0L, "", "Network error");
			e.printStackTrace();
		} catch (Exception e) {
			App2.getStatistics().sendEvent("UpdateSubscriptionService", 0L, "", "Error");
			ErrorReporter reporter = ErrorReporter.INSTANCE;
			reporter.recordCrash(e);
		}

		// Reached when the sync failed or left the subscription invalid. With expiry T, retries go
		// on until T plus 3600000 ms, then the run gives up as success.
		long currentTime = System.currentTimeMillis();
		long expiryPlusHour = App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate() + (long)3600000;
		Analytics statistics = App2.getStatistics();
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
			// Starts 45 minutes before dueDate, the same margin isSubscriptionValid uses, so the
			// first run finds it not yet valid. A dueDate two hours ahead gives 4500000 ms. Past
			// or nearer dates clamp to 0.
			long delayMs = Math.max(dueDate - System.currentTimeMillis() - (long) 2700000, 0L);
			vf0.s constraintsBuilder = (new vf0.s()).new__3(zh3.CONNECTED);

			bp3.s builder = (new bp3.s(UpdateSubscriptionService.class)).v(delayMs, TimeUnit.MILLISECONDS);
			bp3 request = builder.if__3(constraintsBuilder.s()).new__3();

			// All requests share the unique name "update_subscription_service" under pb1.REPLACE.
			lf7.x(App2.getApp()).v("update_subscription_service", pb1.REPLACE, request);
		}
	}
}
