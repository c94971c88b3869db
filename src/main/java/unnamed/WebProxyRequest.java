package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.Map;

public final class WebProxyRequest {
   private final Uri url;
   private final String method;
   private final Map<String, String> headers;

   public final Uri getUrl() {
      return this.url;
   }

   public final String getMethod() {
      return this.method;
   }

   public final Map<String, String> getHeaders() {
      return this.headers;
   }

   /**
    * The constructor's proxy argument is not stored, so this always returns null.
    */
   public final WebProxy getProxy() {
      return null;
   }

   @Override
   public String toString() {
      Uri url = this.url;
      String method = this.method;
      Map headers = this.headers;
      return "WebProxyRequest(url=" + url + ", method=" + method + ", headers=" + headers + ", proxy=" + null + ")";
   }

   public WebProxyRequest(Uri url, String method, Map<String, String> headers, WebProxy proxy) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(method, "method");
      Intrinsics.checkNotNullParameter(headers, "headers");
      this.url = url;
      this.method = method;
      this.headers = headers;
   }

   @Override
   public int hashCode() {
      int result = this.url.hashCode();
      result = result * 31 + this.method.hashCode();
      result = result * 31 + this.headers.hashCode();
      // Proxy adds a constant 0, matching equals, which compares only url, method and headers.
      result = result * 31 + 0;
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WebProxyRequest)) {
         return false;
      } else {
         WebProxyRequest request = (WebProxyRequest)other;
         if (!Intrinsics.areEqual(this.url, request.url)) {
            return false;
         } else if (!Intrinsics.areEqual(this.method, request.method)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headers, request.headers)) {
            return false;
         } else {
            // Both sides are null here, so this branch always returns true.
            return Intrinsics.areEqual((Object)null, (Object)null);
         }
      }
   }
}
