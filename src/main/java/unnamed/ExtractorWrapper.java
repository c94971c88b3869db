/*
 * Adapts an Extractor to the MediaChunk interface: init connects it to the output callback,
 * readFrom runs one read step, seek rewinds it to position zero, and the type checks classify the
 * wrapped extractor by its class. recreate builds a new wrapper around a fresh extractor of the
 * same class, reusing the same format and stream info.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorWrapper implements MediaChunk {
    /**
     * Static, so one PositionHolder is shared by every wrapper; readFrom passes it to read but
     * never reads it back.
     */
    private static final PositionHolder positionHolder = new PositionHolder();
    private final Format format;
    private final StreamInfo streamInfo;

    final Extractor extractor;

    public ExtractorWrapper(Extractor extractor, Format format, StreamInfo streamInfo) {
        this.extractor = extractor;
        this.format = format;
        this.streamInfo = streamInfo;
    }

    @Override
    public boolean isAudioExtractor() {
        return this.extractor instanceof AdtsExtractor || this.extractor instanceof Mp3Extractor || this.extractor instanceof Ac3Extractor || this.extractor instanceof TsExtractor;
    }

    @Override
    public void init(NoOpCallback callback) {
        this.extractor.setOutput(callback);
    }

    @Override
    public boolean isFragmentedContainer() {
        Extractor extractor = this.extractor;
        if (!(extractor instanceof FragmentedMp4Extractor) && !(extractor instanceof FragmentedTsExtractor)) {
            return false;
        }

        return true;
    }

    @Override
    public boolean readFrom(ExtractorInput input) throws IOException {
        // Returns true exactly when the extractor's read result is 0.
        boolean extractorReadFinished = this.extractor.read(input, this.positionHolder) == 0;
        return extractorReadFinished;
    }

    @Override
    public void seek() {
        this.extractor.seek(0L, 0L);
    }

    @Override
    public MediaChunk recreate() {
        // Fragmented extractors fail this check before any branch below is tried.
        Preconditions.checkState(!this.isFragmentedContainer());
        Extractor extractor;
        if (this.extractor instanceof Mp4Extractor) {
            // Only the MP4 extractor takes constructor arguments, here the codecs string from
            // format and the stored stream info.
            extractor = new Mp4Extractor(this.format.codecs, this.streamInfo);
        } else if (this.extractor instanceof AdtsExtractor) {
            extractor = new AdtsExtractor();
        } else if (this.extractor instanceof Mp3Extractor) {
            extractor = new Mp3Extractor();
        } else if (this.extractor instanceof Ac3Extractor) {
            extractor = new Ac3Extractor();
        } else {

            // Any class outside the five handled ones throws IllegalStateException, with its
            // simple name in the message.
            if (!(this.extractor instanceof TsExtractor)) {
                String className = this.extractor.getClass().getSimpleName();
                String simpleName;
                throw new IllegalStateException((simpleName = className).length() != 0 ? "Unexpected extractor type for recreation: ".concat(simpleName) : new String("Unexpected extractor type for recreation: "));
            }

            extractor = new TsExtractor();
        }

        return new ExtractorWrapper(extractor, this.format, this.streamInfo);
    }
}
