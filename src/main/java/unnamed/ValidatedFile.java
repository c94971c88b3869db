/*
 * A file-system exception built from a file, an optional second file and a reason. A null first
 * file is rejected after the superclass constructor runs.
 */
package unnamed;

import kotlin.io.FileSystemException;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class ValidatedFile extends FileSystemException {
    public ValidatedFile(File file, File other, String reason) {
        super(file, other, reason);
        Intrinsics.checkNotNullParameter(file, "file");
    }
}
