package unnamed;

import java.util.List;

import io.reactivex.Single;

/** Stand-in for the VK SDK's default paged list source (SuperappDependencies), which the tree lacks: the VK API part is not rebuilt, so a page is refused. */
public final class DefaultPagedItemSource implements PagedItemSource {
    @Override
    public Single<List<TrackItem>> loadPage(int offset, int count) {
        return Single.error(new UnsupportedOperationException("The VK API's paged lists are not rebuilt"));
    }
}
