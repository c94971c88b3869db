/*
 * A section header item with a fixed group key "group" and a title built from the
 * Strings.groupTitle format with the group name. The name can be replaced later, and each getTitle
 * call formats with the current name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class GroupTitleItem extends SectionItem {
   private final String groupKey = "group";
   private String groupNameForTitle;

   public GroupTitleItem(String groupNameForTitle) {
      super(null);
      Intrinsics.checkNotNullParameter(groupNameForTitle, "groupNameForTitle");
      this.groupNameForTitle = groupNameForTitle;
   }

   @Override
   public String getGroupKey() {
      return this.groupKey;
   }

   @Override
   public String getTitle(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Formats the string resource with groupNameForTitle as its only argument, so a rename
      // through setGroupNameForTitle shows up the next time the title is read.
      String title = context.getString(Strings.groupTitle, new Object[]{this.groupNameForTitle});
      Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.stri…title, groupNameForTitle)");
      return title;
   }

   public final void setGroupNameForTitle(String groupNameForTitle) {
      Intrinsics.checkNotNullParameter(groupNameForTitle, "<set-?>");
      this.groupNameForTitle = groupNameForTitle;
   }
}
