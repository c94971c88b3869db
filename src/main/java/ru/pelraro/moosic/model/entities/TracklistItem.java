/*
 * Track row as shown inside a tracklist, adding a cover, duration, last-listen time and album
 * server id. It also carries transient context filled in by callers: the owning tracklist, the
 * position and the play id. Playability is computed on each call by TrackPermissionHelper from the
 * item and its tracklist. A shared EMPTY item stands in where no real track exists and reports
 * isEmpty as true.
 */
package ru.pelraro.moosic.model.entities;

import ru.pelraro.moosic.model.types.OneTrackTracklist;
import ru.pelraro.moosic.model.types.TracklistId;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TrackPermissionHelper;

public class TracklistItem extends AbsTrackImpl {
    public static final TracklistItem.Companion Companion;
    private static final TracklistItem EMPTY;
    private final transient Photo cover = new Photo();
    private long duration;
    private long lastListen;
    private String albumServerId;
    /**
     * The transient context fields are not part of the stored row; they stay null or 0 until the
     * code listing a tracklist sets them.
     */
    private transient TracklistId tracklist;
    private transient int position;
    private transient long playId;
    private transient boolean available = true;

    public final Photo getCover() {
        return cover;
    }

    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final long getLastListen() {
        return lastListen;
    }

    public final void setLastListen(long lastListen) {
        this.lastListen = lastListen;
    }

    public final String getAlbumServerId() {
        return albumServerId;
    }

    public final void setAlbumServerId(String albumServerId) {
        this.albumServerId = albumServerId;
    }

    public final TracklistId getTracklist() {
        return tracklist;
    }

    public final void setTracklist(TracklistId tracklistId) {
        tracklist = tracklistId;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final long getPlayId() {
        return playId;
    }

    public final void setPlayId(long playId) {
        this.playId = playId;
    }

    /**
     * Only the EMPTY instance overrides this to return true.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * Recomputed from permissions on each call using the current tracklist, so the result can
     * change after setTracklist.
     */
    public final boolean getAvailable() {
        return TrackPermissionHelper.INSTANCE.canPlayTrack(this, tracklist);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TracklistItem getEMPTY() {
            return TracklistItem.EMPTY;
        }
    }

    static {
        // Companion and EMPTY are both set in this one static block, with Companion created first.
        Companion = new Companion((DefaultConstructorMarker) null);
        // Placeholder item that plays as a single-track tracklist of itself
        EMPTY = new TracklistItem() {
            @Override
            public boolean isEmpty() {
                return true;
            }
        };

        EMPTY.setName("");
        EMPTY.setArtistName("");
        // The tracklist is set after construction because OneTrackTracklist needs the finished
        // item itself.
        TracklistItem tracklistItem = EMPTY;
        tracklistItem.setTracklist(new OneTrackTracklist(tracklistItem));
    }

    /**
     * Static shortcut to the companion's EMPTY, so Kotlin callers can write TracklistItem.getEMPTY().
     */
    public static final TracklistItem getEMPTY() {
        return Companion.getEMPTY();
    }
}
