/*
 * Lists the kinds of promo post, each carrying a fixed string returned by getType; FeedPromoPost
 * uses UNKNOWN as its default.
 */
package ru.pelraro.moosic.model.entities;

public enum FeedPromoPostType {
    PLAYLIST("playlistFeedPromoPost"),
    ALBUM("albumFeedPromoPost"),
    SPECIAL_PROJECT("specialProjectFeedPromoPost"),
    UNKNOWN("unknown");
    
    private final String type;

    private FeedPromoPostType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
