package com.vk.lists;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in of the VK SDK's list binder (the lists library), which the tree lacks: binds a paging helper to its
 * view, asks for the next page when the list is scrolled near its end, and for the first page once bound.
 */
public final class f {
    /** How near the end (in items) the next page is asked for. */
    private static final int PREFETCH = 5;

    private f() {
    }

    public static d s(d.a settings, RecyclerPaginatedView view) {
        d helper = new d(settings);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager && recyclerView.getAdapter() != null
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition()
                        >= recyclerView.getAdapter().getItemCount() - PREFETCH) {
                    helper.loadNext();
                }
            }
        });
        view.postDelayed(helper::o, settings.reloadOnBindDelay);
        return helper;
    }
}
