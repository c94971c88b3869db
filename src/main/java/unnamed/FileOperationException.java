package unnamed;

import java.io.File;
import java.io.IOException;

/** A file operation that failed on the given file: the directory could not be made, the file deleted, read or written. */
public final class FileOperationException extends IOException {
    public enum Operation {
        MKDIR,
        DELETE,
        READ_WRITE
    }

    public FileOperationException(Operation operation, File file) {
        this(operation, file, null);
    }

    public FileOperationException(Operation operation, File file, Throwable cause) {
        super(operation + " failed: " + file, cause);
    }
}
