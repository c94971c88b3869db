package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link BaseAudioProcessor} that drops a number of frames at the start of the stream and holds back
 * a number of frames at its end.
 */
/* package */ final class SilenceSkippingProcessor extends BaseAudioProcessor {
  private byte[] buffer = MathUtils.EMPTY;

  private int leadingSilenceFrames;
  private int trailingSilenceFrames;
  private int pendingByteCount;
  private long skippedFrames;
  private int skipBytesRemaining;
  private boolean needsReconfigure;

  public SilenceSkippingProcessor() {
  }

  /**
   * Returns the total number of frames discarded since the last call to {@link #resetSkippedFrames()}.
   */
  public long getSkippedFrames() {
    return skippedFrames;
  }

  /**
   * Resets {@link #getSkippedFrames()} to 0.
   */
  public void resetSkippedFrames() {
    skippedFrames = 0;
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    // Only 16-bit PCM is accepted.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    needsReconfigure = true;
    return trailingSilenceFrames == 0 && leadingSilenceFrames == 0
        ? AudioProcessor.AudioFormat.NOT_SET
        : inputAudioFormat;
  }

  @Override
  protected void onReset() {
    buffer = MathUtils.EMPTY;
  }

  @Override
  protected void onQueueEndOfStream() {
    if (needsReconfigure) {
      // Bytes still held back at the end of the stream are counted as skipped.
      final int bytesPerFrame = inputAudioFormat.bytesPerFrame;
      final int numNonSilentBytesInPending = pendingByteCount / bytesPerFrame * bytesPerFrame;
      if (numNonSilentBytesInPending > 0) {
        skippedFrames += numNonSilentBytesInPending / bytesPerFrame;
      }
      pendingByteCount = 0;
    }
  }

  @Override
  protected void onFlush() {
    if (needsReconfigure) {
      // Apply the frame counts set before the last configuration.
      needsReconfigure = false;
      buffer = new byte[trailingSilenceFrames * inputAudioFormat.bytesPerFrame];
      skipBytesRemaining = leadingSilenceFrames * inputAudioFormat.bytesPerFrame;
    }
    pendingByteCount = 0;
  }

  /**
   * Sets the frame counts to drop at the start and to hold back at the end; applied on the next flush.
   *
   * @param leadingSilenceFrames The number of frames to drop at the start of the stream.
   * @param paddingFrames        The number of frames held back at the end of the stream.
   */
  public void setSilenceFrames(int leadingSilenceFrames, int paddingFrames) {
    this.leadingSilenceFrames = leadingSilenceFrames;
    this.trailingSilenceFrames = paddingFrames;
  }

  @Override
  public ByteBuffer getOutput() {
    if (super.isEnded() && pendingByteCount > 0) {
      // Once the stream has ended, output the bytes still held back.
      ((Buffer) replaceOutputBuffer(pendingByteCount).put(buffer, 0, pendingByteCount)).flip();
      pendingByteCount = 0;
    }
    return super.getOutput();
  }

  @Override
  public boolean isEnded() {
    return super.isEnded() && pendingByteCount == 0;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();

    int size = limit - position;
    if (size == 0) {
      return;
    }

    int bytesPerFrame = inputAudioFormat.bytesPerFrame;
    // Drop leading bytes first.
    int inputSamplesRead = Math.min(size, skipBytesRemaining);
    skippedFrames += inputSamplesRead / bytesPerFrame;

    skipBytesRemaining -= inputSamplesRead;
    ((Buffer) inputBuffer).position(position + inputSamplesRead);

    if (skipBytesRemaining > 0) {
      return;
    }

    int availableInputSpace = size - inputSamplesRead;
    // Whatever no longer fits into the hold-back buffer is output, oldest bytes first.
    int pendingSpace = pendingByteCount + availableInputSpace - buffer.length;
    ByteBuffer output = replaceOutputBuffer(pendingSpace);
    int toWriteFromPending = MathUtils.clamp(pendingSpace, 0, pendingByteCount);
    output.put(buffer, 0, toWriteFromPending);
    int toWriteFromInput = MathUtils.clamp(pendingSpace - toWriteFromPending, 0, availableInputSpace);
    ((Buffer) inputBuffer).limit(inputBuffer.position() + toWriteFromInput);
    output.put(inputBuffer);
    ((Buffer) inputBuffer).limit(limit);

    // The rest of the input is appended to the hold-back buffer.
    int pendingBytesLeft = availableInputSpace - toWriteFromInput;
    pendingByteCount -= toWriteFromPending;
    System.arraycopy(buffer, toWriteFromPending, buffer, 0, pendingByteCount);
    inputBuffer.get(buffer, pendingByteCount, pendingBytesLeft);
    pendingByteCount += pendingBytesLeft;

    ((Buffer) output).flip();
  }
}
