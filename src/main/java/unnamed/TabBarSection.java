/*
 * Tab bar sections that Gson maps to and from the lower-case strings in their SerializedName
 * annotations rather than the constant names.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum TabBarSection {
   @SerializedName("tabbar")
   TABBAR,
   @SerializedName("services")
   SERVICES,
   @SerializedName("notifications")
   NOTIFICATIONS,
   @SerializedName("chat")
   CHAT,
   @SerializedName("vk_advertisement")
   VK_ADVERTISEMENT,
   @SerializedName("link")
   LINK,
   @SerializedName("marketplace")
   MARKETPLACE;
}
