/*
 * Renders a metadata track. Each render call reads samples into one shared buffer, decodes them
 * with the decoder built for the current stream, and flattens wrapped metadata into one entry
 * list. At most one decoded result is held as pending. It is delivered to the output once playback
 * reaches its timestamp, either directly or through a message posted to the output looper's
 * handler. Resets and disabling drop the pending result, and the end is reported only after the
 * input ended and nothing is left pending.
 */
package unnamed;

import kotlin.Metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/** Обрабатывает метаданные. */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    private static final int MSG_INVOKE_RENDERER = 0;

    private final MetadataOutput output;
    private final Handler outputHandler;
    private final MetadataDecoderFactory decoderFactory;
    /**
     * Shared by readMetadata and collectEntries; collectEntries clears it and refills it with
     * wrapped bytes while the sample just read is being expanded.
     */
    private final LongHolder buffer;
    private boolean inputStreamEnded;
    private boolean outputStreamEnded;
    private long subsampleOffsetUs;
    private Metadata2 pendingMetadata;
    private long pendingMetadataTimeUs;
    private MetadataDecoder decoder;

    /**
     * @param output Вызывается, когда появляются {@link Metadata2}. Не может быть пустым.
     * @param outputLooper Цикл событий, на котором нужно вызвать этот {@code output}, или {@code null},
     *     чтобы вызывать {@code output} напрямую.
     */
    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
    }

    /**
     * @param output Вызывается, когда появляются {@link Metadata2}. Не может быть пустым.
     * @param outputLooper Цикл событий, на котором нужно вызвать этот {@code output}, или {@code null},
     *     чтобы вызывать {@code output} напрямую.
     * @param decoderFactory Фабрика, которую следует использовать для создания {@link MetadataDecoder}.
     */
    public MetadataRenderer(
            MetadataOutput output,
            Looper outputLooper,
            MetadataDecoderFactory decoderFactory) {
        // 5 - тип трека метаданных
        super(5);
        this.output = Preconditions.checkNotNull(output);
        // Without a looper, outputHandler stays null and dispatchMetadata calls the output on the
        // rendering thread.
        this.outputHandler = outputLooper == null ? null : MathUtils.createHandler(outputLooper, this);
        this.decoderFactory = Preconditions.checkNotNull(decoderFactory);
        buffer = new LongHolder();
        pendingMetadataTimeUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(Format format) {
        // Unsupported formats get create(0); supported ones get create(4) when cryptoType is 0 and
        // create(2) otherwise.
        return decoderFactory.supportsFormat(format)
                ? RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2)
                : RendererCapabilities.create(0);
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // Example: with samples due at 10 and 20 and positionUs 15, the first pass dispatches the
        // first sample. The second pass reads the second sample but keeps it pending, so the loop
        // stops. A pass that reads only a format also stops the loop, because nothing is flushed.
        boolean haveChangedPendingMetadata = true;
        // Читаем и выдаём метаданные, пока за итерацию что-то выдаётся.
        while (haveChangedPendingMetadata) {
            readMetadata();
            haveChangedPendingMetadata = flushPendingMetadata(positionUs);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INVOKE_RENDERER:
                renderMetadata((Metadata2) msg.obj);
                return true;
            default:
                // dispatchMetadata posts only MSG_INVOKE_RENDERER, so any other code is rejected.
                throw new IllegalStateException();
        }
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
        // Only the first format chooses the decoder; readMetadata needs it set before it decodes a
        // sample.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        // The decoder is kept across a reset, and both end flags are cleared so reading resumes.
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    protected void onDisabled() {
        // Unlike a reset, disabling also drops the decoder but leaves the end flags as they are.
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        decoder = null;
    }

    /**
     * Читает следующие метаданные из источника, если они ещё не прочитаны.
     */
    private void readMetadata() {
        if (inputStreamEnded || pendingMetadata != null) {
            // Либо мы уже прочитали следующий Metadata2, либо больше ничего не осталось для чтения.
            return;
        }

        buffer.clear();
        FormatHolder formatHolder = readFormatHolder();
        int result = readSource(formatHolder, buffer, 0);

        // -5: прочитан формат, -4: прочитан буфер
        if (result == -5) {
            subsampleOffsetUs = Preconditions.checkNotNull(formatHolder.format).subsampleOffsetUs;
        } else if (result == -4) {
            if (buffer.isEndOfStream()) {
                inputStreamEnded = true;
            } else {
                buffer.subsampleOffsetUs = subsampleOffsetUs;
                buffer.flip();
                // castNonNull assumes onStreamChanged has supplied a decoder; a null result from
                // decode leaves nothing pending.
                Metadata2 metadata = MathUtils.castNonNull(decoder).decode(buffer);
                if (metadata != null) {
                    List<Metadata2.MetadataEntry> entries = new ArrayList<>(metadata.length());
                    collectEntries(metadata, entries);
                    // If every entry was a wrapper that decoded to nothing, the list is empty and
                    // the sample is dropped rather than delivered as empty metadata.
                    if (!entries.isEmpty()) {
                        pendingMetadata = new Metadata2(entries);
                        pendingMetadataTimeUs = buffer.timeUs;
                    }
                }
            }
        }
    }

    /**
     * Рекурсивно раскрывает вложенные метаданные и собирает записи в {@code entries}.
     */
    private void collectEntries(Metadata2 metadata, List<Metadata2.MetadataEntry> entries) {
        // Example: entries [A, W], where W wraps a supported format that decodes to [B, C], yield
        // [A, B, C]. A wrapper with an unsupported format is kept as is, and one whose decode
        // returns null adds nothing.
        for (int i = 0; i < metadata.length(); i++) {
            Format format = metadata.get(i).getWrappedMetadataFormat();
            if (format != null && decoderFactory.supportsFormat(format)) {
                MetadataDecoder decoder = decoderFactory.createDecoder(format);
                byte[] wrappedMetadataBytes = Preconditions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
                this.buffer.clear();
                this.buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                MathUtils.castNonNull(this.buffer.data).put(wrappedMetadataBytes);
                this.buffer.flip();
                Metadata2 inPlaceMetadata = decoder.decode(this.buffer);

                if (inPlaceMetadata != null) {
                    collectEntries(inPlaceMetadata, entries);
                }
            } else {
                entries.add(metadata.get(i));
            }
        }
    }

    private boolean flushPendingMetadata(long positionUs) {
        boolean didFlush = false;
        // Metadata dated after positionUs stays pending, which also stops readMetadata from
        // reading further samples.
        if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
            dispatchMetadata(pendingMetadata);
            pendingMetadata = null;
            pendingMetadataTimeUs = -9223372036854775807L;
            didFlush = true;
        }
        // Checked after the flush, so the flag turns on in the same call that delivers the last
        // pending item.
        if (inputStreamEnded && pendingMetadata == null) {
            outputStreamEnded = true;
        }
        return didFlush;
    }

    private void dispatchMetadata(Metadata2 metadata) {
        if (outputHandler != null) {
            // The message carries the metadata as obj; handleMessage later passes it to
            // renderMetadata on the looper's thread.
            outputHandler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget();
        } else {
            renderMetadata(metadata);
        }
    }

    private void renderMetadata(Metadata2 metadata) {
        output.onMetadata(metadata);
    }
}
