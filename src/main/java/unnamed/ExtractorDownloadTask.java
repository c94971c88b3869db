/*
 * Downloads one chunk by feeding its data through a chunk reader, and can resume. load records how
 * many bytes were consumed, and a later load reopens the source from that offset. cancelLoad stops
 * the read loop between reader steps.
 */
package unnamed;

import java.io.IOException;

/** A chunk whose data is fed through a chunk reader until it is done or canceled. */
public final class ExtractorDownloadTask extends DataChunk {
    /**
     * Volatile so a cancel set from another thread is seen by the loading loop.
     */
    private volatile boolean canceled;

    private ChunkReader.OutputProvider listener;
    private final ChunkReader extractor;
    private long bytesLoaded;

    public ExtractorDownloadTask(
            DataSource2 dataSource,
            DataSpec dataSpec,
            Format trackFormat,
            int trackSelectionReason,
            Object trackSelectionData,
            ChunkReader extractor) {
        super(
                dataSource,
                dataSpec,
                /* type= */ 2,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                /* startTimeUs= */ -9223372036854775807L,
                /* endTimeUs= */ -9223372036854775807L);
        this.extractor = extractor;
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    @Override
    public void load() throws IOException {
        // The reader is configured only on the first load; setListener must already have been
        // called, since its value is handed over here.
        if (bytesLoaded == 0) {
            extractor.configureSource(listener, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec loadDataSpec = dataSpec.subrange(bytesLoaded);
            ExtractorInput input =
                    new DefaultExtractorInput(
                            this.dataSource, loadDataSpec.position, this.dataSource.open(loadDataSpec));
            try {
                while (!canceled && extractor.load(input)) {
                    // Do nothing.
                }
            } finally {
                // Runs even when reading throws or is canceled, so the next load resumes after the
                // bytes already consumed.
                bytesLoaded = input.getPosition() - dataSpec.position;
            }
        } finally {
            DataSourceUtils.closeQuietly(dataSource);
        }
    }

    public void setListener(ChunkReader.OutputProvider listener) {
        this.listener = listener;
    }
}
