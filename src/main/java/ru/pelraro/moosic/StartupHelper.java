package ru.pelraro.moosic;

import ru.pelraro.moosic.service.DbGCService;
import ru.pelraro.moosic.service.SyncPermissionsService;

/** The app's periodic work, scheduled once per process (App.getStartupHelper; the screens start it when they open). */
public final class StartupHelper {
    private boolean started;

    public final void start() {
        if (started) {
            return;
        }
        started = true;
        DbGCService.Companion.schedule();
        SyncPermissionsService.Companion.schedule();
    }
}
