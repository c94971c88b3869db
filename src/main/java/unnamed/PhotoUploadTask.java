/*
 * Sets a local image as the owner photo in three API steps run by execute: fetch an upload URL
 * with photos.getOwnerPhotoUploadServer, post the file there and parse server, photo and hash from
 * the reply, then send those to photos.saveOwnerPhoto. The optional extraParams map is added as
 * integer parameters to both API method calls. The URL fetch and the save are each retried until
 * more than maxRetries retries would be needed, and then the last error is thrown.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.vk.dto.common.id.UserId;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoUploadTask extends Request {
   private final UserId ownerId;
   private final String fileUri;
   private final long timeoutMs;
   private final int maxRetries;
   private final Map<String, Integer> extraParams;
   /**
    * Built once in the constructor and reused for every URL attempt, so each retry resends the
    * same owner and extra parameters.
    */
   private final GetUploadServerRequest serverRequest;

   public PhotoUploadTask(UserId currentUserId, String fileUri, long timeoutMs, int maxRetries, Map<String, Integer> extraParams) {
      super();
      Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
      Intrinsics.checkNotNullParameter(fileUri, "fileUri");
      this.ownerId = currentUserId;
      this.fileUri = fileUri;
      this.timeoutMs = timeoutMs;
      this.maxRetries = maxRetries;
      this.extraParams = extraParams;
      this.serverRequest = new GetUploadServerRequest(currentUserId, extraParams);
   }

   /**
    * Recursive retry where attempts counts failures so far. With maxRetries 2, doUpload's first
    * save fails, this runs with 1 and fails, recurses with 2 and fails, and then 3 > 2 rethrows,
    * so the save is tried three times in all.
    */
   private final void saveWithRetry(ApiClient3 manager, SavePhotoRequest request, int attempts) throws IOException, InterruptedException, ApiError {
      try {
         request.perform(manager);
      } catch (Throwable e) {
         int nextAttempt = attempts + 1;
         if (nextAttempt > this.maxRetries) {
            throw e;
         }

         this.saveWithRetry(manager, request, nextAttempt);
      }

   }

   /**
    * Reads the upload reply; a missing server, photo or hash key makes org.json throw, and any
    * exception is wrapped in ResponseParseException.
    */
   private static final PhotoUploadTask.UploadResult parseUploadInfo(JSONObject jo) throws ResponseParseException {
      Intrinsics.checkNotNullParameter(jo, "jo");

      try {
         String server = jo.getString("server");
         Intrinsics.checkNotNullExpressionValue(server, "jo.getString(\"server\")");
         String photo = jo.getString("photo");
         Intrinsics.checkNotNullExpressionValue(photo, "jo.getString(\"photo\")");
         String hash = jo.getString("hash");
         Intrinsics.checkNotNullExpressionValue(hash, "jo.getString(\"hash\")");
         return new PhotoUploadTask.UploadResult(server, photo, hash);
      } catch (Exception e) {
         throw new ResponseParseException(e);
      }
   }

   private final PhotoUploadTask.UploadResult uploadPhoto(ApiClient3 manager, String url) throws IOException, InterruptedException, ApiError {
      SuperappEnvironment config = manager.getConfig();
      AuthCall.Builder builder = new AuthCall.Builder().url(url).param("lang", config.getLanguage());

      Uri fileUri = Uri.parse(this.fileUri);
      Intrinsics.checkNotNullExpressionValue(fileUri, "parse(fileUri)");
      // The file is sent in the photo field named image.jpg together with the lang parameter,
      // using this task's timeout and retry count on the HTTP call, and the reply is parsed by
      // parseUploadInfo.
      return manager.executeRequest(builder.file("photo", fileUri, "image.jpg").timeout(this.timeoutMs).retryCount(this.maxRetries).build(), CallOptions.companion.defaults(), PhotoUploadTask::parseUploadInfo);
   }


   /**
    * Same retry pattern as saveWithRetry but started at 0: with maxRetries 0 the first failure is
    * thrown, with maxRetries 1 there are two tries.
    */
   private final String requestUploadUrl(ApiClient3 manager, int attempts) throws IOException, InterruptedException, ApiError {
      String uploadUrl;
      try {
         uploadUrl = (String)this.serverRequest.perform(manager);
      } catch (Throwable e) {
         int nextAttempt = attempts + 1;
         if(nextAttempt > this.maxRetries) {
            throw e;
         }

         uploadUrl = this.requestUploadUrl(manager, nextAttempt);
      }

      return uploadUrl;
   }

   /**
    * Default-argument form: bit 4 of mask sets the timeout to 30000 ms, bit 8 sets maxRetries to 2
    * and bit 16 sets extraParams to null, so mask 12 replaces timeout and retries but keeps the
    * passed map. The marker is never read.
    */
   public PhotoUploadTask(UserId ownerId, String fileUri, long timeoutMs, int maxRetries, Map extraParams, int mask, DefaultConstructorMarker marker) {
      this(ownerId, fileUri, (mask & 4) != 0 ? TimeUnit.SECONDS.toMillis(30L) : timeoutMs, (mask & 8) != 0 ? 2 : maxRetries, (mask & 16) != 0 ? (Map)null : extraParams);
   }

   @Override
   public Object execute(ApiClient3 manager) throws IOException, InterruptedException, ApiError {
      this.doUpload(manager);
      return Unit.INSTANCE;
   }

   protected void doUpload(ApiClient3 manager) throws IOException, InterruptedException, ApiError {
      Intrinsics.checkNotNullParameter(manager, "manager");
      // Each step consumes the previous step's output, so a failure while fetching the URL or
      // uploading is thrown before any save is attempted.
      PhotoUploadTask.UploadResult uploadInfo = this.uploadPhoto(manager, this.requestUploadUrl(manager, 0));
      PhotoUploadTask.SavePhotoRequest savePhotoRequest = new PhotoUploadTask.SavePhotoRequest(this.ownerId, uploadInfo.getServer(), uploadInfo.getPhoto(), uploadInfo.getHash(), this.extraParams);
      try {
         savePhotoRequest.perform(manager);
      } catch (Throwable e) {
         // The first save try counts as attempt 0, so retries start at 1 and happen only when
         // maxRetries is at least 1.
         if (1 <= this.maxRetries) {
            this.saveWithRetry(manager, savePhotoRequest, 1);
         } else {
            throw e;
         }
      }
   }

   private static final class GetUploadServerRequest extends ApiErrors {
      @Override
      public final Object parseResponse(JSONObject responseJson) throws JSONException {
         Intrinsics.checkNotNullParameter(responseJson, "responseJson");
         // Expects a response object holding upload_url; org.json throws JSONException if either
         // key is missing.
         String uploadUrl = responseJson.getJSONObject("response").getString("upload_url");
         Intrinsics.checkNotNullExpressionValue(uploadUrl, "responseJson.getJSONObje\u2026).getString(\"upload_url\")");
         return uploadUrl;
      }

      public GetUploadServerRequest(UserId ownerId, Map<String, Integer> extraParams) {
         super("photos.getOwnerPhotoUploadServer");
         Intrinsics.checkNotNullParameter(ownerId, "ownerId");
         this.putUserId("owner_id", ownerId);
         if (extraParams != null) {
            Iterator iterator = extraParams.entrySet().iterator();

            while(iterator.hasNext()) {
               Entry it = (Entry)iterator.next();
               // Each map value is read as a Number and sent as one int parameter named by its
               // key, after owner_id.
               this.putInt((String)it.getKey(), ((Number)it.getValue()).intValue());
            }
         }

      }
   }

   private static final class SavePhotoRequest extends ApiErrors<Unit> {
      public SavePhotoRequest(UserId ownerId, String server, String photo, String hash, Map<String, Integer> extraParams) {
         super("photos.saveOwnerPhoto");
         Intrinsics.checkNotNullParameter(ownerId, "ownerId");
         Intrinsics.checkNotNullParameter(server, "server");
         Intrinsics.checkNotNullParameter(photo, "photo");
         Intrinsics.checkNotNullParameter(hash, "hash");
         // The three values come straight from the upload reply, followed by the same extra
         // integer parameters as the URL request.
         this.putUserId("owner_id", ownerId);
         this.putString("server", server);
         this.putString("photo", photo);
         this.putString("hash", hash);
         if (extraParams != null) {
            Iterator iterator = extraParams.entrySet().iterator();

            while(iterator.hasNext()) {
               Entry it = (Entry)iterator.next();
               this.putInt((String)it.getKey(), ((Number)it.getValue()).intValue());
            }
         }

      }
   }

   /**
    * Immutable holder of the upload reply's server, photo and hash, each required non-null.
    */
   private static final class UploadResult {
      private final String server;
      private final String photo;
      private final String hash;

      public UploadResult(String server, String photo, String hash) {
         super();
         Intrinsics.checkNotNullParameter(server, "server");
         Intrinsics.checkNotNullParameter(photo, "photo");
         Intrinsics.checkNotNullParameter(hash, "hash");
         this.server = server;
         this.photo = photo;
         this.hash = hash;
      }

      public final String getServer() {
         return this.server;
      }

      public final String getPhoto() {
         return this.photo;
      }

      public final String getHash() {
         return this.hash;
      }
   }
}
