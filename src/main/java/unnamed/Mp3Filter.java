/*
 * Predicate that keeps files whose extension, the text after the last dot, equals "mp3"; cache
 * cleanup uses it to pick cached audio files.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class Mp3Filter extends Lambda<Boolean> implements Function1<File, Boolean> {
    public static final Mp3Filter INSTANCE = new Mp3Filter();

    Mp3Filter() {
        super(1);
    }

    @Override
    public final Boolean invoke(File obj) {
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        // The match is case-sensitive, so a file named "a.MP3" is not selected.
        return Boolean.valueOf(Intrinsics.areEqual(FilesKt.getExtension(obj), "mp3"));
    }
}
