/*
 * Holds one account privacy setting as read from JSON through Gson, whose SerializedName
 * annotations map each snake_case key to a field. Equality, hashing and the text form all cover
 * the same ten fields, so two settings that compare equal also hash alike. The nested SettingType
 * enum names the two kinds a setting can be, list or binary, and keeps the JSON string of each.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AccountPrivacySetting {
  @SerializedName("all_categories")
  private List<Object> allCategories;

  @SerializedName("extra_description")
  private String extraDescription;

  @SerializedName("key")
  private String key;

  @SerializedName("nested_items")
  private List<Object> nestedItems;

  @SerializedName("parent_categories")
  private List<Object> parentCategories;

  @SerializedName("section")
  private String section;

  @SerializedName("supported_categories")
  private List<Object> supportedCategories;

  @SerializedName("title")
  private String title;

  /**
   * Filled from the JSON strings "list" or "binary" through the SerializedName annotation on each
   * constant.
   */
  @SerializedName("type")
  private AccountPrivacySetting.SettingType type;

  @SerializedName("value")
  private SettingValue value;

  @Override
  public boolean equals(Object it) {
    if (this == it) {
      return true;
    } else if (!(it instanceof AccountPrivacySetting)) {
      return false;
    } else {
      AccountPrivacySetting other = (AccountPrivacySetting)it;
      if (!Intrinsics.areEqual(this.key, other.key)) {
         return false;
      } else if (!Intrinsics.areEqual(this.title, other.title)) {
         return false;
      } else if (!Intrinsics.areEqual(this.value, other.value)) {
         return false;
      } else if (!Intrinsics.areEqual(this.supportedCategories, other.supportedCategories)) {
         return false;
      } else if (!Intrinsics.areEqual(this.section, other.section)) {
         return false;
      } else if (this.type != other.type) {
         return false;
      } else if (!Intrinsics.areEqual(this.allCategories, other.allCategories)) {
         return false;
      } else if (!Intrinsics.areEqual(this.nestedItems, other.nestedItems)) {
         return false;
      } else if (!Intrinsics.areEqual(this.parentCategories, other.parentCategories)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.extraDescription, other.extraDescription);
      }
   }
  }

  @Override
  public int hashCode() {
     int result = this.key.hashCode() * 31;
     result = HashCombiner.combineHash(this.title, result, 31);
     result = (this.value.hashCode() + result) * 31;
     result = HashUtils.combine(this.supportedCategories, result, 31);
     result = HashCombiner.combineHash(this.section, result, 31);
     result = (this.type.hashCode() + result) * 31;
     List<Object> allCategories = this.allCategories;
     result = (result + (allCategories == null ? 0 : allCategories.hashCode())) * 31;
     List<Object> nestedItems = this.nestedItems;
     result = (result + (nestedItems == null ? 0 : nestedItems.hashCode())) * 31;
     List<Object> parentCategories = this.parentCategories;
     result = (result + (parentCategories == null ? 0 : parentCategories.hashCode())) * 31;
     String extraDescription = this.extraDescription;
     return result + (extraDescription != null ? extraDescription.hashCode() : 0);
  }

  @Override
  public String toString() {
    String key = this.key;
    String title = this.title;
    SettingValue value = this.value;
    List supportedCategories = this.supportedCategories;
    String section = this.section;
    AccountPrivacySetting.SettingType type = this.type;
    List allCategories = this.allCategories;
    List nestedItems = this.nestedItems;
    List parentCategories = this.parentCategories;
    String extraDescription = this.extraDescription;
    return "AccountPrivacySetting(key=" + key + ", title=" + title + ", value=" + value + ", supportedCategories=" + supportedCategories + ", section=" + section + ", type=" + type + ", allCategories=" + allCategories + ", nestedItems=" + nestedItems + ", parentCategories=" + parentCategories + ", extraDescription=" + extraDescription + ")";
  }

  /**
   * Each constant's value string matches its SerializedName, so getValue returns the same text
   * Gson reads and writes, for example "binary" for BINARY.
   */
  public static enum SettingType {
    @SerializedName("list")
    LIST("list"),

    @SerializedName("binary")
    BINARY("binary");

    private final String value;

    private SettingType(String value) {
      this.value = value;
    }

    public final String getValue() {
      return this.value;
    }
  }
}
