/*
 * Ten independent boolean user preferences, each with a plain getter and setter. There is one
 * explicit-recommendation filter, one private-account flag, and four topics (new music, news,
 * playlist updates, recommendations), each split into a mail flag and a push flag. Every flag
 * defaults to false when never set.
 */
package ru.pelraro.moosic.api.model;

public final class GsonUserSettings {
    /**
     * filterExplicitRecommendations has no link to the notification flags; changing it alters no
     * other field.
     */
    private boolean filterExplicitRecommendations;
    /**
     * The four mailOn fields cover the same topics as the four pushOn fields below, one to one.
     */
    private boolean mailOnNewMusic;
    private boolean mailOnNews;
    private boolean mailOnPlaylistsUpdate;
    private boolean mailOnRecommendations;
    /**
     * privateAccount changes no other field when set.
     */
    private boolean privateAccount;
    /**
     * Each push flag is stored apart from its mail partner, so setting pushOnNews to false leaves
     * mailOnNews as it was; the pair can hold any of the four combinations.
     */
    private boolean pushOnNewMusic;
    private boolean pushOnNews;
    private boolean pushOnPlaylistsUpdate;
    private boolean pushOnRecommendations;

    public final boolean getFilterExplicitRecommendations() {
        return this.filterExplicitRecommendations;
    }

    public final boolean getMailOnNewMusic() {
        return this.mailOnNewMusic;
    }

    public final boolean getMailOnNews() {
        return this.mailOnNews;
    }

    public final boolean getMailOnPlaylistsUpdate() {
        return this.mailOnPlaylistsUpdate;
    }

    public final boolean getMailOnRecommendations() {
        return this.mailOnRecommendations;
    }

    public final boolean getPrivateAccount() {
        return this.privateAccount;
    }

    public final boolean getPushOnNewMusic() {
        return this.pushOnNewMusic;
    }

    public final boolean getPushOnNews() {
        return this.pushOnNews;
    }

    public final boolean getPushOnPlaylistsUpdate() {
        return this.pushOnPlaylistsUpdate;
    }

    public final boolean getPushOnRecommendations() {
        return this.pushOnRecommendations;
    }

    public final void setFilterExplicitRecommendations(boolean filterExplicitRecommendations) {
        this.filterExplicitRecommendations = filterExplicitRecommendations;
    }

    public final void setMailOnNewMusic(boolean mailOnNewMusic) {
        this.mailOnNewMusic = mailOnNewMusic;
    }

    public final void setMailOnNews(boolean mailOnNews) {
        this.mailOnNews = mailOnNews;
    }

    public final void setMailOnPlaylistsUpdate(boolean mailOnPlaylistsUpdate) {
        this.mailOnPlaylistsUpdate = mailOnPlaylistsUpdate;
    }

    public final void setMailOnRecommendations(boolean mailOnRecommendations) {
        this.mailOnRecommendations = mailOnRecommendations;
    }

    public final void setPrivateAccount(boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

    public final void setPushOnNewMusic(boolean pushOnNewMusic) {
        this.pushOnNewMusic = pushOnNewMusic;
    }

    public final void setPushOnNews(boolean pushOnNews) {
        this.pushOnNews = pushOnNews;
    }

    public final void setPushOnPlaylistsUpdate(boolean pushOnPlaylistsUpdate) {
        this.pushOnPlaylistsUpdate = pushOnPlaylistsUpdate;
    }

    public final void setPushOnRecommendations(boolean pushOnRecommendations) {
        this.pushOnRecommendations = pushOnRecommendations;
    }
}
