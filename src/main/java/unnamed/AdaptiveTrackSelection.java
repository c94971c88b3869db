package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.MultimapBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bandwidth based adaptive track selection.
 *
 * <p>Tracks whose bitrate exceeds the allocatable bandwidth are not selected. If no track fits,
 * the last non-blacklisted track is selected.
 */
public class AdaptiveTrackSelection extends BaseTrackSelection {

    /** Factory for {@link AdaptiveTrackSelection} instances. */
    public static class AdaptiveTrackSelectionFactory implements TrackSelectionController.Factory {

        private final int minDurationForQualityIncreaseMs;
        private final int maxDurationForQualityDecreaseMs;
        private final int minDurationToRetainAfterDiscardMs;
        private final float bandwidthFraction;
        private final int maxVideoWidth;
        private final int maxVideoHeight;
        private final float playbackSpeedFraction;
        private final Clock2 clock;

        /** Creates an adaptive track selection factory with default parameters. */
        public AdaptiveTrackSelectionFactory() {
            // The defaults are in milliseconds: 10 s to switch up, 25 s to defer switching down,
            // and 25 s retained on discard.
            this(10000, 25000, 25000, 0.7f);
        }

        /**
         * @param minDurationForQualityIncreaseMs The minimum duration of media that needs to be
         *     buffered for a switch to a higher format to be made.
         * @param maxDurationForQualityDecreaseMs From this buffered duration on, a switch to a lower
         *     format is deferred.
         * @param minDurationToRetainAfterDiscardMs The buffered duration that is kept when the queue
         *     is cut back.
         * @param bandwidthFraction The fraction of the estimated bandwidth that the selection
         *     considers available for use.
         */
        public AdaptiveTrackSelectionFactory(
                int minDurationForQualityIncreaseMs,
                int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs,
                float bandwidthFraction) {
            this(
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    1279,
                    719,
                    bandwidthFraction,
                    0.75f,
                    Clock2.DEFAULT_CLOCK);
        }

        /**
         * @param minDurationForQualityIncreaseMs The minimum duration of media that needs to be
         *     buffered for a switch to a higher format to be made.
         * @param maxDurationForQualityDecreaseMs From this buffered duration on, a switch to a lower
         *     format is deferred.
         * @param minDurationToRetainAfterDiscardMs The buffered duration that is kept when the queue
         *     is cut back.
         * @param maxVideoWidthToRetainOnSwitch Only chunks up to this width are discarded.
         * @param maxVideoHeightToRetainOnSwitch Only chunks up to this height are discarded.
         * @param bandwidthFraction The fraction of the estimated bandwidth that the selection
         *     considers available for use.
         * @param playbackSpeedControlFactor The share of the available duration that is required to
         *     be buffered before switching to a higher format.
         * @param clock A {@link Clock2}.
         */
        public AdaptiveTrackSelectionFactory(
                int minDurationForQualityIncreaseMs,
                int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs,
                int maxVideoWidthToRetainOnSwitch,
                int maxVideoHeightToRetainOnSwitch,
                float bandwidthFraction,
                float playbackSpeedControlFactor,
                Clock2 clock) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.maxVideoWidth = maxVideoWidthToRetainOnSwitch;
            this.maxVideoHeight = maxVideoHeightToRetainOnSwitch;
            this.bandwidthFraction = bandwidthFraction;
            this.playbackSpeedFraction = playbackSpeedControlFactor;
            this.clock = clock;
        }

        @Override
        public final TrackSelectionController[] createTrackSelections(
                TrackSelectionController.TrackSelectionDefinition[] definitions,
                DataSink bandwidthMeter,
                MediaSource2.MediaPeriodId mediaPeriodId,
                Timeline timeline) {
            ImmutableList<ImmutableList<TimeBitratePoint>> bitrateSteps = createBitrateSteps(definitions);
            TrackSelectionController[] result = new TrackSelectionController[definitions.length];
            for (int i = 0; i < definitions.length; i++) {
                TrackSelectionController.TrackSelectionDefinition definition = definitions[i];
                // Null or empty definitions leave a null entry. A single track gets a
                // FixedTrackSelection. bitrateSteps.get(i) lines up with definitions[i] because
                // createBitrateSteps keeps one entry per definition.
                if (definition != null && definition.tracks.length != 0) {
                    result[i] =
                            definition.tracks.length == 1
                                    ? new FixedTrackSelection(definition.group, definition.tracks[0], definition.reason)
                                    : createAdaptiveTrack(
                                    definition.group,
                                    definition.tracks,
                                    definition.reason,
                                    bandwidthMeter,
                                    bitrateSteps.get(i));
                }
            }
            return result;
        }

