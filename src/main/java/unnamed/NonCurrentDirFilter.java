/*
 * Kotlin predicate that rejects only the directory currently saved as music storage, letting
 * pickStorageDir's fallback consider every other directory.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class NonCurrentDirFilter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final NonCurrentDirFilter INSTANCE = new NonCurrentDirFilter();

    NonCurrentDirFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !Intrinsics.areEqual(it, MusicStorage.INSTANCE.getMusicStorageDir());
    }
}
