/*
 * Supplies a person's tracks to a paged music list, narrowed only by a filter text, with no option
 * to limit it to downloaded tracks. The constructor counts the person's tracks in all states once,
 * and getCount returns that value. loadItems reads one offset/limit window from the app database
 * with the downloaded-only flag off and wraps each row as an ordered track item. The source screen
 * is always the user's profile music list.
 */
package ru.pelraro.moosic.ui.tracks;

import java.util.List;

import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.OrderedTrackItem;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CloseableList;
import unnamed.EntityActions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.TappableItem;

public final class PersonTracksDataSource extends MusicPagedDataSource {
    private final PersonId person;
    private final String filterQuery;
    private final EntityActions callback;
    private final ListeningSource sourceType;
    private final int tracksCount;

    public PersonTracksDataSource(PersonId personId, String filter, EntityActions callback) {
        // The superclass call must run before anything else in the constructor, including the
        // argument checks below.
        super(new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), false, ClickTarget.None));

        Intrinsics.checkNotNullParameter(personId, "personId");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.person = personId;
        this.filterQuery = filter;
        this.callback = callback;

        sourceType = ListeningSource.user_profile_music;
        // TrackState.ALL here and the false flag in loadItems both leave downloaded status
        // unfiltered, so the count covers the same rows that paging can return.
        tracksCount = personId.tracksCount(TrackState.ALL, filter);
    }

    @Override
    public EntityActions getCallback() {
        return callback;
    }

    @Override
    protected List<TappableItem> loadItems(int offset, int limit) {
        // The third argument is the downloaded-only flag. It is always false for this source.
        CloseableList<? extends TracklistItem> items = person.listItems(App2.getDatabase(), filterQuery, false, offset, limit);
        List list;
        // the list is closed whether mapping succeeds or fails
        try {
            list = items.map(item -> {
                Intrinsics.checkNotNullParameter(item, "item");
                return new OrderedTrackItem.OrderedTrackData(item, 0, null, 6, null);
            }).toList();
        } catch (Throwable e) {
            // Closes the list while keeping the mapping error as the primary exception; any
            // failure during close is added to it as suppressed.
            CloseableKt.closeFinally(items, e);
            throw e;
        }
        CloseableKt.closeFinally(items, null);
        return list;
    }

    @Override
    public int getCount() {
        // Counted once; later changes to the person's tracks are not reflected here.
        return tracksCount;
    }

    @Override
    public ListeningSource getSourceScreen() {
        return sourceType;
    }
}
