/*
 * Chooses one of three stream readers by peeking a stream header and the first payload bytes, then
 * forwards reading and seeking to that reader. The caller must call setOutput before read. The
 * first read runs detection unless a reader is already set, rewinds the peek position, and wires
 * the output once. Until a reader is chosen, seek does nothing.
 */
package unnamed;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Detects the stream type from its header and delegates reading to a matching stream reader.
 */
public class BitstreamExtractor implements Extractor
{

    public static final MediaSourceResolver FACTORY = BitstreamExtractorFactory.INSTANCE;

    private NoOpCallback output;
    private SeekingExtractorBase reader;
    private boolean outputInitialized;


    /**
     * Returns a one-element array with a fresh instance, so each call yields an independent
     * extractor.
     */
    private static Extractor[] createExtractors()
    {
        return new Extractor[]{new BitstreamExtractor()};
    }

    /**
     * Peeks the stream header and, if a known stream type matches, sets {@link #reader}.
     *
     * @return whether a stream reader was chosen
     */
    @EnsuresNonNullIf(expression = "streamReader", result = true)
    private boolean detectBitstreamType(ExtractorInput input) throws IOException
    {
        StreamHeaderReader headerReader = new StreamHeaderReader();
        // Only a header that reads successfully and has the bit with value 2 set in headerType is
        // checked further; any other header counts as no match.
        if (headerReader.readHeader(input, true) && (headerReader.headerType & 2) == 2)
        {
            // Peeks at most 8 payload bytes: a 5-byte payload peeks 5 and a 300-byte payload peeks
            // 8. Peeking leaves the read position unchanged.
            int readLength = Math.min(headerReader.payloadSize, 8);
            FlvDataReader data = new FlvDataReader(readLength);
            input.peekFully(data.getData(), 0, readLength);
            // Each sniffer gets the same buffer rewound to offset 0, and the first match decides
            // the reader, tried in the order Ogg, Flac, Opus.
            if (OggExtractor.sniff(rewind(data)))
            {
                reader = new OggExtractor();
            } else if (FlacExtractor.sniff(rewind(data)))
            {
                reader = new FlacExtractor();
            } else if (OpusExtractor.sniff(rewind(data)))
            {
                reader = new OpusExtractor();
            } else
            {
                return false;
            }
            return true;
        }
        return false;
    }

    public static Extractor[] getExtractors()
    {
        return createExtractors();
    }

    private static FlvDataReader rewind(FlvDataReader data)
    {
        data.setPosition(0);
        return data;
    }

    @Override
    public void seek(long timingBase, long position)
    {
        if (reader != null)
        {
            reader.seek(timingBase, position);
        }
    }


    @Override
    public void setOutput(NoOpCallback output)
    {
        this.output = output;
    }

    @Override
    public void release()
    {
        // do nothing
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException
    {
        // Fails if setOutput has not been called yet.
        Preconditions.checkStateNotNull(output);

        if (reader == null)
        {
            if (!detectBitstreamType(input))
            {
                throw RequestException.ioError("Failed to determine bitstream type", null);
            }
            // We've sniffed and successfully determined a header type, so reset to parse from the beginning.
            input.resetPeekPosition();
        }

        // The track output is requested and the reader initialized only on the first read; later
        // reads go straight to the reader.
        if (!outputInitialized)
        {
            SampleWriter trackOutput = output.allocate(0, 1);
            output.reset();
            reader.init(output, trackOutput);
            outputInitialized = true;
        }

        return reader.read(input, seekPosition);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException
    {
        try
        {
            return detectBitstreamType(input);
        } catch (RequestException e)
        {
            return false;
        }
    }
}
