/*
 * Receives push messages and token changes from Firebase Cloud Messaging. Each message is logged,
 * checked for a uuid and an alert_type, then routed by type to a handler. The handler checks that
 * notifications and the matching channel are enabled, reads a title and body from the JSON in the
 * message field, then either shows a notification or enqueues a preparation job. Parsing or
 * routing failures become crash reports instead of exceptions. A new token is handed to
 * RegisterFcmTokenService only for an authorized app state with an access token, and the companion
 * fetches the current token on request.
 */
package ru.pelraro.moosic.service.notifications;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger2;
import unnamed.RecommendationNotifications;
import unnamed.ExternalImportNotifications;
import kotlin.Unit;
import androidx.core.os.ConfigurationCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NotificationChecker;
import unnamed.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import unnamed.Analytics;
import unnamed.App2;
import kotlin.jvm.functions.Function2;

/**
 * Обработчик Push сообщений
 */
public final class FcmService extends FirebaseMessagingService {
    /**
     * Lets callers fetch the token without a service instance; the DefaultConstructorMarker
     * constructor just delegates to the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * On failure it logs the exception message, which reads "Error: null" when the task has no
         * exception, and calls back with (false, null). On success it logs, then calls back with
         * (true, token), so the callback runs once per completed task.
         */
        private static final void handleTokenTask(Function2 onTokenFetched, Task it) {
            Intrinsics.checkNotNullParameter((Object) onTokenFetched, "$runnable");
            Intrinsics.checkNotNullParameter((Object) it, "task");
            if (!it.isSuccessful()) {
                Analytics statistics = App2.getAnalytics();
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                Object[] args = new Object[1];
                Exception exception = it.getException();
                args[0] = exception == null ? null : exception.getMessage();
                statistics.logEvent2("FCM. Getting token", 0L, "", String.format("Error: %s", Arrays.copyOf(args, args.length)));
                onTokenFetched.invoke(Boolean.FALSE, null);
                return;
            }
            App2.getAnalytics().logEvent2("FCM. Getting token", 0L, "", "Success");
            Logger2.logFcm("FCM token fetched: %s", it.getResult());
            onTokenFetched.invoke(Boolean.TRUE, it.getResult());
        }

