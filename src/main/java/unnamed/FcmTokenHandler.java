/*
 * Takes the two results of a push token fetch: a success flag and the token. When both are usable
 * and the stored profile holds an access token, it queues registration of the token. The request
 * carries that access token and the language of the device's first locale.
 * ProfileSyncManager.registerFcmToken hands the shared INSTANCE to FcmService.Companion.fetchToken
 * as the callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.os.ConfigurationCompat;

import ru.pelraro.moosic.service.notifications.RegisterFcmTokenService;

final class FcmTokenHandler extends Lambda implements Function2 {
    public static final FcmTokenHandler INSTANCE = new FcmTokenHandler();

    FcmTokenHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object bool, Object str) {
        // The casts turn the untyped arguments into registerToken's parameters; unboxing means a
        // null first argument throws NullPointerException before registerToken runs.
        registerToken((Boolean) bool, (String) str);
        return Unit.INSTANCE;
    }

    public final void registerToken(boolean z, String str) {
        String accessToken = App2.getProfileVersion().getCredentials().getAccessToken();
        // Nothing is queued, and no error is raised, when the flag is false, the token is null or
        // the profile has no access token.
        if (z && str != null && accessToken != null) {
            RegisterFcmTokenService.RegisterFcmTokenScheduler registerFcmTokenScheduler = RegisterFcmTokenService.companion;
            // Only the first locale of the current configuration is read, so a device that lists
            // several languages sends just the primary one's language code.
            String language = ConfigurationCompat.getLocales(App2.getApp().getResources().getConfiguration()).get(0).getLanguage();
            Intrinsics.checkNotNullExpressionValue(language, "getLocales(app().resourc…guration).get(0).language");
            registerFcmTokenScheduler.enqueue(str, accessToken, language);
        }
    }
}
