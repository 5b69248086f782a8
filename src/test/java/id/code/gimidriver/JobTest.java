package id.code.gimidriver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import cms.CmsServer;
import id.code.commons.android.model.UserSession;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.preferences.UserPref;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the job tests: each test gets a fresh CMS stand-in from its seed and starts the app as the
 * host does, by launching MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected CmsServer cms;

    @Before
    public void startCms() throws Exception {
        // The app keeps its session and preferences in static singletons; a new test is a new install.
        clearStatic(UserSession.class, "session");
        clearStatic(UserPref.class, "userPref");
        // The app's setting names the port; -Dcms.port moves both ends, so that runs can go side by side.
        String port = System.getProperty("cms.port");
        if (port != null) setStatic(Config.class, "cmsUrl", "http://127.0.0.1:" + port + "/");
        cms = CmsServer.start(Uri.parse(Config.getCMS_URL()).getPort());
    }

    @After
    public void stopCms() {
        cms.stop();
    }

    protected static void clearStatic(Class<?> type, String name) throws Exception {
        setStatic(type, name, null);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds: Volley answers on background threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                assertTrue("timed out waiting", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits for a request that changes nothing the test can poll: a second of looper turns. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static MainActivity startApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the app and logs in through the login screen, as a driver would. */
    protected static MainActivity startLoggedIn(String phone, String password) {
        MainActivity activity = startApp();
        ((TextView) activity.findViewById(R.id.txtPhone)).setText(phone);
        ((TextView) activity.findViewById(R.id.txtPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> UserSession.getSession(activity).getToken() != null && activity.findViewById(R.id.txtPhone) == null);
        return activity;
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /** Finds a fragment of the type, also among the children of the fragments shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return (T) fragment;
            T child = fragment.isAdded() ? fragment(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The message of the dialog shown last, an AlertDialog or the app's confirm dialogs; null when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog instanceof ProgressDialog) return null;
        for (int id : new int[] {android.R.id.message, R.id.textViewMessage, R.id.textMessage}) {
            View view = dialog.findViewById(id);
            if (view instanceof TextView) return ((TextView) view).getText().toString();
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
