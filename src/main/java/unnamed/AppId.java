/*
 * Enumerates known app ids, each pairing a numeric id with an optional path segment, and builds
 * https links to them on the host returned by ApiHostConfig. The companion does the reverse: it
 * maps a url back to an entry by matching the end of the url's path against each entry's path. It
 * also tests whether a numeric id is one of the two pay ids.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

public enum AppId {

    APP_ID_UNKNOWN(-1, null),

    APP_ID_VK_PAY_OLD(6217559, "vkpay"),

    APP_ID_VK_PAY(7131443, "vkpay"),

    APP_ID_VK_PAY_LOCAL(7658749, null),

    APP_ID_ACCOUNT(7344294, "account"),

    APP_ID_BLOCKED(6772175, "blocked"),

    APP_ID_COVID_19(7362610, null),

    APP_ID_VK_COMBO(7354476, "vkcombo");

    private final int id;
    private final String path;

    AppId(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public final int getValue() {
        return id;
    }

    public final String appLinkPath() {
        return "https://" + ApiHostConfig.getHost() + '/' + path;
    }

    public final String appLink() {
        return "https://" + ApiHostConfig.getHost() + '/' + appName();
    }

    public final String appName() {
        // For example, APP_ID_ACCOUNT gives "app7344294", which appLink then places after the
        // host.
        return "app" + id;
    }

    public final String getPath() {
        return path;
    }

    /**
     * Returns the same number as getValue, widened from int to long.
     */
    public final long getId() {
        return id;
    }

    public static final AppIdCompanion Companion = new AppIdCompanion(null);

    public static final class AppIdCompanion {
        private AppIdCompanion() {
        }

        public AppIdCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The long argument is compared with int ids widened to long, so 7131443L matches
         * APP_ID_VK_PAY.
         */
        public final boolean isVkPay(long appId) {
            return (appId == AppId.APP_ID_VK_PAY_OLD.getValue() || appId == AppId.APP_ID_VK_PAY.getValue());
        }

        public final AppId vkPayOldAppId() {
            return AppId.APP_ID_VK_PAY_OLD;
        }

        public final AppId fromUrl(String str) {
            Intrinsics.checkNotNullParameter(str, "url");
            String path = Uri.parse(str).getPath();
            if (path != null) {
                AppId appId = null;
                // The first app whose path ends the url's path wins.
                for (AppId app : AppId.values()) {
                    String path2 = app.getPath();
                    // The match is case-sensitive and needs the leading slash, so "/x/vkpay"
                    // matches and "/myvkpay" does not. Two entries share "vkpay", so such a url
                    // resolves to APP_ID_VK_PAY_OLD, which is declared first.
                    if (path2 != null && StringsKt.endsWith(path, "/" + path2, false)) {
                        appId = app;
                        break;
                    }
                }
                return appId == null ? AppId.APP_ID_UNKNOWN : appId;
            }
            // Reached only when the parsed Uri has no path at all.
            throw new IllegalArgumentException("Empty url for vk ui");
        }

    }
}
