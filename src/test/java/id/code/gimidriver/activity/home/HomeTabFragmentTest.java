/*
 * Exercises the home tab against the CMS server the tests run: the dashboard it loads, pull to
 * refresh, card navigation, the update dialog, the on-duty switch that starts and stops
 * PostLocationService, the posting of each new location, and the prompt when location is off.
 * Helpers read Robolectric's queues of started and stopped services and its latest dialog, and
 * build GPS Location objects. call reaches the CMS directly over HTTP, as another device of the
 * driver would. restartCms swaps the running server for one loaded from an edited copy of its
 * seed, and must run before the screen under test starts.
 */
package id.code.gimidriver.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cms.CmsServer;
import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayAcivity;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.service.LocationHelper;
import id.code.gimidriver.component.service.PostLocationService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomeTabFragmentTest extends JobTest {

    /**
     * Two seeded drivers; the driver under SITI has the app start PostLocationService at login
     * without any toggle, while the one under BUDI starts off duty.
     */
    private static final String BUDI = "08123456789", SITI = "08129876543";

    @Test
    public void homeTabLoadsDashboardRefreshesAndOpensCards() throws Exception {
        // granted before, so that no permission request is pending when the tab reloads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startLoggedIn(BUDI, "rahasia123");
        HomeTabFragment tab = fragment(activity, HomeTabFragment.class);
        View home = tab.getView();
        // viewParent turns visible once the dashboard has loaded, and every value below is read
        // only after that.
        waitUntil(() -> home.findViewById(R.id.viewParent).getVisibility() == View.VISIBLE);

        assertEquals("Rp 500.000", text(home, R.id.textGimiPayValue));
        assertEquals("1000 pts", text(home, R.id.textPointValue));
        assertFalse(((CompoundButton) home.findViewById(R.id.switchStatus)).isChecked());
        assertEquals("2", text(home, R.id.textOrderInValue));
        assertEquals("2", text(home, R.id.textOrderTakeValue));
        assertEquals("3", text(home, R.id.textOrderFinishValue));
        assertEquals("1", text(home, R.id.textOrderCancelValue));
        RecyclerView reviews = home.findViewById(R.id.recyclerView);
        assertEquals(3, reviews.getAdapter().getItemCount());
        // findViewByPosition only returns rows that are laid out, so only the first review and its
        // first chip are checked.
        View latest = reviews.getLayoutManager().findViewByPosition(0);
        assertEquals("Ramah dan cekatan", text(latest, R.id.textReview));
        RecyclerView chips = latest.findViewById(R.id.recyclerViewServiceDriver);
        assertEquals("Wet Market", text(chips.getLayoutManager().findViewByPosition(0), R.id.textViewName));
        // GET parameter is cached through Config.save, for the help and transfer screens
        waitUntil(() -> "02112345678".equals(Config.getConfig().getTelephoneGiMi()));
        // Read after the wait above, since both values are expected from the same cached parameter
        // load.
        assertEquals(1000000, Config.getConfig().getPayMaksTransfer());

        // Points spent on another device show after a pull to refresh.
        String token = call("login", null, "{\"data\":{\"Phone\":\"" + BUDI + "\",\"Password\":\"rahasia123\"}}").getJSONObject("data").getString("token");
        call("point/redeem", token, "{\"data\":{\"PointAttr\":{\"ItemID\":1,\"DeliveryAddress\":\"Jl. Kemang Timur No. 12\"}}}");
        // onRefresh is called directly, as a pull would; the balance must change without
        // restarting the tab.
        tab.onRefresh();
        waitUntil(() -> text(home, R.id.textPointValue).equals("950 pts"));

        // getNextStartedActivity removes the intent it returns, so each card's check sees only the
        // activity that card started.
        home.findViewById(R.id.viewGimiPay).performClick();
        assertEquals(GimiPayAcivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.viewGimiPoint).performClick();
        assertEquals(PointActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.viewReviewShowAll).performClick();
        assertEquals(ReviewListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionAboveThisBuildStopsAtTheUpdateDialog() throws Exception {
        // The seed is edited before login, so the app's first parameter load sees the row with ID
        // 31 holding Value 37.
        restartCms(seed -> {
            JSONArray parameters = seed.getJSONArray("parameters");
            for (int i = 0; i < parameters.length(); i++) {
                if (parameters.getJSONObject(i).getInt("ID") == 31) parameters.getJSONObject(i).put("Value", 37);
            }
        });
        MainActivity activity = startLoggedIn(BUDI, "rahasia123");
        waitUntil(() -> fragment(activity, ConfirmDialogFragment1NoTitle.class) != null);
        // With the update dialog up, the dashboard never fills: the balance is not the seeded
        // amount and viewParent is not visible.
        settle();
        View home = fragment(activity, HomeTabFragment.class).getView();
        assertNotEquals("Rp 500.000", text(home, R.id.textGimiPayValue));
        assertNotEquals(View.VISIBLE, home.findViewById(R.id.viewParent).getVisibility());

        fragment(activity, ConfirmDialogFragment1NoTitle.class).getView().findViewById(R.id.buttonGreen).performClick();
        // Idling the main looper runs the work the click queued before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The store page is opened through a market URI carrying this app's package name, and the
        // main screen finishes.
        assertEquals(Uri.parse("market://details?id=id.code.gimidriver"), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statusToggleRoundTripStartsAndStopsLocationPosting() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = startLoggedIn(BUDI, "rahasia123");
        View home = fragment(activity, HomeTabFragment.class).getView();
        CompoundButton status = home.findViewById(R.id.switchStatus);
        waitUntil(() -> home.findViewById(R.id.viewParent).getVisibility() == View.VISIBLE);
        // Off duty at start, so no location service has been started; the call also empties the
        // queue of starts.
        assertFalse(locationServiceStarted(app));

        status.performClick();
        // The switch change goes through the CMS; the wait needs both the stored IsWorking flag
        // and the success dialog.
        waitUntil(() -> cms.driver(BUDI).optInt("IsWorking") == 1 && "Status berhasil diubah".equals(latestDialogMessage()));
        waitUntil(() -> locationServiceStarted(app));
        assertTrue(status.isChecked());

        while (shadowOf(app).getNextStoppedService() != null) ; // the off-duty loads before stopped it already
        status.performClick();
        // A one-slot array lets the lambda hand back the stopped intent it found, since captured
        // locals must be effectively final.
        Intent[] stopped = new Intent[1];
        waitUntil(() -> (stopped[0] = shadowOf(app).getNextStoppedService()) != null);
        assertEquals(PostLocationService.class.getName(), stopped[0].getComponent().getClassName());
        // Checked without a wait, so the CMS must already show 0 by the time the stop is seen.
        assertEquals(0, cms.driver(BUDI).optInt("IsWorking"));
        assertFalse(status.isChecked());
    }

    @Test
    public void onDutyDriverPostsEachLocationToTheCms() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and a location simulated before login, so a last known location exists
        // when the service starts.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix(-6.2001, 106.8001));

        startLoggedIn(SITI, "sandi4567");
        waitUntil(() -> locationServiceStarted(app));

        // Robolectric does not run the started service, so it is built and started here with flags
        // 0 and start id 1.
        PostLocationService service = Robolectric.buildService(PostLocationService.class).create().startCommand(0, 1).get();
        // The service must run in the foreground under LocationHelper's notification id.
        assertEquals(LocationHelper.NOTIFICATION_LOCATION_SERVICE_ID, shadowOf(service).getLastForegroundNotificationId());
        // the last known fix is posted at once, each new fix after it
        waitUntil(() -> cms.driver(SITI).optDouble("LocationLat") == -6.2001);
        shadowOf(locations).simulateLocation(fix(-6.3002, 106.9002));
        // Both coordinates of the second location must arrive, showing new locations are posted
        // after the first.
        waitUntil(() -> cms.driver(SITI).optDouble("LocationLat") == -6.3002 && cms.driver(SITI).optDouble("LocationLng") == 106.9002);
    }

    @Test
    public void locationSwitchedOffAsksToTurnItOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both providers off there is no location source, so the app should send the driver
        // to the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        MainActivity activity = startLoggedIn(SITI, "sandi4567");
        // peek leaves the intent queued, so the next line can still take it and read its action.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // back from the settings with location still off
        activity.onActivityResult(10013, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Aplikasi akan bekerja optimal jika Anda menyalakan gps, Silakan hidupkan gps Anda.", latestDialogMessage());
    }

    /** Whether the app has started PostLocationService since the last look. */
    private static boolean locationServiceStarted(Application app) {
        // Consumes queued starts up to and including the first PostLocationService one, so a later
        // call reports only newer starts; starts of other services are dropped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(PostLocationService.class.getName())) return true;
        }
        return false;
    }

    private static Location fix(double lat, double lng) {
        // A Location's time is zero unless set, so each one is stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog exists or it has no standard message view; callers compare with a
        // constant's equals, so null just means no match.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Lets a seed edit throw checked JSON exceptions, which a plain functional interface from the
     * JDK would not allow.
     */
    private interface SeedEdit { void apply(JSONObject seed) throws Exception; }

    /** Starts the CMS stand-in again from an edited copy of its seed. */
    private void restartCms(SeedEdit edit) throws Exception {
        // The seed file is only read; the edited copy goes to a temporary file, so the file at
        // CmsServer.SEED is never changed.
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(CmsServer.SEED)), StandardCharsets.UTF_8));
        edit.apply(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The old server is stopped first, so the new one can take the same port that Config's CMS
        // URL points at.
        cms.stop();
        // The property is set only around start and cleared in finally, so later starts read the
        // normal seed; the temporary file is deleted even when start fails.
        System.setProperty("cms.seed", file.toString());
        try {
            cms = CmsServer.start(Uri.parse(Config.getCMS_URL()).getPort());
        } finally {
            System.clearProperty("cms.seed");
            Files.delete(file);
        }
    }

    /** A request to the CMS from outside the app, as another device of the driver would make. */
    private static JSONObject call(String path, String token, String body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Config.getCMS_URL() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        // The raw token goes in Authorization with no scheme; login is called without one.
        if (token != null) http.setRequestProperty("Authorization", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // HttpURLConnection throws here on an HTTP error status, so a refused request fails the
        // test instead of being parsed.
        try (InputStream in = http.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) bytes.write(b);
        }
        // The whole body is read before decoding, so multi-byte UTF-8 characters are not split.
        return new JSONObject(bytes.toString("UTF-8"));
    }
}
