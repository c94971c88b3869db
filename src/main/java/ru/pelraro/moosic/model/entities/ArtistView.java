/*
 * Wraps an Artist as a playable tracklist. Queueing is delegated to EntityBasedTracklist's default
 * implementations, readiness comes from the artist's TRACKLIST_READY flag, and tracks are fetched
 * from a server path built from the server id. A shared EMPTY instance with an empty search index
 * serves as a placeholder and can be reached through Companion or the static getter. The avatar
 * photo is transient, so it is not part of serialized state.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.types.EntityBasedTracklist;
import ru.pelraro.moosic.model.types.TrackState;

import unnamed.MusicDatabase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ListeningSource;
import kotlin.jvm.internal.Intrinsics;

public class ArtistView extends Artist implements EntityBasedTracklist {
    /**
     * Holds the shared placeholder; Companion.getEMPTY() and the static getEMPTY() return the same
     * object.
     */
    public static final Companion Companion = new Companion(null);
    private static final ArtistView EMPTY;
    /**
     * Starts as a blank Photo and setAvatar rejects null, so getAvatar never returns null.
     */
    private transient Photo avatar = new Photo();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ArtistView getEMPTY() {
            return ArtistView.EMPTY;
        }
    }

    static {
        // Built once at class load; because one object is shared, any change made through EMPTY is
        // seen by every user of it.
        ArtistView artistView = new ArtistView();
        artistView.setSearchIndex("");
        EMPTY = artistView;
    }

    public ArtistView() {
        // default id, passed through the default-arguments constructor
        super(0L, 1, null);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, TrackState trackState, ListeningSource listeningSource, String str) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, trackState, listeningSource, str);
    }

    @Override
    public int addToPlayerQueue(MusicDatabase musicDatabase, boolean z, ListeningSource listeningSource, String str) {
        return EntityBasedTracklist.DefaultImpls.addToPlayerQueue(this, musicDatabase, z, listeningSource, str);
    }

    @Override
    public ArtistView asEntity(MusicDatabase appData) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        return this;
    }

    public final Photo getAvatar() {
        return this.avatar;
    }

    @Override
    public boolean getReady() {
        // Only the TRACKLIST_READY flag is tested. There is no outdated check, unlike
        // DynamicPlaylist.getReady.
        return getFlags().contains(Artist.Flags.TRACKLIST_READY);
    }

    @Override
    public String getTracklistSource() {
        // For server id "42" this yields "/artist/42/tracks/".
        return "/artist/" + getServerId() + "/tracks/";
    }

    @Override
    public String name() {
        // The title is the top_tracklist string resource with the artist name inserted, so this
        // needs the application instance to be available.
        String name = getName();
        String string = App2.getApp().getResources().getString(R.string.top_tracklist, name);
        Intrinsics.checkNotNullExpressionValue(string, "app().resources.getStrin…ring.top_tracklist, name)");
        return string;
    }

    public final void setAvatar(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.avatar = photo;
    }

    /**
     * Static shortcut to the companion's EMPTY, so Kotlin callers can write ArtistView.getEMPTY().
     */
    public static final ArtistView getEMPTY() {
        return Companion.getEMPTY();
    }
}
