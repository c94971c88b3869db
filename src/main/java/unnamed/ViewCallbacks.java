/*
 * Optional view lifecycle and saved-state hooks. Each default method forwards to a static no-op in
 * ViewCallbackDefaults, so implementers override only what they need. By default nothing is
 * restored and getSavedState returns null.
 */
package unnamed;

import android.os.Parcelable;

public interface ViewCallbacks {

	default void onViewAttached() {
		ViewCallbackDefaults.onViewAttached(this);
	}

	default void restoreSavedState(Object component) {
		ViewCallbackDefaults.restoreSavedState(this, component);
	}

	default void onViewDetached() {
		ViewCallbackDefaults.onViewDetached(this);
	}

	default Parcelable getSavedState() {
		return ViewCallbackDefaults.getSavedState(this);
	}

	final class ViewCallbackDefaults {
		public static void onViewAttached(ViewCallbacks self) {
		}

		public static void restoreSavedState(ViewCallbacks self, Object component) {
		}

		public static void onViewDetached(ViewCallbacks self) {
		}

		public static Parcelable getSavedState(ViewCallbacks self) {
			return null;
		}
	}
}
