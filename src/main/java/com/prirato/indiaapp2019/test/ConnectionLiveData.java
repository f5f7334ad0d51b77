package com.prirato.indiaapp2019.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Reports the device's connectivity. While observed it posts the current state at once and again
 * on every CONNECTIVITY_ACTION broadcast; the receiver is registered only while there is an
 * active observer.
 */
public class ConnectionLiveData extends LiveData<ConnectionModel> {

    private Context context;

    /**
     * Posts with setValue, which is allowed only on the main thread. A receiver registered without
     * a Handler gets onReceive there.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setValue(currentConnection());
        }
    };

    public ConnectionLiveData(Context context) {
        // Kept as the application context so this LiveData holds no Activity while it is
        // registered.
        this.context = context.getApplicationContext();
    }

    @Override
    protected void onActive() {
        super.onActive();
        // Set before registering, so a new observer gets a reading even if no broadcast ever
        // arrives.
        setValue(currentConnection());
        context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        // Only runs after onActive, so there is always a registration to remove; unregistering
        // twice would throw IllegalArgumentException.
        context.unregisterReceiver(networkReceiver);
    }

    /**
     * Reads the active network; no active network counts as not connected.
     */
    private ConnectionModel currentConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager is treated as no active network, so this counts as not connected.
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return new ConnectionModel(activeNetwork != null && activeNetwork.isConnected());
    }
}
