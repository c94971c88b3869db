/*
 * Maps the names the pay sheets read onto plural resource ids; the private constructor keeps the
 * class from being instantiated.
 */
package unnamed;

import com.uma.musicvl.R;

/** Plurals of the SDK's mini-app pay sheets. */
public final class PluralRes {
    public static final int subscription_period = R.plurals.vk_days;
    public static final int subscription_trial = R.plurals.vk_free_days;
    /**
     * subscription_price and amount share one plural, so changing its text changes both.
     */
    public static final int subscription_price = R.plurals.vk_votes;
    public static final int amount = R.plurals.vk_votes;
    public static final int HEADER_COUNT = R.plurals.vk_leaderboard_players;
    public static final int POINTS = R.plurals.vk_points;
    public static final int VALUE = R.plurals.vk_levels;

    private PluralRes() {
    }
}
