/*
 * Singleton TrackingListener that records, for each TrackingElement, the clock times of its first
 * and latest track call in a static map. On the first call for an element, and only when a mode is
 * given, it asks QueueController to dispatch that mode. The text getters return the stored times
 * as strings, or 0 for an element never tracked. clear empties the map, so the next track of any
 * element counts as a first interaction again.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class InteractionTracker implements TrackingListener {
	public static final InteractionTracker INSTANCE = new InteractionTracker();
	/**
	 * Read once at class load and shared by every track call.
	 */
	private static final TimeSource clock = TimeSources.INSTANCE.getDefault();
	private static HashMap<TrackingElement, InteractionTime> timesByElement = new HashMap<>();

	private InteractionTracker() {}

	@Override
	public void track(TrackingElement trackingElement, Scheduler.Mode mode) {
		Intrinsics.checkNotNullParameter(trackingElement, "trackingElement");
		InteractionTime lastInteractionTimes = timesByElement.get(trackingElement);
		boolean isFirstInteraction = lastInteractionTimes == null;
		long clock = this.clock.now();
		// A new element gets now as both first and last time; a known one keeps its first time and
		// takes now as last, since mask 1 makes copy$default keep the original firstTime.
		InteractionTime update = lastInteractionTimes == null
				? new InteractionTime(clock, clock)
				: InteractionTime.copy$default(lastInteractionTimes, 0L, clock, 1, null);
		timesByElement.put(trackingElement, update);
		// Dispatch happens once per element until clear is called; a null mode records the time
		// without dispatching.
		if (isFirstInteraction && mode != null) {
			QueueController.dispatch$default(QueueController.INSTANCE, mode, null, 2, null);
		}
	}

	private InteractionTime timeOf(TrackingElement trackingElement) {
		// Mask 3 zeroes both fields, so an untracked element reports "0" for either time.
		return timesByElement.get(trackingElement) != null ? timesByElement.get(trackingElement) : new InteractionTime(0L, 0L, 3, null);
	}

	public final String firstTimeText(TrackingElement trackingElement) {
		Intrinsics.checkNotNullParameter(trackingElement, "element");
		return String.valueOf(this.timeOf(trackingElement).getFirstTime());
	}

	public final String lastTimeText(TrackingElement trackingElement) {
		Intrinsics.checkNotNullParameter(trackingElement, "element");
		return String.valueOf(this.timeOf(trackingElement).getLastTime());
	}

	public final void clear() {
		timesByElement.clear();
	}

	public static final class InteractionTime implements Serializable {
		private final long firstTime;
		private final long lastTime;

		public InteractionTime() {
			this(0L, 0L, 3, null);
		}

		public InteractionTime(long firstTime, long lastTime) {
			this.firstTime = firstTime;
			this.lastTime = lastTime;
		}

		// Bits of mask mark arguments that fall back to 0
		public InteractionTime(long firstTime, long lastTime, int mask, DefaultConstructorMarker marker) {
			// Mask 3, as used by the no-argument constructor, yields (0, 0) whatever times are
			// passed.
			this((mask & 1) != 0 ? 0L : firstTime, (mask & 2) != 0 ? 0L : lastTime);
		}

		public final long getFirstTime() {
			return this.firstTime;
		}

		public final long getLastTime() {
			return this.lastTime;
		}

		public final InteractionTime copy(long firstTime, long lastTime) {
			return new InteractionTime(firstTime, lastTime);
		}

		// Bits of mask mark arguments that keep the original's value
		public static InteractionTime copy$default(InteractionTime original, long firstTime, long lastTime, int mask, Object marker) {
			// On an original of (10, 20), copy$default(original, 0, 50, 1, null) gives (10, 50).
			if ((mask & 1) != 0) {
				firstTime = original.firstTime;
			}
			if ((mask & 2) != 0) {
				lastTime = original.lastTime;
			}
			return original.copy(firstTime, lastTime);
		}

		@Override
		public String toString() {
			return "InteractionTime(firstTime=" + this.firstTime + ", lastTime=" + this.lastTime + ")";
		}

		@Override
		public int hashCode() {
			// Both fields feed the hash, matching equals, so equal times hash alike.
			int result = Long.hashCode(this.firstTime);
			return result * 31 + Long.hashCode(this.lastTime);
		}

		@Override
		public boolean equals(Object another) {
			// The same instance is equal at once; otherwise the other must be an InteractionTime
			// with both times equal.
			if (this != another) {
				if (!(another instanceof InteractionTime)) {
					return false;
				}
				if (this.firstTime != ((InteractionTime) another).firstTime) {
					return false;
				}
				if (this.lastTime != ((InteractionTime) another).lastTime) {
					return false;
				}
			}
			return true;
		}
	}
}
