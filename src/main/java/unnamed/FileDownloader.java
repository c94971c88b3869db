/*
 * Saves files into the shared Downloads location in two ways. enqueueDownload hands a URL to the
 * system DownloadManager and returns a subject that completes only when completeDownload is later
 * called with the same download id. saveBase64File decodes Base64 text and writes the bytes
 * directly. The static pendingDownloads map links the two download calls and is shared by every
 * caller of the singleton; an entry leaves it on completion or on cancellation.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class FileDownloader {
   public static final FileDownloader instance = new FileDownloader();
   /**
    * Keyed by the id that DownloadManager.enqueue returns; each subject stays here until
    * completeDownload or its cancel action removes it.
    */
   private static final HashMap<Long, SingleSubject<Pair<Boolean, Integer>>> pendingDownloads = new HashMap<>();

   private FileDownloader() {
   }

   public final Single<Pair<Boolean, Integer>> enqueueDownload(Context context, String url, String filename) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(filename, "filename");
      Uri uri = Uri.parse(url);
      DownloadManager.Request request = new DownloadManager.Request(uri);
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
      // 1 is DownloadManager.Request's visible-and-notify-when-completed setting, so the
      // notification stays after the download finishes.
      request.setNotificationVisibility(1);
      request.allowScanningByMediaScanner();
      Single subject = SingleSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      Object service = context.getSystemService("download");
      // If the download service is unavailable, the request is never enqueued and the subject is
      // returned without a map entry, so nothing here will complete it.
      DownloadManager dm = service instanceof DownloadManager ? (DownloadManager)service : null;
      if (dm != null) {
         long downloadId = dm.enqueue(request);
         ((Map)pendingDownloads).put(downloadId, subject);
         // Removing the entry on cancel stops an abandoned download from holding its subject; a
         // later completeDownload for that id then finds nothing.
         subject.setCancelAction(() -> removePending(downloadId));
      }

      return subject;
   }

   public final void completeDownload(long downloadId, Pair<Boolean, Integer> result) {
      Intrinsics.checkNotNullParameter(result, "result");
      // Using remove rather than get makes completion one-shot: a second call with the same id, or
      // an unknown id, does nothing.
      SingleSubject<Pair<Boolean, Integer>> subject = pendingDownloads.remove(downloadId);
      if (subject != null) {
         subject.onSuccess(result);
      }

   }

   public final Observable4 saveBase64File(Context context, String base64, String filename) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(base64, "base64");
      Intrinsics.checkNotNullParameter(filename, "filename");
      Observable4 result = Observable4.fromCallable(() -> writeBase64File(context, filename, base64));
      Intrinsics.checkNotNullExpressionValue(result, "fromCallable {\n         \u2026     os.close()\n        }");
      return result;
   }

   private static final void removePending(long downloadId) {
      pendingDownloads.remove(downloadId);
   }

   /**
    * Runs as the callable behind saveBase64File; returning Unit lets it serve as that callable's
    * result.
    */
   private static final Unit writeBase64File(Context $context, String $filename, String $base64) throws IOException {
      Intrinsics.checkNotNullParameter($context, "$context");
      Intrinsics.checkNotNullParameter($filename, "$filename");
      Intrinsics.checkNotNullParameter($base64, "$base64");
      instance.getClass();
      Uri uri;
      // Android 10+ writes through MediaStore, older versions to the public downloads folder
      if (Build.VERSION.SDK_INT >= 29) {
         ContentResolver resolver = $context.getContentResolver();
         ContentValues values = new ContentValues();
         values.put("_display_name", $filename);
         values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
         // insert returns null when the provider cannot create the row, and the check below turns
         // that into an exception.
         uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
      } else {
         File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), $filename);
         // ContentResolver.openOutputStream accepts file URIs, so both branches share the write
         // path below.
         uri = Uri.fromFile(file);
      }

      if (uri == null) {
         throw new IllegalStateException("Can't create file");
      } else {
         OutputStream os = $context.getContentResolver().openOutputStream(uri);
         if (os == null) {
            throw new IllegalStateException("Can't open file");
         } else {
            try {
               // Flag 0 is Base64.DEFAULT; malformed input makes decode throw
               // IllegalArgumentException before anything is written.
               os.write(Base64.decode($base64, 0));
            } finally {
               // Closing in finally releases the stream even when decoding or writing fails.
               os.close();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
