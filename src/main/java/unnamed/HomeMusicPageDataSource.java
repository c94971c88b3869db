/*
 * Supplies paged list items for one home page by reading that page's music units from the database
 * and turning each into a tappable album or playlist item. The total count is queried once at
 * construction and then returned by getCount. loadItems builds each page on demand, so a page can
 * hold fewer items than its units when views are missing or types are unsupported, and more when a
 * playlist unit has both ids. Every item gets the for-you full-list click target. getBinders gives
 * weekly playlist items their own listening source, while getSourceScreen returns the default one.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.moosic.api.model.GsonEntityType;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.DynamicPlaylistView;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MusicUnit;
import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.ui.base.musiclist.AlbumListBigItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.PlaylistListItem;
import ru.pelraro.moosic.ui.main.home.weeklynews.WeeklyNewsListItem;

public final class HomeMusicPageDataSource extends MusicPagedDataSource {
    private final HomeMusicPage homeMusicPage;
    private final EntityActions callback;
    /**
     * Fixed at construction, so units added or removed later do not change the count reported to
     * the pager.
     */
    private final int itemCount;
    private final ListeningSource screenType;

    @Override
    public int getCount() {
        return this.itemCount;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        MusicDatabase appData = App2.getDatabase();
        List<TappableItem> result = new ArrayList<>();

        // A continue inside the switch moves on to the next unit and skips the add at the bottom,
        // so only cases that reach break add an item. Example: three album units where one album
        // view is not found yield two items.
        for (MusicUnit musicUnit : appData.getMusicUnitDao().listByPageWithLimit(this.homeMusicPage,
                offset,
                limit).toList()) {
            GsonEntityType type = musicUnit.getType();
            TappableItem tappableItem;
            switch (type) {
                case album: {
                    AlbumView albumView = appData.getAlbumRepository().getViewById(musicUnit.getAlbumId());
                    if (albumView == null) {
                        continue;
                    }
                    tappableItem = new AlbumListBigItem.AlbumBigData(albumView,
                            ClickTarget.for_you_full_list);
                    break;
                }

                case playlist:
                    // A unit with both ids yields two items, dynamic first. If the dynamic view is
                    // missing, only the dynamic item is skipped.
                    if (musicUnit.getDynamicPlaylistId() != 0L) {
                        DynamicPlaylistView dynamicPlaylistView = appData.getDynamicPlaylistDao().getPlaylistView(musicUnit.getDynamicPlaylistId());
                        if (dynamicPlaylistView != null) {
                            result.add(new WeeklyNewsListItem.WeeklyPlaylistData(dynamicPlaylistView,
                                    ClickTarget.for_you_full_list));
                        }
                    }

                    // A zero id means the unit has no such playlist, as with the dynamic id above.
                    // If the playlist view is not found, a dynamic item already added for this
                    // unit stays in the result.
                    if (musicUnit.getPlaylistId() != 0L) {
                        PlaylistView playlistView = appData.getPlaylistDao().getViewById(musicUnit.getPlaylistId());
                        if (playlistView == null) {
                            continue;
                        }
                        tappableItem = new PlaylistListItem.PlaylistListData(playlistView,
                                ClickTarget.for_you_full_list);
                        break;
                    }
                    // Playlist unit without a regular playlist id: anything it contributed came
                    // from the dynamic branch.
                    continue;

                // Unit types other than album and playlist produce no item.
                default:
                    continue;
            }

            result.add(tappableItem);
        }

        return result;
    }

    @Override
    public EntityActions getCallback() {
        return this.callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return this.screenType;
    }

    /**
     * The superclass receives an album item built from AlbumView's EMPTY value. Building this
     * object runs a count query on the database, because itemCount is read here.
     */
    public HomeMusicPageDataSource(HomeMusicPage homeMusicPageId, EntityActions callback) {
        super(new AlbumListBigItem.AlbumBigData(AlbumView.Companion.getEMPTY(),
                null,
                2,
                null));
        Intrinsics.checkNotNullParameter(homeMusicPageId, "homeMusicPageId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.homeMusicPage = homeMusicPageId;
        this.callback = callback;
        this.itemCount = App2.getDatabase().getMusicUnitDao().countByPage(this.homeMusicPage);
        this.screenType = ListeningSource.main_for_you;
    }

    /**
     * Only WeeklyPlaylistData is mapped, to main_for_you_weekly_new. Other item classes have no
     * entry here.
     */
    @Override
    public HashMap<KClass<?>, ListeningSource> getBinders() {
        return MapsKt.<KClass<?>, ListeningSource>hashMapOf(new Pair<KClass<?>, ListeningSource>(Reflection.getOrCreateKotlinClass(
                WeeklyNewsListItem.WeeklyPlaylistData.class),
                ListeningSource.main_for_you_weekly_new));
    }
}
