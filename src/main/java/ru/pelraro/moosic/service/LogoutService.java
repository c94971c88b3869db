package ru.pelraro.moosic.service;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.Objects;

import ru.pelraro.moosic.api.model.GsonResponse;

import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.App2;
import unnamed.AuthHolder;
import unnamed.DeviceInfo;
import unnamed.ErrorReporter;
import unnamed.HttpException;
import unnamed.LogoutException;
import unnamed.bp3;
import unnamed.lf7;
import unnamed.pb1;
import unnamed.vf0;
import unnamed.zh3;

/**
 * Worker that revokes a session token on the server for a given uid. Input keys "token" and "uid"
 * must match those written by Companion.enqueue.
 */
public final class LogoutService extends Worker {

	public static final Companion Companion = new Companion();

	public LogoutService(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		Analytics.logEvent(App2.getStatistics(), "LogoutService", 0L, (String)null, (String)null, 14, (Object)null);
		String token = this.getInputData().getString("token");
		String uid = this.getInputData().getString("uid");
		// A uid equal to the current one skips revocation and succeeds. Objects.equals also treats
		// two nulls as a match.
		if (Objects.equals(App2.getAppVersion().getUid(), uid)) {
			return Result.success();
		} else {
			try {
				AuthHolder.INSTANCE.addListener(LogoutResultHandler.INSTANCE);
				ApiResponse<GsonResponse> response = App2.getAuthService().deleteToken(App2.getAppVersion().getDeviceId(), DeviceInfo.DeviceOs.android, token).execute();
				// A non-200 answer is only reported. The run still ends as success, so it is never
				// retried.
				if (response.getCode() != 200) {
					ErrorReporter reporter = ErrorReporter.INSTANCE;
					reporter.recordCrash(new HttpException(response));
				}
			} catch (LogoutException e) {
				e.printStackTrace();
			} catch (IOException e) {
				// Only IOException asks for a retry. LogoutException and every other failure end
				// the run as success.
				return Result.retry();
			} catch (Exception e) {
				ErrorReporter reporter = ErrorReporter.INSTANCE;
				reporter.recordCrash(e);
			}

			return Result.success();
		}
	}

	public static final class Companion {

		private Companion() {
		}

		public final void enqueue(String uid, String accessToken) {
			// The request carries the zh3.CONNECTED constraint.
			vf0 constraints = (new vf0.s()).new__3(zh3.CONNECTED).s();
			Data data = (new Data.Builder()).putString("uid", uid).putString("token", accessToken).build();

			bp3.s builder = (new bp3.s(LogoutService.class))
					.if__3(constraints)
					.try__2(data);
			bp3 request = builder.new__3();

			// Every logout request shares the unique name "logout" under pb1.APPEND.
			lf7.x(App2.getApp()).v("logout", pb1.APPEND, request);
		}
	}
}
