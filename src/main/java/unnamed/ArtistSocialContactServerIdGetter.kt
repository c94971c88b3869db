/*
 * Function object that returns an ArtistSocialContact's serverId, for use where such a mapping is
 * needed.
 */
package unnamed

import ru.pelraro.moosic.model.entities.ArtistSocialContact

private object ArtistSocialContactServerIdGetter : (ArtistSocialContact) -> String {
    override fun invoke(getter: ArtistSocialContact) = getter.serverId
}
