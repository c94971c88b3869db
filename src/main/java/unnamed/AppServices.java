/*
 * Holds one instance each of nineteen application-level objects and hands them out through
 * getters. Each object is created eagerly when AppServices is constructed and is kept in a final
 * field, so it is never replaced, never null once construction succeeds, and shared by every
 * caller using the same AppServices. Two AppServices instances would each build and hold their own
 * separate set. There is no setup call and no call order to follow; the getters are plain reads.
 */
package unnamed;

import ru.pelraro.moosic.service.TrackContentManager;

public final class AppServices {
    /**
     * Every field is final and initialized inline, so the objects are built in the order listed
     * here as part of AppServices construction. If any one of these constructors throws, the whole
     * AppServices fails to construct.
     */
    private final HomeContentSync homeContentSync = new HomeContentSync();
    private final FeedSyncManager feedSyncManager = new FeedSyncManager();
    private final UpdatesFeedManager updatesFeedManager = new UpdatesFeedManager();
    private final ArtistManager artistManager = new ArtistManager();
    private final FileCache fileCache = new FileCache();
    private final PlaylistRepository playlistRepository = new PlaylistRepository();
    private final DynamicPlaylistTracksLoader dynamicPlaylistTracksLoader = new DynamicPlaylistTracksLoader();
    private final AlbumRepository albumRepository = new AlbumRepository();
    /**
     * This is the only field whose type is imported from another package; the other field types
     * resolve to classes in this package.
     */
    private final TrackContentManager trackContentManager = new TrackContentManager();
    private final PersonDataUpdater personDataUpdater = new PersonDataUpdater();
    private final SearchQueryManager searchQueryManager = new SearchQueryManager();
    private final RadioContentManager radioContentManager = new RadioContentManager();
    private final ShufflerContentManager shufflerContentManager = new ShufflerContentManager();
    private final PlaybackHistoryUpdater playbackHistoryUpdater = new PlaybackHistoryUpdater();
    private final RecommendationsLoader recommendationsLoader = new RecommendationsLoader();
    private final MusicActivitySync musicActivitySync = new MusicActivitySync();
    private final SpecialProjectController specialProjectController = new SpecialProjectController();
    private final GenreBlockManager genreBlockManager = new GenreBlockManager();
    private final PlaylistShareSyncer playlistShareSyncer = new PlaylistShareSyncer();


    /**
     * Each getter returns the stored field directly, so repeated calls give the same instance. The
     * getter order doesn't follow the field order.
     */
    public final SearchQueryManager getSearchQueryManager() {
        return this.searchQueryManager;
    }


    public final PlaylistShareSyncer getPlaylistShareSyncer() {
        return this.playlistShareSyncer;
    }


    public final ShufflerContentManager getShufflerContentManager() {
        return this.shufflerContentManager;
    }


    public final MusicActivitySync getMusicActivitySync() {
        return this.musicActivitySync;
    }


    public final RadioContentManager getRadioContentManager() {
        return this.radioContentManager;
    }


    public final PlaylistRepository getPlaylistRepository() {
        return this.playlistRepository;
    }


    /**
     * Every field has exactly one matching getter here, and none of them creates objects lazily.
     */
    public final TrackContentManager getTrackContentManager() {
        return this.trackContentManager;
    }


    public final DynamicPlaylistTracksLoader getDynamicPlaylistTracksLoader() {
        return this.dynamicPlaylistTracksLoader;
    }


    public final FileCache getFileCache() {
        return this.fileCache;
    }


    public final HomeContentSync getHomeContentSync() {
        return this.homeContentSync;
    }


    public final ArtistManager getArtistManager() {
        return this.artistManager;
    }


    public final RecommendationsLoader getRecommendationsLoader() {
        return this.recommendationsLoader;
    }


    public final PersonDataUpdater getPersonDataUpdater() {
        return this.personDataUpdater;
    }


    public final AlbumRepository getAlbumRepository() {
        return this.albumRepository;
    }


    public final SpecialProjectController getSpecialProjectController() {
        return this.specialProjectController;
    }


    public final GenreBlockManager getGenreBlockManager() {
        return this.genreBlockManager;
    }


    public final FeedSyncManager getFeedSyncManager() {
        return this.feedSyncManager;
    }


    public final UpdatesFeedManager getUpdatesFeedManager() {
        return this.updatesFeedManager;
    }


    public final PlaybackHistoryUpdater getPlaybackHistoryUpdater() {
        return this.playbackHistoryUpdater;
    }
}
