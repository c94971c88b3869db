/*
 * Chain step that sends a prepared POST request through the client transport and returns the
 * "token" string from the JSON reply. TokenRequest builds it with the same request it passes to
 * ChainCallExecutor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenCall extends AbstractLogger<String> {
   final ApiClient3 manager;
   final HttpUrlPostCall request;

   @Override
   public String execute(ChainArgs args) throws IOException, InterruptedException, JSONException, ApiError {
      Intrinsics.checkNotNullParameter(args, "args");
      JSONObject json = NetworkCallKt.execute(this.manager.getTransport(), this.request, args).getResponseJson();
      // A null JSON body becomes an ApiError; a body without "token" makes getString throw
      // JSONException.
      if (json == null) {
         throw new ApiError("Response returned null instead of valid string response");
      } else {
         new TokenRequest.TokenParser();
         Intrinsics.checkNotNullParameter(json, "responseJson");
         String token = json.getString("token");
         Intrinsics.checkNotNullExpressionValue(token, "responseJson.getString(\"token\")");
         return token;
      }
   }

   TokenCall(ApiClient3 manager, HttpUrlPostCall request) {
      super(manager);
      this.manager = manager;
      this.request = request;
   }
}
