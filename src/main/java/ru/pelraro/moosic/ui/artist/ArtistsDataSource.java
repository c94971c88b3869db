/*
 * Pages through the artists linked to one entity. The constructor fixes the listening source from
 * the entity's type. loadItems runs the DAO's queryLinked for one page and turns each ArtistView
 * into a list item. getCount calls countLinked with the same entity and filter, so the count
 * covers the same rows. An ArtistId gives relevant-artist items and every other supported type
 * gives ordered-artist items; both are numbered by absolute position in the whole list.
 */
package ru.pelraro.moosic.ui.artist;

import java.util.List;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.ArtistView;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.SpecialProjectBlockId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import ru.pelraro.moosic.ui.base.musiclist.OrderedArtistItem;

import unnamed.App2;
import unnamed.ClickTarget;
import kotlin.io.CloseableKt;
import unnamed.CursorBackedList;
import unnamed.DataSourceCallback;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.ListeningSource;
import unnamed.TappableItem;
import kotlin.jvm.functions.Function2;

/**
 * Paged artist list tied to one entity (artist, album, person, playlist, search query or special
 * project block), narrowed by filter.
 */
public final class ArtistsDataSource extends MusicPagedDataSource {

	public ArtistsDataSource(EntityId entityId, String filter, DataSourceCallback callback) {
		super(new OrderedArtistItem.Data(ArtistView.Companion.getEMPTY(), 0, ClickTarget.None));
        this.entityId = entityId;
        this.filter = filter;
        this.callback = callback;
        // The checks run in this order and the first matching type wins; any other entity type
        // throws here, so no data source is created for it.
        if (entityId instanceof ArtistId) {
            this.listType = ListeningSource.artist_similar_artists;
        } else if (entityId instanceof AlbumId) {
            this.listType = ListeningSource.album;
        } else if (entityId instanceof PersonId) {
            this.listType = ListeningSource.user_profile_music;
        } else if (entityId instanceof PlaylistId) {
            this.listType = ListeningSource.playlist_artists;
        } else if (entityId instanceof SearchQuery) {
            this.listType = ListeningSource.global_search;
        } else if (entityId instanceof SpecialProjectBlockId) {
            this.listType = ListeningSource.promoofferspecial_artists;
        } else {
            throw new IllegalArgumentException("Unsupported entity " + entityId);
        }
     }

	/**
	 * Chosen again on each page load, but entityId is final, so every page of one source uses the
	 * same mapper.
	 */
	private final Function3<ArtistView, Integer, Integer, TappableItem> mapper() {
        return this.entityId instanceof ArtistId?(Function3)RelevantArtistMapper.instance:(Function3)OrderedArtistMapper.instance;
     }

	@Override
	public DataSourceCallback getCallback() {
        return this.callback;
     }

	@Override
	protected List<TappableItem> loadItems(int offset, int limit) {
        Function3<ArtistView, Integer, Integer, TappableItem> mapper = this.mapper();
        CursorBackedList<ArtistView> it = App2.getDatabase().getArtistDao().queryLinked(this.entityId, this.filter, offset, limit);
        List items;
        try {
           // Each row becomes mapper(artist, position in page, offset); with offset 40, the fourth
           // row (position 3) is numbered 43.
           items = it.mapIndexed(new ArtistsDataSource.IndexedItemMapper(mapper, offset)).toList();
        } catch (Throwable e) {
           // closeFinally closes the cursor-backed list while keeping the original exception
           // primary, adding any close failure as suppressed; the exception is then rethrown.
           CloseableKt.closeFinally(it, e);
           throw e;
        }

        // On success the list is closed only after toList has copied the rows out of it.
        CloseableKt.closeFinally(it, null);
        return items;
     }

	@Override
	public int getCount() {
        // Queried on every call, so the count follows database changes, unlike
        // MyArtistsDataSource, which counts once.
        return App2.getDatabase().getArtistDao().countLinked(this.entityId, this.filter);
     }

	@Override
	public ListeningSource getSourceScreen() {
        return this.listType;
     }

	private final ListeningSource listType;
	private final EntityId entityId;
	private final String filter;
	private final DataSourceCallback callback;

	/**
	 * Adapts the two-argument function mapIndexed takes to the three-argument mapper; index holds
	 * the page offset, not the row position.
	 */
	private static final class IndexedItemMapper extends Lambda implements Function2 {
		private final Function3<ArtistView, Integer, Integer, TappableItem> mapper;
		private final int index;

		IndexedItemMapper(Function3<? super ArtistView, ? super Integer, ? super Integer, ? extends TappableItem> mapper, final int index) {
			super(2);
			this.mapper = (Function3)mapper;
			this.index = index;
		}

		@Override
		public Object invoke(Object p1, Object p2) { return this.map((ArtistView)p1, ((Number)p2).intValue());};

		public final TappableItem map(ArtistView artistView, int position) {
			return this.mapper.invoke(artistView, position, this.index);
		}
    }
}
