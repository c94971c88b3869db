package unnamed;

/** Which tracks the My Music screens list: all of them or only the downloaded ones. */
public enum MusicViewMode {
    ALL,
    DOWNLOADED_ONLY
}
