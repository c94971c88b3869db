/*
 * FileStorage that keeps nothing: getFile always returns null, and save ignores its arguments.
 */
package unnamed;

import java.io.File;

public class NullFileProvider implements FileStorage {
    @Override
    public File getFile(Key key) {
        return null;
    }

    @Override
    public void save(Key key, FileFilter e) {
    }
}
