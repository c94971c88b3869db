/*
 * Builds a flat list of updates-feed items from the database once, in the constructor, and serves
 * it by index. The first block's creation time becomes lastEventCreated. Blocks are compared with
 * the last-watched time, so an "updates" or "watched" header opens the list and a single "watched"
 * header is inserted before the first watched block. Change callbacks refresh matching items in
 * place, and removeItem shifts later positions down.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlockView;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedEventBlockFactory;

public final class UpdatesFeedDataSource implements DataSource3 {
    private final EntityActions callback;
    private final ArrayList<TappableItem> items = new ArrayList<>();
    /**
     * Stays 0 when the feed is empty.
     */
    private long lastEventCreated;
    private final UpdatesFeedEventBlockFactory blockFactory = new UpdatesFeedEventBlockFactory();

    public UpdatesFeedDataSource(EntityActions callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        buildItems();
    }

    private void buildItems() {
        List<UpdatesFeedEventBlockView> data = App2.getDatabase().getUpdatesFeedEventBlockDao().listFeedEvents().toList();

        MusicDatabase appData = App2.getDatabase();
        boolean watchedTitleAdded = false;
        UpdatesFeedEventBlockView updatesFeedEventBlockView = CollectionsKt.getOrNull(data, 0);
        // With no blocks the list stays empty, with no header and no trailing spacer.
        if (updatesFeedEventBlockView == null) {
            return;
        }
        lastEventCreated = updatesFeedEventBlockView.getCreated();
        // A block counts as watched when its creation time is at or before the last-watched time.
        // With last-watched 100 and blocks created at 150, 120, 90 and 80, the list starts with
        // "updates", and "watched" goes before 90.
        if (lastEventCreated <= App2.getProfileVersion().getInteractions().getLastUpdatesFeedEventWatched()) {
            items.add(new BlockTitleItem.Data(App2.getApp().getString(R.string.watched), "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
            watchedTitleAdded = true;
        } else {
            items.add(new BlockTitleItem.Data(App2.getApp().getString(R.string.updates), "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
        }
        items.addAll(blockFactory.createEventBlockItem(appData, updatesFeedEventBlockView));
        for (UpdatesFeedEventBlockView block : CollectionsKt.drop(data, 1)) {
            // The flag ensures at most one "watched" header, placed before the first block at or
            // below the threshold in list order.
            if (!watchedTitleAdded && block.getCreated() <= App2.getProfileVersion().getInteractions().getLastUpdatesFeedEventWatched()) {
                items.add(new BlockTitleItem.Data(App2.getApp().getString(R.string.watched), "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
                watchedTitleAdded = true;
            }
            items.addAll(blockFactory.createEventBlockItem(appData, block));
        }
        // A spacer always ends a non-empty list.
        items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getUpdatesFeedEmptyItemHeight()));
    }

    @Override
    public void onTrackChanged(TrackId trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        // Scans every item, so duplicate entries for one track are all reloaded.
        for (TappableItem itemData : items) {
            if (itemData instanceof TrackItemHolder) {
                TrackItemHolder trackItem = (TrackItemHolder) itemData;
                if (Intrinsics.areEqual(trackItem.getTrack(), trackId)) {
                    trackItem.reload();
                }
            }
        }
    }

    @Override
    public void onArtistChanged(ArtistId artistId) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        for (TappableItem itemData : items) {
            if (itemData instanceof ArtistItem) {
                ArtistItem artistItem = (ArtistItem) itemData;
                if (Intrinsics.areEqual(artistItem.getData(), artistId)) {
                    artistItem.refresh();
                }
            }
        }
    }

    @Override
    public TappableItem get(int i) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to getCount()-1.
        Object obj = items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[index]");
        return (TappableItem) obj;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return ListeningSource.feed_following;
    }

    public final void removeItem(int position) {
        items.remove(position);
    }

    public final long getLastEventCreated() {
        return lastEventCreated;
    }
}
