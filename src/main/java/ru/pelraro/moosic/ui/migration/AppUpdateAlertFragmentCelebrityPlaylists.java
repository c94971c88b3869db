/*
 * Alert for CELEBRITY_PLAYLISTS, shown with its own layout. The binding exists from onCreateView
 * to onDestroyView, and in that window the base class reaches the button through getButton. Each
 * onResume records in the profile that the alert was shown, through an editor that is closed on
 * both the normal path and the error path.
 */
package ru.pelraro.moosic.ui.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.pelraro.moosic.model.types.profile.Profile;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateAlertCelebrityPlaylistsBinding;
import kotlin.Unit;
import unnamed.VersionedStore;

public final class AppUpdateAlertFragmentCelebrityPlaylists extends AbsAppUpdateAlertFragment {

    private UpdateAlertCelebrityPlaylistsBinding binding;

    /**
     * binding is non-null only from onCreateView until onDestroyView; outside that window this throws.
     */
    private UpdateAlertCelebrityPlaylistsBinding getBinding() {
        UpdateAlertCelebrityPlaylistsBinding updateAlertCelebrityPlaylistsBinding = this.binding;
        Intrinsics.checkNotNull(updateAlertCelebrityPlaylistsBinding);
        return updateAlertCelebrityPlaylistsBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        this.binding = UpdateAlertCelebrityPlaylistsBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here, so getBinding throws until onCreateView sets it again.
        this.binding = null;
    }
    

    @Override
    public void onResume() {
        super.onResume();
        // Marks the alert as shown every time onResume runs, not only the first time.
        Profile.V6 version = App2.getProfileVersion();
        // The editor is opened before the alert flag changes. closeFinally receives any error
        // thrown by the change, so a failure while closing is added to that error instead of
        // replacing it.
        VersionedStore.Editor transaction = version.edit();
        // the editor is closed whether or not the update throws
        try {
            version.getAlerts()
                    .setUpdatesCelebrityPlaylistsAlertShown(true);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(transaction, e);
            }
        }
        // On the normal path there is no cause, so an error thrown while closing propagates by
        // itself.
        CloseableKt.closeFinally(transaction, null);
    }

    @Override
    public TextView getButton() {
        // This is only valid while the view exists; the base class calls it from onViewCreated,
        // after onCreateView has set the binding.
        TextView textView = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.button");
        return textView;
    }
}
