/*
 * Holds the list of feed events. events starts as an empty array and setEvents rejects null, so
 * getEvents can be iterated without a null check; an empty feed is simply an array of length 0.
 */
package ru.pelraro.moosic.api.model;

import kotlin.jvm.internal.Intrinsics;

public final class GsonUpdatesFeedData {
    private GsonUpdatesFeedEvent[] events = new GsonUpdatesFeedEvent[0];

    public final GsonUpdatesFeedEvent[] getEvents() {
        return this.events;
    }

    public final void setEvents(GsonUpdatesFeedEvent[] gsonUpdatesFeedEventArr) {
        Intrinsics.checkNotNullParameter(gsonUpdatesFeedEventArr, "<set-?>");
        this.events = gsonUpdatesFeedEventArr;
    }
}
