/*
 * Describes the source of a feed event: a type string plus nullable slots for an artist, a
 * community group and a user, along with an apiId. Only type is kept non-null. No check ties type
 * to which slot is filled, so a reader must null-check the slot it uses.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUpdatesFeedEventAuthorBlock {
    /**
     * This apiId has no default and its setter accepts null, unlike the apiId in
     * GsonUpdatesFeedEvent.
     */
    private String apiId;
    private GsonArtist artist;
    private GsonCommunity group;
    private GsonFeedAuthorPerson user;
    private String type = "";

    public final String getApiId() {
        return this.apiId;
    }

    public final GsonArtist getArtist() {
        return this.artist;
    }

    public final GsonCommunity getGroup() {
        return this.group;
    }

    public final String getType() {
        return this.type;
    }

    public final GsonFeedAuthorPerson getUser() {
        return this.user;
    }

    public final void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public final void setArtist(GsonArtist gsonArtist) {
        this.artist = gsonArtist;
    }

    public final void setGroup(GsonCommunity gsonCommunity) {
        this.group = gsonCommunity;
    }

    /**
     * Rejects null, so type is never null.
     */
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setUser(GsonFeedAuthorPerson gsonFeedAuthorPerson) {
        this.user = gsonFeedAuthorPerson;
    }
}
