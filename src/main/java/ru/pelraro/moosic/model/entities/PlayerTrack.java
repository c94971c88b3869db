/*
 * Maps one row of the PlayerQueue table: a queued track. It holds the queue index, the Tracks row
 * it points to, the source tracklist (id, type, position, stat URI), a qid string, a play id and
 * the source screen. tracklistId and tracklistType satisfy TracklistDescriptor. A new entry starts
 * with queue index -1, play id -1, type OTHER and source None. Companion.equals compares two
 * entries by queue index and track id only.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.TracklistDescriptor;

import unnamed.Column;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Entity;
import unnamed.ForeignKey;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListeningSource;
import unnamed.DbTable;

@DbTable(name = "PlayerQueue")
public class PlayerTrack extends Entity implements TracklistDescriptor {
    public static final Companion Companion = new Companion(null);
    private String qid;
    private int queueIndex;
    /**
     * Per the annotations, this value is stored in column track and references the Tracks table.
     */
    @Column(name = "track")
    @ForeignKey(table = "Tracks")
    private long trackId;
    private long tracklistId;
    private int tracklistPosition;
    private String tracklistStatUri;
    /**
     * Starts at -1, which is distinct from any id a caller sets explicitly.
     */
    private long playId = -1;
    private Tracklist.Type tracklistType = Tracklist.Type.OTHER;
    private ListeningSource playSourceScreen = ListeningSource.None;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns false if either side is null, even when both are. Otherwise it compares only
         * queue index and track id, so tracklist, qid and play id are ignored. Example: (index 2,
         * track 10) against (index 2, track 10, playId 5) gives true, while (index 3, track 10)
         * gives false.
         */
        public final boolean equals(PlayerTrack playerTrack, PlayerTrack playerTrack2) {
            if (playerTrack == null) {
                return false;
            }
            if (playerTrack2 == null) {
                return false;
            }
            return playerTrack.getQueueIndex() == playerTrack2.getQueueIndex() && playerTrack.getTrackId() == playerTrack2.getTrackId();
        }
    }

    @Override
    public String getEntityType() {
        // Returns the same name as the @DbTable annotation on the class.
        return "PlayerQueue";
    }

    public final long getPlayId() {
        return this.playId;
    }

    public final ListeningSource getPlaySourceScreen() {
        return this.playSourceScreen;
    }

    public final String getQid() {
        return this.qid;
    }

    public final int getQueueIndex() {
        return this.queueIndex;
    }

    public final long getTrackId() {
        return this.trackId;
    }

    @Override
    public long getTracklistId() {
        return this.tracklistId;
    }

    public final int getTracklistPosition() {
        return this.tracklistPosition;
    }

    public final String getTracklistStatUri() {
        return this.tracklistStatUri;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
    }

    public final void setPlayId(long j) {
        this.playId = j;
    }

    public final void setPlaySourceScreen(ListeningSource listeningSource) {
        Intrinsics.checkNotNullParameter(listeningSource, "<set-?>");
        this.playSourceScreen = listeningSource;
    }

    public final void setQid(String str) {
        this.qid = str;
    }

    public final void setQueueIndex(int i) {
        this.queueIndex = i;
    }

    public final void setTrackId(long j) {
        this.trackId = j;
    }

    /**
     * Not final, unlike most setters here, so subclasses can override how the tracklist id and
     * type are assigned.
     */
    public void setTracklistId(long j) {
        this.tracklistId = j;
    }

    public final void setTracklistPosition(int i) {
        this.tracklistPosition = i;
    }

    public final void setTracklistStatUri(String str) {
        this.tracklistStatUri = str;
    }

    public void setTracklistType(Tracklist.Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.tracklistType = type;
    }

    @Override
    public String toString() {
        // Prints only queue index and track id, the same two fields Companion.equals compares.
        return "PlayerTrack(queueIndex=" + this.queueIndex + ", trackId=" + this.trackId + ")";
    }

    public PlayerTrack() {
        super(0L, 1, null);
        // The queueIndex field has no initialiser, so this line is the only thing giving a new
        // entry -1 instead of 0.
        this.queueIndex = -1;
    }
}
