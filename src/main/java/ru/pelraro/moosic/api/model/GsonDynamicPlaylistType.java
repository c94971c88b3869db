/*
 * Maps each dynamic playlist kind to a ClickTarget for a track tap. weekly_new_content overrides
 * getTrackTap to return for_you_weekly_new_tracks, and unknown keeps the base value None.
 */
package ru.pelraro.moosic.api.model;

import unnamed.ClickTarget;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GsonDynamicPlaylistType {
    weekly_new_content(null) {
        // This field shadows the base trackTap, which the delegated constructor still sets to
        // None; only the override makes this value visible.
        private final ClickTarget trackTap;

        {
            this.trackTap = ClickTarget.for_you_weekly_new_tracks;
        }

        @Override
        public ClickTarget getTrackTap() {
            return this.trackTap;
        }
    },
    unknown;
    
    private final ClickTarget trackTap;

    private GsonDynamicPlaylistType() {
        this.trackTap = ClickTarget.None;
    }

    // Used by constants that have their own body
    GsonDynamicPlaylistType(DefaultConstructorMarker marker) {
        this();
    }

    public ClickTarget getTrackTap() {
        return this.trackTap;
    }
}
