/*
 * Builds the search start screen as four stacked blocks: a fixed top spacer, recently played
 * tracks, popular search requests and a bottom spacer. Each block is a BlockItemsAdapter sharing
 * one EntityActions callback. Only the recent-tracks block is tagged with a listening source. The
 * two middle blocks read playback history and app settings when create is called and contribute
 * nothing when their source is empty. When not empty, each opens with its own spacer and title.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import unnamed.DimenUtils;
import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.PlaybackHistory;
import ru.pelraro.moosic.ui.base.musiclist.BlockTitleItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.main.search.SearchQueryItem;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import kotlin.sequences.SequencesKt;
import unnamed.CompositeDataSource;
import unnamed.TrackArtistListenerGroup;
import unnamed.DataSource3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import unnamed.EntityActions;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class SearchDataSourceFactory implements TrackArtistListenerGroup.Factory {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    private final EntityActions callback;

    public SearchDataSourceFactory(EntityActions entityActions) {
        this.callback = entityActions;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public int getCount() {
        // Must match the four branches in create, since any other index throws.
        return 4;
    }

    @Override
    public DataSource3 create(int index) {
        if (index == 0) {
            // The top spacer's height is 128 converted by dpToPx with the app's resources,
            // truncated to an int.
            return new BlockItemsAdapter(CollectionsKt.arrayListOf(new EmptyItem.EmptyData[]{new EmptyItem.EmptyData((int) DimenUtils.dpToPx(App2.getApp().getResources(), 128.0f))}), this.callback, null, 4, null);
        } else if (index == 1) {
            // Tapping tracks here is attributed to the recent-played listening source, unlike the
            // other three blocks.
            return new BlockItemsAdapter(recentTrackItems(), this.callback, ListeningSource.search_recent_played);
        } else if (index == 2) {
            return new BlockItemsAdapter(popularRequestItems(), this.callback, null, 4, null);
        } else if (index == 3) {
            return new BlockItemsAdapter(CollectionsKt.arrayListOf(new EmptyItem.EmptyData[]{new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight())}), this.callback, null, 4, null);
        } else {
            // Any index outside 0 to 3 fails here.
            throw new IllegalArgumentException("index = " + index);
        }
    }

    private final List<TappableItem> recentTrackItems() {
        ArrayList<TappableItem> items = new ArrayList<>();
        PlaybackHistory playbackHistory = PlaybackHistory.INSTANCE;
        // Copies the playback history query result into a mutable list before it is checked and
        // counted.
        List<TracklistItem> all = new ArrayList<>(playbackHistory.listItems(App2.getDatabase(), "", false, 0, 6).toList());
        // Empty history leaves the block without a spacer or title, so it takes no space.
        if (!all.isEmpty()) {
            items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            String string2 = App2.getApp().getString(R.string.playback_history);
            // The title's flag is true only when more than five tracks came back. That is exactly
            // when take(5) below hides some rows: six entries set the flag and show five.
            items.add(new BlockTitleItem.Data(string2, "", all.size() > 5, MusicPage.ListType.TRACKS, playbackHistory, ClickTarget.listen_history_view_all));
            // Each shown track is wrapped as a decorated row flagged true, and taps are reported
            // as coming from the history block.
            CollectionsKt.addAll(items, SequencesKt.take(SequencesKt.map(CollectionsKt.asSequence(all), (TracklistItem it) -> new DecoratedTrackItem.DecoratedTrackData(it, true, ClickTarget.listen_history_block)), 5));
        }
        return items;
    }

    private final List<TappableItem> popularRequestItems() {
        ArrayList<TappableItem> items = new ArrayList<>();
        String[] popularSearchRequests = App2.getAppVersion().getSearch().getPopularSearchRequests();
        // An empty array adds nothing, so the block is empty rather than showing a lone title.
        if (!(popularSearchRequests.length == 0)) {
            items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            String string2 = App2.getApp().getString(R.string.popular_requests_header);
            items.add(new BlockTitleItem.Data(string2, "", false, MusicPage.ListType.NONE, null, ClickTarget.None));
            // Every request becomes a row, with no cap on the count, in the order the settings
            // list them.
            CollectionsKt.addAll(items, SequencesKt.map(ArraysKt.asSequence(popularSearchRequests), (String it) -> new SearchQueryItem.Data(it, ClickTarget.popular_searches)));
        }
        return items;
    }
}