        /**
         * Creates an adaptive track selection for the given parameters. The method can be overridden to
         * customize created selections.
         *
         * @param group The {@link Span}.
         * @param tracks The indices of the selected tracks within the {@link Span}.
         * @param type The type of selection.
         * @param bandwidthMeter A {@link DataSink}.
         * @param bitrateSteps Bitrate steps to estimate allocatable bandwidth.
         * @return The created selection.
         */
        protected AdaptiveTrackSelection createAdaptiveTrack(
                Span group,
                int[] tracks,
                int type,
                DataSink bandwidthMeter,
                ImmutableList<TimeBitratePoint> bitrateSteps) {
            return new AdaptiveTrackSelection(
                    group,
                    tracks,
                    type,
                    bandwidthMeter,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    maxVideoWidth,
                    maxVideoHeight,
                    bandwidthFraction,
                    playbackSpeedFraction,
                    bitrateSteps,
                    clock);
        }
    }

    /** A bitrate step: the total bitrate over all groups and the bitrate of one group. */
    public static final class TimeBitratePoint {

        public final long timeUs;

        public final long bitrate;

        public TimeBitratePoint(long timeUs, long bitrate) {
            this.timeUs = timeUs;
            this.bitrate = bitrate;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TimeBitratePoint)) {
                return false;
            }
            TimeBitratePoint other = (TimeBitratePoint) obj;
            return timeUs == other.timeUs && bitrate == other.bitrate;
        }

        @Override
        public int hashCode() {
            // Truncates both longs to int. Equal points still hash alike, which is all equals()
            // requires.
            return ((int) timeUs) * 31 + (int) bitrate;
        }
    }

    private final DataSink bandwidthMeter;
    private final float bandwidthFraction;
    private final float playbackSpeedFraction;
    private final long minDurationForQualityIncreaseUs;
    private final long maxDurationForQualityDecreaseUs;
    private final long minDurationToRetainAfterDiscardUs;
    private final int maxVideoWidth;
    private final int maxVideoHeight;
    private final ImmutableList<TimeBitratePoint> bitrateSteps;
    private final Clock2 clock;

    private float playbackSpeed;
    private int selectedIndex;
    private int selectionReason3;
    private long lastUpdateTimeMs;
    private MediaChunk previousChunk;

    /**
     * @param group The {@link Span}.
     * @param tracks The indices of the selected tracks within the {@link Span}.
     * @param type The type of selection.
     * @param bandwidthMeter A {@link DataSink}.
     * @param minDurationForQualityIncreaseMs The minimum duration of media that needs to be buffered
     *     for a switch to a higher quality track to be made.
     * @param maxDurationForQualityDecreaseMs From this buffered duration on, a switch to a lower
     *     quality track is deferred.
     * @param minDurationToRetainAfterDiscardMs The buffered duration that is kept when the queue is
     *     cut back; raised to at least {@code minDurationForQualityIncreaseMs}.
     * @param bandwidthFraction The fraction of the estimated bandwidth that the selection considers
     *     available for use.
     * @param playbackSpeedFraction The share of the available duration that is required to be
     *     buffered before switching to a higher quality track.
     * @param bitrateSteps Bitrate steps to estimate allocatable bandwidth.
     * @param clock A {@link Clock2}.
     */
    protected AdaptiveTrackSelection(
            Span group,
            int[] tracks,
            int type,
            DataSink bandwidthMeter,
            long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs,
            int maxWidthToRetainOnSwitch,
            int maxHeightToRetainOnSwitch,
            float bandwidthFraction,
            float playbackSpeedFraction,
            List<TimeBitratePoint> bitrateSteps,
            Clock2 clock) {
        super(group, tracks, type);
        // Retaining less than the switch-up threshold after a discard would leave too little
        // buffer to switch up again, so it is raised.
        if (minDurationToRetainAfterDiscardMs < minDurationForQualityIncreaseMs) {
            AppLogger.warn(
                    "AdaptiveTrackSelection",
                    "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
            minDurationToRetainAfterDiscardMs = minDurationForQualityIncreaseMs;
        }
        this.bandwidthMeter = bandwidthMeter;
        // The millisecond arguments are stored in microseconds. For example, 10000 ms becomes
        // 10,000,000 us.
        this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
        this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
        this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
        this.maxVideoWidth = maxWidthToRetainOnSwitch;
        this.maxVideoHeight = maxHeightToRetainOnSwitch;
        this.bandwidthFraction = bandwidthFraction;
        this.playbackSpeedFraction = playbackSpeedFraction;
        this.bitrateSteps = ImmutableList.copyOf(bitrateSteps);
        this.clock = clock;
        playbackSpeed = 1f;
        selectionReason3 = 0;
        // Long.MIN_VALUE + 1 is used throughout as the unset marker. Here it forces the first
        // shouldReevaluate() call to return true.
        lastUpdateTimeMs = -9223372036854775807L;
    }

    @Override
    public void enable() {
        lastUpdateTimeMs = -9223372036854775807L;
        previousChunk = null;
    }

    @Override
    public void onPlaybackStarted() {
        previousChunk = null;
    }

    @Override
    public void setBandwidthFraction(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        long nowNs = clock.elapsedRealtimeNanos();
        if (!shouldReevaluate(nowNs, queue)) {
            return queue.size();
        }
        lastUpdateTimeMs = nowNs / 1000000L;
        previousChunk = queue.isEmpty() ? null : Iterables.getLast(queue);
        if (queue.isEmpty()) {
            return 0;
        }
        int queueSize = queue.size();
        long playoutBufferedDurationBeforeLastChunkUs =
                MathUtils.getPlayoutDurationUs(
                        queue.get(queueSize - 1).startTimeUs - playbackPositionUs, this.playbackSpeed);
        long minDurationToRetainAfterDiscardUs = getMinDurationToRetainUs();
        // If the buffer up to the last chunk is shorter than the retained duration, nothing is
        // discarded.
        if (playoutBufferedDurationBeforeLastChunkUs < minDurationToRetainAfterDiscardUs) {
            return queueSize;
        }
        int idealSelectedIndex = getIdealTrackIndex(nowNs, getLastChunkDurationUs(queue));
        Format idealFormat = getPosition(idealSelectedIndex);
        // Discard from the first chunk beyond minDurationToRetainAfterDiscardUs whose bitrate and
        // resolution are lower than the ideal track's.
        for (int i = 0; i < queueSize; i++) {
            MediaChunk chunk = queue.get(i);
            Format format = chunk.chunkFormat;
            long playoutDurationUs =
                    MathUtils.getPlayoutDurationUs(chunk.startTimeUs - playbackPositionUs, this.playbackSpeed);
            // Width or height -1 (unknown) never qualifies, so such chunks are kept. Returning i
            // keeps chunks 0..i-1.
            if (playoutDurationUs >= minDurationToRetainAfterDiscardUs
                    && format.codecBitrate < idealFormat.codecBitrate
                    && format.height != -1
                    && format.height <= maxVideoHeight
                    && format.width != -1
                    && format.width <= maxVideoWidth
                    && format.height < idealFormat.height) {
                return i;
            }
        }
        return queueSize;
    }

    @Override
    public void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List<? extends MediaChunk> queue,
            LongIterator[] mediaChunkIterators) {
        // Reason 0 means no selection has been made yet. The first call only picks the ideal track
        // and marks reason 1.
        long nowNs = clock.elapsedRealtimeNanos();
        // Stash the current selection, then make a new one.
        long chunkDurationUs = estimateBitrateFromChunks(mediaChunkIterators, queue);
        int currentSelectedIndex = selectedIndex;
        int currentSelectionReason = selectionReason3;
        if (currentSelectionReason == 0) {
            selectionReason3 = 1;
            selectedIndex = getIdealTrackIndex(nowNs, chunkDurationUs);
            return;
        }
        // The format of the last queued chunk, if it belongs to this selection, counts as the
        // current track, together with that chunk's reason.
        int currentSelectedIndexTmp =
                queue.isEmpty() ? -1 : indexOfPosition(Iterables.getLast(queue).chunkFormat);
        if (currentSelectedIndexTmp != -1) {
            currentSelectedIndex = currentSelectedIndexTmp;
            currentSelectionReason = Iterables.getLast(queue).selectionReason;
        }
        int ideal = getIdealTrackIndex(nowNs, chunkDurationUs);
        int newSelectedIndex = ideal;
        // While the current track is not blacklisted, a switch may be deferred depending on the buffer.
        if (!isBlacklisted(currentSelectedIndex, nowNs)) {
            Format currentFormat = getPosition(currentSelectedIndex);
            Format idealFormat = getPosition(ideal);
            long minDurationForQualityIncreaseUs =
                    getMinDurationForQualityIncreaseUs(availableDurationUs, chunkDurationUs);
            boolean isHigherQuality = idealFormat.codecBitrate > currentFormat.codecBitrate;
            if (isHigherQuality && bufferedDurationUs < minDurationForQualityIncreaseUs) {
                // The ideal track is a higher quality, but the buffer is too short to switch up.
                newSelectedIndex = currentSelectedIndex;
            } else if (idealFormat.codecBitrate < currentFormat.codecBitrate
                    && bufferedDurationUs >= maxDurationForQualityDecreaseUs) {
                // The ideal track is a lower quality, but the buffer is long enough to defer switching
                // down.
                newSelectedIndex = currentSelectedIndex;
            }

        }
        // Reason 3 marks a switch made here. When the track is kept, the previous reason is
        // carried over.
        if (newSelectedIndex != currentSelectedIndex) {
            currentSelectionReason = 3;
        }
        selectedIndex = newSelectedIndex;
        selectionReason3 = currentSelectionReason;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return selectionReason3;
    }
    /** Returns whether the queue should be reevaluated. */
    protected boolean shouldReevaluate(long nowNs, List<? extends MediaChunk> queue) {
        // Re-evaluates when unset, when the clock has advanced at least 1000 since the last run,
        // or when the last queued chunk differs from the one seen then.
        return lastUpdateTimeMs == -9223372036854775807L
                || nowNs / 1000000L - lastUpdateTimeMs >= 1000
                || (!queue.isEmpty() && !Iterables.getLast(queue).equals(previousChunk));
    }

    /**
     * Returns the first non-blacklisted index whose bitrate fits, in index order. If none fits, it
     * returns the last non-blacklisted index, and 0 when all are blacklisted. Long.MIN_VALUE for
     * nowNs ignores the blacklist.
     */
    private int getIdealTrackIndex(long nowNs, long chunkDurationUs) {
        long effectiveBitrate = getIdealBitrate(chunkDurationUs);
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            if (nowNs == Long.MIN_VALUE || !isBlacklisted(i, nowNs)) {
                Format format = getPosition(i);
                if (isBitrateAllowed(format, format.codecBitrate, effectiveBitrate)) {
                    return i;
                } else {
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }
        return lowestBitrateNonBlacklistedIndex;
    }

    private long getIdealBitrate(long chunkDurationUs) {
        long bitrateEstimate = getAllocatableBandwidth(chunkDurationUs);
        if (bitrateSteps.isEmpty()) {
            return bitrateEstimate;
        }
        // Non-empty step lists from createBitrateSteps hold at least three points, so index - 1
        // and index are always valid. An estimate past the last step extrapolates along the final
        // segment.
        int index = 1;
        // find the bitrate threshold next to allocatable bandwidth
        while (index < bitrateSteps.size() - 1) {
            if (bitrateSteps.get(index).timeUs < bitrateEstimate) {
                index++;
            } else {
                break;
            }
        }
        TimeBitratePoint prev = bitrateSteps.get(index - 1);
        TimeBitratePoint next = bitrateSteps.get(index);
        // interpolate between the previous and the next step
        float fraction =
                (float) (bitrateEstimate - prev.timeUs) / (next.timeUs - prev.timeUs);
        // Example: prev (0, 0), next (1000, 400) and estimate 500 give fraction 0.5, which returns
        // 200.
        return prev.bitrate + (long) ((next.bitrate - prev.bitrate) * fraction);
    }

    private long getAllocatableBandwidth(long chunkDurationUs) {
        long totalBitrateEstimate = (long) (this.bandwidthMeter.getBitrateEstimate() * this.bandwidthFraction);
        long bitrateEstimate;
        long timeToFirstByteUs = this.bandwidthMeter.getTimeToFirstByteEstimateUs();
        // Without a first-byte estimate or a chunk duration, the estimate is only scaled by
        // playback speed.
        if (timeToFirstByteUs == -9223372036854775807L || chunkDurationUs == -9223372036854775807L) {
            bitrateEstimate = (long) (totalBitrateEstimate / this.playbackSpeed);
        } else {
            float loadDurationSecs = chunkDurationUs / playbackSpeed - timeToFirstByteUs;
            // Example: estimate 1,000,000 * 0.7 = 700,000, chunk 4,000,000 us, speed 1 and first
            // byte 500,000 us give 700,000 * 3,500,000 / 4,000,000 = 612,500. The max(…, 0) keeps
            // the result non-negative when the first byte takes longer than the chunk.
            bitrateEstimate = (long) (totalBitrateEstimate * Math.max(loadDurationSecs, 0) / chunkDurationUs);
        }
        return bitrateEstimate;
    }

    /** Called when checking whether a switch to a given format is allowed. */
    protected boolean isBitrateAllowed(Format format, int formatBitrate, long allocatableBitrate) {
        return formatBitrate <= allocatableBitrate;
    }

    protected long getMinDurationToRetainUs() {
        return minDurationToRetainAfterDiscardUs;
    }

    /**
     * One ascending bitrate array per definition. A null definition gives an empty array.
     */
    private static long[][] getSortedDurations(
            TrackSelectionController.TrackSelectionDefinition[] trackSelectionDefinitions) {
        long[][] durations = new long[trackSelectionDefinitions.length][];
        for (int i = 0; i < trackSelectionDefinitions.length; i++) {
            TrackSelectionController.TrackSelectionDefinition definition = trackSelectionDefinitions[i];
            if (definition != null) {
                durations[i] = new long[definition.tracks.length];
                for (int j = 0; j < definition.tracks.length; j++) {
                    durations[i][j] = definition.group.getFormat(definition.tracks[j]).codecBitrate;
                }
                Arrays.sort(durations[i]);
            } else {
                durations[i] = new long[0];
            }
        }
        return durations;
    }

    /**
     * Each adaptive group with n tracks contributes n - 1 entries. Each entry is the midpoint
     * between adjacent bitrates, placed on a log scale relative to the group's span. Tree keys
     * return them in ascending order, and ties keep the lower group index first. Example: 100k,
     * 200k and 400k give 0.25 and 0.75.
     */
    private static ImmutableList<Integer> computeIndexOrder(long[][] durations) {
        // Map the relative position of every switch point (on a log scale) to its group.
        ListMultimap<Double, Integer> listMap = MultimapBuilder.treeKeys().arrayListValues().build();
        for (int i = 0; i < durations.length; i++) {
            if (durations[i].length > 1) {
                double[] durationsInGroup = new double[durations[i].length];
                for (int j = 0; j < durations[i].length; j++) {
                    // A bitrate of -1 is mapped to log 0.
                    durationsInGroup[j] = durations[i][j] != -1 ? Math.log(durations[i][j]) : 0;
                }
                double min = durationsInGroup[durationsInGroup.length - 1] - durationsInGroup[0];
                for (int j = 0; j < durationsInGroup.length - 1; j++) {
                    double midPoint = (durationsInGroup[j] + durationsInGroup[j + 1]) * .5;
                    // When every bitrate in the group is equal, the span is 0 and all points go to
                    // 1.
                    listMap.put(min == 0 ? 1 : (midPoint - durationsInGroup[0]) / min, i);
                }
            }
        }
        return ImmutableList.copyOf(listMap.values());
    }

    /**
     * Adds one point to each non-null builder: the sum of the current bitrates over all groups,
     * paired with that group's own current bitrate. Groups with a null builder still count toward
     * the sum.
     */
    private static void addDurationPoints(
            List<ImmutableList.Builder<TimeBitratePoint>> bitrateSteps, long[] durations) {
        long cumulativeDuration = 0;
        for (int j = 0; j < durations.length; j++) {
            cumulativeDuration += durations[j];
        }
        for (int j = 0; j < bitrateSteps.size(); j++) {
            ImmutableList.Builder<TimeBitratePoint> points = bitrateSteps.get(j);
            if (points != null) {
                points.add(new TimeBitratePoint(cumulativeDuration, durations[j]));
            }
        }
    }

    private long estimateBitrateFromChunks(LongIterator[] mediaChunkIterators,
            List<? extends MediaChunk> queue) {
        // The first estimate is taken from the selected track's iterator. Otherwise it comes from
        // the first iterator that has a chunk, and finally from the last queued chunk.
        if (selectedIndex < mediaChunkIterators.length && mediaChunkIterators[selectedIndex].next()) {
            LongIterator idealChunkIterator = mediaChunkIterators[selectedIndex];
            return idealChunkIterator.nextLong() - idealChunkIterator.peekLong();
        }
        for (LongIterator mediaChunkIterator : mediaChunkIterators) {
            if (mediaChunkIterator.next()) {
                return mediaChunkIterator.nextLong() - mediaChunkIterator.peekLong();
            }
        }
        return getLastChunkDurationUs(queue);
    }

    private long getLastChunkDurationUs(List<? extends MediaChunk> queue) {
        if (queue.isEmpty()) {
            return -9223372036854775807L;
        }
        MediaChunk lastChunk = Iterables.getLast(queue);
        return (lastChunk.startTimeUs != -9223372036854775807L && lastChunk.endTimeUs != -9223372036854775807L)
                ? (lastChunk.endTimeUs - lastChunk.startTimeUs)
                : -9223372036854775807L;
    }

    private long getMinDurationForQualityIncreaseUs(
            long availableDurationUs, long chunkDurationUs) {
        // Without a known available duration, the fixed threshold applies.
        if (availableDurationUs == -9223372036854775807L) {
            return minDurationForQualityIncreaseUs;
        }
        if (chunkDurationUs != -9223372036854775807L) {
            availableDurationUs -= chunkDurationUs;
        }
        // Example: 20,000,000 available minus a 4,000,000 chunk, times 0.75, is 12,000,000, capped
        // to 10,000,000. With 8,000,000 and 2,000,000 the threshold is 4,500,000.
        return Math.min(
                (long) (availableDurationUs * playbackSpeedFraction), minDurationForQualityIncreaseUs);
    }

    private static ImmutableList<ImmutableList<TimeBitratePoint>> createBitrateSteps(TrackSelectionController.TrackSelectionDefinition[] trackSelectionDefinitions) {
        List<ImmutableList.Builder<TimeBitratePoint>> bitrateCandidateBuilders = new ArrayList<>();
        for (int i = 0; i < trackSelectionDefinitions.length; i++) {
            ImmutableList.Builder<TimeBitratePoint> bitrateCandidates = null;
            if (trackSelectionDefinitions[i] != null && trackSelectionDefinitions[i].tracks.length > 1) {
                bitrateCandidates = ImmutableList.builder();
                // Only groups with more than one track get steps. All of them start at (0, 0).
                bitrateCandidates.add(new TimeBitratePoint(0, 0));
            }
            bitrateCandidateBuilders.add(bitrateCandidates);
        }
        long[][] durations = getSortedDurations(trackSelectionDefinitions);
        int[] trackIndex = new int[durations.length];
        long[] nextDurations = new long[durations.length];
        for (int i = 0; i < durations.length; i++) {
            nextDurations[i] = durations[i].length == 0 ? 0 : durations[i][0];
        }
        addDurationPoints(bitrateCandidateBuilders, nextDurations);
        ImmutableList<Integer> order = computeIndexOrder(durations);
        for (int i = 0; i < order.size(); i++) {
            int index = order.get(i);
            // Each group occurs in the order once per adjacent pair, so trackIndex never passes
            // the last bitrate.
            nextDurations[index] = durations[index][++trackIndex[index]];
            addDurationPoints(bitrateCandidateBuilders, nextDurations);
        }
        for (int i = 0; i < trackSelectionDefinitions.length; i++) {
            if (bitrateCandidateBuilders.get(i) != null) {
                // After the loop, each adaptive group holds its highest bitrate. Doubling it adds
                // a final point beyond the top. Example: A [100, 300] and B [50, 150] give A
                // points (0,0) (150,100) (350,300) (450,300) (900,600).
                nextDurations[i] *= 2;
            }
        }
        addDurationPoints(bitrateCandidateBuilders, nextDurations);
        ImmutableList.Builder<ImmutableList<TimeBitratePoint>> bitrateCandidateListBuilder = ImmutableList.builder();
        for (int i = 0; i < bitrateCandidateBuilders.size(); i++) {
            ImmutableList.Builder<TimeBitratePoint> builder = bitrateCandidateBuilders.get(i);
            bitrateCandidateListBuilder.add(builder == null ? ImmutableList.of() : builder.build());
        }
        return bitrateCandidateListBuilder.build();
    }
}
