package unnamed;

import java.util.Arrays;

final class PrefixedByteArray extends ByteArrayBase {
   private final byte[] bytes;

   PrefixedByteArray(byte[] encoded) {
      // the base class only keeps the first 25 bytes
      super(Arrays.copyOfRange(encoded, 0, 25));
      // getBytes returns this full array, not the 25-byte prefix.
      this.bytes = encoded;
   }

   @Override
   final byte[] getBytes() {
      return this.bytes;
   }
}
