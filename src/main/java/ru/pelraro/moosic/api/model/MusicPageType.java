/*
 * Describes each kind of music page section: the title and subtitle it shows, whether it can be
 * expanded or is a cluster, and which ListeningSource and ClickTarget values go with viewing it,
 * tapping it, expanding it and opening its full list. Text comes from an Android string resource,
 * a fixed literal, or an empty string. A caller picks a constant and calls its getters; the only
 * input they read is the gsonPage passed to moderatorCompilation's getSubtitle. Each constant's
 * state is private final fields set once when the enum class loads, so nothing changes after that.
 */
package ru.pelraro.moosic.api.model;

import android.content.res.Resources;

import com.uma.musicvl.R;

import unnamed.ClickTarget;
import unnamed.ListeningSource;

/**
 * Each constant is its own anonymous subclass. It must implement getSubtitle and getTitle and may
 * override the defaults at the bottom: expandable true, not a cluster, and ListeningSource.None and
 * ClickTarget.None for every tap. ordinal() and values() follow the declaration order below.
 */
public enum MusicPageType {
    /**
     * Not expandable, and keeps the default None for its source and every tap. One of only three
     * constants whose title is not empty.
     */
    local() {
        public boolean getExpandable() {
            return this.expandable;
        }

        // Set when the constant is built, so getExpandable returns false here instead of the
        // default true.
        private final boolean expandable = false;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_subtitle_local);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_local);
        }
    },
    /**
     * Not expandable, and both strings are empty literals. It sets a source and a tap, but its
     * expand tap and list tap stay None.
     */
    feat() {
        public boolean getExpandable() {
            return this.expandable;
        }

        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        public ClickTarget getTap() {
            return this.tap;
        }

        private final boolean expandable = false;
        private final ListeningSource sourceScreen = ListeningSource.main_promo_banner;
        private final ClickTarget tap = ClickTarget.carousel;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Stays expandable through the default but leaves expand tap and list tap at None. Its heading
     * text comes from getSubtitle and its title is empty.
     */
    lastListen() {
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        public ClickTarget getTap() {
            return this.tap;
        }

        private final ListeningSource sourceScreen = ListeningSource.main_recent_played;
        private final ClickTarget tap = ClickTarget.listen_history;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_last_listen);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * First of nine constants that override all four source and tap getters. Each of them reads
     * its own fields, pairs a subtitle with an empty title, and stays expandable.
     */
    newRelease() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_new_releases;
        private final ClickTarget tap = ClickTarget.new_releases_block;
        private final ClickTarget expandTap = ClickTarget.new_releases_view_all;
        private final ClickTarget listTap = ClickTarget.new_releases_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_new_release);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Same shape as newRelease, with the new-singles source and taps.
     */
    lastSingle() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_new_singles;
        private final ClickTarget tap = ClickTarget.new_singles_block;
        private final ClickTarget expandTap = ClickTarget.new_singles_view_all;
        private final ClickTarget listTap = ClickTarget.new_singles_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_last_single);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * The only constant whose text depends on the gsonPage argument.
     */
    moderatorCompilation() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_editors_playlists;
        private final ClickTarget tap = ClickTarget.marketing_playlists_block;
        private final ClickTarget expandTap = ClickTarget.marketing_playlists_view_all;
        private final ClickTarget listTap = ClickTarget.marketing_playlists_full_list;

        // gsonPage must not be null here because getCompilation is called on it directly. The
        // other constants ignore the argument.
        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            // Prefer the compilation's own name, fall back to the generic title
            GsonCompilationBlock compilation = gsonPage.getCompilation();
            // For a compilation named "Rock" this returns "Rock". For a missing compilation or a
            // null name it returns the resource string. An empty name is not null, so it is
            // returned as is.
            String name = compilation != null ? compilation.getName() : null;
            return name != null ? name : resources.getString(R.string.feed_page_title_moderator_compilation);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * One of only two constants that report isCluster true. It sets a list tap but no expand tap,
     * so getExpandTap gives None while getExpandable stays true.
     */
    recomClusters() {
        public ClickTarget getListTap() {
            return this.listTap;
        }

        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        public ClickTarget getTap() {
            return this.tap;
        }

        private final ListeningSource sourceScreen = ListeningSource.main_recommendation_track;
        private final ClickTarget tap = ClickTarget.recommendation_track;
        private final ClickTarget listTap = ClickTarget.recommendation_track_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public boolean isCluster() {
            return true;
        }
    },
    /**
     * Sets a source and a tap only, so its expand tap and list tap stay None. Both strings ignore
     * gsonPage.
     */
    recomArtistsProfile() {
        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        public ClickTarget getTap() {
            return this.tap;
        }

        private final ListeningSource sourceScreen = ListeningSource.main_recommendation_artist;
        private final ClickTarget tap = ClickTarget.artists;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            // Returned as a fixed literal, not through Resources, so it stays the same whatever
            // the device language.
            return "Вам могут понравиться";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Same four-value shape as newRelease, with the friends-listening source and taps.
     */
    friendsListen() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_friends;
        private final ClickTarget tap = ClickTarget.friends_listening_block;
        private final ClickTarget expandTap = ClickTarget.friends_listening_view_all;
        private final ClickTarget listTap = ClickTarget.friends_listening_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_subtitle_friends_listen);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Same four-value shape, with the popular-tracks source and taps.
     */
    popularTracks() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_popular_tracks;
        private final ClickTarget tap = ClickTarget.top_tracks_block;
        private final ClickTarget expandTap = ClickTarget.top_tracks_view_all;
        private final ClickTarget listTap = ClickTarget.top_tracks_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_popular_tracks);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Same four-value shape, with the popular-albums source and taps.
     */
    popularAlbums() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_popular_albums;
        private final ClickTarget tap = ClickTarget.top_albums_block;
        private final ClickTarget expandTap = ClickTarget.top_albums_view_all;
        private final ClickTarget listTap = ClickTarget.top_albums_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_title_popular_albums);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Overrides only the two required strings. It is expandable, not a cluster, and every source
     * and tap is None.
     */
    recomRadio() {
        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.feed_page_subtitle_recommendations_radio);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Sets only the tap, so getSourceScreen returns None and the expand and list taps stay None.
     */
    umaGenres() {
        public ClickTarget getTap() {
            return this.tap;
        }

        private final ClickTarget tap = ClickTarget.genres;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.genres);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Overrides only the two required methods, and both return empty strings. Every other getter
     * keeps its default.
     */
    custom() {
        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Returns the same source, tap and list tap as recomClusters and also reports isCluster true,
     * so these getters cannot tell the two apart. Only the constant itself does.
     */
    recomCluster() {
        public ClickTarget getListTap() {
            return this.listTap;
        }

        public ListeningSource getSourceScreen() {
            return this.sourceScreen;
        }

        public ClickTarget getTap() {
            return this.tap;
        }

        private final ListeningSource sourceScreen = ListeningSource.main_recommendation_track;
        private final ClickTarget tap = ClickTarget.recommendation_track;
        private final ClickTarget listTap = ClickTarget.recommendation_track_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public boolean isCluster() {
            return true;
        }
    },
    /**
     * Same four-value shape, with the for-you source and taps. Its subtitle comes from the
     * just_for_you resource.
     */
    weeklyNews() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_for_you;
        private final ClickTarget tap = ClickTarget.for_you_block;
        private final ClickTarget expandTap = ClickTarget.for_you_view_all;
        private final ClickTarget listTap = ClickTarget.for_you_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.just_for_you);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }
    },
    /**
     * Reverses the usual pattern: the title comes from a resource and the subtitle is empty.
     */
    recomUgcPlaylists() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_ugc_recs_playlist;
        private final ClickTarget tap = ClickTarget.ugc_recs_playlist;
        private final ClickTarget expandTap = ClickTarget.ugc_recs_playlist_view_all;
        private final ClickTarget listTap = ClickTarget.ugc_recs_playlist_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return "";
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.ugc_promo_page_title);
        }
    },
    /**
     * Both title and subtitle come from resources, so both strings are non-empty here.
     */
    recomCelebrityPlaylists() {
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

        private final ListeningSource sourceScreen = ListeningSource.main_celebs_recs_playlist;
        private final ClickTarget tap = ClickTarget.celebs_recs_playlist;
        private final ClickTarget expandTap = ClickTarget.celebs_recs_playlist_view_all;
        private final ClickTarget listTap = ClickTarget.celebs_recs_playlist_full_list;

        public String getSubtitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.celebrity_playlists_block_subtitle);
        }

        public String getTitle(Resources resources, GsonMusicPageData gsonPage) {
            return resources.getString(R.string.celebrity_playlists_block_title);
        }
    };

    /**
     * Runs before each constant's field initializers. If it ever called getTap, getSourceScreen or
     * similar, those getters would return null rather than their set values.
     */
    MusicPageType() {
    }

    /**
     * Every constant must supply this. Resources is needed for getString calls. Callers may get an
     * empty string, which five constants return.
     */
    public abstract String getSubtitle(Resources resources, GsonMusicPageData gsonPage);

    /**
     * Returns an empty string for every constant except local, recomUgcPlaylists and
     * recomCelebrityPlaylists.
     */
    public abstract String getTitle(Resources resources, GsonMusicPageData gsonPage);

    /**
     * Default for all constants. Only local and feat override it to return false.
     */
    public boolean getExpandable() {
        return true;
    }

    /**
     * Only recomClusters and recomCluster override this to return true.
     */
    public boolean isCluster() {
        return false;
    }

    /**
     * Used by local, recomRadio, umaGenres and custom, which set no source of their own.
     */
    public ListeningSource getSourceScreen() {
        return ListeningSource.None;
    }

    /**
     * Used by local, recomRadio and custom. Every other constant sets its own tap.
     */
    public ClickTarget getTap() {
        return ClickTarget.None;
    }

    /**
     * Overridden only by the nine constants that set all four values. The rest return None.
     */
    public ClickTarget getExpandTap() {
        return ClickTarget.None;
    }

    /**
     * Overridden by those nine constants plus recomClusters and recomCluster. The rest return
     * None.
     */
    public ClickTarget getListTap() {
        return ClickTarget.None;
    }
}
