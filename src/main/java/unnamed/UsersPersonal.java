/*
 * Holds a user's personal profile fields as read by Gson, each SerializedName giving the JSON key;
 * every field is a boxed number, string or list that may be null. The Kotlin default-arguments
 * constructor turns a bit mask into nulls, and the no-argument constructor uses it to leave
 * everything null. Equality, hashing and the text form cover the same nine fields in the same
 * order.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UsersPersonal {
  @SerializedName("alcohol")
  private final Integer alcohol;

  @SerializedName("inspired_by")
  private final String inspiredBy;

  @SerializedName("langs")
  private final List<String> langs;

  @SerializedName("life_main")
  private final Integer lifeMain;

  @SerializedName("people_main")
  private final Integer peopleMain;

  @SerializedName("political")
  private final Integer political;

  @SerializedName("religion")
  private final String religion;

  @SerializedName("religion_id")
  private final Integer religionId;

  @SerializedName("smoking")
  private final Integer smoking;

  public UsersPersonal() {
    // Mask 511 has all nine low bits set (1 + 2 + … + 256), so every argument is replaced by null.
    this(null, null, null, null, null, null, null, null, null, 511, null);
  }

  /**
   * Stores each argument as given, null included.
   */
  public UsersPersonal(Integer alcohol, String inspired_by, List<String> langs, Integer life_main, Integer people_main, Integer political, String religion, Integer religion_id, Integer smoking) {
    this.alcohol = alcohol;
    this.inspiredBy = inspired_by;
    this.langs = langs;
    this.lifeMain = life_main;
    this.peopleMain = people_main;
    this.political = political;
    this.religion = religion;
    this.religionId = religion_id;
    this.smoking = smoking;
  }

  @Override
  public boolean equals(Object it) {
    if (this == it) return true;

    if (!(it instanceof UsersPersonal)) return false;

    UsersPersonal usersPersonal = (UsersPersonal) it;

    if (!Intrinsics.areEqual(this.alcohol, usersPersonal.alcohol)) return false;

    if (!Intrinsics.areEqual(this.inspiredBy, usersPersonal.inspiredBy)) return false;

    if (!Intrinsics.areEqual(this.langs, usersPersonal.langs)) return false;

    if (!Intrinsics.areEqual(this.lifeMain, usersPersonal.lifeMain)) return false;

    if (!Intrinsics.areEqual(this.peopleMain, usersPersonal.peopleMain)) return false;

    if (!Intrinsics.areEqual(this.political, usersPersonal.political)) return false;

    if (!Intrinsics.areEqual(this.religion, usersPersonal.religion)) return false;

    if (!Intrinsics.areEqual(this.religionId, usersPersonal.religionId)) return false;

    if (!Intrinsics.areEqual(this.smoking, usersPersonal.smoking)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    Integer alcohol = this.alcohol;
    int result = (alcohol == null ? 0 : alcohol.hashCode()) * 31;
    String inspiredBy = this.inspiredBy;
    result = (result + (inspiredBy == null ? 0 : inspiredBy.hashCode())) * 31;
    List<String> langs = this.langs;
    result = (result + (langs == null ? 0 : langs.hashCode())) * 31;
    Integer lifeMain = this.lifeMain;
    result = (result + (lifeMain == null ? 0 : lifeMain.hashCode())) * 31;
    Integer peopleMain = this.peopleMain;
    result = (result + (peopleMain == null ? 0 : peopleMain.hashCode())) * 31;
    Integer political = this.political;
    result = (result + (political == null ? 0 : political.hashCode())) * 31;
    String religion = this.religion;
    result = (result + (religion == null ? 0 : religion.hashCode())) * 31;
    Integer religionId = this.religionId;
    result = (result + (religionId == null ? 0 : religionId.hashCode())) * 31;
    Integer smoking = this.smoking;
    return result + (smoking != null ? smoking.hashCode() : 0);
  }

  @Override
  public String toString() {
    Integer alcohol = this.alcohol;
    String inspiredBy = this.inspiredBy;
    List langs = this.langs;
    Integer lifeMain = this.lifeMain;
    Integer peopleMain = this.peopleMain;
    Integer political = this.political;
    String religion = this.religion;
    Integer religionId = this.religionId;
    Integer smoking = this.smoking;
    return "UsersPersonal(alcohol=" + alcohol + ", inspiredBy=" + inspiredBy + ", langs=" + langs + ", lifeMain=" + lifeMain + ", peopleMain=" + peopleMain + ", political=" + political + ", religion=" + religion + ", religionId=" + religionId + ", smoking=" + smoking + ")";
  }

  // Default-arguments constructor: every argument whose bit is set in mask is replaced by null.
  public UsersPersonal(Integer alcohol, String inspiredBy, List langs, Integer lifeMain, Integer peopleMain, Integer political, String religion, Integer religionId, Integer smoking, int mask, DefaultConstructorMarker marker) {
    // The bits run from 1 for alcohol to 256 for smoking: mask 5 = 1 + 4 nulls alcohol and langs
    // and passes the other seven arguments through.
    this((mask & 1) != 0 ? null : alcohol,
        (mask & 2) != 0 ? null : inspiredBy,
        (mask & 4) != 0 ? null : langs,
        (mask & 8) != 0 ? null : lifeMain,
        (mask & 16) != 0 ? null : peopleMain,
        (mask & 32) != 0 ? null : political,
        (mask & 64) != 0 ? null : religion,
        (mask & 128) != 0 ? null : religionId,
        (mask & 256) != 0 ? null : smoking);
  }
}
