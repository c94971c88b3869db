/*
 * Declares one yes-or-no check of a value against a file and Options.
 */
package unnamed;

import java.io.File;

public interface FileValidator<T> {
    boolean isValid(T bitmap, File file, Options options);
}
