/*
 * Links a home music page to a track and keeps that track's chart state. addFields adds a
 * chart-state comparison to the base position check after casting the entry to GsonTrack. The
 * constructor takes a MusicTrack, which the compiler only accepts as the child because it is a
 * TrackId.
 */
package ru.pelraro.moosic.model.entities.links;

import ru.pelraro.moosic.api.model.GsonBaseEntry;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.HomeMusicPageId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TrackId;

import unnamed.DbTable;

@DbTable(name = "ChartTracksLinks")
public final class ChartTrackLink extends AbsLink<HomeMusicPageId, TrackId> {
    private String chartState;

    public ChartTrackLink() {
    }

    public ChartTrackLink(HomeMusicPageId page, MusicTrack track, int position) {
        super(page, track, position);
    }

    public final String getChartState() {
        return this.chartState;
    }

    public final void setChartState(String chartState) {
        this.chartState = chartState;
    }

    @Override
    public boolean addFields(GsonBaseEntry gsonItem, int position) {
        boolean isDirty = super.addFields(gsonItem, position);
        GsonTrack gsonTrack = (GsonTrack) gsonItem;
        // This is overwritten on every call and sets isDirty when the chart state changes.
        String newChartState = gsonTrack.getChartState();
        // Null-safe test: null to null is unchanged, while null to a value or a value to null
        // counts as a change.
        if (newChartState == null ? this.chartState != null : !newChartState.equals(this.chartState)) {
            isDirty = true;
        }
        this.chartState = newChartState;
        return isDirty;
    }
}
