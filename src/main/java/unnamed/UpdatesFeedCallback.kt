package unnamed

import ru.pelraro.moosic.model.entities.UpdatesFeedEventBlock

/**
 * The updates feed screen as its rows see it: a tap on an event's header opens the event's author,
 * and an event the user dismissed is taken out of the list.
 */
interface UpdatesFeedCallback : DataSourceCallback, ActivityHost2 {
    fun onEventClick(event: UpdatesFeedEventBlock)

    fun onDismissOnUiThread(event: UpdatesFeedEventBlock, index: Int)
}
