/*
 * Reports how long app start-up took once the inherited tracker stores a measurement. It sends a
 * stat event tagged "initialization" that carries the gap between the save and load start times
 * and the supplied info string, then writes the same gap to the debug log. Callers use the single
 * shared instance, because the constructor is private.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartTimeLogger extends PerformanceTracker {
    public static final AppStartTimeLogger INSTANCE = new AppStartTimeLogger();

    @Override
    protected void onStored(String info) {
        Intrinsics.checkNotNullParameter(info, "info");

        new DevNullEventLoader(null, 1, null)
                .setDevNullEvent(new TypeDevNullItem(StatEvent.SUPERAPPKIT_INIT_TIME.getEventName(),
                        null, "initialization",
                        null, String.valueOf(getSaveStart() - getLoadStart()),
                        null, info, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, null,
                        null, null, -86,
                        3, null))
                .send();

        AppLogger2.INSTANCE.debug("performance: Start time is " + (getSaveStart() - getLoadStart()));
    }

    private AppStartTimeLogger() {
    }
}
