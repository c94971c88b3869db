/*
 * Kotlin no-argument function that calls removeCompletedDownloads on the tracklist store for the
 * captured database; invoke runs it and returns Unit so it can be posted to an executor.
 */
package ru.pelraro.moosic.service.offlinetracks;

import unnamed.App2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicDatabase;
import kotlin.Unit;

final class ClearErrorsAction extends Lambda implements Function0 {
    final MusicDatabase db;

    ClearErrorsAction(MusicDatabase db) {
        super(0);
        this.db = db;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        App2.getDataManager().getTracklistStore().removeCompletedDownloads(db);
    }
}
