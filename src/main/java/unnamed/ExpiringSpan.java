/*
 * A constant-bitrate seek map built from a header's frame size and bitrate that reports -1 as its
 * duration and maps a time straight to a byte offset.
 */
package unnamed;

final class ExpiringSpan extends ConstantBitrateSeekMap implements SeekMap {
   public ExpiringSpan(long inputLength, long firstFramePosition, HeaderInfo header, boolean allowSeeks) {
      super(inputLength, firstFramePosition, header.frameSize, header.bitrate, allowSeeks);
   }

   @Override
   public long getDurationUs() {
      return -1L;
   }

   @Override
   public long getPosition(long value) {
      return this.getByteOffset(value);
   }
}
