/*
 * A callback for LoadSocialUnitTask that ignores the unit it gets.
 */
package unnamed

import ru.pelraro.moosic.model.entities.PlaylistBySocialUnit

internal object NoOpSocialUnitCallback : Function1<PlaylistBySocialUnit, Unit> {
    override fun invoke(it: PlaylistBySocialUnit) {
    }
}
