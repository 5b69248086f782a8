/*
 * Stand-in for com.google.android.gms.location.LocationServices (Google Play services location).
 * There is no fused location provider here: FusedLocationApi works on Android's LocationManager
 * (its "gps" and "network" providers, which Robolectric can feed), SettingsApi answers from
 * LocationManager.isProviderEnabled.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new LocationManagerFusedLocationApi();

    public static final SettingsApi SettingsApi = new LocationManagerSettingsApi();

    private LocationServices() {
    }
}
