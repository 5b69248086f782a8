/*
 * Part of the Google Play services location stand-in (see LocationServices): the settings check
 * on LocationManager. PRIORITY_HIGH_ACCURACY needs the GPS provider switched on, the balanced and
 * low-power priorities the GPS or the network provider, PRIORITY_NO_POWER nothing. When a needed
 * provider is there but off, the answer is RESOLUTION_REQUIRED, whose resolution opens the system
 * location settings; when it is not there at all, SETTINGS_CHANGE_UNAVAILABLE.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

final class LocationManagerSettingsApi implements SettingsApi {

    @Override
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        final Context context = client.getContext();
        final LocationSettingsStates states = LocationSettingsStates.read(context);

        boolean gpsNeeded = false;
        boolean locationNeeded = false;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            if (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                gpsNeeded = true;
            } else if (locationRequest.getPriority() != LocationRequest.PRIORITY_NO_POWER) {
                locationNeeded = true;
            }
        }

        final Status status;
        if ((!gpsNeeded || states.isGpsUsable()) && (!locationNeeded || states.isLocationUsable())) {
            status = new Status(LocationSettingsStatusCodes.SUCCESS);
        } else if ((!gpsNeeded || states.isGpsPresent()) && (!locationNeeded || states.isLocationPresent())) {
            final PendingIntent settings = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    "Location settings need to be changed", settings);
        } else {
            status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    "Location settings cannot be changed: no such location provider");
        }
        return PendingResults.immediatePendingResult(new LocationSettingsResult(status, states));
    }
}
