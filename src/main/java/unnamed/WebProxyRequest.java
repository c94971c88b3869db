/*
 * Value holder for a URL, an HTTP method, a header map and an optional proxy, with equals,
 * hashCode and toString over all four fields. The constructor rejects a null url, method or
 * headers; only proxy may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.util.Map;

public final class WebProxyRequest {
   private final Uri url;
   private final String method;
   /**
    * Headers compare through Map.equals, so two maps with the same entries match whatever their
    * implementation class.
    */
   private final Map<String, String> headers;
   private final WebProxy proxy;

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
    * Returns the proxy passed to the constructor, which may be null.
    */
   public final WebProxy getProxy() {
      return this.proxy;
   }

   @Override
   public String toString() {
      Uri url = this.url;
      String method = this.method;
      Map headers = this.headers;
      return "WebProxyRequest(url=" + url + ", method=" + method + ", headers=" + headers + ", proxy=" + this.proxy + ")";
   }

   public WebProxyRequest(Uri url, String method, Map<String, String> headers, WebProxy proxy) {
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(method, "method");
      Intrinsics.checkNotNullParameter(headers, "headers");
      this.url = url;
      this.method = method;
      this.headers = headers;
      this.proxy = proxy;
   }

   @Override
   public int hashCode() {
      // Combines the fields with the usual multiply-by-31 pattern, in the same order equals checks
      // them, so equal requests get equal hashes.
      int result = this.url.hashCode();
      result = result * 31 + this.method.hashCode();
      result = result * 31 + this.headers.hashCode();
      // Proxy adds 0 when null, matching equals, which compares url, method, headers and proxy.
      result = result * 31 + (this.proxy == null ? 0 : this.proxy.hashCode());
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
            // Compare the proxies last.
            return Intrinsics.areEqual(this.proxy, request.proxy);
         }
      }
   }
}
