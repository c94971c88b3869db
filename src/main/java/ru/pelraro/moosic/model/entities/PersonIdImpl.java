/*
 * Represents a person identifier. The id and server id live in ServerBasedEntity, and the class
 * adds no state of its own. It meets the PersonId tracklist contract by forwarding every
 * overridden method to PersonId.DefaultImpls, with itself as the first argument. All listing,
 * counting, duration, size and index lookups therefore come from those shared static
 * implementations, working on the id the superclass holds. The two-argument constructor is the
 * real one; the other two only supply defaults before calling it.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptorImpl;
import ru.pelraro.moosic.model.types.TracksScope;

import unnamed.CloseableList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.MusicDatabase;

public class PersonIdImpl extends ServerBasedEntity implements PersonId {
    public PersonIdImpl() {
        // The mask value 3 sets both default bits, so a no-argument instance gets id 0 and a null
        // server id.
        this(0L, null, 3, null);
    }

    public PersonIdImpl(long j, String str) {
        super(j, str);
    }

    /**
     * Bit 1 of i replaces j with 0 and bit 2 replaces str with null. For example, i = 2 keeps j
     * but passes null for str, and i = 0 keeps both. The marker argument is never read.
     */
    public PersonIdImpl(long j, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? null : str);
    }

    @Override
    public Tracklist asEntity(MusicDatabase musicDatabase) {
        // Passes the database along unchanged, so the Tracklist built for this person depends
        // entirely on the default implementation.
        return PersonId.DefaultImpls.asEntity(this, musicDatabase);
    }

    @Override
    public TracklistDescriptorImpl getDescriptor() {
        return PersonId.DefaultImpls.getDescriptor(this);
    }

    @Override
    public String getEntityType() {
        return PersonId.DefaultImpls.getEntityType(this);
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return PersonId.DefaultImpls.getTracklistType(this);
    }

    @Override
    public String getTracksLinksTable() {
        return PersonId.DefaultImpls.getTracksLinksTable(this);
    }

    @Override
    public TracksScope getTracksScope() {
        return PersonId.DefaultImpls.getTracksScope(this);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, TrackState trackState, long j) {
        // The two indexOf overloads differ only in the filter they forward, a TrackState here and
        // a boolean in the next one. Track id j and the database go through untouched.
        return PersonId.DefaultImpls.indexOf(this, musicDatabase, trackState, j);
    }

    @Override
    public int indexOf(MusicDatabase musicDatabase, boolean z, long j) {
        return PersonId.DefaultImpls.indexOf(this, musicDatabase, z, j);
    }

    @Override
    public boolean isMe() {
        return PersonId.DefaultImpls.isMe(this);
    }

    @Override
    public boolean isMy() {
        return PersonId.DefaultImpls.isMy(this);
    }

    @Override
    public boolean isNotEmpty(TrackState trackState, String str) {
        return PersonId.DefaultImpls.isNotEmpty(this, trackState, str);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, TrackState trackState, int i, int i2) {
        // The offsets i and i2 and the filter string are forwarded as given. This class applies no
        // bounds or range checks of its own.
        return PersonId.DefaultImpls.listItems(this, musicDatabase, str, trackState, i, i2);
    }

    @Override
    public CloseableList<? extends TracklistItem> listItems(MusicDatabase musicDatabase, String str, boolean z, int i, int i2) {
        return PersonId.DefaultImpls.listItems(this, musicDatabase, str, z, i, i2);
    }

    @Override
    public Tracklist reload() {
        // Returns whatever the default reload yields, which need not be this same instance.
        return PersonId.DefaultImpls.reload(this);
    }

    @Override
    public CloseableList<MusicTrack> tracks(MusicDatabase musicDatabase, int i, int i2, TrackState trackState) {
        return PersonId.DefaultImpls.tracks(this, musicDatabase, i, i2, trackState);
    }

    @Override
    public int tracksCount(TrackState trackState, String str) {
        return PersonId.DefaultImpls.tracksCount(this, trackState, str);
    }

    @Override
    public int tracksCount(boolean z, String str) {
        return PersonId.DefaultImpls.tracksCount(this, z, str);
    }

    @Override
    public long tracksDuration(TrackState trackState, String str) {
        return PersonId.DefaultImpls.tracksDuration(this, trackState, str);
    }

    @Override
    public long tracksSize(TrackState trackState, String str) {
        return PersonId.DefaultImpls.tracksSize(this, trackState, str);
    }
}
