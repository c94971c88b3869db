/*
 * Decides whether an event may pass, using per-type rules plus a disabled flag and three expiring
 * windows (pause, suspend, backoff). setSelected with selected=true accepts only certain action or
 * anonymous events; with false it defers to isAllowed. The window checks clear expired deadlines
 * as a side effect, and clear() resets all three.
 */
package unnamed

import android.util.Log
import java.util.Locale

open class StatEventFilter internal constructor(filteredEvents: List<String> = java.util.ArrayList<String>()) : SelectionController {
  private val clock: SystemClock = SystemClock()

  /**
   * Entries are matched against lowercased action type names. An empty set lets every ActionEvent
   * through and makes isActive false.
   */
  private val filterSet = HashSet<String>()
  private var pauseUntilSec: Long = 0
  private var backoffUntilMs: Long = 0
  private var suspendedUntilMs: Long = 0

  private var disabled = false

  init {
    filterSet.addAll(filteredEvents)
    clear()
  }

  override fun isActive(): Boolean = filterSet.isNotEmpty()

  override fun clear() {
    pauseUntilSec = 0
    backoffUntilMs = 0
    suspendedUntilMs = 0
  }

  protected fun isAllowed(event: Event): Boolean {
    if (event is PrivacyEvent && (event as PrivacyEvent).isTrackableEvent()) {
      return true
    }
    // Example: a type named Click becomes "click" and matches the entry "click". An entry "Click"
    // never matches.
    if (event is ActionEvent && (filterSet.isEmpty() || filterSet.contains(event.getType().name.toLowerCase(Locale.US)))) {
      return true
    }
    if (event is StatDevNullEvent) {
      return true
    }
    if (event is AnonymousEvent) {
      val anonymousEvent = event as AnonymousEvent
      // Each anonymous event reports its window's state, so a pause-type event passes only while
      // paused.
      if (anonymousEvent.isPauseType()) return isPaused()
      if (anonymousEvent.isSuspendType()) return isSuspended()
      return if (anonymousEvent.isBackoffType()) isBackedOff() else false
    }
    return false
  }

  fun isSuspended(): Boolean {
    if (disabled) {
      return true
    }
    // Zero means no window. Once the deadline passes, the field is zeroed so later calls skip the
    // clock read.
    if (suspendedUntilMs != 0L) {
      if (clock.nowMicros() < suspendedUntilMs) {
        return true
      }
      suspendedUntilMs = 0
    }
    return false
  }

  override fun setSelected(event: Event, selected: Boolean): Boolean {
    if (selected) {
      // This path ignores filterSet and every window.
      var allowedAnon = event is ActionEvent && event.getEvent() is TypeAction
      if (!allowedAnon && event is AnonymousEvent) {
        val anonymousEvent = event as AnonymousEvent
        allowedAnon =
                anonymousEvent.isAllowedFlagA() || anonymousEvent.isAllowedFlagM() || anonymousEvent.isAllowedFlagC() || anonymousEvent.isAllowedFlagR()
      }
      if (allowedAnon) {
        return true
      }
      Log.w("Stat", "Trying to send not allowed anonymous event $event")
      return false
    }
    if (isAllowed(event)) {
      return true
    }
    return false
  }

  /**
   * isPaused may zero an expired pauseUntilSec.
   */
  override  fun isSelectable(): Boolean = !isPaused()

  fun isPaused(): Boolean {
    if (disabled) {
      return true
    }
    if (pauseUntilSec > 0) {
      // The deadline is compared with currentTime()/1000, so it must be stored in that scaled
      // unit.
      if (clock.currentTime() / 1000 < pauseUntilSec) {
        return true
      }
      pauseUntilSec = 0
    }
    return false
  }

  fun isBackedOff(): Boolean {
    if (disabled) {
      return true
    }
    if (backoffUntilMs != 0L) {
      if (clock.nowMicros() < backoffUntilMs) {
        return true
      }
      backoffUntilMs = 0
    }
    return false
  }

  companion object
}
