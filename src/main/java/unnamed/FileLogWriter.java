/*
 * Writes log lines to a file through a file manager, either on the calling thread or queued on the
 * base class's executor. One stream is kept open and is reopened whenever it is null or its file
 * has been deleted, taking the path again from getFilePath each time. Appends and reopening run
 * under the shared lock from getLock. close flushes and drops the stream, so the next write
 * reopens it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class FileLogWriter extends BaseLogWriter {
   private final boolean writeHeader;
   private File logFile;
   private FileOutputStream outputStream;

   public FileLogWriter(FileManager manager, boolean writeHeader) {
      super(manager);
      this.writeHeader = writeHeader;
   }
   /**
    * When bit 2 of mask is set, writeHeader becomes true whatever value is passed.
    */
   public FileLogWriter(FileManager manager, boolean writeHeader, int mask, DefaultConstructorMarker marker) {
      this(manager, (mask & 2) != 0 ? true : writeHeader);
   }

   private final void openFile() {
      Object lock = this.getLock();
      synchronized (lock){
         // Keeps the current stream when it is open and its file still exists; otherwise a new
         // file and stream replace it.
         if(this.outputStream != null){
            File currentFile = this.logFile;
            boolean fileMissing;
            if (currentFile != null && !currentFile.exists()) {
               fileMissing = true;
            } else {
               fileMissing = false;
            }

            if (!fileMissing) {
               return;
            }
         }

         this.logFile = new File(this.getFilePath());
         this.getFileManager().setCurrentFile(this.logFile);

         // With writeHeader set, the file manager prepends a header to the new file before its
         // stream is opened.
         if (this.writeHeader) {
            this.getFileManager().prependHeader(this.getSettings().getConfig().getDirectory(), this.logFile);
         }

         FileOutputStream previousStream = this.outputStream;
         if (previousStream != null) {
            // Closes the stream of the replaced file before opening the new one.
            this.getFileManager().close(previousStream);

         }

         FileManager mfm = this.getFileManager();
         File lFile = this.logFile;

         this.outputStream = FileManager.openOutputStream$default(mfm, lFile, false, 2, (Object)null);
      }
   }

   private static final void appendLineLocked(FileLogWriter writer, String msg) {
      Object lock = writer.getLock();

      synchronized (lock) {
         // A close between queueing and running leaves the stream null, so the task reopens before
         // appending.
         if (writer.outputStream == null) {
            writer.openFile();
         }
         writer.getFileManager().appendLine(writer.outputStream, msg);
      }
   }

   @Override
   public void close() {
      try {
         OutputStream stream = this.outputStream;
         if (stream != null) {
            stream.flush();
         }

         FileOutputStream fileStream = this.outputStream;
         this.outputStream = null;
         if (fileStream != null) {
            fileStream.close();
         }
      } catch (Throwable throwable) {
         // Any failure from flush or close is rethrown unchecked.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   protected void write(String msg, boolean synchronous) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      File currentFile = this.logFile;
      boolean fileMissing;
      if (currentFile != null && !currentFile.exists()) {
         fileMissing = true;
      } else {
         fileMissing = false;
      }

      // This check runs without the lock; openFile repeats it under the lock.
      if (fileMissing || this.outputStream == null) {
         this.openFile();
      }

      if (synchronous) {
         Object lock = this.getLock();
         synchronized (lock){
            this.getFileManager().appendLine(this.outputStream, msg);
         }

      } else {
         this.getExecutor().execute(() -> {
            appendLineLocked(this, msg);
         });
      }
   }

   @Override
   public boolean isOpen() {
      return this.outputStream != null;
   }

   @Override
   protected void open() {
      this.openFile();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
