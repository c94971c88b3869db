/*
 * Gson-mapped value object read from "app_id" and "webview_url". Equality, hash and text form
 * derive only from those two fields. No constructor or setter is declared, so Gson fills the
 * fields by reflection.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppLaunchParams {

   @SerializedName("app_id")
   private int appId;

   @SerializedName("webview_url")
   private String webviewUrl;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenAppLaunchParams)) {
         return false;
      } else {
         OpenAppLaunchParams params = (OpenAppLaunchParams)other;
         if (this.appId != params.appId) {
            return false;
         } else if (!Intrinsics.areEqual(this.webviewUrl, params.webviewUrl)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int appIdHash = Integer.hashCode(this.appId);
      String url = this.webviewUrl;
      int urlHash;
      if (url == null) {
         urlHash = 0;
      } else {
         urlHash = url.hashCode();
      }

      // Example: appId 5 and a null URL give 5 * 31 + 0 = 155.
      return appIdHash * 31 + urlHash;
   }

   @Override
   public String toString() {
      int appId = this.appId;
      String webviewUrl = this.webviewUrl;
      return "WidgetsKitActionOpenAppAppLaunchParams(appId=" + appId + ", webviewUrl=" + webviewUrl + ")";
   }
}
