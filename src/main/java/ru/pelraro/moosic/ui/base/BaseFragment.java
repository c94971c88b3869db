/*
 * Fragment base that logs each lifecycle callback through Logger2 and, on every resume, logs a
 * screen named after the runtime class. On permission results it follows the same steps as
 * BaseActivity. It adds the requested permissions to the versioned store, then calls the
 * onPermissionsDenied hook when any result is not 0. If showsDeniedMessage is set, it instead
 * shows an optional toast and finishes the host activity. isActive2 reports false for every
 * instance that does not override it.
 */
package ru.pelraro.moosic.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.VersionedStore;
import unnamed.ScreenTracker;
import unnamed.Toggleable2;

public class BaseFragment extends Fragment implements Toggleable2 {
    private boolean showsDeniedMessage;
    private int deniedMessageResId;

    @Override
    public boolean isActive2() {
        return false;
    }

    /**
     * Empty hook, called only when at least one permission was refused and no denied message is
     * set.
     */
    protected void onPermissionsDenied(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Logger2.logObject(this);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Logger2.logObject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logObject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.logObject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.logObject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.logObject(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array skips both the recording and the denied handling.
        if(grantResults.length == 0) {
            return;
        }

        // closeFinally closes the editor whether or not the update throws, attaching any close
        // failure to the error.
        VersionedStore.Editor editor = App2.getAppVersion().edit();
        Throwable error = null;

        try {
            HashSet<String> requestedPermissions = App2.getAppVersion().requestedPermissions;
            Intrinsics.checkNotNullExpressionValue(requestedPermissions, "config().requestedPermissions");
            // Adds every permission in the request, granted or not; duplicates collapse in the
            // set.
            CollectionsKt.addAll(requestedPermissions, permissions);
        } catch(Throwable e) {
            error = e;

            throw e;
        } finally {
            CloseableKt.closeFinally(editor, error);
        }

        if(!this.showsDeniedMessage) {
            boolean anyDenied = false;
            for (int result : grantResults) {
                if(result != 0) {
                    anyDenied = true;
                    break;
                }
            }

            if(!anyDenied) {
                return;
            }

            this.onPermissionsDenied(requestCode, permissions, grantResults);
        } else {
            // requireActivity throws if the fragment is not attached. The toast and finish both
            // target the host activity.
            FragmentActivity activity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            int messageResId = this.deniedMessageResId;
            if(messageResId != 0) {
                Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
            }

            ActivityCompat.finishAfterTransition(activity);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.logObject(this);
        ScreenTracker screenTracker = App2.getAnalytics().getScreenTracker();
        // getClass() gives the runtime subclass, so each screen reports its own simple name with
        // an empty second argument.
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "javaClass.simpleName");
        screenTracker.logScreen(simpleName, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.logObject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.logObject(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.logObject(this);
    }
}
