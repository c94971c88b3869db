/*
 * Sends five on/off push-notification states as separate analytics events, then stamps the report
 * time in the profile. Three states come from the system: notifications overall and the
 * recommendations and new_music channels. The other two come from the profile's own settings.
 * ProfileSyncManager posts it at low priority from onStop once the last stamp is over 24 hours
 * old.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.types.profile.Profile;

final class PushStatusReporter extends Lambda implements Function0 {
    /**
     * The profile captured when the report was posted; its settings are read and its report time
     * is written through it.
     */
    final Profile.V6 profile;

    PushStatusReporter(Profile.V6 v6) {
        super(0);
        this.profile = v6;
    }

    @Override
    public Object invoke() {
        invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
        boolean isChannelEnabled;
        NotificationChecker pushStatusChecker = NotificationChecker.INSTANCE;
        // Each state becomes "on" or "off" and goes out as its own Push_notification_status event
        // under a different key, so one run tracks five events.
        String str = pushStatusChecker.isNotificationsEnabled(App2.getApp()) ? "on" : "off";
        Analytics.Tracker eventTracker = Analytics.tracker;
        eventTracker.trackEvent("Push_notification_status", new ConfigEntry.StringEntry("system_status", str));
        isChannelEnabled = pushStatusChecker.isChannelEnabled(App2.getApp(), "recommendations");
        String str2 = isChannelEnabled ? "on" : "off";
        Analytics.Tracker eventTracker2 = Analytics.tracker;
        eventTracker2.trackEvent("Push_notification_status", new ConfigEntry.StringEntry("channel_recommendation", str2));
        String str3 = this.profile.getSettings().getSendRecommendationsByNotifications() ? "on" : "off";
        Analytics.Tracker eventTracker3 = Analytics.tracker;
        eventTracker3.trackEvent("Push_notification_status", new ConfigEntry.StringEntry("boom_recommendation", str3));
        String str4 = pushStatusChecker.isChannelEnabled(App2.getApp(), "new_music") ? "on" : "off";
        Analytics.Tracker eventTracker4 = Analytics.tracker;
        eventTracker4.trackEvent("Push_notification_status", new ConfigEntry.StringEntry("channel_new_music", str4));
        String str5 = this.profile.getSettings().getSendNewMusicByNotifications() ? "on" : "off";
        Analytics.Tracker eventTracker5 = Analytics.tracker;
        eventTracker5.trackEvent("Push_notification_status", new ConfigEntry.StringEntry("boom_new_music", str5));
        // The time is stamped only after all five events are sent. If tracking throws first, the
        // old stamp stays and the next onStop check asks for the report again.
        VersionedStore.Editor edit = this.profile.edit();
        Profile.V6 v6 = this.profile;
        try {
            v6.setLastNotificationsStateStatisticsReportTs(App2.getTimeSource().now());
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(edit, e);
            }
        }
        CloseableKt.closeFinally(edit, null);
    }
}
