/*
 * Requests an anonymous token: execute gathers form parameters (app id, client secret, an optional
 * access token, language, an https flag and device id), encodes them as a query string and POSTs
 * them to the API host's /get_anonym_token path. The call runs through ChainCallExecutor with a
 * TokenCall step, which takes the "token" field out of the reply.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenRequest extends Request<String> {
   /**
    * Insertion-ordered, so the encoded body keeps the order the parameters are put in; it belongs
    * to the instance, so entries from an earlier execute remain and matching keys are overwritten.
    */
   private final LinkedHashMap params;
   private final boolean useAccessToken;
   private final ApiClient3 manager;
   private final ApiException4 accessTokenProvider;

   private TokenRequest putParam(String key, String value) {
      // Null values are skipped, so a missing client secret or language leaves that key out.
      if (value != null) {
         this.params.put(key, value);
      }

      return this;
   }

   @Override
   protected String execute(ApiClient3 manager) throws InterruptedException, java.io.IOException, ApiError {
      Intrinsics.checkNotNullParameter(manager, "manager");
      // Device id, the URL and the query-string version and app id come from the argument's
      // config, while the client id, secret and language come from the manager given to the
      // constructor.
      SuperappEnvironment config = manager.getConfig();
      this.putParam("client_id", String.valueOf(this.manager.getConfig().getAppId()));
      this.putParam("client_secret", this.manager.getConfig().getClientSecret());
      // The access token is added only when enabled, a provider exists and its params hold a
      // non-null "access_token".
      if (this.useAccessToken) {
         ApiException4 provider = this.accessTokenProvider;
         if (provider != null) {
            Map<String, String> tokenParams = provider.getParams();
            if (tokenParams != null) {
               String accessToken = tokenParams.get("access_token");
               if (accessToken != null) {
                  this.putParam("access_token", accessToken);
               }
            }
         }
      }

      this.putParam("lang", this.manager.getConfig().getLanguage());
      this.putParam("https", "1");
      // An empty device id leaves the device_id key out.
      if (((CharSequence)config.getDeviceId().getValue()).length() > 0) {
         this.putParam("device_id", config.getDeviceId().getValue());
      }

      String postData = QueryStringGenerator.buildQueryString(QueryStringGenerator.Companion, this.params, manager.getConfig().getVersion(), null, manager.getConfig().getAppId(), null, 20, null);
      // The URL is scheme + "://" + API host + "/get_anonym_token", with the parameters as a UTF-8
      // form-encoded body.
      HttpUrlPostCall request = new HttpUrlPostCall(manager.getConfig().getScheme() + "://" + SuperappEnvironment.Companion.getApiHost() + "/get_anonym_token", 0L, 0, okhttp3.RequestBody.Companion.create(postData, okhttp3.MediaType.Companion.parse("application/x-www-form-urlencoded; charset=utf-8")), null, 22, null);
      return ChainCallExecutor.executeCall(manager, request, new TokenCall(manager, request));
   }

   public TokenRequest(boolean useAccessToken, ApiClient3 manager, ApiException4 accessTokenProvider) {
      super();
      Intrinsics.checkNotNullParameter(manager, "manager");
      this.useAccessToken = useAccessToken;
      this.manager = manager;
      this.accessTokenProvider = accessTokenProvider;
      this.params = new LinkedHashMap();
   }

   static final class TokenParser implements JsonResponseParser3 {
      public TokenParser() {
      }

      @Override
      public final Object parse(JSONObject responseJson) throws JSONException {
         Intrinsics.checkNotNullParameter(responseJson, "responseJson");
         String token = responseJson.getString("token");
         Intrinsics.checkNotNullExpressionValue(token, "responseJson.getString(\"token\")");
         return token;
      }
   }
}
