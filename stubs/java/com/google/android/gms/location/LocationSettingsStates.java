/*
 * Stand-in for com.google.android.gms.location.LocationSettingsStates (Google Play services
 * location): which location providers are there (present) and switched on (usable). Read from
 * LocationManager: GPS is the "gps" provider, network location the "network" provider; there is
 * no Bluetooth LE check (always false).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public final class LocationSettingsStates {

    /** The context of the last settings check, for fromIntent. */
    private static Context lastContext;

    private final boolean gpsUsable;

    private final boolean networkLocationUsable;

    private final boolean bleUsable;

    private final boolean gpsPresent;

    private final boolean networkLocationPresent;

    private final boolean blePresent;

    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable,
                                  boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    /** The states now, from the context's LocationManager. */
    static LocationSettingsStates read(Context context) {
        lastContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return new LocationSettingsStates(false, false, false, false, false, false);
        }
        final boolean gpsPresent = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        final boolean networkPresent = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        return new LocationSettingsStates(
                gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER),
                networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER),
                false,
                gpsPresent,
                networkPresent,
                false);
    }

    /**
     * The states after a resolution screen. That screen (the system location settings here) sends
     * no states back, so they are read anew, as the user may have switched a provider on there.
     * Before any settings check there is nothing to read them from: all false.
     */
    public static LocationSettingsStates fromIntent(Intent intent) {
        if (lastContext == null) {
            return new LocationSettingsStates(false, false, false, false, false, false);
        }
        return read(lastContext);
    }

    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isGpsPresent() {
        return gpsPresent;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }

    public boolean isNetworkLocationPresent() {
        return networkLocationPresent;
    }

    public boolean isLocationUsable() {
        return gpsUsable || networkLocationUsable;
    }

    public boolean isLocationPresent() {
        return gpsPresent || networkLocationPresent;
    }

    public boolean isBleUsable() {
        return bleUsable;
    }

    public boolean isBlePresent() {
        return blePresent;
    }
}
