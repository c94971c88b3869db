/*
 * Supplies a default track-deletion flow for any ActivityHost2 implementer. deleteTrack counts the
 * track's references in the database. When there is more than one and isDontShowAgain is false, it
 * asks for confirmation through a dialog on the host's MainActivity; otherwise it deletes at once.
 * Either path removes the track via the tracklist store, runs onDeleted if it is non-null, and
 * shows a removed-from-device message. The default isDontShowAgain returns false and the default
 * setDontAskAgain does nothing, so the checkbox choice only has an effect in implementers that
 * override both.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface TrackDeleteHandler extends ActivityHost2 {
    default void setDontAskAgain(boolean value) {
        TrackDeleteHelper.applyDontAskAgain(this, value);
    }

    default boolean isDontShowAgain() {
        return TrackDeleteHelper.defaultDontShowAgain(this);
    }

    default void deleteTrack(TrackId trackId, Function0<Unit> onDeleted) {
        TrackDeleteHelper.deleteTrackWithConfirm(this, trackId, onDeleted);
    }

    /**
     * Holds the interface's default bodies as static methods, each taking the handler as its first
     * argument.
     */
    final class TrackDeleteHelper {
        public static void deleteTrackWithConfirm(final TrackDeleteHandler handler, final TrackId trackId, final Function0<Unit> onDeleted) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");

            int entriesCount = App2.getDatabase().getTrackDao().countTrackReferences(trackId);

            // A count of 0 or 1, or a true isDontShowAgain, skips the dialog and deletes
            // immediately.
            if (entriesCount > 1 && !handler.isDontShowAgain()) {
                final MainActivity activity = handler.getMainActivity();
                // With no activity, the method returns without deleting, calling onDeleted or
                // showing a message.
                if (activity == null) {
                    return;
                }
                ConfirmDialog.Builder builder =
                        new ConfirmDialog.Builder(activity, App2.getApp().getString(R.string.delete_track_from_other_tracklist));
                String checkboxTitle = App2.getApp().getString(R.string.dont_show_again);
                ConfirmDialog.Builder checkboxBuilder = builder.setCheckbox(checkboxTitle, true);
                // The dialog receives this as a Function1; invoke casts its argument to Boolean
                // and passes the checkbox state on.
                final class DeleteConfirmCallback extends Lambda implements Function1 {
                    DeleteConfirmCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object o) {
                        handleConfirm((Boolean) o);
                        return Unit.INSTANCE;
                    }

                    public final void handleConfirm(boolean checked) {
                        // Stores the checkbox choice before deleting; with the default
                        // applyDontAskAgain this stores nothing.
                        handler.setDontAskAgain(checked);

                        // On this path onDeleted runs before the track is removed from the store,
                        // the reverse of the no-dialog path.
                        Function0<Unit> ip = onDeleted;
                        if (ip != null) {
                            ip.invoke();
                        }

                        App2.getDataManager().getTracklistStore().removeTrack(trackId);
                        new ThemedMessage(R.string.removed_from_device, new Object[0]).show();
                    }
                }

                // In the dialog branch the track is removed only inside DeleteConfirmCallback, so
                // nothing is deleted unless the dialog invokes it.
                ConfirmDialog.Builder confirmBuilder = checkboxBuilder.setConfirmListener(new DeleteConfirmCallback());
                String deleteText = App2.getApp().getString(R.string.delete);
                confirmBuilder.setPositiveButton(deleteText).build().show();
            } else {
                // Here removal happens first and onDeleted runs after it.
                App2.getDataManager().getTracklistStore().removeTrack(trackId);
                if (onDeleted != null) {
                    onDeleted.invoke();
                }
                Object[] args = new Object[0];
                new ThemedMessage(R.string.removed_from_device, args).show();
            }
        }

        // Default implementations of the interface methods.
        public static boolean defaultDontShowAgain(TrackDeleteHandler handler) {
            return false;
        }

        public static MainActivity getActivity(TrackDeleteHandler handler) {
            return ActivityHost2.DefaultImpls.getMainActivity(handler);
        }

        public static void applyDontAskAgain(TrackDeleteHandler handler, boolean value) {
        }
    }
}
