/*
 * Serves a track's bytes to a reader while the inherited download task fills a cache file,
 * blocking on the shared lock until enough data has arrived. Callers open first: open starts the
 * task and waits for data past the skip offset. Each read then waits until bytes beyond position
 * are downloaded and reads them from the file. Cache progress goes to the player's track weights
 * on each downloaded-bytes update and on each read.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import ru.pelraro.moosic.model.entities.TrackFileInfo;

public final class HttpCachingDataConnection extends TrackDownloadTask implements DataSource {
   private FileInputStream fileStream;
   /**
    * Absolute offset in the cache file of the next byte to read. open sets it to the skip offset
    * and each read advances it.
    */
   private long position;

   public HttpCachingDataConnection(MusicDatabase appData, TrackEncryptor cipher, TrackFileInfo track, long start, long length) {
      super(appData, cipher, track, start, length);
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(cipher, "cipher");
      Intrinsics.checkNotNullParameter(track, "track");
   }

   // Publishes the cached share of the track, using the end of the range that holds the read position if any.
   private final void updateCacheProgress() {
      synchronized (this.getIndex().snapshotRanges()) {
         for (CacheFileIndex.Range range : this.getIndex().snapshotRanges()) {
            long start = range.getStart();
            long position = this.position;
            // A range holding the read position wins. For range [0, 4000), position 1000 and a
            // track size of 8000, the weight is 4000 / 8000 = 0.5, clamped to 0..1.
            if (start <= position && position < range.getEnd()) {
               App2.getPlayer().getTrackWeights().put(this.getTrack(), RangesKt.coerceIn((float) ((double) range.getEnd() / this.getTrack().getSize()), 0.0F, 1.0F));
               return;
            }
         }
      }

      // With no range holding the position, the weight is downloaded bytes over track size, and it
      // is not clamped.
      App2.getPlayer().getTrackWeights().put(this.getTrack(), (float) ((double) this.getDownloadedBytes() / this.getTrack().getSize()));
   }

   @Override
   protected long getDownloadedBytes() {
      return super.getDownloadedBytes();
   }

   @Override
   protected void setDownloadedBytes(long downloadedBytes) {
      super.setDownloadedBytes(downloadedBytes);
      // Each update of the downloaded count republishes cache progress, even with no read in
      // progress.
      this.updateCacheProgress();
   }

   @Override
   public long getLength() {
      // Bytes left in the requested range. With skip 100, range length 1000 and position 600 this
      // is 500; read returns -1 once it reaches 0.
      return this.getSkipBytes() + this.getRangeLength() - this.position;
   }

   @Override
   public void close(TrackDataSource dataSource) throws IOException {
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      // A cancelled connection skips super.close() but still closes the stream and releases dataSource.
      if (!this.isCancelled()) {
         super.close();
      }
      FileInputStream fileStream = this.fileStream;
      if (fileStream != null) {
         fileStream.close();
      }

      // Clearing the field means a later read finds no stream and reads 0 bytes.
      this.fileStream = null;
      dataSource.release();
   }

   @Override
   public void open() {
      try {
         super.open();
         // Waits on the lock until an error is stored, or until the file exists and holds at least
         // one byte past the skip offset. Whoever changes those must notify the lock, or this
         // waits forever.
         this.start();
         synchronized (this.getLock()) {
            while (true) {
               if (this.getError() != null) {
                  throw new IOException(this.getError());
               }
               if (this.getSkipBytes() < this.getDownloadedBytes() && this.getFile().exists()) {
                  break;
               }
               this.getLock().wait();
            }
         }

         this.fileStream = new FileInputStream(this.getFile());
         // Skipping to the skip offset keeps the stream's file position equal to position, which
         // read and getLength rely on.
         if (this.getSkipBytes() > 0L) {
            FileInputStream fileStream = this.fileStream;
            if (fileStream != null) {
               fileStream.skip(this.getSkipBytes());
            }
         }

         this.position = this.getSkipBytes();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int readLength) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(buffer, "buffer");
         if (this.getLength() <= 0L) {
            return -1;
         }
         long bytesAvailable;
         synchronized (this.getLock()) {
            while (true) {
               if (this.getError() != null) {
                  throw new IOException(this.getError());
               }
               // For example, with 5000 bytes downloaded and position 4200, 800 bytes are
               // available. Zero or less means the reader must wait for the download.
               bytesAvailable = this.getDownloadedBytes() - this.position;
               if (bytesAvailable > 0L) {
                  break;
               }
               this.getLock().wait();
            }
         }

         this.updateCacheProgress();
         // Never reads past the downloaded data: with 800 available and readLength 8192, toRead is
         // 800. Taking the min with an int first keeps the cast in range.
         int toRead = (int) Math.min(bytesAvailable, readLength);
         FileInputStream fileStream = this.fileStream;
         int read;
         if (fileStream != null) {
            read = fileStream.read(buffer, offset, toRead);
         } else {
            read = 0;
         }
         this.position += (long) read;
         return read;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public String toString() {
      return "HttpCachingDataConnection " + this.getTrack();
   }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
