/*
 * Drives the login and forgot-password screens under Robolectric, and checks the results in the
 * session, the stored user and the driver record held by `cms`. Each test starts the app through
 * JobTest helpers, then acts on views by clicking them or setting their text. It then polls with
 * `waitUntil` until the asynchronous result appears, either as a dialog message or as changed
 * server data.
 */
package id.code.gimidriver.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.component.fcm.FCMPostTokenService;
import id.code.gimidriver.component.preferences.UserPref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends JobTest {

    @Test
    public void loginReachesHomeTab() throws Exception {
        // One login is checked for three separate effects: a session token, the stored account
        // number, and the home tab fragment being attached.
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        assertNotNull(UserSession.getSession(activity).getToken());
        assertEquals("1000001", UserPref.getPref(activity).getUser().getAccountNo());
        assertNotNull(fragment(activity, HomeTabFragment.class));

        // The push token goes to the CMS once there is a session (Robolectric runs no service by itself).
        Intent service = shadowOf(activity).getNextStartedService();
        // The started-service queue may hold other services ahead of this one, so the loop drains
        // it until the token-posting service appears. If the queue runs out first, `service`
        // becomes null and the loop throws, which fails the test.
        while (!FCMPostTokenService.class.getName().equals(service.getComponent().getClassName())) {
            service = shadowOf(activity).getNextStartedService();
        }
        // `startCommand(0, 1)` passes no flags and start id 1. The service posts the token
        // asynchronously, so the next line polls instead of asserting at once.
        Robolectric.buildService(FCMPostTokenService.class, service).create().startCommand(0, 1);
        waitUntil(() -> !cms.driver("08123456789").optString("FCMToken").isEmpty());
        // The stored value must equal the token Firebase reports, which shows that the device's
        // current token was the one posted.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), cms.driver("08123456789").getString("FCMToken"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        MainActivity activity = startApp();
        EditText phone = activity.findViewById(R.id.txtPhone);
        EditText password = activity.findViewById(R.id.txtPassword);
        // On the first click both fields are empty, and the phone field must carry the empty-field
        // error.
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.field_cannot_empty), phone.getError());

        phone.setText("08123456789");
        activity.findViewById(R.id.btnLogin).performClick();
        assertEquals(activity.getString(R.string.password_cannot_empty), password.getError());
        // `settle` lets any queued work run. The two null checks that follow would then catch a
        // request sent despite the field errors, either as a server dialog or as a stored token.
        settle();
        assertNull(dialogMessage());
        assertNull(UserSession.getSession(activity).getToken());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        MainActivity activity = startApp();
        ((EditText) activity.findViewById(R.id.txtPhone)).setText("08123456789");
        ((EditText) activity.findViewById(R.id.txtPassword)).setText("salah");
        // Only the server can reject a wrong password, so the refusal arrives as a dialog message
        // rather than a field error, and no token may be stored.
        activity.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Nomor telepon atau kata sandi salah", dialogMessage());
        assertNull(UserSession.getSession(activity).getToken());
    }

    @Test
    public void forgotPasswordSetsNewPasswordForKnownNumberOnly() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.txtForgot).performClick();
        // Robolectric only records the started intent, so the test builds ForgotPasswordActivity
        // itself from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.txtPhone);

        activity.findViewById(R.id.btnSend).performClick();
        assertEquals(activity.getString(R.string.field_cannot_empty), phone.getError());

        phone.setText("0800000000");
        activity.findViewById(R.id.btnSend).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Nomor telepon tidak terdaftar", dialogMessage());
        // The refusal dialog is dismissed before the next send.
        ShadowDialog.getLatestDialog().dismiss();

        phone.setText("08129876543");
        activity.findViewById(R.id.btnSend).performClick();
        waitUntil(() -> dialogMessage() != null);
        assertEquals("Kata sandi baru telah dikirim melalui SMS ke nomor 08129876543", dialogMessage());
        // For a known number the server replaces the stored password, so the record must no longer
        // hold this one.
        assertNotEquals("sandi4567", cms.driver("08129876543").getString("Password"));
    }
}
