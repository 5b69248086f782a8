/*
 * Part of the Google Play services location stand-in (see LocationServices): the fused location
 * API on Android's LocationManager.
 *
 * A request registers with the "gps" and "network" providers that exist ("passive" for
 * PRIORITY_NO_POWER), at the request's fastest interval and smallest displacement. Both streams
 * go to one listener, as the fused provider merges them; a network fix is dropped while a GPS fix
 * is newer than two intervals. Registrations end with removeLocationUpdates or when the client
 * disconnects. As with the library, the client must be connected.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocationManagerFusedLocationApi implements FusedLocationProviderApi {

    private final Map<GoogleApiClient, Map<LocationListener, Registration>> registrations = new HashMap<>();

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    @Override
    public Location getLastLocation(GoogleApiClient client) {
        checkConnected(client);
        final LocationManager manager = locationManager(client);
        Location best = null;
        // Takes the newer of the gps and network last known fixes by time alone, unlike the
        // library, whose fused provider keeps its own last location.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.getAllProviders().contains(provider)) {
                continue;
            }
            final Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    @Override
    public synchronized PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                                    LocationListener listener) {
        checkConnected(client);
        remove(client, listener);

        final LocationManager manager = locationManager(client);
        final List<String> providers = new ArrayList<>();
        // Every priority but PRIORITY_NO_POWER registers both gps and network here, whereas the
        // library picks its sources by priority.
        if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        providers.retainAll(manager.getAllProviders());

        final Registration registration = new Registration(client, manager, listener, request.getInterval());
        final Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        for (String provider : providers) {
            // The fastest interval is the minimum time given here, so fixes may come that often
            // even with no other request; the library delivers them at about the request's
            // interval.
            manager.requestLocationUpdates(provider, request.getFastestInterval(),
                    request.getSmallestDisplacement(), registration, looper);
        }

        Map<LocationListener, Registration> byListener = registrations.get(client);
        if (byListener == null) {
            byListener = new HashMap<>();
            registrations.put(client, byListener);
        }
        byListener.put(listener, registration);
        client.addDisconnectHook(registration);
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    @Override
    public synchronized PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        checkConnected(client);
        remove(client, listener);
        return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
    }

    private void remove(GoogleApiClient client, LocationListener listener) {
        final Map<LocationListener, Registration> byListener = registrations.get(client);
        final Registration registration = byListener == null ? null : byListener.remove(listener);
        if (registration != null) {
            client.removeDisconnectHook(registration);
            registration.stop();
        }
        if (byListener != null && byListener.isEmpty()) {
            registrations.remove(client);
        }
    }

    /** One listener's registration; run() is the client's disconnect hook. */
    private final class Registration implements android.location.LocationListener, Runnable {

        private final GoogleApiClient client;

        private final LocationManager manager;

        private final LocationListener listener;

        private final long interval;

        private long lastGpsFixAt = -1;

        Registration(GoogleApiClient client, LocationManager manager, LocationListener listener, long interval) {
            this.client = client;
            this.manager = manager;
            this.listener = listener;
            this.interval = interval;
        }

        void stop() {
            manager.removeUpdates(this);
        }

        @Override
        public void run() {
            synchronized (LocationManagerFusedLocationApi.this) {
                final Map<LocationListener, Registration> byListener = registrations.get(client);
                if (byListener != null && byListener.get(listener) == this) {
                    byListener.remove(listener);
                    if (byListener.isEmpty()) {
                        registrations.remove(client);
                    }
                }
            }
            stop();
        }

        @Override
        public void onLocationChanged(Location location) {
            final long now = SystemClock.elapsedRealtime();
            if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                lastGpsFixAt = now;
            } else if (lastGpsFixAt >= 0 && now - lastGpsFixAt < 2 * interval) {
                return;
            }
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
