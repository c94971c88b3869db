package unnamed;

import com.uma.musicvl.R;

/** Plurals of the SDK's mini-app pay sheets. */
public final class PluralRes {
    public static final int subscription_period = R.plurals.vk_days;
    public static final int subscription_trial = R.plurals.vk_free_days;
    public static final int subscription_price = R.plurals.vk_votes;
    public static final int amount = R.plurals.vk_votes;

    private PluralRes() {
    }
}
