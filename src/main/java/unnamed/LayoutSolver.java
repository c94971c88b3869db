/*
 * Assigns each input track group to the layout group that reports the highest support for its
 * formats, then hands the result to a subclass through computeLayouts. execute keeps one extra
 * slot at index groups.length for track groups that no group supports, packs everything into a
 * LayoutState, and wraps the subclass's output in a SlotTable with a LayoutDescriptor from
 * buildDescriptor. LayoutState keeps raw support values indexed by group, track group and format,
 * with level and score helpers over them.
 */
package unnamed;

import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public abstract class LayoutSolver extends ActionHandler {
    private LayoutState state;

    @Override
    public final void onResult(Object data) {
        // The cast throws ClassCastException for any data that is not a LayoutState.
        state = (LayoutState) data;
    }

    /**
     * Collects each group's getMode value in group order; execute passes the result to LayoutState
     * as its priorities.
     */
    private static int[] toIntArray(LayoutGroup[] groups) throws LayoutException {
        int count = groups.length;
        int[] modes = new int[count];
        for (int i = 0; i < count; i++) {
            modes[i] = groups[i].getMode();
        }
        return modes;
    }

    /**
     * Scores each group by the highest ScoreUtil.toLevel value over the track group's formats, and
     * returns groups.length when no group scores above 0. A later group wins only with a strictly
     * higher score, or on a tie when the flag is set, the current best already holds tracks and
     * the candidate holds none. Example: scores 3 and 3 with trackCounts 2 and 0 pick index 1 with
     * the flag set, and index 0 without it.
     */
    private static int selectBestIndex(LayoutGroup[] groups, Span group, int[] trackCounts, boolean noPriorityWithNoTrack) throws LayoutException {
        int bestIndex = groups.length;
        int bestScore = 0;
        boolean bestUnassociated = true;

        for (int i = 0; i < groups.length; i++) {

            final LayoutGroup rh = groups[i];
            int handlerScore = 0;

            for (int j = 0; j < group.size; j++) {
                Format format = group.getFormat(j);
                handlerScore = Math.max(handlerScore, ScoreUtil.toLevel(rh.getFormatSupport(format)));
            }

            boolean unassociated = trackCounts[i] == 0;
            if (handlerScore > bestScore || (handlerScore == bestScore && noPriorityWithNoTrack && !bestUnassociated && unassociated)) {
                bestIndex = i;
                bestScore = handlerScore;
                bestUnassociated = unassociated;
            }
        }

        return bestIndex;
    }

    @Override
    public final SlotTable execute(LayoutGroup[] groups, TrackGroupArray trackGroups, final MediaSource2.MediaPeriodId mediaPeriodId, final Timeline lastOutputTimeline) throws LayoutException {
        // One slot more than there are groups: index groups.length collects the unmapped track
        // groups.
        final int[] rendererTrackCounts = new int[groups.length + 1];
        int[] priorities = toIntArray(groups);
        Span[][] rendererTrackGroups = new Span[groups.length + 1][];
        int[][][] rendererTrackGroupDelayedSupport = new int[groups.length + 1][][];

        // Each row is sized for every track group, the most one slot can receive; rows are cut to
        // their real counts afterwards.
        for (int i = 0; i < groups.length + 1; i++) {
            int len = trackGroups.length;
            rendererTrackGroups[i] = new Span[len];
            rendererTrackGroupDelayedSupport[i] = new int[len][];
        }

        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            Span trackGroup = trackGroups.get(groupIndex);

            // Only the first format's MIME type decides the track type, so each track group needs
            // at least one format.
            int trackType = MimeTypes.getTrackType(trackGroup.getFormat(0).mimeType);
            // groups of track type 5 prefer a group that has no tracks yet
            boolean noPriorityWithNoTrack = trackType == 5;
            int tracks = trackGroup.size;
            int groupIndx = selectBestIndex(groups, trackGroup, rendererTrackCounts, noPriorityWithNoTrack);
            // The unmapped slot gets an all-zero array with one entry per track; a real group gets
            // each format's raw getFormatSupport value.
            int[] combinedSupport = groupIndx == groups.length ? new int[tracks] : getGroupValues(groups[groupIndx], trackGroup);

            // The slot's current count is both the next free row index and, after the increment,
            // the number of track groups stored there.
            int trackIndex = rendererTrackCounts[groupIndx];
            rendererTrackGroups[groupIndx][trackIndex] = trackGroup;
            rendererTrackGroupDelayedSupport[groupIndx][trackIndex] = combinedSupport;
            rendererTrackCounts[groupIndx]++;
        }

        TrackGroupArray[] rendererTrackGroupArrays = new TrackGroupArray[groups.length];
        String[] rendererNames = new String[groups.length];
        int[] types = new int[groups.length];
        for (int i = 0; i < groups.length; ++i) {
            int trackCount1 = rendererTrackCounts[i];
            // Only the first trackCount1 entries were filled, so the row is passed to
            // MathUtil.truncate with that count.
            rendererTrackGroupArrays[i] = new TrackGroupArray(MathUtil.truncate(rendererTrackGroups[i], trackCount1));
            rendererTrackGroupDelayedSupport[i] = MathUtil.truncate(rendererTrackGroupDelayedSupport[i], trackCount1);
            rendererNames[i] = groups[i].getName();
            types[i] = groups[i].getTrackType();
        }

        int trackCount1 = rendererTrackCounts[groups.length];
        TrackGroupArray unmappedTrackGroups = new TrackGroupArray(MathUtil.truncate(rendererTrackGroups[groups.length], trackCount1));
        LayoutState selectorState = new LayoutState(rendererNames, types, rendererTrackGroupArrays, priorities, rendererTrackGroupDelayedSupport, unmappedTrackGroups);
        // priorities is passed as the mixed MIME type adaptation argument, and the same support
        // array object goes to both LayoutState and computeLayouts.
        Pair<RendererConfig[], TrackSelectionController[]> result = computeLayouts(selectorState, (rendererTrackGroupDelayedSupport), priorities, mediaPeriodId, lastOutputTimeline);
        LayoutDescriptor trackSelections = buildDescriptor(result.second, selectorState);
        // buildDescriptor indexes result.second by group, so it needs at least one entry per
        // group; a null entry is allowed.
        return new SlotTable(result.first, (result.second), trackSelections, selectorState);
    }

    private static int[] getGroupValues(LayoutGroup handler, Span group) throws LayoutException {
        int[] handlerTrackSupport = new int[group.size];
        for (int i = 0; i < handlerTrackSupport.length; i++) {
            handlerTrackSupport[i] = handler.getFormatSupport(group.getFormat(i));
        }
        return handlerTrackSupport;
    }

    /**
     * Emits one entry per track group: first each group's own track groups in group order, with
     * per-track levels and the group's track type, then the unmapped track groups with zero levels
     * and a type from their first format's MIME type.
     */
    static LayoutDescriptor buildDescriptor(TextLayout[] renderers, LayoutState state) {
        ImmutableList.Builder<LayoutDescriptor.Entry> trackSelections = new ImmutableList.Builder<>();
        for (int rendererIndex = 0; rendererIndex < state.getCount(); rendererIndex++) {

            TrackGroupArray rendererTrackGroup = state.getGroup(rendererIndex);
            TextLayout renderer = renderers[rendererIndex];

            for (int groupIndex = 0; groupIndex < rendererTrackGroup.length; groupIndex++) {

                Span trackGroup = rendererTrackGroup.get(groupIndex);
                int[] trackOverrides = new int[trackGroup.size];
                boolean[] forceRendererDisabled = new boolean[trackGroup.size];
                for (int trackIndex = 0; trackIndex < trackGroup.size; trackIndex++) {
                    trackOverrides[trackIndex] = state.getLevel(rendererIndex, groupIndex, trackIndex);

                    // A track is flagged only when this group's renderer is non-null, its spans
                    // equal this track group and getLineStart for the track is not -1; unmapped
                    // track groups never get a flag.
                    forceRendererDisabled[trackIndex] = renderer != null && renderer.getSpans().equals(trackGroup) && renderer.getLineStart(trackIndex) != -1;

                }

                // getPriority returns the group's getTrackType value, not its getMode value.
                int track = state.getPriority(rendererIndex);
                trackSelections.add(new LayoutDescriptor.Entry(trackGroup, trackOverrides, track, forceRendererDisabled));
            }

        }

        TrackGroupArray unassociatedTrackGroups = state.getLastGroup();

        for (int groupIndex = 0; groupIndex < unassociatedTrackGroups.length; groupIndex++) {
            Span trackGroup = unassociatedTrackGroups.get(groupIndex);
            int[] trackOverrides = new int[trackGroup.size];
            Arrays.fill(trackOverrides, 0);

            int track = MimeTypes.getTrackType(trackGroup.getFormat(0).mimeType);
            boolean[] forceTrackSelectionDisabled = new boolean[trackGroup.size];
            trackSelections.add(new LayoutDescriptor.Entry(trackGroup, trackOverrides, track, forceTrackSelectionDisabled));
        }

        return new LayoutDescriptor(trackSelections.build());
    }

    protected abstract Pair<RendererConfig[], TrackSelectionController[]> computeLayouts(LayoutState state, int[][][] formatSupport, int[] mixedMimeTypeAdaptionsSupports, MediaSource2.MediaPeriodId mediaPeriodId, Timeline timeline) throws LayoutException;

    public static final class LayoutState {

        private final String[] groupNames;
        private final int[] groupTypes;
        private final TrackGroupArray[] groups;
        private final int[][][] candidates;
        private final int[] priorities;
        private final TrackGroupArray lastGroup;
        private final int groupCount;

        LayoutState(String[] groupNames, int[] groupTypes, TrackGroupArray[] groups, int[] priorities, int[][][] combinedSupport, TrackGroupArray unassociatedTrackGroup) {
            this.groupNames = groupNames;
            this.groupTypes = groupTypes;
            this.groups = groups;
            this.candidates = combinedSupport;
            this.priorities = priorities;
            this.lastGroup = unassociatedTrackGroup;
            groupCount = groupTypes.length;
        }

        public int getScore(int groupIndex, int trackIndex, int formatIndex) {
            return candidates[groupIndex][trackIndex][formatIndex];
        }

        public int getCount() {
            return groupCount;
        }

        public int getPriority(int groupIndex) {
            return groupTypes[groupIndex];
        }

        /**
         * Starts at 0x10 and lowers it to the smallest ScoreUtil.toScore among the listed formats,
         * so an empty list returns 0x10. If the listed formats do not all share the first one's
         * MIME type, the result is also capped by the group's getMode value.
         */
        public int computeMinScore(int groupIndex, int trackIndex, int[] tracks) {
            int minScore = 0x10;
            boolean multipleMimeTypes = false;
            String firstSampleMimeType = null;
            for (int i = 0; i < tracks.length; i++) {
                int trackIndex2 = tracks[i];
                String sampleMimeType = groups[groupIndex].get(trackIndex).getFormat(trackIndex2).mimeType;

                if (i == 0) {
                    firstSampleMimeType = sampleMimeType;
                } else {
                    multipleMimeTypes |= !MathUtil.equal(firstSampleMimeType, sampleMimeType);
                }

                int score = candidates[groupIndex][trackIndex][trackIndex2];
                minScore = Math.min(minScore, ScoreUtil.toScore(score));
            }

            return multipleMimeTypes ? Math.min(minScore, priorities[groupIndex]) : minScore;
        }

        /**
         * Keeps the formats at level 4, plus those at level 3 when the flag is set, in index
         * order, and returns their minimum score. Example: levels 4, 3, 2 keep formats [0] without
         * the flag and [0, 1] with it.
         */
        public int selectScore(int groupIndex, int trackIndex, boolean exceedsAllTrackSelectionOverrides) {
            Span trackGroup = groups[groupIndex].get(trackIndex);
            int[] support = new int[trackGroup.size];
            int supportCount = 0;

            for (int i = 0; i < support.length; i++) {
                final int level = getLevel(groupIndex, trackIndex, i);
                if (level == 4 || (exceedsAllTrackSelectionOverrides && level == 3)) {
                    support[supportCount++] = i;
                }
            }

            support = Arrays.copyOf(support, supportCount);
            return computeMinScore(groupIndex, trackIndex, support);
        }

        public int getLevel(int groupIndex, int trackIndex, int formatIndex) {
            return ScoreUtil.toLevel(getScore(groupIndex, trackIndex, formatIndex));
        }

        public TrackGroupArray getGroup(int groupIndex) {
            return groups[groupIndex];
        }

        public TrackGroupArray getLastGroup() {
            return lastGroup;
        }
    }

}
