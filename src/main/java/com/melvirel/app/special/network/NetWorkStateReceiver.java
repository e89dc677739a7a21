/*
 * Answers every broadcast it receives by checking the active network and posting a NetworkMsg on
 * the default EventBus. The intent's contents are never read, so any broadcast it is registered
 * for triggers the same check.
 */
package com.melvirel.app.special.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered by the old main screen for connectivity broadcasts; posts NetworkMsg with whether
 * the device is now online.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new NetworkMsg(isOnline(context)));
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device is reported as offline.
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities mean there is no active network. A network without the internet
        // capability also counts as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
