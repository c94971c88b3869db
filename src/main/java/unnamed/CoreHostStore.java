/*
 * Stores and reads a single host string through Preferences, under a fixed preference file and
 * key. init passes the context to Preferences.INSTANCE.init. setHost rejects a null host before
 * writing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class CoreHostStore {

    public static final Companion Companion = new Companion(null);

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Preferences.INSTANCE.init(context);
    }

    public final void setHost(String host) {
        Intrinsics.checkNotNullParameter(host, "host");
        Preferences.putString("com.vk.superapp.core.host", "vk_sak_core_host", host);
    }

    public final String getHost() {
        // The stored value, or null when nothing is stored, goes through nullIfEmpty before it is
        // returned.
        return StringUtilsKt.nullIfEmpty(Preferences.getString("com.vk.superapp.core.host", "vk_sak_core_host", null, 4, null));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
