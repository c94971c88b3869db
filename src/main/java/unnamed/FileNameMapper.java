/*
 * Maps a file to its name with the last extension removed, so cache cleanup can compare cached
 * file names with track ids.
 */
package unnamed;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FileNameMapper extends Lambda<String> implements Function1<File, String> {
    public static final FileNameMapper INSTANCE = new FileNameMapper();

    FileNameMapper() {
        super(1);
    }

    @Override
    public final String invoke(File obj) {
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        // For "42.mp3" or "42.json" this gives "42", so both files of one id map to the same key.
        return FilesKt.getNameWithoutExtension(obj);
    }
}
