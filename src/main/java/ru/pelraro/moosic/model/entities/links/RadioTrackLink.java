package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.model.entities.RadioId;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;
import kotlin.jvm.internal.Intrinsics;

@DbTable(name = "RadiosTracksLinks")
public final class RadioTrackLink extends AbsLink<RadioId, TrackId> {
    public RadioTrackLink() {
    }

    public RadioTrackLink(RadioId radio, TrackId track, int position) {
        // Java requires super first, so these null checks run after AbsLink has received the
        // arguments.
        super(radio, track, position);
        Intrinsics.checkNotNullParameter(radio, "radio");
        Intrinsics.checkNotNullParameter(track, "track");
    }
}
