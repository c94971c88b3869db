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

/**
 * Celebrity playlists alert. AppUpdateAlertActivity applies the dark style for this type.
 */
public final class AppUpdateAlertFragmentCelebrityPlaylists extends AbsAppUpdateAlertFragment {

    private UpdateAlertCelebrityPlaylistsBinding binding;

    /**
     * binding is non-null only from W5 until Z5; outside that window this throws.
     */
    private UpdateAlertCelebrityPlaylistsBinding getBinding() {
        UpdateAlertCelebrityPlaylistsBinding updateAlertCelebrityPlaylistsBinding = this.binding;
        Intrinsics.checkNotNull(updateAlertCelebrityPlaylistsBinding);
        return updateAlertCelebrityPlaylistsBinding;
    }

    @Override
    public View W5(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = UpdateAlertCelebrityPlaylistsBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void Z5() {
        super.Z5();
        // Cleared here, so getBinding throws until W5 sets it again.
        this.binding = null;
    }
    

    @Override
    public void n6() {
        super.n6();
        // Marks the alert as shown every time n6 runs, not only the first time.
        Profile.V6 version = App2.getProfileVersion();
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
        // Success path: the editor is closed with no cause.
        CloseableKt.closeFinally(transaction, null);
    }

    @Override
    public TextView getButton() {
        TextView textView = getBinding().button;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.button");
        return textView;
    }
}
