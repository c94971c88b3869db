/*
 * Seeds the app's shared preferences with a common id and its dirty flag, checks that the manifest
 * exports CommonIdService, then binds the service and reads both values back through the provider
 * interface. The preference file and key names must match the ones the service reads, or the
 * returned bundle would lack the stored values.
 */
package com.vk.commonid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.RuntimeEnvironment;

import com.vk.commonid.host.CommonIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ICommonIdProvider;

/** Job J3: another app binds CommonIdService and reads the common id this app keeps. */
@RunWith(RobolectricTestRunner.class)
public class CommonIdServiceTest {
    @Test
    public void boundServiceHandsOutTheStoredCommonId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit finishes the write before it returns, so both values are in place before the
        // service is created below.
        app.getSharedPreferences("__common_id_prefs__", Context.MODE_PRIVATE).edit()
                .putString("__common_id_value__", "cid-42").putBoolean("__common_id_dirty__", true).commit();
        // Another app binds the service by its name: the manifest declares it, exported.
        Intent bind = new Intent().setClassName(app.getPackageName(), CommonIdService.class.getName());
        // Resolving the intent through the package manager reads the manifest entry, so this fails
        // if the service is not declared or not exported.
        assertTrue(app.getPackageManager().resolveService(bind, 0).serviceInfo.exported);
        CommonIdService service = Robolectric.setupService(CommonIdService.class);
        IBinder binder = service.onBind(bind);

        // In the same process asInterface returns the service's own stub, so getIdBundle runs
        // directly without going through IPC.
        Bundle id = ICommonIdProvider.Stub.asInterface(binder).getIdBundle();

        assertEquals("cid-42", id.getString("CommonId"));
        assertTrue(id.getBoolean("IsDirtyCommonId"));
    }
}
