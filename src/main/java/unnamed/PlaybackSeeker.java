/*
 * Adds seeking to a given position on top of a Processor.
 */
package unnamed;

public interface PlaybackSeeker extends Processor<CounterEvent, OffsetTimeline, ConfigException> {
    void seekTo(long positionUs);
}
