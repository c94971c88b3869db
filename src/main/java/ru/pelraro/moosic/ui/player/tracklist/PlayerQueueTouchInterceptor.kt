/*
 * Sits over the player queue and routes each touch gesture either to a drag of the queue sheet or
 * on to the RecyclerView underneath. bindViewHolder must run before layout or any touch, because
 * onLayout and every handler use the lateinit list, layoutManager and viewHolder. ACTION_DOWN
 * picks a zone and stores its handler in touchHandler. That handler then gets every MOVE, UP and
 * CANCEL of the gesture until UP or CANCEL clears it. Events passed to the list are first shifted
 * by listOffset into the list's coordinates. The holder's queueState is created, dragged,
 * committed or rolled back here, and set to null when a gesture ends.
 */
package ru.pelraro.moosic.ui.player.tracklist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator
import ru.pelraro.moosic.ui.player.base.MyGestureDetector
import unnamed.App2
import unnamed.TracklistPlayerQueueItem

class PlayerQueueTouchInterceptor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var list: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewHolder: TracklistPlayerQueueViewHolder

    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the screen y.
     */
    private val locationOnScreen = IntArray(2)

    /** Смещение по вертикали между этим view и списком */
    private var listOffset=0f

    /** Высота шапки */
    private var headerHeight = 0f

    /** Тач в зоне хидера или списка */
    private var isTouchOnHandle = false

    /** Стартовая позиция тача по ВЕРТИКАЛИ */
    private var touchStartY = 0f

    /** Смещение, с которого начался свайп в списке */
    private var initialDelta = -1f

    /** Один раз отменяли (ACTION_CANCEL) для нижней части */
    private var cancelSent = false

    /** Вызывается внутри onTouchEvent() */
    private var touchHandler: ((MotionEvent) -> Boolean)? = null

    /**
     * The cast assumes the queue list uses a LinearLayoutManager and throws otherwise.
     */
    fun bindViewHolder(playerQueue: TracklistPlayerQueueViewHolder) {
        list = playerQueue.playerQueue
        layoutManager = list.layoutManager as LinearLayoutManager
        viewHolder = playerQueue
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        getLocationOnScreen(locationOnScreen)
        val screenTop = locationOnScreen[1] // координаты нашего view на экране

        headerHeight = 0f

        list.getLocationOnScreen(locationOnScreen)
        // Screen y of this view minus screen y of the list: with this view at 300 and the list at
        // 500 this gives -200, so a touch at y 250 here reaches the list at y 50.
        listOffset = -locationOnScreen[1] + screenTop.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // решаем, обрабатываем ли тач сами
                isTouchOnHandle = event.x < (App2.getLayoutDimensions().screenSize.width
                    - (rootWindowInsets?.systemWindowInsetRight ?: 0)
                )
                // Only touches left of the screen width minus the right system inset are handled
                // here; with width 1080 and inset 48, x of 1032 or more goes straight to the list.
                if(isTouchOnHandle) {

                    initialDelta = -1f
                    // The zone stays fixed for the whole gesture: y above headerHeight goes to the
                    // header handler, the rest to the queue handler.
                    touchHandler = if (event.y < headerHeight) this::onTouchForHeader else this::onTouchForPlayerQueue
                    touchHandler!!(event)
                } else {
                    // отдаём событие списку
                    dispatchToList(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if(isTouchOnHandle) {
                    // touchHandler is non-null here because DOWN set it whenever isTouchOnHandle
                    // is true.
                    touchHandler!!(event)
                } else {
                    dispatchToList(event)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if(isTouchOnHandle) {
                    val resolution = touchHandler!!(event)
                    // Cleared so that the next gesture needs a fresh choice on DOWN.
                    touchHandler = null
                    resolution
                  } else {
                    dispatchToList(event)
                }

            }
            else -> {
                dispatchToList(event)
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  Обработчики тача
    // ──────────────────────────────────────────────────────────────────────────

    private fun onTouchForPlayerQueue(event: MotionEvent): Boolean {
        // пока анимация не в ручном режиме, тач не обрабатываем
        if (viewHolder.queueState != null && viewHolder.queueState!!.state != AbsSwipeAnimator.SwipeState.MANUAL)
            // While the sheet is animating by itself, the touch is refused; a false result on
            // ACTION_DOWN also stops Android from delivering the rest of that gesture to this
            // view.
            return false
        return handlePlayerQueueTouch(event)
    }

    private fun onTouchForHeader(event: MotionEvent): Boolean = handleHeaderTouch(event)

    // ──────────────────────────────────────────────────────────────────────────
    //  ЗОНА 1. Header
    // ──────────────────────────────────────────────────────────────────────────
    private fun handleHeaderTouch(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            touchStartY = event.y
            true
        }
        MotionEvent.ACTION_MOVE -> {
            val delta =  event.y - touchStartY
            viewHolder.queueState?.onDrag(delta)
            true
        }
        MotionEvent.ACTION_UP -> {
            // Less than 100 ms from down to up counts as a tap and uses commit, while a longer
            // press uses forceCommit; either way the state is dropped.
            if (event.eventTime - event.downTime < 100) {
                // клик
                viewHolder.queueState?.commit(null)
            } else {
                viewHolder.queueState?.forceCommit(null)
            }
            viewHolder.queueState = null
            true
        }
        MotionEvent.ACTION_CANCEL -> {
            viewHolder.queueState?.rollback()
            viewHolder.queueState = null
            true
        }
        else -> true
    }

    // ──────────────────────────────────────────────────────────────────────────
    //  ЗОНА 2. Список
    // ──────────────────────────────────────────────────────────────────────────
    private fun handlePlayerQueueTouch(event: MotionEvent): Boolean = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            touchStartY = event.y
            cancelSent = false
            // A fresh queue item is created for each gesture, and the list still receives the
            // DOWN.
            viewHolder.queueState = TracklistPlayerQueueItem(viewHolder)
            dispatchToList(event) // отдаём событие списку
        }
        MotionEvent.ACTION_MOVE -> {
            val delta = event.y - touchStartY // «вниз» => >0
            when {
                // 2.1. свайп вверх → возвращаем лист на место и отдаём событие списку
                delta <= 0f -> {
                    // Resetting lets a later downward pull start the sheet drag from zero again.
                    initialDelta = -1f
                    // если лист сдвинут, возвращаем его в исходное положение
                    if(viewHolder.queueState?.offset != 0f) viewHolder.queueState?.onDrag(0f)
                    // After the one-time cancel the list gets no more moves, but the move is still
                    // reported as handled.
                    if (!cancelSent) dispatchToList(event) else true
                }

                // 2.2. вниз, но список ещё не на самом верху — отдаём списку
                layoutManager.findFirstCompletelyVisibleItemPosition() != 0 -> if (!cancelSent) dispatchToList(event) else true

                // 2.3 список на самом верху — тянем лист, а списку один раз отправляем отмену, когда превысили slop
                else -> {
                    // initialDelta records how far the finger had moved when the list reached its
                    // top, for example 40; at delta 100 the sheet is dragged by 60, so it starts
                    // moving without a jump.
                    if (initialDelta < 0f) initialDelta = delta
                    viewHolder.queueState?.onDrag(delta - initialDelta)
                    if (!cancelSent) {
                        if (delta > MyGestureDetector.getSlop()) {
                            // The same event is rewritten to ACTION_CANCEL and sent once after the
                            // pull passes the touch slop, which ends the list's own gesture.
                            event.action = MotionEvent.ACTION_CANCEL
                            cancelSent = true
                        }
                        dispatchToList(event)
                    }
                    true
                }
            }
        }
        MotionEvent.ACTION_UP -> {
            // Releasing from a list touch always force-commits the sheet, and the UP still goes to
            // the list.
            viewHolder.queueState?.forceCommit(null)
            viewHolder.queueState = null
            dispatchToList(event)
        }

        MotionEvent.ACTION_CANCEL -> {
            viewHolder.queueState?.rollback()
            viewHolder.queueState = null
            dispatchToList(event)
        }
        else -> dispatchToList(event)
    }

    private fun dispatchToList(event: MotionEvent): Boolean {
        // Сдвигаем координаты события на смещение списка
        event.offsetLocation(0f, listOffset)
        return list.dispatchTouchEvent(event)
    }

}
