/*
 * Specializes SimpleResource for File values, handing the file to the superclass unchanged.
 */
package unnamed;

import java.io.File;

public class FileSource extends SimpleResource<File> {
  public FileSource(File resource) {
    super(resource);
  }
}
