/*
 * Carries a web app's request to show a clip box to the clips service and reports the outcome back
 * through the bridge. showClipBox validates and parses the JSON params, starts the clip box and,
 * on its first call, subscribes handleEvent to the event bus. handleEvent filters bus items by
 * presenter id and tracked requests, then turns failures into error replies, results into empty
 * success replies and retry tasks into clip events. Both paths share clipBoxShown and
 * pendingRequests: a successful show sets the flag, and retained events clear it and start
 * tracking their request.
 */
package unnamed;
import io.reactivex.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import kotlin.TuplesKt;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClipBoxHandler {
    private final BridgeHost bridge;
    /**
     * Set once a clip box was started and tracked; while true, showClipBox returns early, and a
     * retained bus item clears it so a later call can show again.
     */
    private boolean clipBoxShown;
    /**
     * Guards subscribeEvents so the bus subscription is made only once per handler.
     */
    private boolean subscribed;

    /**
     * Holds (time value, label) pairs of retained items until a persistent item with the same pair
     * removes them; handleEvent checks it to decide whether a DELETED failure matching the
     * presenter id is handled.
     */
    private final HashSet<Pair<Long, String>> pendingRequests;

    public ClipBoxHandler(BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");

        this.bridge = bridge;
        pendingRequests = new HashSet<>();
    }

    /**
     * Called for every TimedItem published on the bus once subscribed. Items whose time value
     * differs from the presenter id, or that arrive while no presenter exists, are never skipped.
     */
    private final void handleEvent(final TimedItem q) throws JSONException {
        final StoryModel.StoryPresenter presenter = bridge.getStoryPresenter();

        // Events of the current app are skipped, unless they report a deletion that is not tracked in pendingRequests
        final boolean skip;

        if (presenter != null && q.getTimeMillis() == presenter.getPresenterId()) {
            if (q instanceof RequestWithDescription && ((RequestWithDescription) q).getDescription() instanceof ClipFailure && ((ClipFailure) ((RequestWithDescription) q).getDescription()).getReason() == ClipFailureReason.DELETED) {
                skip = pendingRequests.contains(TuplesKt.to(q.getTimeMillis(), q.getLabel()));
            } else {
                skip = true;
            }
        } else {
            skip = false;
        }

        if (!skip) {
            // A retained item both re-enables showClipBox and starts tracking its pair; if the
            // same item is also persistent, the removal below runs afterwards, so the pair ends up
            // untracked.
            if (q.isRetained()) {
                clipBoxShown = false;
                pendingRequests.add(TuplesKt.to(q.getTimeMillis(), q.getLabel()));
            }

            if (q.isPersistent()) {
                pendingRequests.remove(TuplesKt.to(q.getTimeMillis(), q.getLabel()));
            }

            if (q instanceof RequestWithDescription) {
                final RequestWithDescription rq = (RequestWithDescription) q;
                // Items with an empty label are ignored and produce no reply.
                if (rq.getLabel().length() == 0) {
                    return;
                }

                // Only ClipFailure descriptions are handled; any other description type throws
                // NoWhenBranchMatchedException from the bus callback.
                if (!(rq.getDescription() instanceof ClipFailure)) {
                    throw new NoWhenBranchMatchedException();
                }

                final ClipFailureReason reason = ((ClipFailure) rq.getDescription()).getReason();

                final VkAppsErrors.Client tp;

                // DELETED and CANCELLED both reach the app as USER_DENIED, and ERROR as
                // UNKNOWN_ERROR; a reason outside these three throws.
                switch (reason) {
                    default:
                        throw new NoWhenBranchMatchedException();
                    case DELETED:
                    case CANCELLED:

                        tp = VkAppsErrors.Client.USER_DENIED;
                        break;
                    case ERROR:
                        tp = VkAppsErrors.Client.UNKNOWN_ERROR;
                        break;
                }

                if (!(rq.getDescription() instanceof ClipFailure)) {
                    throw new NoWhenBranchMatchedException();
                }


                bridge.sendError(JsApiMethodType.SHOW_CLIP_BOX, tp, (String) null, (String) null, rq.getLabel());
            } else if (q instanceof BridgeClipResultEvent) {
                final BridgeClipResultEvent resultEvent = (BridgeClipResultEvent) q;
                if (resultEvent.getLabel().length() == 0) {
                    return;
                }

                // A successful clip result is answered with an empty JSON object and the item's
                // label.
                bridge.sendResult(JsApiMethodType.SHOW_CLIP_BOX, new JSONObject(), resultEvent.getLabel());
            } else if (q instanceof TimestampedRetryTask) {
                final TimestampedRetryTask task = (TimestampedRetryTask) q;
                if (task.getLabel().length() == 0) {
                    return;
                }

                // When the bridge's stored request id for SHOW_CLIP_BOX is not this task's label,
                // validate is called with a JSON body holding the label as request_id before the
                // event is sent; its return value is not checked.
                if (!Intrinsics.areEqual(bridge.getRequestId(JsApiMethodType.SHOW_CLIP_BOX), task.getLabel())) {
                    BridgeHost.DefaultImpls.validate(bridge, JsApiMethodType.SHOW_CLIP_BOX, new JSONObject().put("request_id", task.getLabel()).toString(), false, 4, null);
                }


                {
                    final BridgeHost bridge = this.bridge;
                    final JsApiMethodType method = JsApiMethodType.SHOW_CLIP_BOX;

                    // The event name comes from the task's created job, and the payload carries
                    // the retry count as clip_id plus the clip owner id.
                    bridge.sendEvent(method, task.createJob().getFullName(), (new JSONObject()).put("clip_id", task.getRetryCount()).put("clip_owner_id", task.getClipOwnerId()));
                }
            }
        }
    }

    private final void subscribeEvents(final StoryModel.StoryPresenter presenter) {
        if (!subscribed) {
            // ofType lets only TimedItem instances through to handleEvent; the resulting
            // Disposable is then passed to applyChain together with the presenter's view.
            final Disposable it = EventBus.companion.getInstance().asObservable().ofType(TimedItem.class).subscribe(q -> handleEvent(q));

            Intrinsics.checkNotNullExpressionValue(it, "vkUiRxBus\n              \u2026subscribe(::handleEvents)");
            DisposableExtensions.applyChain(it, presenter.getView());
            subscribed = true;
        }
    }

    /**
     * Entry point for the SHOW_CLIP_BOX call, with params as the raw JSON string. Past validation
     * every failure path replies with an error, while an absent presenter, an already shown clip
     * box or a rejected validation return with no reply from this method.
     */
    public final void showClipBox(final String params) {
        final StoryModel.StoryPresenter presenter = bridge.getStoryPresenter();
        if (presenter == null) {
            return;
        }

        // Subscription happens before the shown check, so even a call that is ignored sets up
        // event handling.
        subscribeEvents(presenter);

        if (clipBoxShown) {
            return;
        }

        if (!BridgeHost.DefaultImpls.validate(bridge, JsApiMethodType.SHOW_CLIP_BOX, params, false, 4, null)) {
            return;
        }
        {

            // Reached only if validate accepted the call; a null string then yields
            // MISSING_PARAMS.
            if (params == null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_CLIP_BOX, VkAppsErrors.Client.MISSING_PARAMS, (String) null, (String) null, (String) null, 28, (Object) null);
                return;
            }
        }

        try {

            final JSONObject j = new JSONObject(params);
            // optString gives an empty string when request_id is absent, and that value is passed
            // to the clips service as is.
            final String request_id = j.optString("request_id");

            {
                final ClipBoxParams clipBoxParams = ClipBoxParams.Parser.parse(j);
                final Disposable clipBox = ServiceRegistry.getClipsBridge().showClipBox(clipBoxParams, presenter.getPresenterId(), request_id);

                Unit result = null;

                // The clip box counts as shown only when the service returns a Disposable,
                // applyChain yields non-null, and a tracker exists and records the call without
                // throwing; otherwise result stays null.
                if (clipBox != null && DisposableExtensions.applyChain(clipBox, presenter.getView()) != null) {
                    Unit sent;
                    try {

                        Tracker sender = presenter.getTracker();
                        if (sender != null) {
                            sender.track(JsApiMethodType.SHOW_CLIP_BOX.getFullName(), (String) null);
                            sent = Unit.INSTANCE;
                        } else {
                            sent = null;
                        }
                    } catch (Throwable e) {
                        sent = null;
                    }

                    if (sent != null) {
                        clipBoxShown = true;
                        result = Unit.INSTANCE;
                    }
                }

                // If any of those steps fails, including a missing tracker after the clip box was
                // started, the reply is UNSUPPORTED_PLATFORM and clipBoxShown stays false.
                if (result == null) {
                    BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_CLIP_BOX, VkAppsErrors.Client.UNSUPPORTED_PLATFORM, (String) null, (String) null, (String) null, 28, (Object) null);
                }

            }
        } catch (JSONException e) {
            // A JSONException from anywhere in the try block, such as malformed params, is logged
            // and answered with UNKNOWN_ERROR.
            final Throwable it = e;
            AppLogger2.INSTANCE.errorCause(it);
            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_CLIP_BOX, VkAppsErrors.Client.UNKNOWN_ERROR, (String) null, (String) null, (String) null, 28, (Object) null);
        }
    }
}
