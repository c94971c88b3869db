package unnamed

import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock

/**
 * The updates feed screen as its rows see it: a tap on an event's header opens the event's author,
 * a hint block's link opens in the browser, and a hint block the user closed is taken out of the
 * list.
 */
interface UpdatesFeedCallback : DataSourceCallback, ActivityHost2 {
    fun onEventClick(event: UpdatesFeedEventBlock)

    fun onLinkClick(url: String)

    fun onHintClose(event: UpdatesFeedEventBlock, index: Int)
}