        /**
         * Returns at once; the token arrives later through handleTokenTask, and because no
         * executor is given, the Tasks API runs that listener on the main thread.
         */
        public final void fetchToken(Function2<? super Boolean, ? super String, Unit> onTokenFetched) {
            Intrinsics.checkNotNullParameter((Object) onTokenFetched, "runnable");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleTokenTask(onTokenFetched, task));
        }
    }

    /**
     * When the channel is off, the only log is the reason recorded by
     * isNotificationChannelEnabled; a missing uuid throws and is caught in onMessageReceived.
     */
    private final void handleRecommendBoomix(RemoteMessage remoteMessage) throws JSONException {
        if (isNotificationChannelEnabled("recommendations")) {
            Object uuidValue = remoteMessage.getData().get("uuid");
            Intrinsics.checkNotNull(uuidValue);
            String uuid = (String) uuidValue;
            String title = extractTitle(remoteMessage);
            String body = extractBody(remoteMessage);
            RecommendationNotifications.instance.showBoomixNotification(uuid, title, body);
        }
    }

    /**
     * Shows nothing itself: it extracts the playlist id and enqueues a preparation job. When the
     * channel is off, a "Notification ignored" event is logged after the reason already logged by
     * the check.
     */
    private final void handleRecommendEditorPlaylist(RemoteMessage remoteMessage) throws JSONException {
        if (isNotificationChannelEnabled("recommendations")) {
            Object uuidValue = remoteMessage.getData().get("uuid");
            Intrinsics.checkNotNull(uuidValue);
            String uuid = (String) uuidValue;
            String title = extractTitle(remoteMessage);
            String body = extractBody(remoteMessage);
            String playlistId = extractIdFromField(remoteMessage, "playlist");
            PrepareRecommendedPlaylistNotificationService.companion.enqueue(uuid, title, body, playlistId);
            return;
        }
        App2.getAnalytics().logEvent2("FCM. Notification", 0L, "", "Notification ignored");
    }

    /**
     * Passes on the alert type received from onMessageReceived and needs an external_link data
     * field. Every field is read before the notification call, so a missing one aborts without
     * showing anything.
     */
    private final void handleExternalImportDone(RemoteMessage remoteMessage, String type) throws JSONException {
        if (isNotificationChannelEnabled("external_import_done")) {
            Object uuidValue = remoteMessage.getData().get("uuid");
            Intrinsics.checkNotNull(uuidValue);
            String uuid = (String) uuidValue;
            String title = extractTitle(remoteMessage);
            String body = extractBody(remoteMessage);
            Object linkValue = remoteMessage.getData().get("external_link");
            Intrinsics.checkNotNull(linkValue);
            ExternalImportNotifications.instance.showExternalLinkNotification(uuid, type, title, body, (String) linkValue);
            return;
        }
        App2.getAnalytics().logEvent2("FCM. Notification", 0L, "", "Notification ignored");
    }

    /**
     * Parses the message data field as a JSON object and returns its title. A missing field throws
     * at checkNotNull and a missing key throws JSONException, and onMessageReceived catches both.
     * extractBody parses the same field again for body.
     */
    private final String extractTitle(RemoteMessage remoteMessage) throws JSONException {
        Object messageValue = remoteMessage.getData().get("message");
        Intrinsics.checkNotNull(messageValue);
        String title = new JSONObject((String) messageValue).getString("title");
        Intrinsics.checkNotNullExpressionValue(title, "messageJson.getString(NOTIFICATION_FIELD_TITLE)");
        return title;
    }

    /**
     * Same flow as the playlist handler, but it reads the id from the artist field and enqueues
     * the artist job.
     */
    private final void handleRecommendArtist(RemoteMessage remoteMessage) throws JSONException {
        if (isNotificationChannelEnabled("recommendations")) {
            Object uuidValue = remoteMessage.getData().get("uuid");
            Intrinsics.checkNotNull(uuidValue);
            String uuid = (String) uuidValue;
            String title = extractTitle(remoteMessage);
            String body = extractBody(remoteMessage);
            String artistId = extractIdFromField(remoteMessage, "artist");
            PrepareRecommendedArtistNotificationService.companion.enqueue(uuid, title, body, artistId);
            return;
        }
        App2.getAnalytics().logEvent2("FCM. Notification", 0L, "", "Notification ignored");
    }

    /**
     * Returns true only when notifications are on for the app and the named channel is enabled.
     * Otherwise it checks the global switch first, logs one event naming the reason, and returns
     * false.
     */
    private final boolean isNotificationChannelEnabled(String notificationChannelId) {
        Analytics statistics;
        java.lang.String message;
        NotificationChecker notificationSettings = NotificationChecker.INSTANCE;
        if (!notificationSettings.isNotificationsEnabled(App2.getApp())) {
            statistics = App2.getAnalytics();
            message = "Ignored. Notifications disabled";
        } else if (notificationSettings.isChannelEnabled(App2.getApp(), notificationChannelId)) {
            return true;
        } else {
            statistics = App2.getAnalytics();
            message = "Ignored. Notification channel disabled: " + notificationChannelId;
        }
        statistics.logEvent2("FCM. Notification", 0L, "", message);
        return false;
    }

    /**
     * The named field must hold a JSON object with an id key, read as a long and returned as a
     * decimal string; for example {"id": 42} gives "42".
     */
    private final String extractIdFromField(RemoteMessage remoteMessage, String fieldName) throws JSONException {
        Object fieldValue = remoteMessage.getData().get(fieldName);
        Intrinsics.checkNotNull(fieldValue);
        return String.valueOf(new JSONObject((String) fieldValue).getLong("id"));
    }

    /**
     * When the channel is off, only the check's own reason is logged; otherwise the album id is
     * extracted and a new-release job is enqueued.
     */
    private final void handleNewRelease(RemoteMessage remoteMessage) throws JSONException {
        if (isNotificationChannelEnabled("new_music")) {
            Object uuidValue = remoteMessage.getData().get("uuid");
            Intrinsics.checkNotNull(uuidValue);
            String uuid = (String) uuidValue;
            String title = extractTitle(remoteMessage);
            String body = extractBody(remoteMessage);
            String albumId = extractIdFromField(remoteMessage, "album");
            PrepareNewReleaseNotificationService.companion.enqueue(uuid, title, body, albumId);
        }
    }

    private final String extractBody(RemoteMessage remoteMessage) throws JSONException {
        Object messageValue = remoteMessage.getData().get("message");
        Intrinsics.checkNotNull(messageValue);
        String body = new JSONObject((String) messageValue).getString("body");
        Intrinsics.checkNotNullExpressionValue(body, "messageJson.getString(NOTIFICATION_FIELD_BODY)");
        return body;
    }

    /**
     * Receipt is logged with the raw uuid and type before any validation, so malformed messages
     * are counted too; either value may be null at that point.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter((Object) remoteMessage, "remoteMessage");
        super.onMessageReceived(remoteMessage);
        String type = remoteMessage.getData().get("alert_type");
        String uuid = remoteMessage.getData().get("uuid");
        App2.getAnalytics().getNotificationStatistics().logReceived(uuid, type);
        // Messages missing a uuid or type are reported and dropped; the type check must come first
        // because switching on a null string throws.
        if (uuid == null) {
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Notification UUID is null"));
        } else if (type == null) {
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Notification type is null in notification (UUID = " + uuid + ")"));
        } else {
            try {
                // Every known type returns inside the switch, so the unknown-type report below is
                // reached only through default.
                switch (type) {
                    case "recommend_editor_playlist":
                        handleRecommendEditorPlaylist(remoteMessage);
                        return;
                    case "new_release":
                        handleNewRelease(remoteMessage);
                        return;
                    case "external_import_done":
                        handleExternalImportDone(remoteMessage, type);
                        return;
                    case "recommend_artist":
                        handleRecommendArtist(remoteMessage);
                        return;
                    case "recommend_boomix":
                        handleRecommendBoomix(remoteMessage);
                        return;
                    default:
                        break;
                }
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Unknown type (" + type + ") in notification (UUID = " + uuid + ')'));
            } catch (Exception e) {
                CrashReporter.INSTANCE.recordCrash(new RuntimeException("FCM. Error while parsing notification (UUID = " + uuid + ", type = " + type + "): " + e.getMessage()));
            }
        }
    }

    /**
     * Every token change is logged, but registration is scheduled only when the app state is
     * authorized and an access token exists; otherwise the new token is not passed on here.
     */
    @Override
    public void onNewToken(String fcmToken) {
        Intrinsics.checkNotNullParameter((Object) fcmToken, "fcmToken");
        super.onNewToken(fcmToken);
        App2.getAnalytics().logEvent2("FCM. onNewToken()", 0L, "", "");
        if (!App2.getAppVersion().getAuthorized()) {
            return;
        }
        String accessToken = App2.getProfileVersion().getCredentials().getAccessToken();
        if (accessToken != null) {
            RegisterFcmTokenService.RegisterFcmTokenScheduler registerFcmTokenService = RegisterFcmTokenService.companion;
            // Uses the language of the first locale in the current configuration; a ru_RU locale,
            // for example, yields "ru".
            java.lang.String language = ConfigurationCompat.getLocales(App2.getApp().getResources().getConfiguration()).get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLocales(app().resourc\u2026guration).get(0).language");
            registerFcmTokenService.enqueue(fcmToken, accessToken, language);
        }
    }
}
