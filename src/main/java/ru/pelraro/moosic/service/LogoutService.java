/*
 * Background WorkManager job that asks the music API to delete the given token for this device.
 * Companion.enqueue packs uid and token into the input data and enqueues a one-time request under
 * a shared unique name. doWork does nothing when the stored uid equals the given one. Otherwise it
 * registers LogoutResultHandler with UserSession and calls deleteToken synchronously. IO failures
 * make WorkManager retry, while non-200 replies and other exceptions go to CrashReporter and still
 * end in success.
 */
package ru.pelraro.moosic.service;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.Objects;

import ru.pelraro.moosic.api.model.GsonResponse;

import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.Analytics;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.LogoutException;
import unnamed.MusicApi;
import unnamed.UserSession;

public final class LogoutService extends Worker {

	public static final Companion Companion = new Companion();

	public LogoutService(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		Analytics.logEvent(App2.getAnalytics(), "LogoutService", 0L, (String)null, (String)null, 14, (Object)null);
		String token = this.getInputData().getString("token");
		String uid = this.getInputData().getString("uid");
		// Objects.equals also treats two null uids as equal, so the job succeeds without making
		// any request.
		if (Objects.equals(App2.getAppVersion().getUid(), uid)) {
			return Result.success();
		} else {
			try {
				UserSession.INSTANCE.addListener(LogoutResultHandler.INSTANCE);
				// Retrofit's execute() runs the call synchronously on the worker thread, and a
				// network failure surfaces as IOException.
				Response<GsonResponse> response = App2.getMusicApi().deleteToken(App2.getAppVersion().getDeviceId(), MusicApi.DeviceOs.android, token).execute();
				if (response.code() != 200) {
					CrashReporter reporter = CrashReporter.INSTANCE;
					reporter.recordCrash(new HttpException(response));
				}
			} catch (LogoutException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// Only IOException reschedules the work; LogoutException, non-200 codes and every
				// other exception fall through to success.
				return Result.retry();
			} catch (Exception e) {
				CrashReporter reporter = CrashReporter.INSTANCE;
				reporter.recordCrash(e);
			}

			return Result.success();
		}
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * The job waits for a network connection, and under APPEND it runs after any earlier
		 * logout job that is still queued under the same name.
		 */
		public static void enqueue(String uid, String accessToken) {
			// The request carries the NetworkType.CONNECTED constraint.
			Constraints constraints = (new Constraints.Builder()).setRequiredNetworkType(NetworkType.CONNECTED).build();
			Data data = (new Data.Builder()).putString("uid", uid).putString("token", accessToken).build();

			OneTimeWorkRequest.Builder builder = (new OneTimeWorkRequest.Builder(LogoutService.class))
					.setConstraints(constraints)
					.setInputData(data);
			OneTimeWorkRequest request = builder.build();

			// Every logout request shares the unique name "logout" under ExistingWorkPolicy.APPEND.
			WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("logout", ExistingWorkPolicy.APPEND, request);
		}
	}
}
