/*
 * Persists a feed post as a row of the FeedMusicPages table. A row holds author details, post
 * text, creation time, image and avatar photo ids with the image size, and an optional link to a
 * FeedPromoPosts row. It serves as its own tracklist: it returns itself from asEntity, always
 * reports ready, uses the fixed source "/user/feed/", and takes entity type, tracklist type and
 * links table from FeedMusicPageId.DefaultImpls. The three author fields and externalPostId start
 * null and must be set before their getters are read, because each getter throws on null; text
 * starts empty.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;

import unnamed.MusicDatabase;
import unnamed.Column;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DbTable;

@DbTable(name = "FeedMusicPages")
public class FeedMusicPage extends MusicPage implements FeedMusicPageId {
    /**
     * These four fields are public, so reading them directly bypasses the null checks their
     * getters perform.
     */
    public String authorName;
    public AuthorType authorType;
    public String authorUrl;
    /**
     * Row id of the avatar photo, stored in column "avatar"; 0 until set.
     */
    @Column(name = "avatar")
    private long avatarId;
    private long created;
    public String externalPostId;
    /**
     * Optional link to a FeedPromoPosts row, stored in column "feedPromoPost"; 0 until set.
     */
    @ForeignKey(table = "FeedPromoPosts")
    @Column(name = "feedPromoPost")
    private long feedPromoPostId;
    private int imageHeight;
    /**
     * Row id of the post image, stored in column "image"; imageWidth and imageHeight hold its
     * size.
     */
    @Column(name = "image")
    private long imageId;
    private int imageWidth;
    /**
     * Unlike the author fields this may stay null; setServerId accepts null.
     */
    private String serverId;
    private String text = "";

    @Override
    public Tracklist asEntity(MusicDatabase appData) {
        Intrinsics.checkParameterIsNotNull(appData, "appData");
        return this;
    }

    /**
     * Throws UninitializedPropertyAccessException naming "authorName" if the field was never set;
     * the other three author and post-id getters follow the same rule.
     */
    public final String getAuthorName() {
        String authorName = this.authorName;
        if (authorName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorName");
        }
        return authorName;
    }

    public final AuthorType getAuthorType() {
        AuthorType authorType = this.authorType;
        if (authorType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorType");
        }
        return authorType;
    }

    public final String getAuthorUrl() {
        String authorUrl = this.authorUrl;
        if (authorUrl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authorUrl");
        }
        return authorUrl;
    }

    public final long getAvatarId() {
        return this.avatarId;
    }

    public final long getCreated() {
        return this.created;
    }

    @Override
    public String getEntityType() {
        // Resolves to "FeedMusicPages", which matches this class's @DbTable name.
        return FeedMusicPageId.DefaultImpls.getEntityType(this);
    }

    public final String getExternalPostId() {
        String externalPostId = this.externalPostId;
        if (externalPostId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalPostId");
        }
        return externalPostId;
    }

    public final long getFeedPromoPostId() {
        return this.feedPromoPostId;
    }

    public final int getImageHeight() {
        return this.imageHeight;
    }

    public final long getImageId() {
        return this.imageId;
    }

    public final int getImageWidth() {
        return this.imageWidth;
    }

    @Override
    public boolean getReady() {
        return true;
    }

    @Override
    public String getServerId() {
        return this.serverId;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String getTracklistSource() {
        return "/user/feed/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return FeedMusicPageId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return FeedMusicPageId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public String name() {
        return getAuthorName();
    }

    public final void setAuthorName(String authorName) {
        // Every String setter here rejects null by throwing, except setServerId.
        Intrinsics.checkParameterIsNotNull(authorName, "<set-?>");
        this.authorName = authorName;
    }

    public final void setAuthorType(AuthorType authorType) {
        Intrinsics.checkParameterIsNotNull(authorType, "<set-?>");
        this.authorType = authorType;
    }

    public final void setAuthorUrl(String authorUrl) {
        Intrinsics.checkParameterIsNotNull(authorUrl, "<set-?>");
        this.authorUrl = authorUrl;
    }

    public final void setAvatarId(long avatarId) {
        this.avatarId = avatarId;
    }

    public final void setCreated(long created) {
        this.created = created;
    }

    public final void setExternalPostId(String externalPostId) {
        Intrinsics.checkParameterIsNotNull(externalPostId, "<set-?>");
        this.externalPostId = externalPostId;
    }

    public final void setFeedPromoPostId(long feedPromoPostId) {
        this.feedPromoPostId = feedPromoPostId;
    }

    public final void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public final void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public final void setText(String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }
}
