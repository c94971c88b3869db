/*
 * Holds the users who like an artist. users starts as an empty array rather than null, and
 * setUsers rejects null.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonArtistLikersData {
    private GsonPerson[] users = new GsonPerson[0];

    public final GsonPerson[] getUsers() {
        return this.users;
    }

    public final void setUsers(GsonPerson[] users) {
        Intrinsics.checkNotNullParameter(users, "<set-?>");
        this.users = users;
    }
}
