/*
 * Hands MusicPagedDataSource a DecoratedTrackData built from TracklistItem's EMPTY value, flagged
 * true, with no click target. The class is abstract, so concrete subclasses supply the rest.
 */
package ru.pelraro.moosic.ui.main.mymusic;

import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.ui.base.musiclist.DecoratedTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicPagedDataSource;
import unnamed.ClickTarget;

public abstract class MyTracklistDataSource extends MusicPagedDataSource {
    public MyTracklistDataSource() {
        super(new DecoratedTrackItem.DecoratedTrackData(TracklistItem.Companion.getEMPTY(), true, ClickTarget.None));
    }
}
