/*
 * Holds one private static Sentinel instance, created at class initialization. Sentinel has no
 * state, so only its identity tells it apart.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SentinelHolder {
	private static final Sentinel MARKER = new Sentinel(null);

	private static final class Sentinel {
		private Sentinel() {
		}

		public Sentinel(DefaultConstructorMarker marker) {
			this();
		}
	}
}
