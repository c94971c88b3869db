/*
 * Specializes the playlist tracklist for recently added tracks by fixing its source path and its
 * RECENTLY_ADDED type, and by choosing its display name from the profile's login source;
 * everything else is inherited from PlaylistTracklistImpl.
 */
package ru.pelraro.moosic.model.types;

import unnamed.App2;
import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.PlaylistTracklistImpl;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyAddedTracks extends PlaylistTracklistImpl {
    @Override
    public String getTracklistSource() {
        return "/user/tracks/";
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return Tracklist.Type.RECENTLY_ADDED;
    }

    @Override
    public String name() {
        // An OAuth source exactly equal to "ok" selects tracks_from_ok. Any other value, null
        // included, selects tracks_from_vk, because areEqual handles null without throwing.
        int resId = Intrinsics.areEqual(App2.getProfileVersion().getOauthSource(), "ok")
                ? R.string.tracks_from_ok
                : R.string.tracks_from_vk;
        String string = App2.getApp().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "if (profile().oauthSourc…(R.string.tracks_from_vk)");
        return string;
    }
}
