/*
 * A player pager that fills all three page slots with personal-radio cover holders and exposes the
 * middle one through coverHolder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

class PersonalRadioPager(
    pagerRoot: ViewGroup,
    animationRoot: StateHolder
) : PlayerPager(pagerRoot, animationRoot) {

    override fun inflateItems(layoutInflater: LayoutInflater): Array<TrackViewHolder2> {
        return arrayOf(
            PersonalRadioCoverViewHolder(
                layoutInflater,
                pagerRoot
            ),
            PersonalRadioCoverViewHolder(
                layoutInflater,
                pagerRoot
            ),
            PersonalRadioCoverViewHolder(
                layoutInflater,
                pagerRoot
            )
        )
    }

    /**
     * Index 1 is the middle slot. The cast holds because inflateItems puts this holder type in
     * every slot.
     */
    val coverHolder: PersonalRadioCoverViewHolder
        get() = items[1] as PersonalRadioCoverViewHolder
}
