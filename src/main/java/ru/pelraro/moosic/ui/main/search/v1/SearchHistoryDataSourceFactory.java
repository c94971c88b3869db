/*
 * Reads recent search queries from the database while the adapter is being constructed and passes
 * the resulting items to BlockItemsAdapter. With queries, the list is a spacer, the history
 * header, one row per query and a closing spacer, so three queries give six items. With none, the
 * list is a single message using the empty-history string. The database read happens on whichever
 * thread constructs this object.
 */
package ru.pelraro.moosic.ui.main.search.v1;

import com.uma.musicvl.R;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.ui.base.musiclist.EmptyItem;
import ru.pelraro.moosic.ui.base.musiclist.MessageItem;
import ru.pelraro.moosic.ui.main.search.SearchQueryItem;

import unnamed.ClickTarget;
import unnamed.App2;
import unnamed.BlockItemsAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import unnamed.DataSourceCallback;
import unnamed.TappableItem;

public final class SearchHistoryDataSourceFactory extends BlockItemsAdapter {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public SearchHistoryDataSourceFactory(DataSourceCallback callback) {
        // The companion must exist before any instance, since the items are read through it in the
        // super call.
        super(Companion.readItems(companion), callback, null, 4, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final List<TappableItem> readSearchHistory() {
            ArrayList<TappableItem> items = new ArrayList<>();
            List<String> items2 = App2.getDatabase().getSearchQueryDao().getRecentQueries();
            if (!items2.isEmpty()) {
                items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
                items.add(new SearchHistoryHeaderItemV1.Data());
                // Queries keep the order getRecentQueries returns, and taps are reported with the
                // search history click target.
                CollectionsKt.addAll(items, CollectionsKt.map(items2, (String it) -> new SearchQueryItem.Data(it, ClickTarget.search_history)));
                items.add(new EmptyItem.EmptyData(App2.getLayoutDimensions().getEmptyItemHeight()));
            } else {
                String string = App2.getApp().getString(R.string.search_history_empty);
                // The empty case has no spacers, only this message with a null second argument.
                items.add(new MessageItem.Data(string, null));
            }
            return items;
        }

        /**
         * Static entry point to the private reader, so the constructor can call it before the
         * instance is set up.
         */
        public static final List readItems(Companion companion) {
            return companion.readSearchHistory();
        }
    }
}
