/*
 * Tracklist item for a playlist with one shared EMPTY placeholder, reached through
 * Companion.getEMPTY. EMPTY's isEmpty always returns true, and its name and artist name are
 * blanked when the class initialises.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;



public class PlaylistTrack extends TracklistItem {
    public static final Companion Companion = new Companion(null);
    /**
     * Anonymous subclass, so only this instance reports itself empty. It is shared, so any caller
     * that modifies it changes it for every user.
     */
    private static final PlaylistTrack EMPTY = new PlaylistTrack() {
        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PlaylistTrack getEMPTY() {
            return PlaylistTrack.EMPTY;
        }
    }

    static {
        // Runs after the EMPTY initializer above, because static initializers execute in source
        // order, so EMPTY is already assigned here.
        PlaylistTrack playlistTrack = EMPTY;
        playlistTrack.setName("");
        playlistTrack.setArtistName("");
    }
}
