package unnamed;

import android.os.Parcelable;

public interface ViewCallbacks {

	void accept();

	void reset(Object component);

	void refresh();

	Parcelable getSavedState();

	/**
	 * Default no-op bodies to delegate to; the getSavedState default returns null, meaning no
	 * saved state.
	 */
	final class ViewCallbackDefaults {
		public static void accept(ViewCallbacks self) {
		}

		public static void reset(ViewCallbacks self, Object component) {
		}

		public static void refresh(ViewCallbacks self) {
		}

		public static Parcelable getSavedState(ViewCallbacks self) {
			return null;
		}
	}
}
