/*
 * Hands out SampleQueue writers chosen by track type from two parallel arrays, where trackTypes[i]
 * pairs with trackOutputs[i]. It also applies seeks and takes write-index snapshots across every
 * queue.
 */
package unnamed;

public final class MediaChunkOutput implements ChunkOutputs.SampleWriterProvider {

    private final int[] trackTypes;
    private final SampleQueue[] trackOutputs;

    public MediaChunkOutput(int[] trackTypes, SampleQueue[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    @Override
    public SampleWriter create(int trackId, int trackType) {
        // The first matching type wins. Example: trackTypes {1, 2} with trackType 2 returns
        // trackOutputs[1].
        for (int i = 0; i < trackTypes.length; i++) {
            if (trackType == trackTypes[i]) {
                return trackOutputs[i];
            }
        }
        // An unknown type gets a fresh ExtractorOutputSink after the error is logged.
        AppLogger.error("BaseMediaChunkOutput", "Unmatched track of type: " + trackType);
        return new ExtractorOutputSink();
    }

    public void seek(long seekPositionUs) {
        for (SampleQueue trackOutput : trackOutputs) {
            trackOutput.setSampleOffsetUs(seekPositionUs);
        }
    }

    /**
     * The indices follow the order of trackOutputs.
     */
    public int[] getWriteIndices() {
        int[] writeIndices = new int[trackOutputs.length];
        for (int i = 0; i < trackOutputs.length; i++) {
            writeIndices[i] = trackOutputs[i].getWriteIndex();
        }
        return writeIndices;
    }
}
