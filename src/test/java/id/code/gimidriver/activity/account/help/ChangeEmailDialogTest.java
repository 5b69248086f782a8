/*
 * Opens the change-email dialog from the Account tab and checks its local validation of blank and
 * malformed addresses. It then submits two addresses to the backend. An address already used by
 * another driver must be refused and leave the stored email unchanged. A free address must close
 * the dialog and reload the tab's profile. The open helper finds the dialog's field, and submit
 * returns the text of the alert that follows each submission.
 */
package id.code.gimidriver.activity.account.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.AccountFragment;
import id.code.gimidriver.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChangeEmailDialogTest extends JobTest {

    @Test
    public void dialogRefusesBadAddressesAndTheStandInATakenOne() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        activity.findViewById(R.id.frameLayoutMyAccount).performClick();
        View account = fragment(activity, AccountFragment.class).getView();
        // The profile must finish loading first, so the later check for the new address compares
        // against a filled field.
        waitUntil(() -> text(account, R.id.textEmail).length() > 0);

        EditText email = open(activity, account);
        // Spaces alone must count as empty and produce the empty error, not the invalid-address
        // one.
        email.setText("   ");
        email.getRootView().findViewById(R.id.btnVerifikasi).performClick();
        assertEquals(activity.getString(R.string.field_cannot_empty), String.valueOf(email.getError()));
        email.setText("budi@contoh");
        email.getRootView().findViewById(R.id.btnVerifikasi).performClick();
        assertEquals(activity.getString(R.string.email_not_valid), String.valueOf(email.getError()));

        // Siti already has this address: the stand-in refuses it and the email stays.
        assertEquals("Email sudah digunakan akun lain", submit(activity, email, "siti.rahma@example.com"));
        // The refused change must leave the stored email as it was.
        assertEquals("budi.santoso@example.com", cms.driver("08123456789").optString("Email"));

        // The dialog closes, the message shows and the tab reloads the profile with the new address.
        assertEquals("Email berhasil diubah", submit(activity, open(activity, account), "budi.baru@example.com"));
        // The dialog fragment is gone from the activity once the change succeeds.
        assertNull(fragment(activity, ChangeEmailDialog.class));
        waitUntil(() -> text(account, R.id.textEmail).equals("budi.baru@example.com"));
    }

    private static EditText open(MainActivity activity, View account) {
        account.findViewById(R.id.viewChangeEmail).performClick();
        // The dialog fragment is added asynchronously, so the test waits until it is attached
        // before reading its view.
        waitUntil(() -> fragment(activity, ChangeEmailDialog.class) != null);
        // The dialog's field shares the id textEmail with the Account tab's label, so the lookup
        // starts from the dialog's own view.
        return fragment(activity, ChangeEmailDialog.class).getView().findViewById(R.id.textEmail);
    }

    /** Sends the address and answers the message the app then shows. */
    private static String submit(MainActivity activity, EditText email, String address) {
        Dialog before = ShadowDialog.getLatestDialog();
        email.setText(address);
        email.getRootView().findViewById(R.id.btnVerifikasi).performClick();
        // The captured dialog makes this wait ignore any alert shown before the submission.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
