/*
 * Base activity that logs every lifecycle callback through Logger2 and keeps started and resumed
 * flags for callers. It applies the current theme in onCreate, reports the screen to analytics in
 * onStart and onStop, and attaches itself to the session tracker only from onResume to onPause.
 * When a permission result arrives, it adds the requested permissions to the versioned store. Then
 * it either calls the onPermissionsDenied hook when any permission was refused, or, if
 * showsDeniedMessage is set, shows an optional toast and finishes.
 */
package ru.pelraro.moosic.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;

import androidx.core.app.ActivityCompat;
import unnamed.App2;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.VersionedStore;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
    private boolean started;
    private boolean resumed;

    public final boolean isStarted() {
        return this.started;
    }

    public final boolean isActivityResumed() {
        return this.resumed;
    }

    /**
     * Called from onStart. Subclasses that override it should call super to keep the activity
     * logged with the screen tracker.
     */
    protected void subscribe() {
        App2.getAnalytics().getScreenTracker().logActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.logObject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logObject(this);
        // Runs after super.onCreate, so a subclass that inflates its layout after calling super
        // gets the current theme.
        this.setTheme(App2.getApp().getThemeWrapper().getCurrentTheme().getThemeRes());
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Logger2.logObject(this);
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
    protected void onDestroy() {
        super.onDestroy();
        Logger2.logObject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
        Logger2.logObject(this);
        App2.getSessionTracker().detachActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Logger2.logObject(this);
    }

    private boolean showsDeniedMessage;
    private int deniedMessageResId;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array skips both the recording and the denied handling.
        if(grantResults.length == 0) {
            return;
        }

        // The editor is opened before the set changes. closeFinally closes it whether or not the
        // block throws, attaching any close failure to the error.
        VersionedStore.Editor editor = App2.getAppVersion().edit();
        Throwable error = null;

        try {
            HashSet<String> requestedPermissions = App2.getAppVersion().requestedPermissions;
            Intrinsics.checkNotNullExpressionValue(requestedPermissions, "config().requestedPermissions");
            // Every permission in the request is added, granted or not. The HashSet drops
            // duplicates.
            CollectionsKt.addAll(requestedPermissions, permissions);
        } catch(Throwable e) {
            error = e;

            throw e;
        } finally {
            CloseableKt.closeFinally(editor, error);
        }

        if(!this.showsDeniedMessage) {
            boolean anyDenied = false;
            // Any result other than 0 (PERMISSION_GRANTED) counts as a denial.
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
            int messageResId = this.deniedMessageResId;
            // A zero resource id means no toast; the activity still finishes.
            if(messageResId != 0) {
                Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
            }

            ActivityCompat.finishAfterTransition(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
        Logger2.logObject(this);
        // The activity is attached to the tracker only between onResume and onPause, so only a
        // resumed activity is the current one.
        App2.getSessionTracker().attachActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        Logger2.logObject(this);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.started = true;
        Logger2.logObject(this);
        this.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.started = false;
        Logger2.logObject(this);
        // Paired with the logActivity call in subscribe() from onStart.
        App2.getAnalytics().getScreenTracker().onActivityStopped(this);
    }
}
