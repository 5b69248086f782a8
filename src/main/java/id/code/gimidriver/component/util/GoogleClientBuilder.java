/*
 * Builds a GoogleApiClient with LocationServices.API and the caller's connection and failure
 * callbacks. The callbacks only fire once the caller connects the client.
 */
package id.code.gimidriver.component.util;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * Builds the location client of PostLocationService. Unlike
 * id.code.commons.android.utility.GoogleClientBuilder.create, it does not connect: the caller
 * calls connect().
 */
public class GoogleClientBuilder {

    public static GoogleApiClient getLocationClient(
            Context context,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Each call builds a new client, so a caller that needs one shared client must keep the
        // returned instance itself.
        return new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build();
    }
}
