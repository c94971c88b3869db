/*
 * Holds the paging position for lists of one entity: the entity, a cursor string, a numeric offset
 * and a hasMore flag. applyPagination and updateCursor set a new cursor and clear hasMore, so
 * isExhausted becomes true once the cursor is null. Parceling writes the entity's id and type
 * rather than the entity. CREATOR looks the entity up through the matching App2 database accessor,
 * falling back to a new empty instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.types.EntityId;


public final class PagedRequest<TEntityId extends EntityId> implements Parcelable {
    private final TEntityId entityId;
    /**
     * Null means there is no next cursor; isExhausted tests this together with hasMore.
     */
    private String nextCursor;
    private int offset;
    private boolean hasMore;

    /**
     * A new request starts with no cursor, offset 0 and hasMore true, so the first load is
     * allowed.
     */
    public PagedRequest(TEntityId entityId) {
        this(entityId, null, 0, true);
    }

    private PagedRequest(TEntityId entityId, String nextCursor, int offset, boolean hasMore) {
        this.entityId = entityId;
        this.nextCursor = nextCursor;
        this.offset = offset;
        this.hasMore = hasMore;
    }

    /**
     * Clears both the flag and the cursor, so isExhausted becomes true.
     */
    public final void reset() {
        this.hasMore = false;
        this.nextCursor = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads only hasMore: a request with a cursor but hasMore false gives false here while
     * isExhausted is also false.
     */
    public final boolean canLoadMore() {
        return hasMore;
    }

    /**
     * A null next value from the response makes the request exhausted.
     */
    public final void applyPagination(GsonPaginationInfo pagination) {
        nextCursor = pagination.getNext();
        hasMore = false;
    }

    public final TEntityId getEntityId() {
        return entityId;
    }

    /**
     * The cursor becomes the item count as text: offset 40 with 20 items stores offset 40 and
     * cursor "20".
     */
    public final void updateCursor(int requestedOffset, int itemsCount) {
        offset = requestedOffset;
        nextCursor = String.valueOf(itemsCount);
        hasMore = false;
    }

    public final String getNextCursor() {
        return nextCursor;
    }

    public final int getOffset() {
        return offset;
    }

    /**
     * Offset 0 with limit 50 becomes 50.
     */
    public final void advanceOffset(int limit) {
        offset += limit;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order is long id, type, int offset, byte flag, cursor; createFromParcel reads in
        // exactly this order.
        parcel.writeLong(entityId.get_id());
        parcel.writeString(entityId.getEntityType());
        parcel.writeInt(offset);
        parcel.writeByte(hasMore ? (byte) 1 : 0);
        parcel.writeString(nextCursor);
    }

    public static final Creator<PagedRequest<? extends EntityId>> CREATOR = new Creator<PagedRequest<? extends EntityId>>() {
        @Override
        public PagedRequest<? extends EntityId> createFromParcel(Parcel parcel) {
            final long id = parcel.readLong();
            final String entityType = parcel.readString();
            final int offset = parcel.readInt();
            final boolean hasMore = parcel.readByte() != 0;
            final String cursor = parcel.readString();

            EntityId en;
            // The type string picks the lookup; a null or unrecognised type throws
            // IllegalArgumentException naming the type and id.
            if (entityType != null) {
                switch (entityType) {
                    case "Playlists":
                        en = App2.getDatabase().getPlaylistDao().getById(id);
                        // A missing row falls back to a new empty entity, so the request is still
                        // rebuilt.
                        if (en == null) {
                            en = new Playlist();
                        }
                        break;
                    case "Albums":
                        en = App2.getDatabase().getAlbumRepository().getById(id);
                        if (en == null) {
                            en = new Album();
                        }
                        break;
                    case "Artists":
                        en = App2.getDatabase().getArtistDao().getById(id);
                        if (en == null) {
                            en = new Artist();
                        }
                        break;
                    case "Persons":
                        en = App2.getDatabase().getPersonDataSource().getById(id);
                        if (en == null) {
                            en = new Person();
                        }
                        break;
                    case "HomeMusicPages":
                        en = App2.getDatabase().getHomePageDao().getById(id);
                        if (en == null) {
                            en = new HomeMusicPage();
                        }
                        break;
                    case "GenresBlocks":
                        en = App2.getDatabase().getGenreBlockDao().getById(id);
                        if (en == null) {
                            en = new GenreBlock();
                        }
                        break;
                    case "SearchFilters":
                        en = App2.getDatabase().getSearchFilterDao().getById(id);
                        if (en == null) {
                            en = new SearchFilter();
                        }
                        break;
                    case "SearchQueries":
                        en = App2.getDatabase().getSearchQueryDao().getById(id);
                        if (en == null) {
                            en = new SearchQuery();
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown entity type " + entityType + " " + id);
                }
            } else {
                throw new IllegalArgumentException("Unknown entity type " + entityType + " " + id);
            }
            // The private constructor restores all four fields as they were written.
            return new PagedRequest<>(en, cursor, offset, hasMore);
        }

        @Override
        public PagedRequest<? extends EntityId>[] newArray(int size) {
            //noinspection unchecked
            return new PagedRequest[size];
        }
    };

    /**
     * True only when there is no more data flagged and no cursor left, as after reset.
     */
    public final boolean isExhausted() {
        return !hasMore && nextCursor == null;
    }
}
