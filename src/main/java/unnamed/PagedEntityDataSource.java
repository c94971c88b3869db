/*
 * Paged list source that returns items already stored and asks for the next page as the visible
 * window nears the end. loadItems checks the window against a threshold, hands the request to the
 * subclass through requestNextPage, and always returns loadStoredItems for the window. A private
 * flag ensures this class requests at most one page.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;

public abstract class PagedEntityDataSource<ID extends EntityId> extends MusicPagedDataSource {
    public static final Companion Companion = new Companion(null);
    private final String filter;
    /**
     * Only ever set to true in this class, so after the first request loadItems stops asking for
     * pages.
     */
    private boolean loadTriggered;
    private final PagedRequest<ID> params;

    public PagedEntityDataSource(PagedRequest<ID> paramsRequest, String str, TappableItem tappableItem) {
        super(tappableItem);
        Intrinsics.checkNotNullParameter(paramsRequest, "params");
        Intrinsics.checkNotNullParameter(str, "filter");
        Intrinsics.checkNotNullParameter(tappableItem, "empty");
        this.params = paramsRequest;
        this.filter = str;
    }

    public final String getFilter() {
        return this.filter;
    }

    @Override
    protected final List<TappableItem> loadItems(int i, int i2) {
        // A page is requested only when no request has been triggered yet and the params report
        // more data.
        if (!this.loadTriggered && !this.params.isExhausted()) {
            int i3 = i + i2;
            boolean z = true;
            // A non-empty filter compares against getCount(); with no filter the params offset is
            // used.
            if (this.filter.length() <= 0) {
                z = false;
            }
            // Request the next page once the window comes within 30 items of the known end
            int filteredCount = (z ? getCount() : this.params.getOffset()) - 30;
            // Example: i = 60 and i2 = 20 give 80. With offset 100 the threshold is 70, and 80 >=
            // 70 triggers the request.
            if (i3 >= filteredCount) {
                this.loadTriggered = true;
                requestNextPage(this.params);
            }
        }
        return loadStoredItems(i, i2);
    }

    public abstract List<TappableItem> loadStoredItems(int i, int i2);

    public abstract void requestNextPage(PagedRequest<ID> pagedRequest);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
