/*
 * Builds a parameterized API call. Callers chain the put*Param and flag setters onto one ordered
 * params map. execute then adds the common parameters from the client's configuration, assembles a
 * request through createRequestBuilder and hands it to the client, with this object as the
 * response parser. The default parse returns the response JSON object itself as T, so subclasses
 * override parse or createRequestBuilder to change the result or the builder. The params map is
 * changed in place and never cleared, so executing the same instance again overwrites the common
 * keys but keeps the caller's earlier keys.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.vk.dto.common.id.UserId;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiRequest3<T> extends Request<T> implements JsonResponseParser3<T> {
   public static final ApiRequest3.Companion COMPANION = new ApiRequest3.Companion(null);
   private final String apiVersion;
   private String method;
   /**
    * Keeps parameters in insertion order. A later put with the same name replaces the value but
    * keeps its original position.
    */
   private final LinkedHashMap<String, String> params;
   /**
    * The flags are volatile, so a value set on one thread is seen when execute reads it on
    * another.
    */
   private volatile boolean isPosted;
   private volatile boolean isSkipAuth;

   public ApiRequest3(String method, String apiVersion) {
      super();
      Intrinsics.checkNotNullParameter(method, "method");
      this.method = method;
      this.apiVersion = apiVersion;
      this.params = new LinkedHashMap<>();
   }

   public ApiRequest3(String method, String apiVersion, int mask, DefaultConstructorMarker marker) {
      // Default-argument bridge: bit 2 of mask means apiVersion was omitted, so null is passed and
      // execute falls back to the configured version.
      this(method, (mask & 2) != 0 ? null : apiVersion);
   }

   protected final boolean isSkipAuthFlag() {
      return this.isSkipAuth;
   }

   @Override
   protected T execute(ApiClient3 manager) throws InterruptedException, IOException, ApiError {
      Intrinsics.checkNotNullParameter(manager, "manager");
      SuperappEnvironment config = manager.getConfig();
      // A null apiVersion selects config.getVersion(). The chosen value goes both into the v
      // parameter and into withVersion.
      String version = this.apiVersion;
      if(version == null) {
         version = config.getVersion();
      }

      // The common keys are written after the caller's parameters, so a caller value under lang,
      // device_id, external_device_id or v is overwritten here.
      this.params.put("lang", config.getLanguage());
      this.params.put("device_id", config.getDeviceId().getValue());
      String externalDeviceId = config.getExternalDeviceId().getValue();
      // external_device_id is put only when the config holds a value; otherwise any earlier entry
      // under that key is left as it was.
      if(externalDeviceId != null) {
         this.params.put("external_device_id", externalDeviceId);
      }

      this.params.put("v", version);
      return manager.executeCall(this.createRequestBuilder(config).withParams(this.params).withMethod(this.method).withVersion(version).withSkipAuth(this.isSkipAuth).withPosted(this.isPosted).build(), this);
   }

   public ApiRequest3<T> setSkipAuth(boolean skipAuth) {
      this.isSkipAuth = skipAuth;
      return this;
   }

   public final ApiRequest3<T> putIntParam(String name, int value) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Zero counts as absent: putIntParam("offset", 0) adds nothing and leaves any earlier value
      // under that name unchanged.
      if(value != 0) {
         Map<String, String> params = this.params;
         String text = Integer.toString(value);
         Intrinsics.checkNotNullExpressionValue(text, "toString(value)");
         params.put(name, text);
      }

      return this;
   }

   public final String getMethod() {
      return this.method;
   }

   protected final boolean isPostedFlag() {
      return this.isPosted;
   }

   public final ApiRequest3<T> putLongParam(String name, long value) {
      Intrinsics.checkNotNullParameter(name, "name");
      // As with ints, 0L is skipped rather than sent as "0".
      if(value != 0L) {
         Map<String, String> params = this.params;
         String text = Long.toString(value);
         Intrinsics.checkNotNullExpressionValue(text, "toString(value)");
         params.put(name, text);
      }

      return this;
   }

   public ApiRequest3<T> setPostMethod() {
      this.isPosted = true;
      return this;
   }

   public final LinkedHashMap<String, String> getParams() {
      return this.params;
   }

   protected RequestBuilder.Builder createRequestBuilder(SuperappEnvironment config) {
      Intrinsics.checkNotNullParameter(config, "config");
      return new RequestBuilder.Builder();
   }

   @Override
   public T parse(JSONObject responseJson) throws Exception, ApiException4 {
      Intrinsics.checkNotNullParameter(responseJson, "responseJson");
      // Returns the response object unconverted, cast to T. Subclasses that need another result
      // type override this method.
      return (T) responseJson;
   }

   public final ApiRequest3<T> putStringParam(String name, String value) {
      Intrinsics.checkNotNullParameter(name, "name");
      if(value != null) {
         this.params.put(name, value);
      }

      return this;
   }

   public final ApiRequest3<T> putUserIdParam(String name, UserId id) {
      Intrinsics.checkNotNullParameter(name, "name");
      if(id != null) {
         this.params.put(name, String.valueOf(id.getValue()));
      }

      return this;
   }

   public final ApiRequest3<T> putBooleanParam(String name, boolean value) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Booleans are always written, as "1" or "0", unlike the int and long setters, which skip
      // zero.
      this.params.put(name, value?"1":"0");
      return this;
   }

   public static final class Companion {

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
