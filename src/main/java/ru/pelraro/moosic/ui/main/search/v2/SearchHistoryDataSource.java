/*
 * Builds the search history block as a flat list of row items and hands it to BlockItemsAdapter at
 * construction. The items are read once from the database's recent search history. They are a top
 * spacer, a header, then one row per filled-in reference in each history entry. The callback and
 * source screen are kept in fields and returned through the overridden getters.
 */
package ru.pelraro.moosic.ui.main.search.v2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.pelraro.moosic.model.entities.SearchHistoryView;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import unnamed.DataSourceCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SearchHistoryDataSource extends BlockItemsAdapter {
    public static final Companion companion = new Companion(null);
    private final DataSourceCallback callback;
    private final ListeningSource sourceScreen;

    /**
     * z adds the action bar height to the top spacer. The history is read from the database once,
     * while this constructor runs.
     */
    public SearchHistoryDataSource(DataSourceCallback dataSourceCallback, boolean z, ListeningSource listeningSource) {
        super(checkedItems(dataSourceCallback, z, listeningSource), dataSourceCallback, listeningSource);
        Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
        Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
        this.callback = dataSourceCallback;
        this.sourceScreen = listeningSource;
    }

    /**
     * Default-argument entry. Mask value 2 replaces z with false, and value 4 replaces the source
     * with search_history_block; for example, mask 6 ignores both passed values.
     */
    public SearchHistoryDataSource(DataSourceCallback dataSourceCallback, boolean z, ListeningSource listeningSource, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(dataSourceCallback, (i & 2) != 0 ? false : z, (i & 4) != 0 ? ListeningSource.search_history_block : listeningSource);
    }

    // Checks the arguments before the items are handed to the superclass constructor.
    private static List checkedItems(DataSourceCallback dataSourceCallback, boolean z, ListeningSource listeningSource) {
        Intrinsics.checkNotNullParameter(dataSourceCallback, "callback");
        Intrinsics.checkNotNullParameter(listeningSource, "sourceScreen");
        return Companion.getItems(companion, z);
    }

    @Override
    public DataSourceCallback getCallback() {
        return this.callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * An empty history gives an empty list, with neither spacer nor header. Otherwise each
         * entry can add up to four rows, in the order track, artist, album, playlist. A kind is
         * added only when both the entry's id for it and the loaded object's id are non-zero.
         */
        private final List<TappableItem> buildItems(boolean z) {
            ArrayList arrayList = new ArrayList();
            List<SearchHistoryView>  list = App2.getDatabase().getSearchHistoryDao().getRecent().toList();
            if (!list.isEmpty()) {
                // Spacer height is the padding alone, or the action bar height plus padding when z
                // is set; for example, 56 and 16 give 72 with z and 16 without.
                arrayList.add(new EmptyItem.EmptyData(z ? App2.getLayoutDimensions().getActionBarHeight() + App2.getLayoutDimensions().getPadding() : App2.getLayoutDimensions().getPadding()));
                arrayList.add(new SearchHistoryHeaderItemV2.Data());
                Iterator<SearchHistoryView> it = list.iterator();
                while (it.hasNext()) {
                    SearchHistoryView next = it.next();

                    if (next.getTrackId() != 0 && next.getTrack().get_id() != 0) {
                        // The row's tap is the history block's, the constructor's default.
                        arrayList.add(new SearchHistoryTrackItem.Data(next.getTrack(), ClickTarget.search_history_block));
                    }
                    if (next.getArtistId() != 0 && next.getArtist().get_id() != 0) {
                        arrayList.add(new SearchHistoryArtistItem.ArtistData(next.getArtist()));
                    }
                    if (next.getAlbumId() != 0 && next.getAlbum().get_id() != 0) {
                        arrayList.add(new SearchHistoryAlbumItem.AlbumData(next.getAlbum()));
                    }
                    if (next.getPlaylistId() != 0 && next.getPlaylist().get_id() != 0) {
                        arrayList.add(new SearchHistoryPlaylistItem.PlaylistData(next.getPlaylist()));
                    }
                }
            }
            return arrayList;
        }

        /**
         * Static bridge used by checkedItems, which runs before the instance exists.
         */
        public static final List getItems(Companion companion, boolean z) {
            return companion.buildItems(z);
        }
    }
}
