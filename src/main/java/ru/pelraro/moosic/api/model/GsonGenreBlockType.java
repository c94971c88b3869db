/*
 * Maps each genre block kind to a ListeningSource and up to three ClickTargets, read through
 * getSourceScreen, getTap, getExpandTap and getListTap. The base constructor sets all four to
 * None. Every constant except unknown has a body that declares private fields with the same names,
 * fills them in an initializer block and overrides the matching getters. A getter that a body does
 * not override falls back to the base field, so it returns None.
 */
package ru.pelraro.moosic.api.model;

import unnamed.ClickTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListeningSource;

public enum GsonGenreBlockType {
    /**
     * Each body's private fields shadow the base fields of the same name; the base fields still
     * hold None but are not read by an overridden getter.
     */
    recommendation(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            // The instance initializer runs after the base constructor, so these assignments fill
            // the body's own fields, not the base ones already set to None.
            this.sourceScreen = ListeningSource.genre_page_suggested_albums;
            this.tap = ClickTarget.suggested_album_block;
            this.expandTap = ClickTarget.suggested_album_view_all;
            this.listTap = ClickTarget.suggested_album_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * compilation and alternative_compilation share the genre_page_compiliations source but report
     * different click targets, so the source alone cannot tell them apart.
     */
    compilation(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_compiliations;
            this.tap = ClickTarget.subgenres_block;
            this.expandTap = ClickTarget.subgenres_view_all;
            this.listTap = ClickTarget.subgenres_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * alternative_compilation keeps the compilation source but maps to the marketing_playlists
     * targets.
     */
    alternative_compilation(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_compiliations;
            this.tap = ClickTarget.marketing_playlists_block;
            this.expandTap = ClickTarget.marketing_playlists_view_all;
            this.listTap = ClickTarget.marketing_playlists_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * promo_offer overrides only getSourceScreen and getTap, so getExpandTap and getListTap fall
     * through to the base fields; for example, promo_offer.getListTap() returns ClickTarget.None.
     */
    promo_offer(null) {
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_promo_block;
            this.tap = ClickTarget.carousel;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    top_album(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_popular_albums;
            this.tap = ClickTarget.top_albums_block;
            this.expandTap = ClickTarget.top_albums_view_all;
            this.listTap = ClickTarget.top_albums_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * new_single and new_album both report genre_page_new_releases and differ only in their click
     * targets.
     */
    new_single(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_new_releases;
            this.tap = ClickTarget.new_singles_block;
            this.expandTap = ClickTarget.new_singles_view_all;
            this.listTap = ClickTarget.new_singles_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * Like promo_offer, popular_artist has no expand or list targets of its own, so both of those
     * getters return None.
     */
    popular_artist(null) {
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_artist;
            this.tap = ClickTarget.artists;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    new_album(null) {
        private final ClickTarget expandTap;
        private final ClickTarget listTap;
        private final ListeningSource sourceScreen;
        private final ClickTarget tap;

        {
            this.sourceScreen = ListeningSource.genre_page_new_releases;
            this.tap = ClickTarget.new_releases_block;
            this.expandTap = ClickTarget.new_releases_view_all;
            this.listTap = ClickTarget.new_releases_full_list;
        }

        @Override
        public ClickTarget getExpandTap() {
            return this.expandTap;
        }

        @Override
        public ClickTarget getListTap() {
            return this.listTap;
        }

        @Override
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        @Override
        public ClickTarget getTap() {
            return this.tap;
        }
    },
    /**
     * unknown has no body, so all four getters return the None values set by the base constructor.
     */
    unknown;
    
    /**
     * These are the base values, used by unknown and by any getter that a constant body leaves
     * unoverridden.
     */
    private final ClickTarget expandTap;
    private final ClickTarget listTap;
    private final ListeningSource sourceScreen;
    private final ClickTarget tap;

    /**
     * tap is set first and then copied into expandTap and listTap in a chain, so all three hold
     * ClickTarget.None. For example, top_album.getTap() returns its own top_albums_block, while
     * the base tap it shadows stays None.
     */
    private GsonGenreBlockType() {
        this.sourceScreen = ListeningSource.None;
        this.tap = ClickTarget.None;
        this.expandTap = this.tap;
        this.listTap = this.expandTap;
    }

    // Used by constants that have their own body
    GsonGenreBlockType(DefaultConstructorMarker marker) {
        // Delegating keeps a single place that sets the None defaults for every constant, with or
        // without a body.
        this();
    }

    /**
     * This method is not final, so constant bodies can override it; on a constant without an
     * override, it returns the base field.
     */
    public ClickTarget getExpandTap() {
        return this.expandTap;
    }

    public ClickTarget getListTap() {
        return this.listTap;
    }

    public ListeningSource getSourceScreen() {
        return this.sourceScreen;
    }

    public ClickTarget getTap() {
        return this.tap;
    }
}
