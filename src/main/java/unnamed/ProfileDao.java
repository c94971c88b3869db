package unnamed;

/**
 * The first store MusicDatabase builds over itself (its profileDao). Nothing in the app calls a
 * member of it, so it keeps only the database it was built for.
 */
public final class ProfileDao {
    private final MusicDatabase appData;

    public ProfileDao(MusicDatabase appData) {
        this.appData = appData;
    }
}
