/*
 * Process-wide tracker of backend availability, based on a ping endpoint. checkAvailability runs a
 * synchronous ping unless a ping chain is already pending. A non-200 reply marks the server
 * unavailable and may post an alert screen, and later 200 replies move it through RESTARTING back
 * to AVAILABLE. Each real state change notifies availabilityChanged listeners, and while the
 * server is not available the ping reschedules itself after the Retry-After delay or 30 seconds.
 */
package unnamed;

import ru.pelraro.moosic.ui.base.ServerUnavailableAlertActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class ServerAvailability {

	public interface StateListener {
			 void onStateChanged();
	}

	/**
	 * Set when the alert activity starts and cleared only on return to AVAILABLE, so
	 * setUnavailable posts no further alert while it stays set.
	 */
	private static boolean alertShown;
	public static final ServerAvailability INSTANCE = new ServerAvailability();
	private static ServerState state;
	private static int retryCount;
	private static long retryDelay;
	/**
	 * True while a ping chain is pending; checkAvailability skips pinging while it is set.
	 */
	private static volatile boolean pinging;
	private final static SenderBoundHandler<StateListener, ServerAvailability, Unit> availabilityChanged
			= new SenderBoundHandler<StateListener, ServerAvailability, Unit>(INSTANCE) {
		/**
		 * @param handler Обработчик
		 * @param sender отправитель
		 * @param args аргументы вызова
		 */
		@Override
		protected void notifyHandler( StateListener handler,  ServerAvailability sender,  Unit args) {
			Intrinsics.checkNotNullParameter(handler, "handler");
			Intrinsics.checkNotNullParameter(sender, "sender");
			Intrinsics.checkNotNullParameter(args, "args");
			handler.onStateChanged();
		}
	};

	public enum ServerState {
		AVAILABLE,
		UNAVAILABLE,
		RESTARTING
	}

	static {
		state = ServerState.AVAILABLE;
	}

	private ServerAvailability() {
	}

	private final synchronized void pingServer() {
		pinging=true;
		Downloader request = null;
		try {
			request = Downloader
				.request(App2.getAppVersion().getDebug().getApiSet().clientApi + ("/intermission/ping")).setProtocol(Downloader.HttpMethod.GET).build();
			Intrinsics.checkNotNullExpressionValue(request, "builder(pingUrl)\n       \u2026\n                .build()");

			// Default wait in seconds; a numeric Retry-After header overrides it, and a
			// non-numeric one is ignored.
			long delay = 30L;
			String retryAfterHeader = request.getHeader("Retry-After");
			if (retryAfterHeader != null) {
				Long parsedDelay = StringsKt.toLongOrNull(retryAfterHeader);
				if (parsedDelay != null) {
					delay = parsedDelay;
				}
			}

			retryDelay = delay;

			if (request.getResponseCode() == 200) {
				// When AVAILABLE, the chain stops without rescheduling. From UNAVAILABLE a success
				// moves to RESTARTING with count 1, and each further success raises the count
				// until it reaches 3. Three consecutive 200s therefore restore AVAILABLE, and any
				// non-200 between them drops back to UNAVAILABLE with count 0.
				switch (state) {
					case AVAILABLE:
						pinging = false;
						App2.getSearchEngine().onSuccess(App2.getApp());
						String date = request.getHeader("Date");
						if (date != null) {
							App2.getTimeSource().updateServerTime(date);
						}
						return;
					case UNAVAILABLE:
						setRestarting();
						break;
					case RESTARTING:
						if (++retryCount >= 3) {
							setAvailable();
							return;
						}
						break;
					default:
						return;
				}
			} else {
				setUnavailable();
			}

			schedulePing();
		} catch (IOException | AssertionError | NullPointerException e) {
			// ошибки сети и разбора ответа пропускаются
			pinging = false; // the chain ends here: a later check pings again
		} catch (Exception e) {
			CrashReporter.INSTANCE.recordCrash(e);
			pinging = false;
		} finally {
			if (request != null) {
				// The request is cancelled on every exit, including the early returns inside the
				// switch.
				request.cancel();
			}
		}
	}

	private static final void showUnavailableAlert() {
		Activity activity = App2.getSessionTracker().getActivity();
		if (activity == null) {
			return;
		}

		Intent intent = new Intent(activity, ServerUnavailableAlertActivity.class);
		activity.startActivity(intent);
		alertShown = true;
	}

	private final void setUnavailable() {
		setState(ServerState.UNAVAILABLE);
		retryCount = 0;
		// The alert is posted to the main thread only when none is showing and an activity exists;
		// showUnavailableAlert checks for an activity again when it runs.
		if (!alertShown && App2.getSessionTracker().hasActivity()) {
			PriorityExecutors.mainHandler.post(ServerAvailability::showUnavailableAlert);
		}
	}

	private final void setAvailable() {
		setState(ServerState.AVAILABLE);
		retryCount = 0;
		App2.getSearchEngine().onSuccess(App2.getApp());
		retryDelay = 0L;
		pinging = false;
		alertShown = false;
	}

	private final void setRestarting() {
		setState(ServerState.RESTARTING);
		retryCount = 1;
	}

	private final void schedulePing() {
		PriorityExecutors.scheduledExecutor.schedule(() -> pingServer(), retryDelay, TimeUnit.SECONDS);
	}

	private final void setState(ServerState newState) {
		// Listeners fire only on an actual change, so repeated UNAVAILABLE results notify once.
		if (state != newState) {
			state = newState;
			ServerAvailability.availabilityChanged.invoke(Unit.INSTANCE);
		}
	}

	public final SenderBoundHandler<StateListener, ServerAvailability, Unit> getAvailabilityChanged() {
		return availabilityChanged;
	}

	public final boolean isAvailable() {
		return state == ServerState.AVAILABLE;
	}

	/**
	 * The caller blocks on the network when no chain is pending; while one is pending, the last
	 * known state is returned at once.
	 */
	public final synchronized boolean checkAvailability() {
		if (!pinging) {
			pingServer();
		}

		return isAvailable();
	}
}
