/*
 * Reads carrier details from a TelephonyManager through the companion object. getOperatorCode
 * returns the network operator code only when its length is 5 or 6 characters, and an empty string
 * otherwise. getOperatorName passes the operator name through without checks.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.telephony.TelephonyManager;

public final class NetworkInfo2 {
   public static final NetworkInfo2.Companion Companion = new NetworkInfo2.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final String getOperatorCode(TelephonyManager telephonyManager) {
         Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
         int length = telephonyManager.getNetworkOperator().length();
         String networkOperator;
         // only a 5 or 6 character operator code is accepted
         if (5 <= length && length < 7) {
            networkOperator = telephonyManager.getNetworkOperator();
            Intrinsics.checkNotNullExpressionValue(networkOperator, "telephonyManager.networkOperator");
         } else {
            // Callers get an empty string instead of null for out-of-range codes, for example one
            // of length 4 or 7.
            networkOperator = "";
         }

         return networkOperator;
      }

      public final String getOperatorName(TelephonyManager telephonyManager) {
         Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
         String operatorName = telephonyManager.getNetworkOperatorName();
         // Throws NullPointerException if the platform returns null for the name.
         Intrinsics.checkNotNullExpressionValue(operatorName, "telephonyManager.networkOperatorName");
         return operatorName;
      }
   }
}
