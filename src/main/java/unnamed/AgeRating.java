/*
 * Age ratings that Gson reads and writes as the strings "1" to "3", each holding its int.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

public enum AgeRating {

  @SerializedName("1")
  NO(1),

  @SerializedName("2")
  OVER_16(2),

  @SerializedName("3")
  OVER_18(3);

  private final int value;

  AgeRating(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
