// Stand-in (stubs/): part of the replacement for Novoda Merlin (connectivity), which is not served.
// bind() listens to the system (a CONNECTIVITY_ACTION receiver and, from API 21, a
// ConnectivityManager.NetworkCallback); every event re-reads getActiveNetworkInfo(). On the main
// thread, after bind, the Bindables get onBind(current status) and, if connected, the Connectables
// get onConnect(); afterwards each change calls onConnect()/onDisconnect(). unbind() stops listening.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Merlin {
    private final Context context;
    private final ConnectivityManager cm;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private final List<Connectable> connectables = new ArrayList<>();
    private final List<Disconnectable> disconnectables = new ArrayList<>();
    private final List<Bindable> bindables = new ArrayList<>();
    private boolean bound;
    private Boolean last;
    private BroadcastReceiver receiver;
    private ConnectivityManager.NetworkCallback callback;

    Merlin(Context context) {
        this.context = context.getApplicationContext();
        cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void bind() {
        if (bound) return;
        bound = true;
        last = null;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                main.post(refresh);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (Build.VERSION.SDK_INT >= 21 && cm != null) {
            callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    main.post(refresh);
                }

                @Override
                public void onLost(Network network) {
                    main.post(refresh);
                }
            };
            cm.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        }
        main.post(refresh);
    }

    public void unbind() {
        if (!bound) return;
        bound = false;
        main.removeCallbacks(refresh);
        context.unregisterReceiver(receiver);
        if (callback != null) cm.unregisterNetworkCallback(callback);
        callback = null;
    }

    public void registerConnectable(Connectable connectable) {
        if (!connectables.contains(connectable)) connectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        if (!disconnectables.contains(disconnectable)) disconnectables.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        if (!bindables.contains(bindable)) bindables.add(bindable);
    }

    private void refresh() {
        if (!bound) return;
        // Connected here means only that the active NetworkInfo says so, whereas Merlin itself
        // also checks that an endpoint answers before calling onConnect.
        boolean now = MerlinsBeard.isConnected(cm);
        if (last == null) {
            NetworkStatus status = now ? NetworkStatus.newAvailableInstance() : NetworkStatus.newUnavailableInstance();
            for (Bindable b : new ArrayList<>(bindables)) b.onBind(status);
        }
        if (last == null ? now : last != now) {
            if (now) for (Connectable c : new ArrayList<>(connectables)) c.onConnect();
            else for (Disconnectable d : new ArrayList<>(disconnectables)) d.onDisconnect();
        }
        last = now;
    }

    public static class Builder {
        public Builder withConnectableCallbacks() {
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            return this;
        }

        public Builder withBindableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context);
        }
    }
}
