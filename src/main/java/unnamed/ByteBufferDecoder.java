package unnamed;

import java.nio.ByteBuffer;

/** Base class for {@link Decoder} implementations that parse {@link ByteBuffer}s. */
public abstract class ByteBufferDecoder implements Decoder {

  @Override
  public final Metadata2 decode(LongHolder inputBuffer) {
    ByteBuffer inputBufferData = Preconditions.checkNotNull(inputBuffer.data);
    Preconditions.checkArgument(
        inputBufferData.position() == 0
            && inputBufferData.hasArray()
            && inputBufferData.arrayOffset() == 0);

    return inputBuffer.isDecodeOnly() ? null : decodeBuffer(inputBuffer, inputBufferData);
  }

  /**
   * Called to decode an input.
   *
   * @param full The input buffer.
   * @param buffer The data of the input buffer.
   * @return The decoded metadata object.
   */
  protected abstract Metadata2 decodeBuffer(LongHolder full,  ByteBuffer buffer);
}
