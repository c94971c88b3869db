/*
 * Base for objects that announce tracklist changes: subclasses implement onTracklistChanged, and
 * the notifier returned by getNotifier hands a tracklist to Handler2 callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.types.TracklistId;

public abstract class TracklistNotifier<TTracklist extends TracklistId> {
    /**
     * Bound to this instance as sender; notifyHandler null-checks handler, sender and args, then
     * passes only args on, so Handler2 never sees the sender.
     */
    private final SenderBoundHandler<Handler2<TTracklist>, TracklistNotifier<TTracklist>, TTracklist> notifier = new SenderBoundHandler<Handler2<TTracklist>, TracklistNotifier<TTracklist>, TTracklist>(this) {
        @Override
        protected void notifyHandler(Handler2<TTracklist> handler, TracklistNotifier<TTracklist> sender, TTracklist args) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(sender, "sender");
            Intrinsics.checkNotNullParameter(args, "args");
            handler.handle(args);
        }
    };

    public abstract void onTracklistChanged(TTracklist ttracklist);

    public final SenderBoundHandler<Handler2<TTracklist>, TracklistNotifier<TTracklist>, TTracklist> getNotifier() {
        return this.notifier;
    }

    public interface Handler2<TTracklist extends TracklistId> {
        void handle(TTracklist ttracklist);
    }
}
