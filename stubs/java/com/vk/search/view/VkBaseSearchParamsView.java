package com.vk.search.view;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.EventBus;

/**
 * Stand-in of the VK SDK's search-params view, which the tree lacks: a view that edits a copy of a search's params;
 * c() applies them, posting d() (the params and whether to reload) on the app's event bus, where the search screen
 * picks them up.
 */
public abstract class VkBaseSearchParamsView<P> extends FrameLayout {
    private final P searchParams;

    protected VkBaseSearchParamsView(Context context, P searchParams) {
        super(context);
        this.searchParams = searchParams;
    }

    public final P getSearchParams() {
        return searchParams;
    }

    /** The event that applies the params. */
    public abstract Object d();

    /** Applies the params. */
    public void c() {
        EventBus.companion.getInstance().post(d());
    }
}
