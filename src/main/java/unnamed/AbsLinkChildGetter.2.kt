package unnamed

import ru.pelraro.moosic.model.entities.links.AbsLink

/**
 * Returns the link's child id as a plain (AbsLink) -> Long function object.
 */
private object AbsLinkChildGetter : (AbsLink) -> Long {
    override fun invoke(link: AbsLink) = link.child
}
