/*
 * Stateless parser that reads sticker_type and the nested sticker object from JSON and hands the
 * object to the renderable or native parser's companion, rejecting any other type.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class StickerParser {

  public static final StickerParser INSTANCE = new StickerParser();

  private StickerParser() {
  }

  /**
   * @throws JSONException if the sticker type is not supported or the sticker json is invalid.
   */
  public final Sticker parse(JSONObject json) throws JSONException {

    // Both reads throw JSONException when the key is missing, before the type is checked.
    String stickerType = json.getString("sticker_type");
    JSONObject stickerJson = json.getJSONObject("sticker");

    if (Intrinsics.areEqual(stickerType, "renderable")) {
      RenderableStickerParser.Companion companion;
      companion = RenderableStickerParser.companion;
      return companion.parse(stickerJson);
    } else if (Intrinsics.areEqual(stickerType, "native")) {
      NativeStickerParser.Companion companion;
      companion = NativeStickerParser.companion;
      return companion.parse(stickerJson);
    } else {
      // Matching is exact and case-sensitive, so a type of "Native" ends up here.
      throw new JSONException("sticker type " + stickerType + " not supported");
    }
  }
}
