/*
 * Seek map over a media file split into chunks, stored as parallel arrays where index i gives
 * chunk i's size, byte offset, duration and start time. The constructor derives the total
 * duration, and getSeekPoints uses chunkIndexFor to find the chunk at or before a time.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    private final long totalDurationUs;
    public final int chunkCount;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.chunkCount = sizes.length;
        if (chunkCount > 0) {
            // Total duration is the last chunk's start plus its duration: starts [0, 1000] with
            // durations [1000, 1500] give 2500.
            totalDurationUs = durationsUs[chunkCount - 1] + timesUs[chunkCount - 1];
        } else {
            totalDurationUs = 0L;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Takes the floor index from MathUtils.binarySearchFloor over the start times.
        int chunkIndex = chunkIndexFor(timeUs);
        SeekPoint seekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
        // One point when the chunk starts at or after the target or is the last; otherwise the
        // next chunk's start is added. Starts [0, 2000000, 4000000] and target 3000000 give index
        // 1 and points 2000000 and 4000000.
        if (seekPoint.timeUs >= timeUs || chunkIndex == chunkCount - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        int i = chunkIndex + 1;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timesUs[i], offsets[i]));
    }

    @Override
    public long getDurationUs() {
        return totalDurationUs;
    }

    public int chunkIndexFor(long timeUs) {
        return MathUtils.binarySearchFloor(timesUs, timeUs, true, true);
    }

    @Override
    public String toString() {
        int i = this.chunkCount;
        String strArrays = Arrays.toString(this.sizes);
        String strArrays2 = Arrays.toString(this.offsets);
        String strArrays3 = Arrays.toString(this.timesUs);
        String strArrays4 = Arrays.toString(this.durationsUs);
        // 71 is the 60 literal characters appended below plus 11, the longest int text.
        StringBuilder sb = new StringBuilder(String.valueOf(strArrays).length() + 71 + String.valueOf(strArrays2).length() + String.valueOf(strArrays3).length() + String.valueOf(strArrays4).length());
        sb.append("ChunkIndex(length=");
        sb.append(i);
        sb.append(", sizes=");
        sb.append(strArrays);
        sb.append(", offsets=");
        sb.append(strArrays2);
        sb.append(", timeUs=");
        sb.append(strArrays3);
        sb.append(", durationsUs=");
        sb.append(strArrays4);
        sb.append(")");
        return sb.toString();
    }
}
