package unnamed;

/**
 * Held by MusicDatabase for its database; no other member of it is used anywhere, so it holds only
 * the database it belongs to.
 */
public final class CelebrityDao {
    private final MusicDatabase appData;

    public CelebrityDao(MusicDatabase appData) {
        this.appData = appData;
    }
}
