/*
 * Value object for a widget action decoded by Gson, with field-by-field equals, hashCode and
 * toString in the data-class style. The optional fallbackAction holds another action of the same
 * type, so all three methods recurse down the fallback chain.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExploreWidgetsBaseAction {
  /**
   * Fields are private with no setters; each SerializedName key tells Gson which JSON property
   * fills the field.
   */
  @SerializedName("type")
  private ExploreWidgetType type;

  @SerializedName("app_launch_params")
  private ExploreWidgetsBaseAppLaunchParams appLaunchParams;

  @SerializedName("url")
  private String url;

  @SerializedName("needed_permissions")
  private List<Object> neededPermissions;

  @SerializedName("peer_id")
  private Integer peerId;

  @SerializedName("item_id")
  private Integer itemId;

  @SerializedName("message")
  private MessageData message;

  @SerializedName("section_id")
  private String sectionId;

  @SerializedName("games_catalog_section")
  private GamesCatalogSection gamesCatalogSection;

  @SerializedName("package_name")
  private String packageName;

  @SerializedName("deep_link")
  private String deepLink;

  /**
   * Same type as the enclosing class, so an action can carry a nested action, and null ends the
   * chain.
   */
  @SerializedName("fallback_action")
  private ExploreWidgetsBaseAction fallbackAction;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ExploreWidgetsBaseAction)) {
      return false;
    }
    ExploreWidgetsBaseAction ge = (ExploreWidgetsBaseAction) other;
    // type is compared by reference, while every other field goes through Intrinsics.areEqual,
    // which treats two nulls as equal and otherwise calls equals.
    if (this.type != ge.type) {
      return false;
    }
    if (!Intrinsics.areEqual(this.appLaunchParams, ge.appLaunchParams)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.url, ge.url)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.neededPermissions, ge.neededPermissions)) {
      return false;
    }
    if (!Intrinsics.areEqual(peerId, ge.peerId)) {
      return false;
    }
    if (!Intrinsics.areEqual(itemId, ge.itemId)) {
      return false;
    }
    if (!Intrinsics.areEqual(message, ge.message)) {
      return false;
    }
    if (!Intrinsics.areEqual(sectionId, ge.sectionId)) {
      return false;
    }
    if (!Intrinsics.areEqual(gamesCatalogSection, ge.gamesCatalogSection)) {
      return false;
    }
    if (!Intrinsics.areEqual(packageName, ge.packageName)) {
      return false;
    }
    if (!Intrinsics.areEqual(deepLink, ge.deepLink)) {
      return false;
    }
    // Recurses into the nested action's equals, so the comparison walks the whole fallback chain.
    if (!Intrinsics.areEqual(fallbackAction, ge.fallbackAction)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // type is dereferenced without a null check, so hashCode needs a non-null type; each later
    // field adds 0 when null.
    int i = this.type.hashCode() * 31;
    ExploreWidgetsBaseAppLaunchParams appLaunchParams = this.appLaunchParams;
    // Each step is (previous + fieldHash) * 31, and int overflow wraps. Example: with only type
    // set, with hash t, the result is t * 31^11, because type is multiplied once here and then ten
    // more times.
    int hashCode = (i + (appLaunchParams == null ? 0 : appLaunchParams.hashCode())) * 31;
    String url = this.url;
    int hashCode2 = (hashCode + (url == null ? 0 : url.hashCode())) * 31;
    List<Object> list = this.neededPermissions;
    int hashCode3 = (hashCode2 + (list == null ? 0 : list.hashCode())) * 31;
    Integer num = peerId;
    int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
    Integer num2 = itemId;
    int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
    MessageData messageData = message;
    int hashCode6 = (hashCode5 + (messageData == null ? 0 : messageData.hashCode())) * 31;
    String str = sectionId;
    int hashCode7 = (hashCode6 + (str == null ? 0 : str.hashCode())) * 31;
    GamesCatalogSection gamesCatalogSection = this.gamesCatalogSection;
    int hashCode8 = (hashCode7 + (gamesCatalogSection == null ? 0 : gamesCatalogSection.hashCode())) * 31;
    String str2 = packageName;
    int hashCode9 = (hashCode8 + (str2 == null ? 0 : str2.hashCode())) * 31;
    String str3 = deepLink;
    int hashCode10 = (hashCode9 + (str3 == null ? 0 : str3.hashCode())) * 31;
      ExploreWidgetsBaseAction ge = this.fallbackAction;
      // fallbackAction is added last without a further multiply, and its hash is computed
      // recursively.
      return hashCode10 + (ge == null ? 0 : ge.hashCode());
  }

  @Override
  public String toString() {
    ExploreWidgetType type = this.type;
    ExploreWidgetsBaseAppLaunchParams appLaunchParams = this.appLaunchParams;
    String str = this.url;
    List<Object> list = this.neededPermissions;
    Integer num = peerId;
    Integer num2 = itemId;
    MessageData messageData = message;
    String str2 = sectionId;
    GamesCatalogSection gamesCatalogSection = this.gamesCatalogSection;
    String str3 = packageName;
    String str4 = deepLink;
    ExploreWidgetsBaseAction ge = this.fallbackAction;
    // The nested fallbackAction prints through its own toString, so the output nests one level for
    // each fallback.
    return "ExploreWidgetsBaseAction(type=" + type + ", appLaunchParams=" + appLaunchParams + ", url=" + str + ", neededPermissions=" + list + ", peerId=" + num + ", itemId=" + num2 + ", message=" + messageData + ", sectionId=" + str2 + ", gamesCatalogSection=" + gamesCatalogSection + ", packageName=" + str3 + ", deepLink=" + str4 + ", fallbackAction=" + ge + ")";
  }
}
