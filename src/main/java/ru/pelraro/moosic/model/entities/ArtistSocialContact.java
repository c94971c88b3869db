/*
 * Stores one social-network link of an artist as a row of the ArtistsSocialContacts table, tied to
 * an Artists row through artistId. Every field is plain mutable state filled by setters. The
 * string and enum setters reject null, so url, name and socialType are never null; they start as
 * empty strings and SocialType.unk.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.api.model.SocialType;

import kotlin.jvm.internal.Intrinsics;
import unnamed.Column;
import unnamed.ForeignKey;
import unnamed.DbTable;

@DbTable(name = "ArtistsSocialContacts")
public class ArtistSocialContact extends ServerBasedEntity {
    /**
     * Stored in the "artist" column and declared as a foreign key into Artists; it stays 0 until
     * setArtistId is called.
     */
    @Column(name = "artist")
    @ForeignKey(table = "Artists")
    private long artistId;
    /**
     * Stored in the "avatar" column as an id, not as image data.
     */
    @Column(name = "avatar")
    private long avatarId;
    private String url = "";
    private String name = "";
    private SocialType socialType = SocialType.unk;
    /**
     * Starts at 0; nothing in this class enforces an order or range.
     */
    private int position;

    public ArtistSocialContact() {
        super(0L, null, 3, null);
    }

    public final long getArtistId() {
        return this.artistId;
    }

    public final long getAvatarId() {
        return this.avatarId;
    }

    @Override
    public String getEntityType() {
        // Must match the DbTable name above; change both together if the table is renamed.
        return "ArtistsSocialContacts";
    }

    public final String getName() {
        return this.name;
    }

    public final int getPosition() {
        return this.position;
    }

    public final SocialType getSocialType() {
        return this.socialType;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setArtistId(long j) {
        this.artistId = j;
    }

    public final void setAvatarId(long j) {
        this.avatarId = j;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setSocialType(SocialType socialType) {
        Intrinsics.checkNotNullParameter(socialType, "<set-?>");
        this.socialType = socialType;
    }

    public final void setUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }
}
