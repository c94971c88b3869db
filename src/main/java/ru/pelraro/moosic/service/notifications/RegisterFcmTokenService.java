/*
 * Registers the device's FCM token with the music API in the background and records each step to
 * analytics. The nested scheduler's enqueue stores the FCM token, access token and language as
 * WorkManager input and queues this worker under one unique name with a connected-network
 * constraint; cancel removes that work. doWork sends the values through registerPushDevice and
 * treats any code other than 200 as an error. I/O errors lead to a retry, while a LogoutException
 * and every other exception end the work as success.
 */
package ru.pelraro.moosic.service.notifications;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.util.Arrays;

import ru.pelraro.moosic.api.model.GsonResponse;
import retrofit2.Response;

import unnamed.Analytics;
import unnamed.ApiException3;
import unnamed.App2;
import unnamed.CrashReporter;
import unnamed.Logger2;
import unnamed.LogoutException;

public final class RegisterFcmTokenService
        extends Worker {
    public static final RegisterFcmTokenScheduler companion = new RegisterFcmTokenScheduler();

    public RegisterFcmTokenService(Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Logger2.logWarning("FCM", "Starting FCM token registration...");
        String fcmToken = super.getInputData().getString("fcm_token");
        String accessToken = super.getInputData().getString("access_token");
        String language = super.getInputData().getString("language");
        try {
            // The start event includes whether the app version reports the user as authorized.
            App2.getAnalytics().logEvent2("FCM. Token registration", 0L, "", "Start (authorized: " + App2.getAppVersion().getAuthorized() + ")");

            // execute() runs the call synchronously on the worker thread; the two literal
            // arguments are sent unchanged on every registration.
            Response<GsonResponse> response = App2.getMusicApi().registerPushDevice(fcmToken, accessToken, "10315", language, "fcm")
                    .execute();

            // Any non-200 status, for example 201 or 204, is logged with its code and turned into
            // an ApiException3, which the catch clauses below handle by type.
            if (response.code() != 200) {
                Analytics analytics = App2.getAnalytics();
                String message = String.format("Bad response code: %s", Arrays.copyOf(new Object[] { Integer.valueOf(response.code()) }, 1));

                analytics.logEvent2("FCM. Token registration", 0L, "", message);

                throw new ApiException3(response);
            }

            App2.getAnalytics().logEvent2("FCM. Token registration", 0L, "", "Success");
        } catch (LogoutException exception) {
            // A LogoutException only prints its trace, and the work still returns success, so no
            // retry follows.
            exception.printStackTrace();
        } catch (IOException e) {

            Analytics analytics = App2.getAnalytics();
            String message = String.format("Error: %s", Arrays.copyOf(new Object[] { e.getMessage() }, 1));

            analytics.logEvent2("FCM. Token registration", 0L, "", message);

            e.printStackTrace();

            // retry() makes WorkManager run the work again later with backoff, using the same
            // input data.
            return ListenableWorker.Result.retry();
        } catch (Exception exception) {

            Analytics analytics2 = App2.getAnalytics();
            String message2 = String.format("Error: %s", Arrays.copyOf(new Object[] { exception.getMessage() }, 1));

            analytics2.logEvent2("FCM. Token registration", 0L, "", message2);

            // Other failures are sent to analytics and CrashReporter, then fall through to
            // success, so they are not retried.
            CrashReporter.INSTANCE.recordCrash(exception);
        }
        return ListenableWorker.Result.success();
    }

    public static final class RegisterFcmTokenScheduler {

        private RegisterFcmTokenScheduler() {
        }

        public final void enqueue(String fcmToken,
                String accessToken,
                String language) {

            Logger2.logWarning("FCM", "Scheduling work for FCM token registration...");

            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            Data inputData = new Data.Builder().putString("fcm_token", fcmToken).putString("access_token", accessToken).putString("language", language).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(RegisterFcmTokenService.class).setConstraints(constraints).setInputData(inputData).build();
            OneTimeWorkRequest request = (OneTimeWorkRequest) workRequest;

            // REPLACE cancels any pending registration under this name, so only the latest token
            // and access token are sent.
            WorkManager.getInstance(App2.getApp()).enqueueUniqueWork("register_fcm_token", ExistingWorkPolicy.REPLACE, request);
        }

        /**
         * Cancels the queued or running registration by its unique name; with no such work it has
         * no effect.
         */
        public final void cancel() {
            WorkManager.getInstance(App2.getApp()).cancelUniqueWork("register_fcm_token");
        }
    }
}
