/*
 * Fills request parameters with the active network's type name under "connection" and a finer
 * label under "connection_type". collectConnectionInfo clears earlier values before querying
 * ConnectivityManager. When there is no service or no active network, nothing is added. Any
 * throwable, such as a missing network-state permission, is caught and logged.
 */
package com.my.target;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.Logger5;
import unnamed.ParamsProvider;

public class ConnectionInfoProvider extends ParamsProvider {

    ConnectionInfoProvider() {
    }

    // Mobile networks report their subtype name, other networks their type name
    private void addConnectionType(NetworkInfo networkInfo) {
        String str = "";
        // A null name is sent as an empty string.
        if (networkInfo.getType() != ConnectivityManager.TYPE_MOBILE) {
            if (networkInfo.getTypeName() != null) {
                str = networkInfo.getTypeName();
            }
            putParam("connection_type", str);
            return;
        }
        if (networkInfo.getSubtypeName() != null) {
            str = networkInfo.getSubtypeName();
        }
        putParam("connection_type", str);
    }

    @SuppressLint({"MissingPermission"})
    public synchronized void collectConnectionInfo(Context context) {
        // Clearing first stops values from an earlier call from surviving an offline or failed
        // lookup.
        clearParams();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = null;
            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
            if (info != null) {
                putParam("connection", info.getTypeName());
                addConnectionType(info);
            }
        } catch (Throwable th) {
            Logger5.log("No permissions for access to network state");
        }
    }
}
