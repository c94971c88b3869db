/*
 * Audio processor that shortens long silences in 16-bit PCM, where samples are read as shorts in
 * 2-byte steps. A state machine drives it: state 0 passes audio through up to the last loud frame,
 * state 1 collects silence into fullBuffer, and state 2 drains silence past the maximum duration.
 * While draining, only the last paddingSize bytes are kept in paddingBuffer. A silence shorter
 * than the maximum duration is emitted whole. A longer one keeps minimum-duration padding on each
 * side, and the frames it drops are added to outputFrameCount. Buffers are sized in
 * onInitializeBuffers from the input format and must be set up before input is queued.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class SilenceTrimmer extends AbstractAudioProcessor {
    private final long maximumDurationUs;
    private final long minimumDurationUs;
    private final short silenceThreshold;
    private byte[] paddingBuffer;
    private byte[] fullBuffer;
    private int bufferPosition;
    private int paddingSize;
    private int frameSize;
    /**
     * 0 means passing audio through, 1 means filling fullBuffer with silence, 2 means draining a
     * silence longer than fullBuffer.
     */
    private int state;
    private long outputFrameCount;
    private boolean enabled;
    private boolean hasOutput;

    public long getOutputFrameCount() {
        return outputFrameCount;
    }

    public SilenceTrimmer(long maximumDurationUs, long minimumDurationUs, short silenceThreshold) {
        super();
        this.maximumDurationUs = maximumDurationUs;
        this.minimumDurationUs = minimumDurationUs;
        this.silenceThreshold = silenceThreshold;
        this.fullBuffer = MathUtils.EMPTY_BYTE_ARRAY;
        this.paddingBuffer = this.fullBuffer;
        // Requires minimumDurationUs <= maximumDurationUs, so the padding never exceeds the full
        // silence buffer.
        Preconditions.checkArgument(minimumDurationUs <= maximumDurationUs);
    }

    /**
     * Every silent frame in this chunk is added to outputFrameCount, and refillBuffer keeps only
     * the newest paddingSize bytes. When a loud frame is found, that padding is emitted before the
     * loud audio, and state 0 resumes from the restored limit.
     */
    private void processDrainingBuffer(ByteBuffer inputBuffer) {
        int inputLimit = inputBuffer.limit();
        int nextLoudFrameIndex = findFirstLoudOffset(inputBuffer);
        ((Buffer) inputBuffer).limit(nextLoudFrameIndex);
        outputFrameCount = outputFrameCount + (long)(inputBuffer.remaining() / this.frameSize);
        byte[] padding = this.paddingBuffer;
        int paddingSize = this.paddingSize;
        this.refillBuffer(inputBuffer, padding, paddingSize);
        if (nextLoudFrameIndex < inputLimit) {
            outputBuffer(padding, paddingSize);
            this.state = 0;
            ((Buffer) inputBuffer).limit(inputLimit);
        }
    }

    @Override
    protected final void onQueueEndOfStream() {
        // Silence still being collected in state 1 is emitted as is, because it never reached the
        // maximum duration.
        int bufferPosition = this.bufferPosition;
        if (bufferPosition > 0) {
            this.outputBuffer(this.fullBuffer, bufferPosition);
        }

        if (!this.hasOutput) {
            this.outputFrameCount = this.outputFrameCount + (long)(this.paddingSize / this.frameSize);
        }

    }

    private void processFullBuffer(ByteBuffer inputBuffer) {
        int inputLimit = inputBuffer.limit();
        int nextLoudFrameIndexInclusive = this.findFirstLoudOffset(inputBuffer);
        int silenceSize = nextLoudFrameIndexInclusive - inputBuffer.position();
        byte[] buffer = this.fullBuffer;
        int bytesToWrite = buffer.length;
        bytesToWrite -= this.bufferPosition;


        // Loud audio arrived before fullBuffer filled, so the whole silence was short enough to
        // keep. The buffered part is emitted, and the unread silent bytes stay in the input for
        // state 0 to copy.
        if (nextLoudFrameIndexInclusive < inputLimit && silenceSize < bytesToWrite) {
            this.outputBuffer(buffer, this.bufferPosition);
            this.bufferPosition = 0;
            this.state = 0;

        } else {
            // Copies only as much silence as fits. In the worked case of 44100 Hz stereo with the
            // defaults, fullBuffer is 26460 bytes and the padding is 3528 bytes.
            int bytesToCopy = Math.min(silenceSize, bytesToWrite);
            ((Buffer) inputBuffer).limit(inputBuffer.position() + bytesToCopy);
            inputBuffer.get(this.fullBuffer, this.bufferPosition, bytesToCopy);
            bufferPosition += bytesToCopy;
            byte[] buf = this.fullBuffer;
            if (bufferPosition == buf.length) {
                // After earlier output, the leading padding is emitted and the trailing padding is
                // held, so (26460 - 2*3528) / 4 = 4851 frames are dropped. At stream start there
                // is no leading padding, so (26460 - 3528) / 4 = 6733 frames are dropped.
                if (this.hasOutput) {
                    this.outputBuffer(buf, this.paddingSize);
                    this.outputFrameCount = this.outputFrameCount + (long)((this.bufferPosition - this.paddingSize * 2) / this.frameSize);
                } else {
                    this.outputFrameCount = this.outputFrameCount + (long)((bufferPosition - this.paddingSize) / this.frameSize);
                }

                // The input has no bytes left under the temporary limit here, so this only copies
                // the last paddingSize bytes of fullBuffer into paddingBuffer.
                this.refillBuffer(inputBuffer, this.fullBuffer, this.bufferPosition);
                this.bufferPosition = 0;
                this.state = 2;
            }

            ((Buffer) inputBuffer).limit(inputLimit);
        }
    }

    @Override
    public final boolean isActive() {
        return this.enabled;
    }

    /**
     * Keeps paddingBuffer as the most recent paddingSize bytes of silence. Older bytes are shifted
     * left by bytesToShift, and up to paddingSize bytes are taken from the end of the input.
     * Afterwards the input position sits at its limit.
     */
    private void refillBuffer(ByteBuffer inputBuffer, byte[] buffer, int bufferStartIndex) {
        int bytesToWrite = Math.min(inputBuffer.remaining(), this.paddingSize);
        int bytesToShift = this.paddingSize - bytesToWrite;
        System.arraycopy(buffer, bufferStartIndex - bytesToShift, this.paddingBuffer, 0, bytesToShift);
        ((Buffer) inputBuffer).position(inputBuffer.limit() - bytesToWrite);
        inputBuffer.get(this.paddingBuffer, bytesToShift, bytesToWrite);
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Any encoding other than 2 is rejected. When disabled, NOT_SET is returned so the
        // processor produces no output format.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        } else if (!this.enabled) {
            inputAudioFormat = AudioProcessor.AudioFormat.NOT_SET;
            return inputAudioFormat;
        } else {
            return inputAudioFormat;
        }
    }

    private void copyToOutput(ByteBuffer audioLocatedAfterMaxDurationSilence) {
        // The output buffer is sized to exactly the remaining bytes and flipped for reading. Any
        // non-empty write marks that output has begun.
        int audioLocatedAfterMaxDurationSilenceSize = audioLocatedAfterMaxDurationSilence.remaining();
        ((Buffer) this.replaceOutputBuffer(audioLocatedAfterMaxDurationSilenceSize).put(audioLocatedAfterMaxDurationSilence)).flip();
        if (audioLocatedAfterMaxDurationSilenceSize > 0) {
            this.hasOutput = true;
        }

    }

    private void trimLeadingSilence(ByteBuffer inputBuffer) {
        int inputLimit = inputBuffer.limit();
        ((Buffer) inputBuffer).limit(Math.min(inputLimit, inputBuffer.position() + this.fullBuffer.length));
        int lastSilenceFrameIndex = this.findLastLoudFrame(inputBuffer);
        // No loud sample in the window means silence starts at the current position, so state 1
        // begins collecting it.
        if (lastSilenceFrameIndex == inputBuffer.position()) {
            this.state = 1;
        } else {
            ((Buffer) inputBuffer).limit(lastSilenceFrameIndex);
            this.copyToOutput(inputBuffer);
        }

        ((Buffer) inputBuffer).limit(inputLimit);
    }

    /**
     * Returns the start of the frame holding the first sample whose magnitude exceeds the
     * threshold. With frameSize 4, a loud sample at byte 10 gives 8. If there is none, the limit
     * is returned.
     */
    private int findFirstLoudOffset(ByteBuffer audio) {
        int i = audio.position();

        for(int limit = audio.limit(); i < limit; i += 2) {
            if (Math.abs(audio.getShort(i)) > this.silenceThreshold) {
                int silenceFrameIndex = i / this.frameSize;
                return this.frameSize * silenceFrameIndex;
            }
        }

        return audio.limit();
    }

    @Override
    protected final void flush() {
        this.enabled = false;
        this.paddingSize = 0;
        this.fullBuffer = MathUtils.EMPTY_BYTE_ARRAY;
        this.paddingBuffer = this.fullBuffer;
    }

    @Override
    protected final void onInitializeBuffers() {
        // The buffer sizes come from the input format, and each array is reallocated only when its
        // length changes.
        if (this.enabled) {
            this.frameSize = this.inputFormat.bytesPerFrame;
            int maxBufferSize = this.durationUsToBytes(this.maximumDurationUs) * this.frameSize;
            if (this.fullBuffer.length != maxBufferSize) {
                this.fullBuffer = new byte[maxBufferSize];
            }

            this.paddingSize = this.durationUsToBytes(this.minimumDurationUs) * this.frameSize;
            int paddingBufferLength = this.paddingBuffer.length;
            int paddingSize = this.paddingSize;
            if (paddingBufferLength != paddingSize) {
                this.paddingBuffer = new byte[paddingSize];
            }
        }

        // Each initialization restarts in state 0, with no count, no buffered silence and no
        // output yet.
        this.state = 0;
        this.outputFrameCount = 0L;
        this.bufferPosition = 0;
        this.hasOutput = false;
    }

    /**
     * Scans backwards and returns the end of the frame holding the last loud sample. With
     * frameSize 4, a loud sample at byte 10 gives 12. If there is none, the position is returned.
     */
    private int findLastLoudFrame(ByteBuffer inputBuffer) {
        for(int frameBufferFinalPosition = inputBuffer.limit() - 2; frameBufferFinalPosition >= inputBuffer.position(); frameBufferFinalPosition -= 2) {
            if (Math.abs(inputBuffer.getShort(frameBufferFinalPosition)) > this.silenceThreshold) {
                int frameStartBound = this.frameSize;
                int frameIndex = frameBufferFinalPosition / frameStartBound;
                return frameStartBound * (frameIndex + 1);
            }
        }

        return inputBuffer.position();
    }

    /**
     * Converts microseconds to a frame count, not a byte count; callers multiply by frameSize. For
     * example, 150000 µs at 44100 Hz gives 6615.
     */
    private int durationUsToBytes(long durationUs) {
        return (int)(durationUs * (long)this.inputFormat.sampleRate / 1000000L);
    }

    private void outputBuffer(byte[] buffer, int limit) {
        ((Buffer)this.replaceOutputBuffer(limit).put(buffer, 0, limit)).flip();
        if (limit > 0) {
            this.hasOutput = true;
        }

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public SilenceTrimmer() {
        // Defaults: 150000 µs maximum silence, 20000 µs padding, and a sample magnitude threshold
        // of 1024.
        this(150000L, 20000L, (short)1024);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // Each state handler consumes part of the input and may fill the output buffer. The loop
        // stops once output is pending, so the unread input waits until that output has been
        // consumed.
        while (inputBuffer.hasRemaining() && !hasPendingOutput()) {
            switch(this.state) {
                case 0:
                    this.trimLeadingSilence(inputBuffer);
                    break;
                case 1:
                    this.processFullBuffer(inputBuffer);
                    break;
                case 2:
                    this.processDrainingBuffer(inputBuffer);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }

    }
}
