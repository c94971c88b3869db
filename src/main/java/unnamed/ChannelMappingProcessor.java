package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link BaseAudioProcessor} that applies a mapping from input channels onto specified output
 * channels. This can be used to reorder, duplicate or discard channels.
 */
final class ChannelMappingProcessor extends BaseAudioProcessor {

  private int[] order;
  private int[] savedOrder;

  /**
   * Sets the mapping from input to output channel indices, or {@code null} to leave the input
   * unchanged. The mapping is used from the next flush on.
   */
  public void setOrder(int[] order) {
    this.order = order;
  }

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int[] order = this.order;
    if (order == null) {
      return AudioProcessor.AudioFormat.NOT_SET;
    }

    // Only encoding 2 is handled; samples are read as shorts.
    if (inputAudioFormat.encoding != 2) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // The format changes if the channel count differs or any index leaves its place. On stereo,
    // {1,0} swaps the channels, while {0,1} returns NOT_SET and leaves the input unchanged.
    boolean active = inputAudioFormat.channelCount != order.length;
    for (int i = 0; i < order.length; i++) {
      int channelIndex = order[i];
      if (channelIndex >= inputAudioFormat.channelCount) {
        throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
      }
      active |= (channelIndex != i);
    }

    return active
        ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, order.length, 2)
        : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  protected void onReset() {
    savedOrder = null;
    order = null;
  }

  @Override
  protected void onFlush() {
    // The order is captured here, so a setOrder call mid-stream applies only after the next flush.
    savedOrder = order;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // Set only by a flush; queueInput before any flush fails here.
    int[] outputChannels = Preconditions.checkNotNull(savedOrder);
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    // With four 16-bit channels a frame is 8 bytes: 800 input bytes are 100 frames, and an order
    // of length 2 makes 400 output bytes.
    int frameCount = (limit - position) / inputAudioFormat.bytesPerFrame;
    int outputSize = frameCount * outputAudioFormat.bytesPerFrame;
    ByteBuffer buffer = replaceOutputBuffer(outputSize);
    while (position < limit) {
      for (int channelIndex : outputChannels) {
        // 2 * channelIndex is the byte offset of a 16-bit sample within the frame; absolute reads
        // leave the position alone, so it is moved to the limit afterwards.
        buffer.putShort(inputBuffer.getShort(position + 2 * channelIndex));
      }
      position += inputAudioFormat.bytesPerFrame;
    }
    ((Buffer) inputBuffer).position(limit);
    ((Buffer) buffer).flip();
  }

}
