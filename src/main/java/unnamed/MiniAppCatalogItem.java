package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * The JSON names on the fields fix the serialized keys. Renaming a field is fine, but changing a
 * SerializedName changes the payload.
 */
public final class MiniAppCatalogItem implements ViewEvent.Item, ActionEvent.Item {
    @SerializedName("sections")
    private List<Object> sections;
    @SerializedName("section_index")
    private int sectionIndex;
    @SerializedName("section_inner_index")
    private Integer sectionInnerIndex;
    @SerializedName("last_viewed_section_index")
    private Integer lastViewedSectionIndex;

  /**
   * Equality covers all four fields. The nullable indexes are equal when both are null.
   */
  @Override
  public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MiniAppCatalogItem)) {
         return false;
      } else {
         MiniAppCatalogItem item = (MiniAppCatalogItem)other;
         if (!Intrinsics.areEqual(this.sections, item.sections)) {
            return false;
         } else if (this.sectionIndex != item.sectionIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.sectionInnerIndex, item.sectionInnerIndex)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastViewedSectionIndex, item.lastViewedSectionIndex);
         }
      }
   }

   @Override
   public int hashCode() {
      // sections must not be null, or this throws NullPointerException. The nullable indexes add 0
      // when null, which keeps hashCode consistent with equals.
      int result = this.sections.hashCode() * 31;
      int withIndex = HashUtils2.combineHash(this.sectionIndex, result, 31);
      Integer sectionInnerIndex = this.sectionInnerIndex;
      int withInnerIndex = (withIndex + (sectionInnerIndex == null ? 0 : sectionInnerIndex.hashCode())) * 31;
      Integer lastViewedSectionIndex = this.lastViewedSectionIndex;
      return withInnerIndex + (lastViewedSectionIndex != null ? lastViewedSectionIndex.hashCode() : 0);
   }

   @Override
   public String toString() {
      List<Object> sections = this.sections;
      int sectionIndex = this.sectionIndex;
      Integer sectionInnerIndex = this.sectionInnerIndex;
      Integer lastViewedSectionIndex = this.lastViewedSectionIndex;
      return "TypeMiniAppCatalogItem(sections=" + sections + ", sectionIndex=" + sectionIndex + ", sectionInnerIndex=" + sectionInnerIndex + ", lastViewedSectionIndex=" + lastViewedSectionIndex + ")";
   }
}
