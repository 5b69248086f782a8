/*
 * Helpers around a location-services GoogleApiClient: build one and start connecting, turn
 * second-based intervals into a LocationRequest, and tear down listeners and the connection.
 * disconnect removes the listeners before disconnecting the client, and any IllegalStateException
 * during teardown is swallowed so it can be called whatever state the client is in.
 */
package id.code.commons.android.utility;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GoogleClientBuilder {

    /**
     * Synchronized on the class, so concurrent calls build clients one at a time.
     */
    public synchronized static GoogleApiClient create(
            Context context,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        final GoogleApiClient client = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build();

        // Connection starts here, so callers get onConnected or onConnectionFailed without calling
        // connect themselves.
        client.connect();

        return client;
    }

    public static LocationRequest createLocationRequest(
            @Priority int priority,
            int intervalInSeconds,
            int fastestIntervalInSeconds,
            int smallestDisplacementInMeters) {
        final LocationRequest locationRequest = new LocationRequest();
        // Seconds become milliseconds, e.g. 5 gives 5000; inputs must stay at or below 2147483 for
        // the int product to fit.
        locationRequest.setFastestInterval(fastestIntervalInSeconds * 1000);
        locationRequest.setSmallestDisplacement(smallestDisplacementInMeters);
        locationRequest.setInterval(intervalInSeconds * 1000);
        locationRequest.setPriority(priority);
        return locationRequest;
    }

    public static void removeListeners(
            GoogleApiClient googleApiClient,
            LocationListener... locationListeners) {
        // A null client or array does nothing, and null entries are skipped.
        if (googleApiClient != null && locationListeners != null) {
            for (LocationListener listener : locationListeners) {
                if (listener != null) {
                    try {
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, listener);
                    } catch (IllegalStateException e) { /* Do Nothing */ }
                }
            }
        }
    }

    public static void disconnect (
            GoogleApiClient googleApiClient,
            LocationListener... locationListeners) {
        if (googleApiClient != null) {
            try {
                removeListeners(googleApiClient, locationListeners);
                googleApiClient.disconnect();
            } catch (IllegalStateException e) { /* Do Nothing */ }
        }
    }
}
