/*
 * Reports a failed copy between two files as an IOException, keeping source, destination and
 * detail, with a message built from all three by describe.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FileCopyException extends IOException {
    private final File source;
    private final File destination;
    private final String detail;

    public FileCopyException(File file, File destination, String detail) {
        super(FileDescriptionsKt.describe(file, destination, detail));
        Intrinsics.checkNotNullParameter(file, "file");
        this.source = file;
        this.destination = destination;
        this.detail = detail;
    }
}
