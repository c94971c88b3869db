/*
 * Supplies one list data source per page of a special project screen. The constructor loads the
 * project and its blocks from the database once, and getCount adds two leading pages to the block
 * count. create turns a page index into a BlockItemsAdapter: page 0 shows the subtitle, page 1 the
 * description, and each later page renders one block. For those block pages, an item builder and a
 * listening source are chosen by block type. Carousel builders read at most five rows from a
 * cursor, close it on every path, and return an empty list when nothing is found.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonContentBlockType;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.entities.SpecialProject;
import ru.pelraro.moosic.model.entities.SpecialProjectBlock;
import ru.pelraro.moosic.model.entities.SpecialProjectId;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;
import ru.pelraro.moosic.ui.base.views.TextViewItem;
import ru.pelraro.moosic.ui.specialproject.BlockTitleSpecialItem;
import ru.pelraro.moosic.ui.specialproject.SpecialSubtitleItem;
import ru.pelraro.moosic.ui.specialproject.album.CarouselSpecialAlbumItem;
import ru.pelraro.moosic.ui.specialproject.album.OneAlbumItem;
import ru.pelraro.moosic.ui.specialproject.artist.CarouselSpecialArtistItem;
import ru.pelraro.moosic.ui.specialproject.playlist.CarouselSpecialPlaylistItem;
import ru.pelraro.moosic.ui.specialproject.playlist.OnePlaylistItem;

public final class SpecialProjectPagerAdapter implements TrackArtistListenerGroup.Factory {
    /**
     * Materialised in the constructor; a page index minus two indexes into this list.
     */
    private final List<SpecialProjectBlock> blocks;
    private final EntityActions callback;
    private final SpecialProjectId specialProjectId;
    /**
     * Null when no project row matches the id. In that case the subtitle, description and carousel
     * builders return empty lists.
     */
    private final SpecialProject specialProject;

    public SpecialProjectPagerAdapter(SpecialProjectId specialProjectId, EntityActions callback) {
        Intrinsics.checkNotNullParameter(specialProjectId, "specialProjectId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.specialProjectId = specialProjectId;
        this.callback = callback;
        // Both queries run synchronously during construction, and create never re-queries them.
        this.specialProject = App2.getDatabase().getProjectDao().getById(specialProjectId.get_id());
        this.blocks = App2.getDatabase().getSpecialProjectBlockDao().queryBySpecialProject(specialProjectId).toList();
    }

    @Override
    public int getCount() {
        // Two fixed pages precede the blocks; for example, 3 blocks give 5 pages.
        return this.blocks.size() + 2;
    }

    // Pages 0 and 1 hold the subtitle and description, the rest one page per block
    @Override
    public DataSource3 create(int index) {
        if (index == 0) {
            // Passes no explicit listening source, unlike the out-of-range branch, which passes
            // ListeningSource.None.
            return new BlockItemsAdapter(buildSubtitleItems(), this.callback, null, 4, null);
        }
        DataSource3 playListener;
        if (index == 1) {
            return new BlockItemsAdapter(buildDescriptionItems(), this.callback, null, 4, null);
        } else if (index >= 2 && index < getCount()) {
            return createBlockPage(index - 2);
        } else {
            // An out-of-range index is logged as an IllegalArgumentException but not thrown, and
            // an empty page is returned instead.
            CrashReporter.INSTANCE.logException(new IllegalArgumentException("index = " + index), true);
            playListener = new BlockItemsAdapter(CollectionsKt.emptyList(), this.callback, ListeningSource.None);
            return playListener;
        }
    }

    private final List<TappableItem> buildSubtitleItems() {
        SpecialProject project = this.specialProject;
        // A project with an empty subtitle also gets an empty page. Otherwise a blank item of the
        // layout's empty-item height follows the subtitle.
        if (project != null && project.getSubtitle().length() > 0) {
            List<TappableItem> playListener = CollectionsKt.listOf(new TappableItem[]{new SpecialSubtitleItem.SubtitleData(this.specialProject), new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())});
            return playListener;
        } else {
            List<TappableItem> playListener = CollectionsKt.emptyList();
            return playListener;
        }
    }

    private final List<TappableItem> buildDescriptionItems() {
        SpecialProject project = this.specialProject;
        String description = project != null ? project.getDescription() : null;
        List<TappableItem> playListener;
        // A non-null project can still have a null or empty description; only non-empty text
        // produces items, using the project's text and link colours.
        if (project != null && description != null && description.length() > 0) {
            playListener = CollectionsKt.listOf(new TappableItem[]{new TextViewItem.TextItemData(description, Integer.valueOf(project.getTextColor()), Integer.valueOf(project.getLinksColor()), true), new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())});
            return playListener;
        } else {
            playListener = CollectionsKt.emptyList();
            return playListener;
        }
    }

    private final DataSource3 createBlockPage(int blockIndex) {
        // create already bounds the index, so this branch only covers a direct call with an index
        // past the end, and it returns an empty page.
        if (blockIndex >= this.blocks.size()) {
            return new BlockItemsAdapter(CollectionsKt.emptyList(), this.callback, null, 4, null);
        } else {
            SpecialProjectBlock block = this.blocks.get(blockIndex);
            GsonContentBlockType type = block.getType();
            BlockItemsAdapter playListener;
            // Album and oneAlbum share the album listening source, and playlist and onePlaylist
            // share the playlist source. Unknown blocks render an empty page, and any other type
            // throws ClientException.
            switch (type) {
                case album:
                    playListener = new BlockItemsAdapter(this.buildAlbumItems(block), this.callback, ListeningSource.promoofferspecial_album);
                    break;
                case playlist:
                    playListener = new BlockItemsAdapter(this.buildPlaylistItems(block), this.callback, ListeningSource.promoofferspecial_playlist);
                    break;
                case artist:
                    playListener = new BlockItemsAdapter(this.buildArtistItems(block), this.callback, ListeningSource.promoofferspecial_artists);
                    break;
                case oneAlbum:
                    playListener = new BlockItemsAdapter(this.buildOneAlbumItems(block), this.callback, ListeningSource.promoofferspecial_album);
                    break;
                case onePlaylist:
                    playListener = new BlockItemsAdapter(this.buildOnePlaylistItems(block), this.callback, ListeningSource.promoofferspecial_playlist);
                    break;
                case unknown:
                    playListener = new BlockItemsAdapter(CollectionsKt.emptyList(), this.callback, null, 4, null);
                    break;
                default:
                    throw new ClientException();
            }

            return playListener;
        }
    }

    private final List<TappableItem> buildArtistItems(SpecialProjectBlock block) {
        ArrayList<TappableItem> items = new ArrayList<>();
        // Without a project the item data cannot be built, so no cursor is opened.
        if (this.specialProject == null) {
            return CollectionsKt.emptyList();
        } else {
            // This cursor has to be closed, which is why the reading happens inside the
            // try/finally below.
            CursorBackedList cursor = ArtistDao.queryLinkedDefault(App2.getDatabase().getArtistDao(), block, null, 0, null, 14, null);

            Throwable failure = null;

            List<TappableItem> result;

            try {
                // take(5) caps the carousel at five artists, and each view is paired with the
                // project; no rows means no title or spacer.
                List carouselItems = cursor.take(5).map(new Function1<ArtistView, CarouselSpecialArtistItem.ArtistData>() {
                    @Override
                    public final CarouselSpecialArtistItem.ArtistData invoke(ArtistView artistView) {
                        Intrinsics.checkNotNullParameter(artistView, "artistView");
                        return new CarouselSpecialArtistItem.ArtistData(artistView, specialProject);
                    }
                }).toList();
                if (carouselItems.isEmpty()) {
                    result = CollectionsKt.emptyList();
                } else {
                    // The boolean is true only when the cursor holds more rows than the five
                    // shown; for example, 7 rows give true and exactly 5 give false.
                    items.add(new BlockTitleSpecialItem.Data(this.specialProject, block, cursor.count() > 5, ClickTarget.None));
                    items.add(new CarouselItem.CarouselData(carouselItems, ClickTarget.None));
                    items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                    result = items;
                }
            } catch (Throwable e) {
                // The failure is recorded and rethrown, so closeFinally can close the cursor
                // without hiding it; an error from closing is attached to it as suppressed.
                failure = e;
                throw e;
            } finally {
                // Runs on both the success and the failure path, so the cursor is closed exactly
                // once.
                CloseableKt.closeFinally(cursor, failure);
            }

            return result;
        }
    }

    private final List<TappableItem> buildAlbumItems(SpecialProjectBlock block) {
        ArrayList<TappableItem> items = new ArrayList<>();
        if (this.specialProject == null) {
            return CollectionsKt.emptyList();
        } else {
            // Same flow as the artist builder, but the album rows come from the album repository
            // using the special-block album link.
            CursorBackedList cursor = AlbumRepository2.entityAlbumViews$default(App2.getDatabase().getAlbumRepository(), block, App2.getDatabase().getSpecialBlockAlbumLink(), 0, null, null, 28, null);

            Throwable failure = null;

            List<TappableItem> result;

            try {
                List carouselItems = cursor.take(5).map(new Function1<AlbumView, CarouselSpecialAlbumItem.AlbumItemData>() {
                    @Override
                    public final CarouselSpecialAlbumItem.AlbumItemData invoke(AlbumView albumView) {
                        Intrinsics.checkNotNullParameter(albumView, "albumView");
                        return new CarouselSpecialAlbumItem.AlbumItemData(albumView, specialProject);
                    }
                }).toList();
                if (carouselItems.isEmpty()) {
                    result = CollectionsKt.emptyList();
                } else {
                    // The title gets the same more-than-five flag as in the artist builder.
                    items.add(new BlockTitleSpecialItem.Data(this.specialProject, block, cursor.count() > 5, ClickTarget.None));
                    items.add(new CarouselItem.CarouselData(carouselItems, ClickTarget.None));
                    items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                    result = items;
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, failure);
            }

            return result;
        }
    }

    private final List<TappableItem> buildOneAlbumItems(SpecialProjectBlock block) {
        // Has no project check, so a single-album block still renders when the project row is
        // missing. Only the first album is used, and a null result gives an empty page.
        AlbumView album = (AlbumView) AlbumRepository2.entityAlbumViews$default(App2.getDatabase().getAlbumRepository(), block, App2.getDatabase().getSpecialBlockAlbumLink(), 0, null, null, 28, null).first();
        if (album == null) {
            return CollectionsKt.emptyList();
        } else {
            return CollectionsKt.listOf(new TappableItem[]{new OneAlbumItem.AlbumData(album, block), new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())});
        }
    }

    private final List<TappableItem> buildPlaylistItems(SpecialProjectBlock block) {
        ArrayList<TappableItem> items = new ArrayList<>();
        if (this.specialProject == null) {
            return CollectionsKt.emptyList();
        } else {
            // Playlist version of the same capped five-item carousel flow, with the cursor closed
            // in the finally block.
            CursorBackedList cursor = PlaylistDao.queryByEntityDefault(App2.getDatabase().getPlaylistDao(), block, null, null, null, 14, null);

            Throwable failure = null;

            List<TappableItem> result;

            try {
                List carouselItems = cursor.take(5).map(new Function1<PlaylistView, CarouselSpecialPlaylistItem.PlaylistItemData>() {
                    @Override
                    public final CarouselSpecialPlaylistItem.PlaylistItemData invoke(PlaylistView playlistView) {
                        Intrinsics.checkNotNullParameter(playlistView, "playlistView");
                        return new CarouselSpecialPlaylistItem.PlaylistItemData(playlistView, specialProject);
                    }
                }).toList();
                if (carouselItems.isEmpty()) {
                    result = CollectionsKt.emptyList();
                } else {
                    // The flag is true only when the cursor has more than five playlists; for
                    // example, 6 gives true.
                    items.add(new BlockTitleSpecialItem.Data(this.specialProject, block, cursor.count() > 5, ClickTarget.None));
                    items.add(new CarouselItem.CarouselData(carouselItems, ClickTarget.None));
                    items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                    result = items;
                }
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, failure);
            }

            return result;
        }
    }

    private final List<TappableItem> buildOnePlaylistItems(SpecialProjectBlock block) {
        // Like the single-album builder, this does not need the project. When first() returns null
        // the page is empty; otherwise the playlist is shown with its block and a trailing spacer.
        PlaylistView pl = (PlaylistView) PlaylistDao.queryByEntityDefault(App2.getDatabase().getPlaylistDao(), block, null, null, null, 14, null).first();
        if (pl == null) {
            return CollectionsKt.emptyList();
        } else {
            return CollectionsKt.listOf(new TappableItem[]{new OnePlaylistItem.Data(pl, block), new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())});
        }
    }
}
