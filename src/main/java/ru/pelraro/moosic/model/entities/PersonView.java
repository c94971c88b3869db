/*
 * Extends Person with two transient Photos, avatar and cover. Both start as fresh Photo objects
 * and can only be replaced with non-null values. One shared EMPTY instance is reachable through
 * the Companion and through a static getEMPTY that forwards to it.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonView extends Person {
    public static final Companion Companion = new Companion(null);
    /**
     * EMPTY is a single mutable object. Calling setAvatar or setCover on it changes what every
     * caller of getEMPTY sees.
     */
    private static final PersonView EMPTY = new PersonView();
    private transient Photo avatar = new Photo();
    private transient Photo cover = new Photo();

    public final Photo getAvatar() {
        return this.avatar;
    }

    public final Photo getCover() {
        return this.cover;
    }

    public final void setAvatar(Photo photo) {
        // Throws on null, so getAvatar and getCover never return null.
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.avatar = photo;
    }

    public final void setCover(Photo photo) {
        Intrinsics.checkNotNullParameter(photo, "<set-?>");
        this.cover = photo;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PersonView getEMPTY() {
            return PersonView.EMPTY;
        }
    }

    /**
     * Static shortcut to the companion's EMPTY, so Kotlin callers can write PersonView.getEMPTY().
     */
    public static final PersonView getEMPTY() {
        return Companion.getEMPTY();
    }
}
