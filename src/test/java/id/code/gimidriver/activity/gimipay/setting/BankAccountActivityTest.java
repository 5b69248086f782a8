/*
 * Walks a driver through bank-account settings. It dismisses the verify dialog, is refused while
 * no bank is chosen, picks a bank from the bottom sheet and is refused while the name and number
 * are empty. It then saves, and checks the driver row in cms and the values shown when the screen
 * is opened again. The row helper finds a bank among the sheet's attached rows, and error reads a
 * field's error as text.
 */
package id.code.gimidriver.activity.gimipay.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.help.VerifyAccountDialog;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;

import org.json.JSONObject;
import org.junit.Test;

public class BankAccountActivityTest extends GimiPayJobTest {

    @Test
    public void bankAccountIsCheckedSavedAndShownAgain() throws Exception {
        PaySettingActivity settings = click(openHub("08129876543", "sandi4567"), R.id.frameLayoutPaySetting, PaySettingActivity.class);
        settings.findViewById(R.id.relativeLayoutVerifikasiAkun).performClick();
        waitUntil(() -> fragment(settings, VerifyAccountDialog.class) != null);
        fragment(settings, VerifyAccountDialog.class).getView().findViewById(R.id.btnNo).performClick();
        // The verify dialog must be gone before the bank row can be tapped.
        waitUntil(() -> fragment(settings, VerifyAccountDialog.class) == null);

        BankAccountActivity bank = click(settings, R.id.relativeLayoutAkunBank, BankAccountActivity.class);
        settle();
        bank.findViewById(R.id.buttonSend).performClick();
        // Sending before a bank is chosen is refused with a dialog, which closeDialog dismisses.
        closeDialog("Pilih bank");

        bank.findViewById(R.id.frameLayoutNamaBank).performClick();
        waitUntil(() -> fragment(bank, OptionsBankDialogFragment.class) != null);
        // The sheet's content lives in the dialog's own window, so it is found through getDialog
        // and not the activity.
        View sheet = fragment(bank, OptionsBankDialogFragment.class).getDialog().findViewById(R.id.linearLayoutContent);
        waitUntil(sheet::isShown);
        row(sheet, "002 - Bank Rakyat Indonesia").performClick();
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        waitUntil(() -> fragment(bank, OptionsBankDialogFragment.class) == null);
        // The chosen row's text is copied unchanged into the bank field.
        assertEquals("002 - Bank Rakyat Indonesia", text(bank.getWindow().getDecorView(), R.id.textViewNamaBankValue));

        bank.findViewById(R.id.buttonSend).performClick();
        // One click flags both empty fields at once.
        assertEquals("Nama pemegang rekening tidak boleh kosong", error(bank.findViewById(R.id.editTextNamaPemegangRekening)));
        assertEquals("Nomor rekening tidak boleh kosong", error(bank.findViewById(R.id.editTextNomorRekening)));
        type(bank, R.id.editTextNamaPemegangRekening, "Siti Rahmawati");
        type(bank, R.id.editTextNomorRekening, "0987654321");
        bank.findViewById(R.id.buttonSend).performClick();
        closeDialog("Akun bank berhasil diubah");
        // A successful save finishes the screen after its dialog is closed.
        assertTrue(bank.isFinishing());

        JSONObject siti = cms.driver("08129876543");
        // The stored BankID is 4 although the chosen bank shows the code 002, so the ID and the
        // code are separate values.
        assertEquals(4, siti.getInt("BankID"));
        assertEquals("0987654321", siti.getString("BankAccNo"));

        BankAccountActivity again = click(settings, R.id.relativeLayoutAkunBank, BankAccountActivity.class);
        // The reopened screen loads the saved bank and formats it as name then code, unlike the
        // sheet's code then name.
        waitUntil(() -> text(again.getWindow().getDecorView(), R.id.textViewNamaBankValue).equals("Bank Rakyat Indonesia (002)"));
        assertEquals("Siti Rahmawati", text(again.getWindow().getDecorView(), R.id.editTextNamaPemegangRekening));
        assertEquals("0987654321", text(again.getWindow().getDecorView(), R.id.editTextNomorRekening));
    }

    private static String error(TextView field) {
        // This returns null when no error is set, so an assertion against a message fails cleanly
        // rather than throwing.
        return field.getError() == null ? null : field.getError().toString();
    }

    /** The row of the bank sheet that shows the text. */
    private static View row(View sheet, String name) {
        RecyclerView list = sheet.findViewById(R.id.recylcerViewOptions);
        // Only the rows currently attached are searched, so the bank must be laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(text(row, R.id.textViewName))) return row.findViewById(R.id.relativeLayoutContainer);
        }
        // The child count in the message shows how many rows were searched.
        throw new AssertionError("no row " + name + " among " + list.getChildCount());
    }
}
