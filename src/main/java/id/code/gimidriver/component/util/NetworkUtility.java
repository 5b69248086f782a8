package id.code.gimidriver.component.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Checks the device's location providers for HomeTabFragment.
 */
public class NetworkUtility {

    private final Context context;

    public NetworkUtility(Context context) {
        this.context = context;
    }

    /**
     * True when location by GPS or by network is switched on. When it is false the caller asks
     * the user to turn on GPS.
     */
    public boolean cekStatusNetwork() {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
