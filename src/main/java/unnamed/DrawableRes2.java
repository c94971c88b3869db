/*
 * Holds the resource ids of the leaderboard's drawables: the backgrounds for the first three
 * places and the invite icon.
 */
package unnamed;

import com.uma.musicvl.R;

/** Drawables of the SDK's game leaderboard. */
public final class DrawableRes2 {
    public static final int PLACE_1_BACKGROUND = R.drawable.vk_leaderboard_place_1;
    public static final int PLACE_2_BACKGROUND = R.drawable.vk_leaderboard_place_2;
    public static final int PLACE_3_BACKGROUND = R.drawable.vk_leaderboard_place_3;
    public static final int INVITE_ICON = R.drawable.vk_leaderboard_invite;

    /**
     * A private constructor, so only the constants are used.
     */
    private DrawableRes2() {
    }
}
