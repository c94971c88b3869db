/*
 * Kotlin-style predicate over storage directories that accepts a directory only if it is not the
 * current music storage directory and Android reports it as emulated or removable external
 * storage.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Environment;

import java.io.File;

final class EmulatedOrRemovableFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final EmulatedOrRemovableFilter INSTANCE = new EmulatedOrRemovableFilter();

    EmulatedOrRemovableFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the current directory can itself choose and save a default directory when none
        // is stored yet.
        return !Intrinsics.areEqual(it, MusicStorage.INSTANCE.getMusicStorageDir()) &&
                (Environment.isExternalStorageEmulated(it) || Environment.isExternalStorageRemovable(it));
    }
}
