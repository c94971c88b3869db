/*
 * Describes each external sign-in provider offered in the auth UI: its AuthSource, an alias, a
 * service-name string, a 28-point icon with optional tint, and an optional 24-point app icon. The
 * Companion maps an AuthSource, or a SilentAuthInfo converted to one, back to its constant. Every
 * constant goes through the mask-taking constructor, which fills in defaults and forwards to the
 * full constructor. The getters then turn the stored resource ids into a tinted Drawable and a
 * login label.
 */
package com.vk.auth.ui;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import unnamed.AuthSource;
import unnamed.ContextExtKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableTintUtils;
import unnamed.Icons;
import kotlin.jvm.internal.Intrinsics;
import com.vk.silentauth.SilentAuthInfo;
import unnamed.ResourceIds;
import unnamed.StringRes;

public enum OAuthProvider {
    /**
     * Bits 32, 64 and 128 of the last argument reset tintAttr, withoutPrefix and appIcon24. FB's
     * 464 leaves bit 32 clear, so only FB keeps a tint attribute. MAILRU's 368 keeps appIcon24,
     * and ESIA's 432 keeps withoutPrefix true.
     */
    FB(AuthSource.FB, "fb", StringRes.fbServiceName, Icons.fbIcon28, ResourceIds.fbIconTintAttr, false, 0, 464),
    GOOGLE(AuthSource.GOOGLE, "google", StringRes.googleServiceName, Icons.googleIcon28, 0, false, 0, 496),
    OK(AuthSource.OK, "ok", StringRes.okServiceName, Icons.okIcon28, 0, false, 0, 496),
    MAILRU(AuthSource.MAILRU, "mailru", StringRes.mailruServiceName, Icons.mailruIcon28, 0, false, Icons.mailruAppIcon24, 368),
    ESIA(AuthSource.ESIA, "esia", StringRes.esiaServiceName, Icons.esiaIcon28, 0, true, 0, 432);

    public static final Companion Companion = new Companion(null);
    private final String alias;
    private final int appIcon24;
    private final int iconRes;
    private final AuthSource oAuthService;
    private final int serviceName;
    private final int silentBorderColor;
    private final int tintAttr;
    private final int tintColorRes;
    private final boolean withoutPrefix;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the constants in order and returns the first one whose AuthSource is the same
         * instance; null input or no match gives null.
         */
        public final OAuthProvider findByService(AuthSource authSource) {
            OAuthProvider result = null;
            if (authSource == null) {
                return null;
            }
            for (OAuthProvider provider : OAuthProvider.values()) {
                if (provider.getOAuthService() == authSource) {
                    result = provider;
                    break;
                }
            }
            return result;
        }

        public final OAuthProvider fromSilentAuthInfo(SilentAuthInfo item) {
            Intrinsics.checkNotNullParameter(item, "silentAuthInfo");
            AuthSource fromItem = AuthSource.Companion.fromItem(item);
            // A null conversion means the SilentAuthInfo maps to no AuthSource, so null is
            // returned without scanning.
            if (fromItem != null) {
                return findByService(fromItem);
            }
            return null;
        }
    }

    /** Companion.findByService for Kotlin callers, which cannot reach this Java enum's Companion field. */
    public static OAuthProvider findByService(AuthSource authSource) {
        return Companion.findByService(authSource);
    }

    OAuthProvider(AuthSource oAuthService, String alias, int serviceName, int iconRes, int tintColorRes, int tintAttr,
            boolean withoutPrefix, int appIcon24, int silentBorderColor) {
        this.oAuthService = oAuthService;
        this.alias = alias;
        this.serviceName = serviceName;
        this.iconRes = iconRes;
        this.tintColorRes = tintColorRes;
        this.tintAttr = tintAttr;
        this.withoutPrefix = withoutPrefix;
        this.appIcon24 = appIcon24;
        this.silentBorderColor = silentBorderColor;
    }

    // Default-argument bridge: set bits of defaultsMask select the default value of the matching argument
    OAuthProvider(AuthSource authSource, String alias, int serviceName, int iconRes, int tintAttr, boolean withoutPrefix,
            int appIcon24, int defaultsMask) {
        // Passes 0 for tintColorRes and silentBorderColor in every case. Example: GOOGLE's mask
        // 496 has bits 32, 64 and 128 set, so it gets tintAttr 0, withoutPrefix false and
        // appIcon24 0.
        this(authSource, alias, serviceName, iconRes, 0, (defaultsMask & 32) != 0 ? 0 : tintAttr,
                (defaultsMask & 64) != 0 ? false : withoutPrefix, (defaultsMask & 128) != 0 ? 0 : appIcon24, 0);
    }

    public final String getAlias() {
        return this.alias;
    }

    public final int getAppIcon24() {
        return this.appIcon24;
    }

    /**
     * A colour resource in tintColorRes wins over a theme attribute in tintAttr. When both are 0
     * the drawable comes back untinted, and a null drawable is returned as is.
     */
    public final Drawable getIcon28(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = AppCompatResources.getDrawable(context, this.iconRes);
        int i = this.tintColorRes;
        if (i != 0) {
            if (drawable != null) {
                DrawableTintUtils.applyTintDefault(drawable, ContextExtKt.getColorCompat(context, i), null, 2, null);
            }
            return drawable;
        }
        int i2 = this.tintAttr;
        if (i2 == 0) {
            return drawable;
        }
        if (drawable != null) {
            DrawableTintUtils.applyTintDefault(drawable, ContextExtKt.resolveThemeColor(context, i2), null, 2, null);
        }
        return drawable;
    }

    public final String getLoginText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.serviceName);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(serviceName)");
        // ESIA, the only constant with withoutPrefix true, shows the bare service name; the others
        // pass it as the argument of the loginWithService format string.
        return this.withoutPrefix ? string : context.getString(StringRes.loginWithService, string);
    }

    public final AuthSource getOAuthService() {
        return this.oAuthService;
    }

    public final int getSilentBorderColor() {
        return this.silentBorderColor;
    }
}
