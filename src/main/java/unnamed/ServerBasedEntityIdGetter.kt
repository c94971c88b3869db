/*
 * Function object that maps any ServerBasedEntityId to its serverId, for use as a selector.
 */
package unnamed

import ru.pelraro.moosic.model.types.ServerBasedEntityId

private object ServerBasedEntityIdGetter : (ServerBasedEntityId) -> String {
    override fun invoke(getter: ServerBasedEntityId) = getter.serverId
}
