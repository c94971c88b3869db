/*
 * Callback contract for track changes in a data source. Every event carries the source, its spec
 * and a recalculateRepeats flag, and only onChanged also carries a track count.
 */
package unnamed;

public interface TrackEventListener {
        /**
         * changedTracks reports how many tracks the change touched.
         */
        void onChanged(DataSource2 dataSource, SourceSpec dataSpec, boolean recalculateRepeats, int changedTracks);
        void onRemoved(DataSource2 dataSource, SourceSpec dataSpec, boolean recalculateRepeats);
        void onMove(DataSource2 dataSource, SourceSpec dataSpec, boolean recalculateRepeats);
        void onComplete(DataSource2 dataSource, SourceSpec dataSpec, boolean recalculateRepeats);
}
