/*
 * Function object that maps a Person to its serverId, for use as a selector.
 */
package unnamed

import ru.pelraro.moosic.model.entities.Person

private object PersonServerIdGetter : (Person) -> String {
    override fun invoke(it: Person): String {
        return it.serverId
    }

}
