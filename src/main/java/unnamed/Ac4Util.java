/*
 * Reads AC-4 sync frame headers to get the frame length in bytes, the sample rate and the samples
 * per frame, and also builds a Format and writes a 7-byte sync header. getFrameSize copies 16
 * bytes from a ByteBuffer and sends them through parseSyncHeader. parseSyncHeader reads its fields
 * in a fixed order, so each read depends on the bits consumed before it. getFrameSizeFromBytes
 * repeats only the length arithmetic on raw bytes, with the sync word passed in by the caller.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Ac4Util {
   /**
    * Samples per frame, indexed by the 4-bit frame-rate field. There are 14 entries, so indices 14
    * and 15 fall outside the table and give a sample count of 0 in parseSyncHeader.
    */
   private static final int[] frameSizes = new int[]{2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

   /**
    * Needs at least 16 remaining bytes, or get throws BufferUnderflowException. The position is
    * restored afterwards, so the caller's buffer does not advance. The value returned is the
    * header's sample count, not a byte length.
    */
   public static int getFrameSize(ByteBuffer buffer) {
      byte[] header = new byte[16];
      int position = buffer.position();
      buffer.get(header);
      ((Buffer)buffer).position(position);
      return parseSyncHeader(new BitReader(header)).sampleCount;
   }

   public static Ac4Util.Ac4SyncHeader parseSyncHeader(BitReader reader) {
      int syncWord = reader.readBits(16);
      int frameSize = reader.readBits(16);
      int headerSize;
      if(frameSize == 0xFFFF) {
         frameSize = reader.readBits(24);
         headerSize = 7;
      } else {
         headerSize = 4;
      }

      // The length field excludes the header, so its size is added here. For example, a field of
      // 256 with the short header gives 260, and sync word 44097 adds 2 more for 262.
      frameSize += headerSize;
      // Sync word 0xAC41 carries a 2-byte CRC after the frame
      if(syncWord == 44097) {
         frameSize += 2;
      }

      // The value 3 is an escape into a variable-length extension. A read of 1 with no
      // continuation bit makes the mode 3 + 1 = 4.
      int channelMode = reader.readBits(2);
      if(channelMode == 3) {
         channelMode += readVariableBits(reader, 2);
      }

      int sequenceCounter = reader.readBits(10);
      // The && short-circuits, so the 3 bits are read only when the flag bit is set. The 2 extra
      // bits are skipped only when those 3 bits are nonzero.
      if(reader.readBit() && reader.readBits(3) > 0) {
         reader.skipBits(2);
      }

      int sampleRate;
      if(reader.readBit()) {
         sampleRate = 48000;
      } else {
         sampleRate = 44100;
      }

      int frameRateIndex = reader.readBits(4);
      int sampleCount = 0;
      // At 44.1 kHz only index 13 gives a count, which is 2048. Any other index leaves sampleCount
      // at 0.
      if(sampleRate == 44100 && frameRateIndex == 13) {
         sampleCount = frameSizes[frameRateIndex];
      } else if(sampleRate == 48000) {
         int[] sizes = frameSizes;
         // A 4-bit field can reach 15, so this check keeps indices 14 and 15 from overrunning the
         // table.
         if(frameRateIndex < sizes.length) {
            sampleCount = sizes[frameRateIndex];
            // Fractional frame rates spread the extra sample over a 5-frame cycle
            switch(sequenceCounter % 5) {
            case 1:
               if(frameRateIndex == 3 || frameRateIndex == 8) {
                  sampleCount++;
               }
               break;
            case 2:
               if(frameRateIndex == 8 || frameRateIndex == 11) {
                  sampleCount++;
               }
               break;
            case 3:
               if(frameRateIndex == 3 || frameRateIndex == 8) {
                  sampleCount++;
               }
               break;
            case 4:
               if(frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                  sampleCount++;
               }
               break;
            }
         }
      }

      // The channel count is always passed as 2, while channelMode carries the decoded mode.
      return new Ac4Util.Ac4SyncHeader(channelMode, 2, sampleRate, frameSize, sampleCount);
   }

   /**
    * Returns -1 for fewer than 7 bytes, even when a 4-byte header would already fit. The length is
    * big-endian at bytes 2 and 3. For example, bytes 0x01 and 0x00 give 256 + 4 = 260.
    */
   public static int getFrameSizeFromBytes(byte[] data, int syncWord) {
      int length = data.length;
      int headerSize = 7;
      if(length < 7) {
         return -1;
      } else {
         int frameSize = (data[2] & 255) << 8 | data[3] & 255;
         if(frameSize == 0xFFFF) {
            // 0xFFFF is the escape value, so the real length is the 24-bit value at bytes 4 to 6,
            // and the header is 7 bytes.
            frameSize = (data[4] & 255) << 16 | (data[5] & 255) << 8 | data[6] & 255;
         } else {
            headerSize = 4;
         }

         if(syncWord == 44097) {
            headerSize += 2;
         }

         return frameSize + headerSize;
      }
   }

   public static Format createFormat(FlvDataReader data, String trackId, String language, DrmInitData drmInitData) {
      data.skipBytes(1);
      int sampleRate;
      // One byte is skipped first, then bit 5 of the next byte chooses 48000 or 44100. The channel
      // count is fixed at 2.
      if((data.readUnsignedByte() & 32) >> 5 == 1) {
         sampleRate = 48000;
      } else {
         sampleRate = 44100;
      }

      return (new Format.Builder()).setId(trackId).setSampleMimeType("audio/ac4").setChannelCount(2).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
   }

   /**
    * Writes at the start of the array from getData, after reserve(7). The first two bytes differ
    * from 44097, so parseSyncHeader adds no CRC length. The 0xFFFF escape forces the 24-bit length
    * path, and only the low 24 bits of size are kept.
    */
   public static void writeSyncFrameHeader(int size, FlvDataReader buffer) {
      buffer.reserve(7);
      byte[] data = buffer.getData();
      data[0] = -84;
      data[1] = 64;
      data[2] = -1;
      data[3] = -1;
      data[4] = (byte)(size >> 16 & 255);
      data[5] = (byte)(size >> 8 & 255);
      data[6] = (byte)(size & 255);
   }

   /**
    * Each round adds a bitCount-bit chunk, and a set continuation bit shifts the running result.
    * Here + binds tighter than <<. With bitCount 2, reading 1 with the flag set gives (1+1)<<2 =
    * 8, then reading 3 with the flag clear returns 11.
    */
   private static int readVariableBits(BitReader reader, int bitCount) {
      int value = 0;

      while(true) {
         int result = value + reader.readBits(bitCount);
         if(!reader.readBit()) {
            return result;
         }

         value = result + 1 << bitCount;
      }
   }

   /**
    * Immutable result of parseSyncHeader. frameSize is in bytes and includes the header and any
    * CRC. sampleCount is 0 when the rate and index pair has no entry.
    */
   public static final class Ac4SyncHeader {
      public final int channelMode;
      public final int channelCount;
      public final int sampleRate;
      public final int frameSize;
      public final int sampleCount;

      private Ac4SyncHeader(int channelMode, int channelCount, int sampleRate, int frameSize, int sampleCount) {
         this.channelMode = channelMode;
         this.channelCount = channelCount;
         this.sampleRate = sampleRate;
         this.frameSize = frameSize;
         this.sampleCount = sampleCount;
      }
   }
}
