/*
 * Base for decoders that pass each input buffer's bytes to a subclass's decodeBuffer and fill the
 * paired output buffer with the result. Decode failures are returned as ConfigException instead of
 * being thrown, and released output buffers go back to this decoder.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBufferDecoder2 extends SimpleDecoder<CounterEvent, OffsetTimeline, ConfigException> implements PlaybackSeeker {
    private final String codecName;

    protected ByteBufferDecoder2(String codecName) {
        super(new CounterEvent[2], new OffsetTimeline[2]);
        this.codecName = codecName;
        this.setInitialInputBufferSize(1024);
    }

    @Override
    protected final ConfigException createUnexpectedDecodeException(Throwable error) {
        return new ConfigException("Unexpected decode error", error);
    }

    protected abstract DataSource4 decodeBuffer(byte[] data, int length, boolean reset) throws ConfigException;

    @Override
    public void seekTo(long positionUs) {
    }

    @Override
    protected final ConfigException decode(CounterEvent inputBuffer, OffsetTimeline outputBuffer, boolean reset) {
        try {
            ByteBuffer buffer = qk.if__3(inputBuffer.data);
            // The limit bounds the bytes handed on, so array space past the written data is
            // ignored.
            DataSource4 decoded = this.decodeBuffer(buffer.array(), buffer.limit(), reset);
            outputBuffer.init(inputBuffer.counter, decoded, inputBuffer.remoteDeviceId);
            outputBuffer.set(Integer.MIN_VALUE);
            return null;
        } catch (ConfigException e) {
            // The error is returned rather than thrown, so the base class receives it; the null
            // above signals success.
            return e;
        }
    }

    @Override
    protected final OffsetTimeline createOutputBuffer() {
        return new OffsetTimeline() {
            @Override
            public void release() {
                ByteBufferDecoder2.this.releaseOutputBuffer(this);
            }
        };
    }

    @Override
    protected final CounterEvent createInputBuffer() {
        return new CounterEvent();
    }
}
