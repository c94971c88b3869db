/*
 * Splits runs of fixed-size frames into chunks of at most 8192 bytes and returns parallel arrays
 * describing each chunk: offset, byte size, start time and sample count, plus the largest chunk
 * size and the total duration. Chunks appear in stream order, and start times accumulate across
 * all streams.
 */
package unnamed;

final class ChunkLayoutBuilder {
    public static ChunkLayout buildLayout(int frameSize, long[] streamOffsets, int[] unitsPerStream, long durationPerFrameUs) {
        // A chunk holds at most 8192 bytes of frames
        int framesPerChunk = 8192 / frameSize;
        int totalChunkCount = 0;
        for (int count : unitsPerStream) {
            // The array length is the sum of the per-stream ceilDivide results, and it has to
            // match the number of chunks the loop below writes.
            totalChunkCount += MathUtils.ceilDivide(count, framesPerChunk);
        }
        long[] chunkOffsets = new long[totalChunkCount];
        int[] chunkSizes = new int[totalChunkCount];
        long[] chunkStartTimesUs = new long[totalChunkCount];
        int[] chunkSampleCounts = new int[totalChunkCount];
        int totalMaxChunkSize = 0;
        int totalFramesProcessed = 0;
        int chunkIndex = 0;

        for (int i = 0; i < unitsPerStream.length; i++) {
            int remainingFrames = unitsPerStream[i];
            long currentOffset = streamOffsets[i];
            // Example with 4-byte frames and 5000 frames at offset 100: chunks of 2048, 2048 and
            // 904 frames, sizes 8192, 8192 and 3616, offsets 100, 8292 and 16484.
            while (remainingFrames > 0) {
                int framesInThisChunk = Math.min(framesPerChunk, remainingFrames);
                chunkOffsets[chunkIndex] = currentOffset;
                chunkSizes[chunkIndex] = frameSize * framesInThisChunk;
                totalMaxChunkSize = Math.max(totalMaxChunkSize, chunkSizes[chunkIndex]);
                // Uses the frames counted before this chunk over all streams, so a later stream's
                // first chunk starts in time where the earlier streams end.
                chunkStartTimesUs[chunkIndex] = durationPerFrameUs * totalFramesProcessed;
                // Each chunk is recorded as one sample, however many frames it holds.
                chunkSampleCounts[chunkIndex] = 1;
                currentOffset += chunkSizes[chunkIndex];
                totalFramesProcessed += framesInThisChunk;
                remainingFrames -= framesInThisChunk;
                chunkIndex++;
            }
        }
        // Total duration is durationPerFrameUs times every frame processed.
        return new ChunkLayout(chunkOffsets, chunkSizes, totalMaxChunkSize, chunkStartTimesUs, chunkSampleCounts, durationPerFrameUs * totalFramesProcessed);
    }

    public static final class ChunkLayout {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] startTimes;
        public final int[] counts;
        public final long totalDuration;

        private ChunkLayout(long[] offsets, int[] sizes, int maxSize, long[] startTimes, int[] counts, long totalDuration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.startTimes = startTimes;
            this.counts = counts;
            this.totalDuration = totalDuration;
        }
    }
}
