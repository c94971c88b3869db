/*
 * Parcelable list of WebImageSize entries, with lookup of the entry nearest a requested width and
 * parsers that build the list from JSON. Parceling writes the list with writeTypedList and reads
 * it back through createTypedArrayList with the element CREATOR, so the two must stay symmetric.
 * The nested creator also parses either prefixed keys of one JSON object or an array of image
 * objects. equals and hashCode depend only on the list.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebImageList implements Parcelable {

  public static final WebImageListCreator CREATOR = new WebImageListCreator(null);
  private final List<WebImageSize> images;

  @Override
  public String toString() {
    return "WebImage(images=" + images + ")";
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WebImageList)) {
      return false;
    }
    WebImageList webImage = (WebImageList) other;
    if (!Intrinsics.areEqual(images, webImage.images)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return images.hashCode();
  }

  /**
   * Used by the creator; a null list from the parcel fails the checkNotNull in readImages.
   */
  public WebImageList(Parcel in) {
    this(readImages(in));
  }

  public WebImageList(List<WebImageSize> images) {
    this.images = images;
  }

  private static List<WebImageSize> readImages(Parcel in) {
    ArrayList<WebImageSize> list = in.createTypedArrayList(WebImageSize.CREATOR);
    Intrinsics.checkNotNull(list);
    return list;
  }

  public final List<WebImageSize> getImages() {
    return images;
  }

  /**
   * An empty list gives null. The first entry starts as the result and a later one replaces it
   * only if it is strictly wider and strictly closer to width. For widths 100, 400, 300 and a
   * request of 280: 100 is taken, 400 replaces it as distance 120 beats 180, and 300 is skipped
   * for not being wider than 400, so 400 is returned.
   */
  public final WebImageSize findClosestImage(int width) {
    if (images.isEmpty()) {
      return null;
    }
    WebImageSize nearestImage = null;
    for (WebImageSize image : images) {
      if (nearestImage != null) {
        int nearestWidth = nearestImage.getWidth();
        int imageWidth = image.getWidth();
        // Only a wider image that is closer to the requested width replaces the current one.
        if (nearestWidth >= imageWidth) {
          continue;
        }
        int distance = Math.abs(nearestWidth - width);
        if (Math.abs(imageWidth - width) >= distance) {
          continue;
        }
      }
      nearestImage = image;
    }
    return nearestImage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(images);
  }

  public static final class WebImageListCreator implements Parcelable.Creator<WebImageList> {

    private WebImageListCreator() {
    }

    @Override
    public WebImageList createFromParcel(Parcel parcel) {
      return new WebImageList(parcel);
    }

    @Override
    public WebImageList[] newArray(int size) {
      return new WebImageList[size];
    }

    public final WebImageList parseFromJsonWithPrefix(String photoPrefix, JSONObject data)
        throws JSONException {
      ArrayList parsedImages = new ArrayList();
      // Null or empty data yields an empty list rather than an error.
      if (data != null && data.length() > 0) {
        Iterator it = data.keys();
        while (it.hasNext()) {
          String key = (String) it.next();
          // The prefix match is case-sensitive; the rest of the key must parse as an int, else
          // NumberFormatException is thrown. With prefix "photo_", key "photo_130" yields an entry
          // whose width and height are both 130.
          if (StringsKt.startsWith(key, photoPrefix, false)) {
            String substring = key.substring(photoPrefix.length());
            int size = Integer.parseInt(substring);
            String string = data.getString(key);
            parsedImages.add(new WebImageSize(string, size, size, '\0', false, 24, null));
          }
        }
      }
      return new WebImageList(parsedImages);
    }

    public final WebImageList parseFromJsonArray(JSONArray data) throws JSONException {
      ArrayList parsedImages = new ArrayList();
      int i = 0;
      // A null array yields an empty list; entries that are not JSON objects are skipped.
      while (data != null && i < data.length()) {
        JSONObject current = data.optJSONObject(i);
        if (current != null) {
          parsedImages.add(WebImageSize.CREATOR.fromJson(current));
        }
        i++;
      }
      return new WebImageList(parsedImages);
    }

    public WebImageListCreator(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
