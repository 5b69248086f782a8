/*
 * Drives the change-password screen of a logged-in driver, opened from the Account tab. A table of
 * bad inputs is replayed first, and each row must flag exactly one field. The backend in cms is
 * then read to confirm that none of these rows changed the stored password. Two real submissions
 * follow, a refused one and an accepted one, and a fresh login proves the new password is the one
 * now stored. The submit and message helpers work as a pair: submit waits for a new AlertDialog,
 * and message reads that dialog's text.
 */
package id.code.gimidriver.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangePasswordTest extends JobTest {

    @Test
    public void checksRunInOrderThenTheStandInKeepsTheNewPassword() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        ChangePasswordActivity screen = AccountTest.follow(activity,
                AccountTest.openAccountTab(activity).getView().findViewById(R.id.viewChangePassword), ChangePasswordActivity.class);
        EditText old = screen.findViewById(R.id.txtOldPassword), fresh = screen.findViewById(R.id.txtNewPassword),
                repeat = screen.findViewById(R.id.textRepeatPassword);
        String empty = screen.getString(R.string.field_cannot_empty);
        // Each row: old, new, repeat, then the field that must show the first failure and its text.
        Object[][] checks = {
                {" ", "", "", old, empty},
                {"rahasia123", "", "", fresh, empty},
                {"rahasia123", "abc1234", "", fresh, "Password min 8 character"},
                {"rahasia123", "abcdefgh", "", fresh, "Password harus ada angka dan huruf"},
                {"rahasia123", "baru12345", "", repeat, empty},
                {"rahasia123", "baru12345", "baru12346", repeat, "Ulangi password tidak sama"},
        };
        for (Object[] check : checks) {
            // Errors from the previous row are cleared so that the assertion below sees only the
            // error set by this click.
            for (EditText field : new EditText[]{old, fresh, repeat}) field.setError(null);
            old.setText((String) check[0]);
            fresh.setText((String) check[1]);
            repeat.setText((String) check[2]);
            screen.findViewById(R.id.btnChange).performClick();
            EditText failed = (EditText) check[3];
            // String.valueOf turns a missing error into the text "null", so a row where no error
            // was set fails instead of throwing.
            assertEquals(check[4], String.valueOf(failed.getError()));
            // Focus must also move to the failing field, which checks that the screen points the
            // driver at the first failure.
            assertTrue(failed.hasFocus());
        }
        // Every row above was refused before sending, so the stored password must still be the
        // original.
        assertEquals("rahasia123", cms.driver("08123456789").optString("Password"));

        // The stand-in refuses a wrong old password with an HTTP error, which the screen shows.
        submit(screen, "salah12345", "baru12345");
        assertEquals("Kata sandi lama salah", message());

        submit(screen, "rahasia123", "baru12345");
        assertEquals("Kata Sandi berhasil diubah", message());

        // The next login needs the new password.
        UserSession.getSession(activity).clear(activity);
        // The session is cleared first, so this login goes through the form with the new password
        // rather than reusing the old token.
        MainActivity again = startLoggedIn("08123456789", "baru12345");
        assertNotNull(UserSession.getSession(again).getToken());
    }

    private static void submit(ChangePasswordActivity screen, String oldPassword, String newPassword) {
        // The current dialog is captured before the click, so the wait below ends only on a dialog
        // shown by this submission and not on the one left from an earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        ((TextView) screen.findViewById(R.id.txtOldPassword)).setText(oldPassword);
        ((TextView) screen.findViewById(R.id.txtNewPassword)).setText(newPassword);
        ((TextView) screen.findViewById(R.id.textRepeatPassword)).setText(newPassword);
        screen.findViewById(R.id.btnChange).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    private static String message() {
        // This is only valid after submit has waited, because it reads the standard message view
        // of whatever dialog is latest.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
