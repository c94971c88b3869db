/*
 * A persistent person in the "Persons" table, holding name parts, avatar and cover photo keys, a
 * flag set, gender, share hash, last-listened track, tags, OAuth source and search index. The
 * person is its own tracklist: queue insertion goes to EntityBasedTracklist defaults and asEntity
 * returns this object. The tracklist source path depends on isMe, meaning whether this is the
 * current profile's person. Readiness and privacy are read from the flag set.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.text.StringsKt;

import ru.pelraro.moosic.model.types.EntityBasedTracklist;
import ru.pelraro.moosic.model.types.Gender;
import ru.pelraro.moosic.model.types.TrackState;

import unnamed.Column;
import unnamed.EnumFlags;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;

import unnamed.DbTable;

@DbTable(name = "Persons")
public class Person extends PersonIdImpl implements EntityBasedTracklist, RadioRoot {

    private String firstName;
    private String lastName;
    @Column(name = "avatar")
    @ForeignKey(table = "Photos")
    private long avatarId;
    @Column(name = "cover")
    @ForeignKey(table = "Photos")
    private long coverId;
    /**
     * Final and returned by reference from getFlags, so callers change flags on this shared
     * instance in place.
     */
    private final EnumFlags<Flags> flags = new EnumFlags<>(Flags.class);

    /**
     * Starts as Gender.CAMEL, and setGender refuses null.
     */
    private Gender gender = Gender.CAMEL;
    private String shareHash;

    /**
     * Keeps the field name as its column and holds a key into Tracks.
     */
    @ForeignKey(table = "Tracks")
    private long lastListenTrack;

    /**
     * This field, oauthSource and searchIndex start empty and their setters refuse null, so they
     * stay non-null through the accessors.
     */
    private String tags = "";
    private String oauthSource = "";

    private String searchIndex = "";

    /**
     * True only while TRACKLIST_READY is in the flag set.
     */
    @Override
    public boolean getReady() {
        return flags.contains(Flags.TRACKLIST_READY);
    }

    /**
     * Both name parts start empty, so getFullName never concatenates null.
     */
    public Person() {
        super(0L, null, 3, null);
        firstName = "";
        lastName = "";
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, boolean reverse, ListeningSource starter, String startHash) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, reverse, starter, startHash);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase appData, TrackState state, ListeningSource starter, String startHash) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, appData, state, starter, startHash);
    }

    @Override
    public String name() {
        return getFullName();
    }

    /**
     * appData must be non-null even though it is unused, because this object already is the full
     * entity.
     */
    @Override
    public Person asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    /**
     * For example, "Ann" and "Lee" give "Ann Lee". A blank last name such as "  " gives just
     * "Ann", with no trailing space.
     */
    public final String getFullName() {
        if (!StringsKt.isBlank(lastName)) {
            return firstName + " " + lastName;
        } else {
            return firstName;
        }
    }

    @Override
    public boolean isRadioCapable() {
        return true;
    }

    /**
     * The current profile's own person is never private, even when PRIVATE is set.
     */
    public final boolean isPrivate() {
        return !isMe() && flags.contains(Flags.PRIVATE);
    }

    public final long getAvatarId() {
        return avatarId;
    }

    public final void setAvatarId(long value) {
        avatarId = value;
    }

    public final long getCoverId() {
        return coverId;
    }

    public final void setCoverId(long value) {
        coverId = value;
    }

    public final EnumFlags<Flags> getFlags() {
        return flags;
    }

    public final Gender getGender() {
        return gender;
    }

    public final void setGender(Gender value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        gender = value;
    }

    public final String getShareHash() {
        return shareHash;
    }

    public final void setShareHash(String value) {
        shareHash = value;
    }

    public final long getLastListenTrack() {
        return lastListenTrack;
    }

    public final void setLastListenTrack(long value) {
        lastListenTrack = value;
    }

    public final String getTags() {
        return tags;
    }

    public final void setTags(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        tags = value;
    }

    public final String getOauthSource() {
        return oauthSource;
    }

    public final void setOauthSource(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        oauthSource = value;
    }

    public final String getSearchIndex() {
        return searchIndex;
    }

    public final void setSearchIndex(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        searchIndex = value;
    }

    @Override
    public String toString() {
        // Produces text like "7-abc-Ann Lee". A null serverId prints as "null".
        return get_id() + "-" + getServerId() + "-" + getFullName();
    }

    @Override
    public String getTracklistSource() {
        // The current user gets "/user/tracks/". Anyone else gets their server id in the path, so
        // id "42" gives "/user/42/top/tracks/".
        return isMe() ? "/user/tracks/" : ("/user/" + getServerId() + "/top/tracks/");
    }

    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        firstName = value;
    }

    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        lastName = value;
    }

    /**
     * TRACKLIST_READY drives getReady and PRIVATE drives isPrivate.
     */
    public enum Flags {
        TRACKLIST_READY,
        PRIVATE,
    }
}
