/*
 * Loader that hands out the same wrapped ByteBuffer on every load, with its position reset to 0
 * first. Factory makes one loader per input buffer and reports ByteBuffer as its type.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class RewindableByteBuffer implements Loader<ByteBuffer> {
   private final ByteBuffer buffer;

   public RewindableByteBuffer(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public ByteBuffer load() {
      // rewind before handing the buffer out again
      ((Buffer) this.buffer).position(0);
      // Only the position is reset; the limit stays as it was, so a limit set by an earlier reader
      // still applies.
      return this.buffer;
   }

   @Override
   public void reset() {}

   public static class Factory implements Loader.LoaderFactory<ByteBuffer> {
      @Override
      public Loader<ByteBuffer> create(ByteBuffer input) {
         return new RewindableByteBuffer(input);
      }

      @Override
      public Class<ByteBuffer> getType() {
         return ByteBuffer.class;
      }
   }
}
