/*
 * Looks up a File by Key and saves under a Key through a file-accepting callback.
 */
package unnamed;

import java.io.File;

public interface FileStorage {

    File getFile(Key key);

    void save(Key key, FileFilter callback);

    interface Builder {
        FileStorage build();
    }

    interface FileFilter {
        boolean accept(File file);
    }

}
