package unnamed;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;

/**
 * Stand-in of the VK SDK's sign-in library settings for outside services, which the tree lacks (those sign-ins are
 * not rebuilt): the host app gives no OK app key, and a sign-in address from the VK server is refused.
 */
public final class AuthLibBridge {
    public static final ExternalAuthProvider externalAuthProvider = new ExternalAuthProvider();
    private static final Settings settings = new Settings();
    private static final OkAppKeyProvider okAppKeyProvider = new OkAppKeyProvider();

    private AuthLibBridge() {
    }

    public static Settings getSettings() {
        return settings;
    }

    public static OkAppKeyProvider getOkAppKeyProvider() {
        return okAppKeyProvider;
    }

    public static final class ExternalAuthProvider {
        public Single<Uri> buildAuthUri(ExternalAuth.LoginSource source) {
            return Single.error(new IllegalStateException("The VK sign-in is not available"));
        }
    }

    public static final class Settings {
        public String getEsiaConfig() {
            return "https://esia.gosuslugi.ru/aas/oauth2/ac";
        }
    }

    public static final class OkAppKeyProvider {
        public String get(Context context) {
            return "";
        }
    }
}
