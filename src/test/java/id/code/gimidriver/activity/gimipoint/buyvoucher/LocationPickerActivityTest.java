/*
 * Checks the location picker that the voucher detail screen opens for its address. With no place
 * given, the picker centres on the device location, reverse-geocodes it through
 * FetchAddressIntentService, returns the place to the detail screen and records it in
 * PlaceHistoryDb. Robolectric only records started services, so runFetchAddress finds the queued
 * intent and runs onHandleIntent by hand. Until that address arrives, pick-here keeps the picker
 * open. The test grants the location permission and simulates a location before any screen opens,
 * then reopens the picker to check it starts on the stored place and offers it from history.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.model.PlaceModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LocationPickerActivityTest extends JobTest {

    /** Logs in, opens the first voucher of GiMi Point and returns its detail screen. */
    private static BuyVoucherDetailActivity openVoucher() {
        // Same path as the purchase tests, always on catalogue row 0; nothing here is paused or
        // recreated, so no controllers are kept.
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        PointActivity hub = Robolectric.buildActivity(PointActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = hub.findViewById(R.id.recyclerViewBuyVoucher);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.relativeLayoutContainer).performClick();
        // The hub must start the detail screen for a result; otherwise the lookup returns null and
        // this throws.
        return Robolectric.buildActivity(BuyVoucherDetailActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
    }

    /** Taps the address row; the picker's map and location are ready after a settle. */
    private static LocationPickerActivity openPicker(BuyVoucherDetailActivity detail) {
        detail.findViewById(R.id.relativeLayoutAddress).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, intent).setup().get();
        settle();
        return picker;
    }

    /** The reverse geocoding the screen started, run as the service runs on a phone. */
    private static LatLng runFetchAddress(LocationPickerActivity picker) {
        Intent service = shadowOf(picker).getNextStartedService();
        // Other services may have been started first, so the queue is drained until the address
        // service's intent turns up; if it never comes, a null intent makes the loop throw.
        while (!service.getComponent().getClassName().equals(FetchAddressIntentService.class.getName())) {
            service = shadowOf(picker).getNextStartedService();
        }
        Robolectric.buildIntentService(FetchAddressIntentService.class, service).create().get().onHandleIntent(service);
        // The LatLng extra is the point the screen asked to geocode, compared below with the
        // simulated location.
        return service.getParcelableExtra("LatLng");
    }

    private static PlaceModel pickHere(LocationPickerActivity picker) {
        picker.findViewById(R.id.imageViewPickHere).performClick();
        // Picking must finish the picker at once with RESULT_OK and the place under the extra key
        // "place".
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent().getParcelableExtra("place");
    }

    @Test
    public void placeAtMyLocationIsReturnedAndKeptInHistory() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2615);
        here.setLongitude(106.8106);
        // A Location's time is zero unless set, so it is stamped with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        BuyVoucherDetailActivity detail = openVoucher();
        LocationPickerActivity picker = openPicker(detail);
        // Opened without a place, the map goes to the driver's location; its address is still coming.
        picker.findViewById(R.id.imageViewPickHere).performClick();
        // The address has not arrived yet, so pick-here leaves the picker open.
        assertFalse(picker.isFinishing());
        LatLng centre = runFetchAddress(picker);
        // -6.2615 is the simulated latitude; the 1e-6 delta allows for double rounding.
        assertEquals(-6.2615, centre.latitude, 1e-6);
        EditText search = picker.findViewById(R.id.editTextSearchAddress);
        // The Geocoder of the test device knows no street, so the address is the screen's fallback.
        waitUntil(() -> search.getText().toString().equals("Alamat tidak diketahui"));
        PlaceModel place = pickHere(picker);
        assertEquals("Alamat tidak diketahui", place.getAddress());
        assertEquals(106.8106, place.getLng(), 1e-6);
        // Picking stored exactly one history row, with the picked coordinates.
        List<PlaceModel> history = new PlaceHistoryDb(app).getPlaceHistory();
        assertEquals(1, history.size());
        assertEquals(-6.2615, history.get(0).getLat(), 1e-6);

        // The picker's own intent and result are handed back to the detail screen, which must then
        // show the address in its row.
        shadowOf(detail).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Alamat tidak diketahui", text(detail.findViewById(R.id.relativeLayoutAddress), R.id.textViewAddressValue));

        // Opened again, it starts on that place, and the history row gives it back.
        LocationPickerActivity again = openPicker(detail);
        EditText searchAgain = again.findViewById(R.id.editTextSearchAddress);
        assertEquals("Alamat tidak diketahui", searchAgain.getText().toString());
        // Focusing the search box shows the place panel that holds the history list.
        searchAgain.requestFocus();
        assertEquals(View.VISIBLE, again.findViewById(R.id.nestedScrollViewPlace).getVisibility());
        RecyclerView rows = again.findViewById(R.id.recyclerViewPlaceHistory);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("Alamat tidak diketahui", text(rows.getChildAt(0), R.id.textViewAddress));
        // Choosing the history row lets pick-here return at once, without the test running the
        // address service again.
        rows.getChildAt(0).findViewById(R.id.relativeLayoutContainer).performClick();
        assertEquals(-6.2615, pickHere(again).getLat(), 1e-6);
    }
}
