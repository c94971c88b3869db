/*
 * Reads a stored common id and its dirty flag from one preferences file and wraps them in a
 * CommonId. The preferences store is initialised with the context before each read.
 */
package unnamed;
import com.vk.commonid.CommonId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class CommonIdStorage {

	private final Context context;

	public static final Companion Companion = new Companion(null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	public CommonIdStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

	public CommonId loadCommonId() {
		Preferences.Companion.init(context);
		// Mask 4 sets bit 2, so in this Kotlin default-argument call the third parameter takes its
		// declared default and the null passed here is ignored.
		String v = Preferences.getString$default("__common_id_prefs__", "__common_id_value__", null, 4, null);
		boolean dirty = Preferences.getFlag$default("__common_id_prefs__", "__common_id_dirty__", false, 4, null);
		return new CommonId(v, dirty);
	}
}
