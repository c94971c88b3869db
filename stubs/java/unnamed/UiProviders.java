package unnamed;

import android.content.Context;

import com.vk.internal.core.ui.search.BaseVkSearchView;

/** Stand-in of the VK SDK's registry of view providers, which the tree lacks: it builds the SDK's search field. */
public final class UiProviders {
    private static final SearchViewProvider SEARCH_VIEW_PROVIDER = new SearchViewProvider();

    private UiProviders() {
    }

    public static SearchViewProvider getSearchViewProvider() {
        return SEARCH_VIEW_PROVIDER;
    }

    /** Builds the search field of the SDK's pickers. */
    public static final class SearchViewProvider {
        public BaseVkSearchView createSearchView(Context context) {
            return new BaseVkSearchView(context);
        }
    }
}
