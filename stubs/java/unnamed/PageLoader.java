// Stand-in for the image loader of the myTarget ad SDK (not served here). Ad images come from the ad service, which
// is not rebuilt: nothing is fetched, and the pages keep no bitmap.
package unnamed;

import android.content.Context;

import java.util.List;

public final class PageLoader {
    private final List<Page> pages;

    private PageLoader(List<Page> pages) {
        this.pages = pages;
    }

    public static PageLoader of(List<Page> pages) {
        return new PageLoader(pages);
    }

    public void load(Context context) {
    }
}
