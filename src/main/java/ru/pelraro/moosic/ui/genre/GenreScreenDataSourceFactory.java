package ru.pelraro.moosic.ui.genre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.MusicUnitView;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;

import unnamed.App2;
import unnamed.BlockItemsAdapter;
import unnamed.CloseableList;
import unnamed.CursorBackedList;
import unnamed.DataSource3;
import unnamed.EntityActions;
import unnamed.MusicDatabase;
import unnamed.TappableItem;
import unnamed.TrackArtistListenerGroup;

/**
 * The genre screen's lists: one page per block of the genre, in block position order, each reported
 * under its block type's listening source. A block shows its title (opening the full list when the
 * block is clickable), then its albums, playlists or artists as a carousel or its tracks as rows; a
 * promo block shows its offers in their position order. The blocks are read once, when the factory
 * is made.
 */
public final class GenreScreenDataSourceFactory implements TrackArtistListenerGroup.Factory {
    /** Items a block shows on the genre screen; the rest are in its full list. */
    private static final int BLOCK_SIZE = 10;

    private final EntityActions callback;
    private final List<GenreBlock> blocks;

    public GenreScreenDataSourceFactory(Genre genre, EntityActions callback) {
        this.callback = callback;
        this.blocks = CollectionsKt.sortedWith(App2.getDatabase().getGenreBlockDao().listByGenre(genre).toList(),
                new GenreScreenDataSourceFactory$special$$inlined$sortedBy$1<GenreBlock>());
    }

    @Override
    public int getCount() {
        return blocks.size();
    }

    @Override
    public DataSource3 create(int index) {
        GenreBlock block = blocks.get(index);
        return new BlockItemsAdapter(readGenreBlock(block), callback, block.getType().getSourceScreen());
    }

    private List<TappableItem> readGenreBlock(GenreBlock block) {
        MusicDatabase appData = App2.getDatabase();
        switch (block.getType()) {
            case promo_offer:
                return promoItems(appData, block);
            case new_single:
                return titled(block, MusicPage.ListType.TRACKS, trackItems(appData, block), false);
            case top_album:
                return titled(block, MusicPage.ListType.ALBUMS, map(appData.getAlbumRepository().entityAlbumViews(block, appData.getGenreBlockAlbumLink(), 0, BLOCK_SIZE, ""),
                        GenreScreenDataSourceFactory$readGenreBlock$carouselData$1.INSTANCE), true);
            case recommendation:
            case new_album:
                return titled(block, MusicPage.ListType.ALBUMS, map(appData.getAlbumRepository().entityAlbumViews(block, appData.getGenreBlockAlbumLink(), 0, BLOCK_SIZE, ""),
                        GenreScreenDataSourceFactory$readGenreBlock$carouselData$2.INSTANCE), true);
            case compilation:
            case alternative_compilation:
                return titled(block, MusicPage.ListType.PLAYLISTS, map(appData.getPlaylistDao().queryByEntity(block, 0, BLOCK_SIZE, ""),
                        GenreScreenDataSourceFactory$readGenreBlock$carouselData$3.INSTANCE), true);
            case popular_artist:
                return titled(block, MusicPage.ListType.ARTISTS, map(appData.getArtistDao().queryLinked(block, null, 0, BLOCK_SIZE),
                        GenreScreenDataSourceFactory$readGenreBlock$carouselData$4.INSTANCE), true);
            default:
                return Collections.emptyList();
        }
    }

    /** The block's title row, its items (in one carousel or as rows) and a spacer; nothing for a block without items. */
    private static List<TappableItem> titled(GenreBlock block, MusicPage.ListType listType, List<? extends TappableItem> content, boolean carousel) {
        if (content.isEmpty()) {
            return Collections.emptyList();
        }
        ArrayList<TappableItem> items = new ArrayList<>();
        items.add(new BlockTitleItem.Data(block.getTitle(), "", block.isClickable(), listType, block, block.getType().getExpandTap()));
        if (carousel) {
            items.add(new CarouselItem.CarouselData(new ArrayList<TappableItem>(content), block.getType().getTap()));
        } else {
            items.addAll(content);
        }
        items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
        return items;
    }

    private static <T, R> List<R> map(CursorBackedList<T> cursor, Function1<? super T, ? extends R> mapper) {
        Throwable failure = null;
        try {
            return cursor.<R>map(mapper).toList();
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(cursor, failure);
        }
    }

    private static List<TappableItem> trackItems(MusicDatabase appData, GenreBlock block) {
        CloseableList<? extends TracklistItem> tracks = block.listItems(appData, "", TrackState.ALL, 0, BLOCK_SIZE);
        Throwable failure = null;
        try {
            return tracks.<TappableItem>map(new GenreBlockTrackMapper(block)).toList();
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(tracks, failure);
        }
    }

    /** The block's offers whose target is stored, ordered by their position. */
    private static List<TappableItem> promoItems(MusicDatabase appData, GenreBlock block) {
        List<TappableItem> offers = CollectionsKt.filterNotNull(map(appData.getMusicUnitDao().listByGenreBlock(block), new GenreScreenDataSourceFactory$new(appData)));
        return CollectionsKt.sortedWith(offers, new GenreScreenDataSourceFactory$1<TappableItem>());
    }
}
