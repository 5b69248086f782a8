/*
 * Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services). There is
 * no Play services app to talk to: connect() always succeeds, and onConnected is called later on
 * the main looper, as with the library. The APIs used through the client (LocationServices) work
 * on Android's own services.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {

        int CAUSE_SERVICE_DISCONNECTED = 1;

        int CAUSE_NETWORK_LOST = 2;

        void onConnected(@Nullable Bundle bundle);

        /**
         * Never called in this stub; the library calls it when the connection to Play services is
         * lost.
         */
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;

        private final List<Api<?>> apis = new ArrayList<>();

        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();

        private final List<OnConnectionFailedListener> connectionFailedListeners = new ArrayList<>();

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder addApi(@NonNull Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(@NonNull ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(@NonNull OnConnectionFailedListener listener) {
            connectionFailedListeners.add(listener);
            return this;
        }

        /**
         * Accepts a builder with no APIs, unlike the library, whose build() throws when addApi was
         * never called.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private static final int DISCONNECTED = 0;

    private static final int CONNECTING = 1;

    private static final int CONNECTED = 2;

    private final Context context;

    private final List<ConnectionCallbacks> connectionCallbacks;

    /**
     * Kept but never called here, unlike the library, which calls onConnectionFailed when
     * connecting fails.
     */
    private final List<OnConnectionFailedListener> connectionFailedListeners;

    private final List<Runnable> disconnectHooks = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int state = DISCONNECTED;

    private final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            if (state != CONNECTING) {
                return;
            }
            state = CONNECTED;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Builder builder) {
        this.context = builder.context.getApplicationContext() != null
                ? builder.context.getApplicationContext() : builder.context;
        this.connectionCallbacks = new ArrayList<>(builder.connectionCallbacks);
        this.connectionFailedListeners = new ArrayList<>(builder.connectionFailedListeners);
    }

    public Context getContext() {
        return context;
    }

    /** Starts connecting; does nothing while connecting or connected. */
    public void connect() {
        if (state != DISCONNECTED) {
            return;
        }
        state = CONNECTING;
        handler.post(connectTask);
    }

    /** Drops the connection and everything registered through it (location updates). */
    public void disconnect() {
        handler.removeCallbacks(connectTask);
        state = DISCONNECTED;
        final List<Runnable> hooks = new ArrayList<>(disconnectHooks);
        disconnectHooks.clear();
        for (Runnable hook : hooks) {
            hook.run();
        }
    }

    public boolean isConnected() {
        return state == CONNECTED;
    }

    public boolean isConnecting() {
        return state == CONNECTING;
    }

    /**
     * Stand-in only: an API used through this client registers here what to drop on disconnect().
     */
    public void addDisconnectHook(Runnable hook) {
        disconnectHooks.add(hook);
    }

    /** Stand-in only: the counterpart of addDisconnectHook. */
    public void removeDisconnectHook(Runnable hook) {
        disconnectHooks.remove(hook);
    }
}
