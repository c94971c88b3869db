/*
 * Describes a promo post in a feed, extending GsonBaseEntry with a title, post text, button text,
 * background colour and post type string, plus an optional album, playlist and special project.
 * Every field starts null and every setter accepts null, so each getter can return null.
 */
package ru.pelraro.moosic.api.model;

public final class GsonFeedPromoPost extends GsonBaseEntry {
    /**
     * album, playlist and specialProject are independent of one another; nothing here enforces
     * that only one of them is set.
     */
    private GsonAlbum album;
    /**
     * The colour is kept as text, and its format is not checked here.
     */
    private String backGroundColor;
    /**
     * The post type is a free string, not an enum, so any value passes through unchecked.
     */
    private String feedPromoPostType;
    private GsonPlaylist playlist;
    private String postText;
    private String specialButtonText;
    private GsonSpecialProject specialProject;
    private String title;

    public final GsonAlbum getAlbum() {
        return this.album;
    }

    public final String getBackGroundColor() {
        return this.backGroundColor;
    }

    public final String getFeedPromoPostType() {
        return this.feedPromoPostType;
    }

    public final GsonPlaylist getPlaylist() {
        return this.playlist;
    }

    public final String getPostText() {
        return this.postText;
    }

    public final String getSpecialButtonText() {
        return this.specialButtonText;
    }

    public final GsonSpecialProject getSpecialProject() {
        return this.specialProject;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAlbum(GsonAlbum album) {
        this.album = album;
    }

    public final void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public final void setFeedPromoPostType(String feedPromoPostType) {
        this.feedPromoPostType = feedPromoPostType;
    }

    public final void setPlaylist(GsonPlaylist playlist) {
        this.playlist = playlist;
    }

    public final void setPostText(String postText) {
        this.postText = postText;
    }

    public final void setSpecialButtonText(String specialButtonText) {
        this.specialButtonText = specialButtonText;
    }

    public final void setSpecialProject(GsonSpecialProject specialProject) {
        this.specialProject = specialProject;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
