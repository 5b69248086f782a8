/*
 * Covers two screens. It follows GiMi Pay to its settings and opens the verify-account dialog
 * twice, once for each answer, checking that each answer dismisses the dialog. It also starts the
 * rating screen on its own and checks its title and send button.
 */
package id.code.gimidriver.activity.account.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayAcivity;
import id.code.gimidriver.activity.gimipay.setting.PaySettingActivity;
import id.code.gimidriver.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VerifyAccountAndRatingTest extends JobTest {

    private static <T extends Activity> T follow(Activity from, int view, Class<T> type) {
        from.findViewById(view).performClick();
        // The next started activity is built and shown, and that consumes the recorded intent.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void paySettingsOpenTheVerifyDialogAndEitherAnswerClosesIt() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        GimiPayAcivity pay = follow(activity, R.id.viewGimiPay, GimiPayAcivity.class);
        PaySettingActivity settings = follow(pay, R.id.frameLayoutPaySetting, PaySettingActivity.class);
        // Each pass opens the dialog again, so both No and Yes are checked for closing it.
        for (int answer : new int[]{R.id.btnNo, R.id.btnYes}) {
            settings.findViewById(R.id.relativeLayoutVerifikasiAkun).performClick();
            // The dialog fragment is attached asynchronously after the tap.
            waitUntil(() -> fragment(settings, VerifyAccountDialog.class) != null);
            VerifyAccountDialog dialog = fragment(settings, VerifyAccountDialog.class);
            assertTrue(dialog.getDialog().isShowing());
            dialog.getView().findViewById(answer).performClick();
            // Closing is confirmed by the fragment being removed, not just hidden.
            waitUntil(() -> fragment(settings, VerifyAccountDialog.class) == null);
        }
    }

    /** Nothing in the app starts the rating screen (jobs.md A8), so it is started directly. */
    @Test
    public void ratingScreenShows() {
        // The screen is built without an intent, so it must render with no extras.
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        assertEquals("Penilaian", rating.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.btnSend).getVisibility());
    }
}
