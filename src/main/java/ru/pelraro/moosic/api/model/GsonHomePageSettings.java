/*
 * Holds six optional counts, each a boxed Integer with a plain getter and setter and no default.
 */
package ru.pelraro.moosic.api.model;

public final class GsonHomePageSettings {
    /**
     * These are Integer rather than int, so null means the count was never given and is distinct
     * from 0. Unboxing a null into an int throws NullPointerException, so callers must check for
     * null or supply their own default first.
     */
    private Integer celebrityPlaylistsCount;
    private Integer friendsListenCount;
    private Integer lastSinglesCount;
    private Integer newReleaseCount;
    private Integer recomClusterTracksCount;
    private Integer ugcPromoPlaylistsCount;

    public final Integer getCelebrityPlaylistsCount() {
        return this.celebrityPlaylistsCount;
    }

    public final Integer getFriendsListenCount() {
        return this.friendsListenCount;
    }

    public final Integer getLastSinglesCount() {
        return this.lastSinglesCount;
    }

    public final Integer getNewReleaseCount() {
        return this.newReleaseCount;
    }

    public final Integer getRecomClusterTracksCount() {
        return this.recomClusterTracksCount;
    }

    public final Integer getUgcPromoPlaylistsCount() {
        return this.ugcPromoPlaylistsCount;
    }

    public final void setCelebrityPlaylistsCount(Integer celebrityPlaylistsCount) {
        this.celebrityPlaylistsCount = celebrityPlaylistsCount;
    }

    public final void setFriendsListenCount(Integer friendsListenCount) {
        this.friendsListenCount = friendsListenCount;
    }

    public final void setLastSinglesCount(Integer lastSinglesCount) {
        this.lastSinglesCount = lastSinglesCount;
    }

    public final void setNewReleaseCount(Integer newReleaseCount) {
        this.newReleaseCount = newReleaseCount;
    }

    public final void setRecomClusterTracksCount(Integer recomClusterTracksCount) {
        this.recomClusterTracksCount = recomClusterTracksCount;
    }

    /**
     * The setters accept null, so a count can be cleared back to unset as well as changed.
     */
    public final void setUgcPromoPlaylistsCount(Integer ugcPromoPlaylistsCount) {
        this.ugcPromoPlaylistsCount = ugcPromoPlaylistsCount;
    }
}
