/*
 * Gson-mapped action record carrying an open type, optional app launch parameters and an optional
 * url, with value-based equals, hashCode and toString over those three fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppsCatalogBaseAction {
   @SerializedName("type")
   private OpenAction type;
   @SerializedName("app_launch_params")
   private AppLaunchParams appLaunchParams;
   @SerializedName("url")
   private String url;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppsCatalogBaseAction)) {
         return false;
      } else {
         AppsCatalogBaseAction otherAction = (AppsCatalogBaseAction)other;
         // type is compared by identity, while launch params and url use a null-tolerant equality,
         // so two nulls count as equal.
         if (this.type != otherAction.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.appLaunchParams, otherAction.appLaunchParams)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, otherAction.url);
         }
      }
   }

   @Override
   public int hashCode() {
      // type must be non-null here, but a null launch params or url adds 0; e.g. type hash 5, no
      // params and url hash 2 give (5*31+0)*31+2 = 4807.
      int typeHash = this.type.hashCode() * 31;
      AppLaunchParams launchParams = this.appLaunchParams;
      int urlHash = 0;
      int launchParamsHash;
      if (launchParams == null) {
         launchParamsHash = 0;
      } else {
         launchParamsHash = launchParams.hashCode();
      }

      int result = (typeHash + launchParamsHash) * 31;
      String currentUrl = this.url;
      if (currentUrl != null) {
         urlHash = currentUrl.hashCode();
      }

      return result + urlHash;
   }

   @Override
   public String toString() {
      OpenAction currentType = this.type;
      AppLaunchParams launchParams = this.appLaunchParams;
      String currentUrl = this.url;
      // Null fields are printed as the text null.
      return "AppsCatalogBaseAction(type=" + currentType + ", appLaunchParams=" + launchParams + ", url=" + currentUrl + ")";
   }
}
