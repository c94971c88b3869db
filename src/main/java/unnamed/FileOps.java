/*
 * Thin instance wrappers over java.io.File for length, existence and construction.
 */
package unnamed;

import java.io.File;

class FileOps  {
    public long fileLength(File file) {
        return file.length();
    }

    public File createFile(String path) {
        return new File(path);
    }

    public boolean fileExists(File file) {
        return file.exists();
    }
}
