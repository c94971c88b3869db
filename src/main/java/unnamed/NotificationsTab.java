/*
 * Single-constant enum that Gson maps to "notifications_list"; getValue returns that same string.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum NotificationsTab {
   @SerializedName("notifications_list") NOTIFICATIONS_LIST;

   private final String value;

   NotificationsTab() {
      value = "notifications_list";
   }

   public final String getValue() {
        return this.value;
   }
}
