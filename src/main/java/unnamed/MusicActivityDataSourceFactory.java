/*
 * Supplies the two sources of a compilations screen, chosen by index. Index 0 builds a fixed block
 * of header items, read synchronously from the database: a moods-and-activities title with a
 * carousel of activity views, then a spacer and compilations title when matching playlists exist.
 * Index 1 is the paged list of all playlists for the given request. Both sources share the same
 * list callback.
 */
package unnamed;

import ru.pelraro.moosic.model.entities.MusicPage;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.entities.MusicActivityView;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.carousel.CarouselItem;
import ru.pelraro.moosic.ui.main.home.compilation.CompilationAllPlaylistsDataSource;
import ru.pelraro.moosic.ui.main.home.compilation.MusicActivityItem;

public final class MusicActivityDataSourceFactory implements TrackArtistListenerGroup.Factory {
    private final int count;
    private final DataSourceCallback baseMusicListCallback;
    private final PagedRequest<MusicActivityId> playlistsParams;

    public MusicActivityDataSourceFactory(PagedRequest<MusicActivityId> playlistsParams, DataSourceCallback baseMusicListCallback) {
        Intrinsics.checkNotNullParameter(playlistsParams, "playlistsParams");
        Intrinsics.checkNotNullParameter(baseMusicListCallback, "baseMusicListCallback");
        this.playlistsParams = playlistsParams;
        this.baseMusicListCallback = baseMusicListCallback;
        // Fixed at 2, matching the two indexes that create accepts.
        this.count = 2;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public DataSource3 create(int i) {
        if (i == 0) {
            ArrayList arrayList = new ArrayList();
            // Index 0 runs its database queries on the calling thread.
            List<MusicActivityView> views = App2.getDatabase().getMusicActivityDao().queryActivityViews().toList();
            // With no activity views the block stays empty, and the compilations title is skipped
            // as well, even when playlists exist.
            if (!views.isEmpty()) {
                String string = App2.getApp().getString(R.string.moods_and_activities);
                Intrinsics.checkNotNullExpressionValue(string, "app().getString(R.string.moods_and_activities)");
                arrayList.add(new BlockTitleItem.Data(string, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
                // Presized to the number of views; each view becomes one carousel item.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(views, 10));
                for (MusicActivityView view : views) {
                    arrayList2.add(new MusicActivityItem.Data(view));
                }
                arrayList.add(new CarouselItem.CarouselData(arrayList2, ClickTarget.None));
                // Counts the playlists linked to the all-activities entity; the spacer and the
                // compilations title are added only when at least one exists.
                if (PlaylistDao.countByEntityDefault(App2.getDatabase().getPlaylistDao(), MusicActivity.Companion.getALL_ACTIVITIES(), null, 2, null) > 0) {
                    arrayList.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                    String string2 = App2.getApp().getString(R.string.compilations);
                    Intrinsics.checkNotNullExpressionValue(string2, "app().getString(R.string.compilations)");
                    arrayList.add(new BlockTitleItem.Data(string2, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
                }
            }
            // An empty list is still wrapped, so index 0 always yields a source.
            return new BlockItemsAdapter(arrayList, this.baseMusicListCallback, null, 4, null);
        } else if (i == 1) {
            return new CompilationAllPlaylistsDataSource(this.playlistsParams, this.baseMusicListCallback);
        } else {
            // Any index other than 0 or 1 fails; the message reports the count, 2, rather than the
            // requested index.
            throw new IllegalStateException("Illegal DS count " + getCount());
        }
    }
}
