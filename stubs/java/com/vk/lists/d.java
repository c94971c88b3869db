package com.vk.lists;

import io.reactivex.Single;

/**
 * Stand-in of the VK SDK's list paging helper (the lists library), which the tree lacks: it asks its data source for
 * pages by offset, the first on reload and the next when the list is scrolled near its end, until the total the
 * source reports is reached. The members keep the names the SDK's callers give them.
 */
public class d {
    /** The data source of a paged list: it makes the request for a page and hands its answer to the list. */
    public interface f<T> {
        /** The request for the page at the offset. */
        Single<T> W(int offset, d helper);

        /** The request for the first page, on reload. */
        Single<T> B1(d helper, boolean isReload);

        /** Shows the answer of a request; calls helper.i with the total once the page is in. */
        void A0(Single<T> observable, boolean isReload, d helper);
    }

    /** The helper's settings, set before f.s binds it to its view. */
    public static class a {
        final f<Object> source;
        int pageSize = 20;
        long reloadOnBindDelay;

        @SuppressWarnings("unchecked")
        a(f<?> source) {
            this.source = (f<Object>) source;
        }

        /** The page size. */
        public a if__3(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /** How long after binding the first page is asked for. */
        public a setReloadOnBindDelay(long delayMillis) {
            this.reloadOnBindDelay = delayMillis;
            return this;
        }
    }

    private final a settings;
    private int requestedOffset;
    private int nextOffset;
    private boolean hasMore = true;
    private boolean loading;

    d(a settings) {
        this.settings = settings;
    }

    public static a createWithOffset(f<?> source) {
        return new a(source);
    }

    /** The page size. */
    public int e() {
        return settings.pageSize;
    }

    /** The page asked for is in, and the source has total items in all. */
    public void i(int total) {
        nextOffset = requestedOffset + settings.pageSize;
        hasMore = nextOffset < total;
        loading = false;
    }

    /** Reloads from the first page. */
    public void o() {
        requestedOffset = 0;
        nextOffset = 0;
        hasMore = true;
        loading = true;
        settings.source.A0(settings.source.B1(this, true), true, this);
    }

    /** Asks for the next page, unless one is loading or all are in. */
    void loadNext() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        requestedOffset = nextOffset;
        settings.source.A0(settings.source.W(requestedOffset, this), false, this);
    }
}
