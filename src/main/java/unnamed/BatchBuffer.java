package unnamed;

import java.nio.ByteBuffer;

/**
 * Collects the data of several {@link AbstractEvent AbstractEvents} into one buffer.
 *
 * <p>The buffer has a limit to the number of samples and number of bytes that it can hold.
 */
/* package */ final class BatchBuffer extends AbstractEvent {

  private int sampleCount;
  private int maxSampleCount;
  private long lastTimestampUs;

  public BatchBuffer() {
    super(2);
    maxSampleCount = 32;
  }

  /**
   * An empty batch accepts any buffer. Otherwise the buffer is refused when the sample cap is
   * reached, its decode-only flag differs from the batch, or the byte cap would be passed.
   */
  private boolean canAppend(AbstractEvent buffer) {
    if (!hasSamples()) {
      return true;
    }

    int count = sampleCount;
    if (count >= maxSampleCount) {
      return false;
    }

    // The decode-only flag is set on the whole batch, so every sample in a batch must agree on it.
    if (buffer.isDecodeOnly() != isDecodeOnly()) {
      return false;
    }

    ByteBuffer toAppendData = buffer.data;
    if (toAppendData != null && data != null) {
      // The batched data may not grow beyond 3072000 bytes.
      if (data.position() + toAppendData.remaining() > 3072000) {
        return false;
      }
    }

    return true;
  }

  /**
   * Sets the maximum number of samples that the buffer may contain.
   *
   * @param maxSampleCount The maximum number of samples that the buffer may contain.
   */
  public void setMaxSampleCount(int maxSampleCount) {
    Preconditions.checkArgument(maxSampleCount > 0);
    this.maxSampleCount = maxSampleCount;
  }

  /**
   * Appends the data from the {@link AbstractEvent} to the buffer.
   *
   * @param buffer The {@link AbstractEvent} whose data should be appended.
   * @return Whether the append was successful.
   */
  public boolean append(AbstractEvent buffer) {
    Preconditions.checkArgument(!buffer.isEncrypted());
    Preconditions.checkArgument(!buffer.hasSupplementalData());
    Preconditions.checkArgument(!buffer.isEndOfStream());

    if (!canAppend(buffer)) {
      return false;
    }

    // Only the first sample sets the batch time and key-frame flag; later samples only move
    // lastTimestampUs.
    if (sampleCount++ == 0) {
      timeUs = buffer.timeUs;
      if (buffer.isKeyFrame()) {
        addFlag(1);
      }
    }
    if (buffer.isDecodeOnly()) {
      addFlag(Integer.MIN_VALUE);
    }

    ByteBuffer data = buffer.data;
    if (data != null) {
      // Space is grown before the copy. put drains the source, leaving its position at its limit.
      ensureSpaceForWrite(data.remaining());
      this.data.put(data);
    }
    lastTimestampUs = buffer.timeUs;
    return true;
  }

  public long getTimestampUs() {
    return timeUs;
  }

  public boolean hasSamples() {
    return sampleCount > 0;
  }

  @Override
  public void clear() {
    super.clear();
    sampleCount = 0;
  }

  public int getSampleCount() {
    return sampleCount;
  }

  public long getLastTimestampUs() {
    return lastTimestampUs;
  }

}
