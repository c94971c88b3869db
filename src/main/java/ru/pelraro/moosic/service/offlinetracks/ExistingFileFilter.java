/*
 * Kotlin predicate, shared through one INSTANCE, that keeps a track only when a file exists at its
 * path. A null path fails Intrinsics.checkNotNull with a NullPointerException instead of counting
 * as missing.
 */
package ru.pelraro.moosic.service.offlinetracks;

import java.io.File;

import ru.pelraro.moosic.model.entities.MusicTrack;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ExistingFileFilter extends Lambda<Boolean> implements Function1<MusicTrack, Boolean> {
    public static final ExistingFileFilter INSTANCE = new ExistingFileFilter();

    ExistingFileFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(MusicTrack musicTrack) {
        boolean exists;

        Intrinsics.checkNotNullParameter(musicTrack, "it");
        String path = musicTrack.getPath();
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        exists = file.exists();
        return exists;
    }

}
