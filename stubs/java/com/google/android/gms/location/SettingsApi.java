/*
 * Stand-in for com.google.android.gms.location.SettingsApi (Google Play services location).
 * LocationServices.SettingsApi implements it on LocationManager.isProviderEnabled.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                LocationSettingsRequest request);
}
