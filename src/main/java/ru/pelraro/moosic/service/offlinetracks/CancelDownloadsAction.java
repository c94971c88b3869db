/*
 * Kotlin no-argument function that calls removeAllDownloads on the tracklist store for the
 * database captured at construction; invoke runs it and returns Unit, so the command receiver can
 * post it to a background executor.
 */
package ru.pelraro.moosic.service.offlinetracks;

import unnamed.App2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MusicDatabase;
import kotlin.Unit;

final class CancelDownloadsAction extends Lambda implements Function0 {
    final MusicDatabase db;

    CancelDownloadsAction(MusicDatabase db) {
        super(0);
        this.db = db;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        App2.getDataManager().getTracklistStore().removeAllDownloads(db);
    }
}
