/*
 * Maps the type string of a SubAppMigrationItem to one of the InfoItemTypes codes, with OTHER for
 * any string it does not know.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InfoItemTypeMapper {
  public static final InfoItemTypeMapper INSTANCE = new InfoItemTypeMapper();

  private InfoItemTypeMapper() {
  }

  public final int resolveType(SubAppMigrationItem infoItem) {
    Intrinsics.checkNotNullParameter(infoItem, "infoItem");
    String type = infoItem.getType();
    // The hashCode picks a candidate and equals confirms it, since different strings can share a
    // hash; a failed confirmation falls through to OTHER.
    switch (type.hashCode()) {
      case 94431075:
        if (type.equals("cards")) {
          return InfoItemTypes.CARDS;
        }
        break;
      case 94843278:
        if (type.equals("combo")) {
          return InfoItemTypes.COMBO;
        }
        break;
      case 2143846578:
        if (type.equals("single_login")) {
          return InfoItemTypes.SINGLE_LOGIN;
        }
    }

    return InfoItemTypes.OTHER;
  }
}
