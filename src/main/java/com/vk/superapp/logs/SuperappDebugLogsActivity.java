/*
 * Hosts the debug logs screen. onCreate applies a theme chosen through the service registry, sets
 * the content layout, and places a DebugLogsFragment into the container view.
 */
package com.vk.superapp.logs;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DebugLogsFragment;
import unnamed.ServiceRegistry;
import unnamed.ViewIds2;
import unnamed.SnackbarLayoutRes;

public final class SuperappDebugLogsActivity extends AppCompatActivity {
    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(ServiceRegistry.getInternalUi().getColor(ServiceRegistry.getUi()));
        setContentView(SnackbarLayoutRes.snackbarLayoutId);
        // The fragment is added only when none is present. After the activity is recreated, the
        // fragment the manager restored is kept instead of a second one being stacked on it.
        if (getSupportFragmentManager().findFragmentById(ViewIds2.menuButtonId) == null) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds2.menuButtonId, new DebugLogsFragment()).commit();
        }
    }
}
