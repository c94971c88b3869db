/*
 * Display-oriented playlist that adds cover, special cover and owner objects, each created empty
 * for every instance and never persisted by this class. A shared EMPTY instance with a blanked
 * name is built during class initialisation and is reachable both through Companion.getEMPTY and a
 * static getter.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;



public final class PlaylistView extends PlaylistTracklistImpl {
    public static final Companion Companion = new Companion(null);
    private static final PlaylistView EMPTY;
    /**
     * Final and created up front, so the getters never return null. Callers fill these objects in
     * place rather than replacing them.
     */
    private final transient Photo cover = new Photo();
    private final transient PersonView owner = new PersonView();
    private final transient Photo specialCover = new Photo();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PlaylistView getEMPTY() {
            return PlaylistView.EMPTY;
        }
    }

    static {
        // EMPTY has no initializer of its own, so this block assigns it once; every caller then
        // shares the same instance.
        PlaylistView playlistView = new PlaylistView();
        playlistView.setName("");
        EMPTY = playlistView;
    }

    public final Photo getCover() {
        return this.cover;
    }

    public final PersonView getOwner() {
        return this.owner;
    }

    public final Photo getSpecialCover() {
        return this.specialCover;
    }

    /** Static shortcut to the companion's EMPTY (as AlbumView has), for Kotlin callers. */
    public static final PlaylistView getEMPTY() {
        return EMPTY;
    }
}
