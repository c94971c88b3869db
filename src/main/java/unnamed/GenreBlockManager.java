/*
 * Loads genre pages from the music API on MEDIUM-priority background tasks, merges them into the
 * local MusicDatabase and then tells listeners through two events. loadGenreBlocks replaces a
 * genre's block list through GenreBlocksLoader, requestNextPage fetches one more page of a block
 * through GenreBlockPageLoader, and onTracklistChanged pages through all tracks of a block. Each
 * database write runs in a transaction that is committed only after the merge succeeds and is
 * closed on every path. genreEvent carries genre ids to GenreHandler listeners, and
 * genreBlockEvent carries finished page requests to GenreBlockHandler listeners.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonAlbum;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.api.model.GsonGenreBlock;
import ru.pelraro.moosic.api.model.GsonMusicPageResponse;
import ru.pelraro.moosic.api.model.GsonPaginatedResponse;
import ru.pelraro.moosic.api.model.GsonPlaylist;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.GenreBlockId;
import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.model.entities.GenreIdImpl;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class GenreBlockManager extends TracklistNotifier<GenreBlockId> {
    /**
     * Fired with a genre id after a genre's blocks are replaced or a block's tracks are stored;
     * each registered GenreHandler gets onGenreSelected.
     */
    private final SenderBoundHandler<GenreHandler, GenreBlockManager, GenreId> genreEvent = new SenderBoundHandler<GenreHandler, GenreBlockManager, GenreId>(this) {
        @Override
        protected void notifyHandler(GenreBlockManager.GenreHandler handler, GenreBlockManager sender, GenreId args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onGenreSelected(args);
        }
    };
    /**
     * Fired by GenreBlockPageLoader when a page request finishes, carrying the same PagedRequest
     * object that the loader updated.
     */
    private final SenderBoundHandler<GenreBlockHandler, GenreBlockManager, PagedRequest<GenreBlock>> genreBlockEvent = new SenderBoundHandler<GenreBlockHandler, GenreBlockManager, PagedRequest<GenreBlock>>(this) {
        @Override
        protected void notifyHandler(GenreBlockManager.GenreBlockHandler handler, GenreBlockManager sender, PagedRequest<GenreBlock> args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.onGenreBlockLoaded(args);
        }
    };

    public interface GenreBlockHandler {
        void onGenreBlockLoaded(PagedRequest<GenreBlock> pagedRequest);
    }

    public interface GenreHandler {
        void onGenreSelected(GenreId genreId);
    }

    /**
     * These entry points let GenreBlockPageLoader and the anonymous task in onTracklistChanged
     * reach the private methods below.
     */
    public static final int access$countPageItems(GenreBlockManager manager, MusicDatabase appData, PagedRequest request, GsonMusicPageResponse body) {
        return manager.mergeBlockItems(appData, request, body);
    }

    public static final void access$loadTracks(GenreBlockManager manager, MusicDatabase appData, GenreBlockId id) throws IOException, BodyIsNullException, ApiException3 {
        manager.loadGenreBlockTracks(appData, id);
    }

    /**
     * Fetches a block's tracks 100 at a time from its tracklist source and links each page into
     * the block's track links at a running index, until the server reports no next page. Returns
     * without a request when the block or its genre is not stored, or when the source string is
     * empty.
     */
    private final void loadGenreBlockTracks(MusicDatabase appData, GenreBlockId id) throws IOException, BodyIsNullException, ApiException3 {
        // Starts from an empty response so the first request takes that response's offset; each
        // later request takes the offset from the previous page's pagination info.
        GsonPaginatedResponse page = new GsonPaginatedResponse();
        GenreBlock genreBlock = appData.getGenreBlockDao().getByEntity(id);
        if (genreBlock == null) {
            return;
        }
        Genre genre = appData.getGenreDao().getById(genreBlock.getGenreId());
        if (genre == null || genreBlock.getTracklistSource().length() == 0) {
            return;
        }
        // Position where the next page's tracks go; pages of 100 and then 37 tracks are stored at
        // 0 and at 100, leaving index at 137.
        int index = 0;
        while (true) {
            Response<GsonMusicPageResponse> response = App2.getMusicApi().getSourceTracks(genreBlock.getTracklistSource(), 100, page.extra.getOffset()).execute();
            if (response.code() != 200) {
                if (response.code() == 404) {
                    // The tracklist is gone: store an empty track range
                    MusicDatabase.Transaction transaction = appData.beginTransaction();
                    try {
                        ContentMerger contentMerger = ContentMerger.instance;
                        contentMerger.mergeItemsRange(appData.getTrackDao(), appData.getGenreBlockTrackLink(), id, new GsonTrack[0], index, true, new TrackMerger(contentMerger));
                        transaction.commit();
                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(transaction, e);
                        }
                    }
                    CloseableKt.closeFinally(transaction, null);
                    // Listeners are told about the genre in this case too; GenreIdImpl gets the
                    // block's genre id, with mask 2 set for its second argument.
                    this.genreEvent.invoke(new GenreIdImpl(genreBlock.getGenreId(), null, 2, null));
                    return;
                }
                // Any other non-200 status aborts the whole load with the response attached, while
                // pages already committed stay in the database.
                throw new ApiException3(response);
            }
            GsonMusicPageResponse body = response.body();
            page = body;
            if (body != null) {
                GsonGenreBlock gsonGenreBlock = body.getData().getGenreBlock();
                // A body with no genre block ends the load without marking the block ready or
                // firing genreEvent.
                if (gsonGenreBlock == null) {
                    return;
                }
                GsonTrack[] tracks = gsonGenreBlock.getTracks();
                if (tracks != null) {
                    MusicDatabase.Transaction transaction2 = appData.beginTransaction();
                    try {
                        // The range is flagged as final when this page carries no offset for a
                        // following request.
                        ContentMerger.instance.linkTracksRange(appData.getGenreBlockTrackLink(), id, tracks, index, page.extra.getOffset() == null);
                        transaction2.commit();
                        Unit unit2 = Unit.INSTANCE;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(transaction2, e);
                        }
                    }
                    CloseableKt.closeFinally(transaction2, null);
                    index += tracks.length;
                    // Only when there is no next page is the block flagged READY, saved and
                    // announced with its Genre; otherwise the loop requests again from the new
                    // offset.
                    if (page.extra.getNext() == null) {
                        genreBlock.getFlags().setFlag(MusicPage.Flags.READY, true);
                        appData.getGenreBlockDao().save(genreBlock);
                        this.genreEvent.invoke(genre);
                        return;
                    }
                } else {
                    // A page without a tracks array ends the loop, leaving the block not READY.
                    break;
                }
            } else {
                throw new BodyIsNullException();
            }
        }
    }

    /**
     * Stores one page of a block in the link table for the block's type and returns how many items
     * it held, which the caller adds to the request offset. Tracks are only linked, while albums,
     * artists and playlists are merged into their own tables through the ContentMerger function
     * objects. A top_album page of 20 albums returns 20; a missing array or an unhandled type
     * returns 0, so the offset stays put.
     */
    private final int mergeBlockItems(MusicDatabase appData, PagedRequest<GenreBlock> request, GsonMusicPageResponse body) {
        int length = 0;
        GsonGenreBlock genreBlock = body.getData().getGenreBlock();
        if (genreBlock == null) {
            return 0;
        }
        switch (request.getEntityId().getType()) {
            case new_single:
                ContentMerger.instance.linkTracksRange(appData.getGenreBlockTrackLink(), request.getEntityId(), genreBlock.getTracks(), request.getOffset(), request.isExhausted());
                GsonTrack[] tracks = genreBlock.getTracks();
                if (tracks != null) {
                    length = tracks.length;
                }
                return length;
            case recommendation:
            case top_album:
            case new_album:
                ContentMerger contentMerger = ContentMerger.instance;
                contentMerger.mergeItemsRange(appData.getAlbumRepository(), appData.getGenreBlockAlbumLink(), request.getEntityId(), genreBlock.getAlbums(), request.getOffset(), request.isExhausted(), new AlbumMerger(contentMerger));
                GsonAlbum[] albums = genreBlock.getAlbums();
                if (albums != null) {
                    length = albums.length;
                }
                return length;
            case popular_artist:
                ContentMerger contentMerger3 = ContentMerger.instance;
                contentMerger3.mergeItemsRange(appData.getArtistDao(), appData.getGenreBlockArtistLink(), request.getEntityId(), genreBlock.getArtists(), request.getOffset(), request.isExhausted(), new ArtistMerger(contentMerger3));
                GsonArtist[] artists = genreBlock.getArtists();
                if (artists != null) {
                    length = artists.length;
                }
                return length;
            case compilation:
            case alternative_compilation:
                ContentMerger contentMerger5 = ContentMerger.instance;
                contentMerger5.mergeItemsRange(appData.getPlaylistDao(), appData.getGenreBlockPlaylistLink(), request.getEntityId(), genreBlock.getPlaylists(), request.getOffset(), request.isExhausted(), new PlaylistMerger(contentMerger5));
                GsonPlaylist[] playlists = genreBlock.getPlaylists();
                if (playlists != null) {
                    length = playlists.length;
                }
                return length;
            default:
                return 0;
        }
    }

    public final void loadGenreBlocks(GenreId genreId) {
        Intrinsics.checkNotNullParameter(genreId, "genreId");
        // Returns at once; GenreBlocksLoader does the network and database work on a
        // MEDIUM-priority executor.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new GenreBlocksLoader(genreId, this));
    }

    @Override
    public void onTracklistChanged(final GenreBlockId tracklist) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");
        // tracklist is final so that onFinished can still pass it to the notifier.
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("genre_block_tracks") {
            @Override
            protected void onFinished() {
                GenreBlockManager.this.getNotifier().invoke(tracklist);
            }

            @Override
            protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
                Intrinsics.checkNotNullParameter(appData, "appData");
                GenreBlockManager.access$loadTracks(GenreBlockManager.this, appData, tracklist);
            }
        });
    }

    public final SenderBoundHandler<GenreHandler, GenreBlockManager, GenreId> getGenreEvent() {
        return this.genreEvent;
    }

    public final SenderBoundHandler<GenreBlockHandler, GenreBlockManager, PagedRequest<GenreBlock>> getGenreBlockEvent() {
        return this.genreBlockEvent;
    }

    public final void requestNextPage(PagedRequest<GenreBlock> params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The request's entity is the GenreBlock whose source the loader pages through, and params
        // goes on as the same object for the loader to update.
        final GenreBlock genreBlock = params.getEntityId();
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new GenreBlockPageLoader(genreBlock, params, this));
    }
}
