/*
 * Holds one row that pairs a person (id, first and last name, avatar) with a track (id, artist
 * name, track name, MusicTrack flags). Setters fill the plain values after construction. The
 * avatar Photo and the flags set are created once per row and exposed for mutation, not
 * replacement. The first and last names are mandatory once read: their getters and toString throw
 * if they were never assigned.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.EnumFlags;
import kotlin.jvm.internal.Intrinsics;

public final class PersonLastListenTrackListItemView {
    private String artistName;
    /**
     * These are public and start null. Writing them directly bypasses the setter's null check, and
     * a null left here makes the getter throw.
     */
    public String personFirstName;
    private long personId;
    public String personLastName;
    private long trackId;
    private String trackName;
    /**
     * Transient, so Java serialization skips it. Each row gets its own fresh Photo, which callers
     * fill through getAvatar.
     */
    private final transient Photo avatar = new Photo();
    /**
     * Bound to MusicTrack.Flags, and final, so the same flags object is updated in place for the
     * life of the row.
     */
    private final EnumFlags<MusicTrack.Flags> flags = new EnumFlags<>(MusicTrack.Flags.class);

    public final String getArtistName() {
        return this.artistName;
    }

    public final Photo getAvatar() {
        return this.avatar;
    }

    public final EnumFlags<MusicTrack.Flags> getFlags() {
        return this.flags;
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null. The return after it is
     * never reached.
     */
    public final String getPersonFirstName() {
        String str = this.personFirstName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("personFirstName");
        return null;
    }

    public final long getPersonId() {
        return this.personId;
    }

    public final String getPersonLastName() {
        String str = this.personLastName;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("personLastName");
        return null;
    }

    public final long getTrackId() {
        return this.trackId;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final void setArtistName(String str) {
        this.artistName = str;
    }

    public final void setPersonFirstName(String str) {
        // Rejects null with an exception, so once this setter has run, the getter cannot throw.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.personFirstName = str;
    }

    public final void setPersonId(long j) {
        this.personId = j;
    }

    public final void setPersonLastName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.personLastName = str;
    }

    public final void setTrackId(long j) {
        this.trackId = j;
    }

    public final void setTrackName(String str) {
        this.trackName = str;
    }

    @Override
    public String toString() {
        long j = this.personId;
        // Reading through the getters means toString itself throws when either name is unset,
        // unlike the nullable artist and track names.
        String personFirstName = getPersonFirstName();
        String personLastName = getPersonLastName();
        Photo photo = this.avatar;
        long j2 = this.trackId;
        String str = this.artistName;
        String str2 = this.trackName;
        EnumFlags<MusicTrack.Flags> enumFlags = this.flags;
        return "PersonLastListenTrackListItemView(personId=" + j + ", personFirstName='" + personFirstName + "', personLastName='" + personLastName + "', avatar=" + photo + ", trackId=" + j2 + ", artistName=" + str + ", trackName=" + str2 + ", flags=" + enumFlags + ")";
    }
}
