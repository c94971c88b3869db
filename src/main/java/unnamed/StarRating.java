package unnamed;

import android.os.Bundle;

/**
 * A star rating.
 */
public final class StarRating extends yc4 {

  /**
   * Creates a star rating.
   *
   * @param maxStars The maximum number of stars, must be positive.
   */
  public StarRating(int maxStars) {
    qk.new__3(maxStars > 0, "maxStars must be a positive integer");
    this.maxStars = maxStars;
    rating = NOT_RATED;
  }

  /**
   * Creates a star rating.
   *
   * @param maxStars The maximum number of stars, must be positive.
   * @param starRating The rating. It should be in the range [0, maxStars].
   */
  public StarRating(int maxStars, float starRating) {
    qk.new__3(maxStars > 0, "maxStars must be a positive integer");
    qk.new__3(
            starRating >= 0 && starRating <= maxStars,
            "starRating is out of range [0, maxStars]");
    this.maxStars = maxStars;
    this.rating = starRating;
  }

  private static final int FIELD_MAX_STARS = 1;
  private static final int FIELD_STAR_RATING = 2;
  /**
   * -1 lies outside [0, maxStars], so it cannot collide with a real rating.
   */
  private static final float NOT_RATED = -1.0f;

  private static String keyForField(int field) {
    // Keys are field numbers in base 36: 0, 1 and 2 become "0", "1" and "2".
    return Integer.toString(field, Character.MAX_RADIX);
  }

  public static final p10.s<StarRating> CREATOR =
      bundle -> {
        // Key "0" holds the tag value 2 that s() writes.
        qk.s(bundle.getInt(keyForField(/* index= */ 0), -1) == 2);
        // A bundle without maxStars reads back as 5 stars.
        int maxStars = bundle.getInt(keyForField(FIELD_MAX_STARS), 5);
        float starRating = bundle.getFloat(keyForField(FIELD_STAR_RATING), NOT_RATED);
        // An unrated value goes through the one-argument constructor, because -1 falls outside the
        // range the two-argument one requires.
        return starRating == NOT_RATED ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
      };

  private final int maxStars;
  private final float rating;

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof StarRating)) {
      return false;
    }
    StarRating other = (StarRating) obj;
    // Floats are compared exactly; two unrated instances are equal because both hold -1.0f.
    return maxStars == other.maxStars && rating == other.rating;
  }

  @Override
  public int hashCode() {
    return kk3.new__3(maxStars, rating);
  }

  @Override
  public Bundle s() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyForField(/* index= */ 0), 2);
    bundle.putInt(keyForField(FIELD_MAX_STARS), maxStars);
    bundle.putFloat(keyForField(FIELD_STAR_RATING), rating);
    return bundle;
  }
}
