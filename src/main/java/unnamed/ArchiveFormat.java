/*
 * Maps a file name to its archive format by suffix, and builds the matching temporary-file suffix.
 */
package unnamed;

/**
 * Enumerated type for different file extensions and deduction mechanism.
 */
public enum ArchiveFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ArchiveFormat(String extension) {
        this.extension = extension;
    }

    /**
     * Constants are checked in declaration order: "a.zip" gives ZIP, while "a.txt" matches
     * neither, is logged and falls back to JSON. Null input throws NullPointerException.
     */
    public static ArchiveFormat forFile(String platformData) {
        for (ArchiveFormat value : values()) {
            if (platformData.endsWith(value.extension)) {
                return value;
            }
        }

        Logger4.info("Unable to find correct extension for " + platformData);
        return ArchiveFormat.JSON;
    }

    /**
     * For example, ZIP gives ".temp.zip".
     */
    public String tempExtension() {
        return ".temp" + extension;
    }

    @Override
    public String toString() {
        return extension;
    }
}
