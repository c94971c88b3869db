/*
 * One-argument function that formats a file's free space in bytes, from File.getFreeSpace, through
 * FileUtils2; StorageStatsTask maps music directories through its shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

final class FreeSpaceFormatter extends Lambda<String> implements Function1<File, String> {

    public static final FreeSpaceFormatter INSTANCE = new FreeSpaceFormatter();

    FreeSpaceFormatter() {
        super(1);
    }

    @Override
    public final String invoke(File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return FileUtils2.INSTANCE.format(it.getFreeSpace());
    }
}
