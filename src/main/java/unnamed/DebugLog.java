/*
 * Process-wide gate in front of AppLogger2. Each log call is forwarded only while the static
 * enabled flag is set through the singleton, and that flag starts out false.
 */
package unnamed;

public final class DebugLog {

	public static final DebugLog INSTANCE = new DebugLog();
	private static boolean enabled;

	private DebugLog() {
	}

	public final void setEnabled(boolean enabled) {
		DebugLog.enabled = enabled;
	}

	public final void logDebug(String message) {
		if (enabled) {
			AppLogger2.INSTANCE.debug(message);
		}
	}

	/**
	 * Info messages are sent at the verbose level.
	 */
	public final void logInfo(String message) {
		if (enabled) {
			AppLogger2.INSTANCE.verbose(message);
		}
	}

	public final void logWarning(String message) {
		if (enabled) {
			AppLogger2.INSTANCE.warning(message);
		}
	}

	public final void logError(String message) {
		if (enabled) {
			AppLogger2.INSTANCE.error(message);
		}
	}
}
