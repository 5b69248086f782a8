package id.code.gimidriver.activity.gimipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the GiMi Pay job tests: the hub is reached as a driver reaches it, from the GiMi Pay card
 * of the home tab, and each screen is followed from the one that starts it.
 */
public abstract class GimiPayJobTest extends JobTest {

    /** The hub opened by openHub; pause() and resume() stand for leaving it and coming back. */
    protected ActivityController<GimiPayAcivity> hub;

    /** Logs in, taps the GiMi Pay card of the home tab and waits for the hub's profile reload. */
    protected GimiPayAcivity openHub(String phone, String password) {
        MainActivity main = startLoggedIn(phone, password);
        main.findViewById(R.id.viewGimiPay).performClick();
        hub = Robolectric.buildActivity(GimiPayAcivity.class, started(main, GimiPayAcivity.class)).setup();
        waitForProfile();
        return hub.get();
    }

    /** Waits until the hub's profile request has answered. */
    protected void waitForProfile() {
        SwipeRefreshLayout refresh = hub.get().findViewById(R.id.swipeRefreshLayout);
        waitUntil(() -> !refresh.isRefreshing());
    }

    /** Clicks the view and follows the screen it starts. */
    protected static <T extends Activity> T click(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return next(from, type);
    }

    /** Builds and shows the screen the activity started last, which must be of the type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The intent the activity started last, which must open a screen of the type. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The last start of a service of the type, among the services the app started. */
    protected static Intent startedService(Activity from, Class<? extends Service> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(from).getNextStartedService()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) found = intent;
        }
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /** Waits for a dialog with the message, then closes it with its button. */
    protected static void closeDialog(String message) {
        waitUntil(() -> message.equals(dialogMessage()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[] {android.R.id.button1, R.id.buttonGreen, R.id.btnYes}) {
            View button = dialog.findViewById(id);
            if (button != null) {
                button.performClick();
                break;
            }
        }
        waitUntil(() -> !dialog.isShowing());
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }
}
