package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * JSON-mapped privacy settings; the wire names come from SerializedName. Every field may be null.
 */
public final class BasePrivacy {
   @SerializedName("category")
   private final PrivacyCategory category;
   @SerializedName("excluded_category")
   private final PrivacyCategory excludedCategory;
   @SerializedName("is_enabled")
   private final Boolean isEnabled;
   @SerializedName("lists")
   private final PrivacyLists lists;
   @SerializedName("owners")
   private final PrivacyOwners owners;

   public BasePrivacy() {
      // Mask 31 is 1|2|4|8|16: all five bits set, so every field is null.
      this(null, null, null, null, null, 31, null);
   }

   public BasePrivacy(PrivacyCategory category, PrivacyCategory excludedCategory, PrivacyLists lists, PrivacyOwners owners, Boolean isEnabled) {
      this.category = category;
      this.excludedCategory = excludedCategory;
      this.lists = lists;
      this.owners = owners;
      this.isEnabled = isEnabled;
   }

   // Each set bit in the mask replaces the matching argument with its default (null).
   public BasePrivacy(
      PrivacyCategory category, PrivacyCategory excludedCategory, PrivacyLists lists, PrivacyOwners owners, Boolean isEnabled, int mask, DefaultConstructorMarker marker
   ) {
      if ((mask & 1) != 0) {
         category = null;
      }

      if ((mask & 2) != 0) {
         excludedCategory = null;
      }

      if ((mask & 4) != 0) {
         lists = null;
      }

      if ((mask & 8) != 0) {
         owners = null;
      }

      if ((mask & 16) != 0) {
         isEnabled = null;
      }

      this(category, excludedCategory, lists, owners, isEnabled);
   }

   /**
    * Both category fields are compared by identity. lists, owners and isEnabled use null-safe
    * equality, so two null values count as equal.
    */
   @Override
   public boolean equals(Object other) {
      boolean result;
      check: {
         boolean matches = true;
         if (this != other) {
            if (!(other instanceof BasePrivacy)) {
               return false;
            }

            BasePrivacy that = (BasePrivacy)other;
            if (this.category != that.category) {
               return false;
            }

            if (this.excludedCategory != that.excludedCategory) {
               return false;
            }

            if (!Intrinsics.areEqual(this.lists, that.lists)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.owners, that.owners)) {
               return false;
            }

            result = matches;
            if (Intrinsics.areEqual(this.isEnabled, that.isEnabled)) {
               break check;
            }

            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      PrivacyCategory categoryValue = this.category;
      int isEnabledHash = 0;
      int categoryHash;
      if (categoryValue == null) {
         categoryHash = 0;
      } else {
         categoryHash = categoryValue.hashCode();
      }

      categoryValue = this.excludedCategory;
      int excludedCategoryHash;
      if (categoryValue == null) {
         excludedCategoryHash = 0;
      } else {
         excludedCategoryHash = categoryValue.hashCode();
      }

      PrivacyLists listsValue = this.lists;
      int listsHash;
      if (listsValue == null) {
         listsHash = 0;
      } else {
         listsHash = listsValue.hashCode();
      }

      PrivacyOwners ownersValue = this.owners;
      int ownersHash;
      if (ownersValue == null) {
         ownersHash = 0;
      } else {
         ownersHash = ownersValue.hashCode();
      }

      Boolean isEnabledValue = this.isEnabled;
      if (isEnabledValue != null) {
         isEnabledHash = isEnabledValue.hashCode();
      }

      // A null field contributes 0. Fields are folded with multiplier 31 in declaration order, so
      // all fields null give 0. Keep this in step with equals.
      return (((categoryHash * 31 + excludedCategoryHash) * 31 + listsHash) * 31 + ownersHash) * 31 + isEnabledHash;
   }

   @Override
   public String toString() {
      PrivacyCategory categoryValue = this.category;
      PrivacyCategory excludedCategoryValue = this.excludedCategory;
      PrivacyLists listsValue = this.lists;
      PrivacyOwners ownersValue = this.owners;
      Boolean isEnabledValue = this.isEnabled;
      // Null fields print as "null".
      return "BasePrivacy(category=" + categoryValue + ", excludedCategory=" + excludedCategoryValue + ", lists=" + listsValue + ", owners=" + ownersValue + ", isEnabled=" + isEnabledValue + ")";
   }
}
