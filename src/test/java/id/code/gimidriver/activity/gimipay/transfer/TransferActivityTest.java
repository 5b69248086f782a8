/*
 * Exercises GiMi Pay transfers between the two test drivers. The recipient's id arrives through
 * the barcode scanner, the amount and note are confirmed in a dialog, the password screen performs
 * the transfer, and the server data must show both new balances and a matching pair of ledger
 * rows. Screens started for a result are built by hand from the captured intents, and their
 * results are fed back through the Robolectric shadow's receiveResult. A second case walks the
 * form's and the password screen's refusals and checks that no money moved. A third case opens the
 * older code-entry screen directly by intent and follows its timer service and notifications.
 */
package id.code.gimidriver.activity.gimipay.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.service.TransferTimerService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class TransferActivityTest extends GimiPayJobTest {

    @Test
    public void transferMovesTheAmountAndBothDriversSeeIt() throws Exception {
        TransferActivity transfer = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutTransfer, TransferActivity.class);
        waitUntil(() -> transfer.findViewById(R.id.linearLayoutContent).isShown());
        assertEquals("Rp 1.000.000", text(transfer.getWindow().getDecorView(), R.id.textViewMaxTransferValue));

        // The recipient's code is scanned: the scanner hands the decoded text back to the form.
        transfer.findViewById(R.id.imageViewBarcode).performClick();
        // The scanner's intent is kept so that its result can later be delivered back as the
        // answer to this same request.
        Intent scan = started(transfer, BarcodeScannerActivity.class);
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, scan).setup().get();
        // Simulates a decoded QR code whose text, 1000002, is the recipient's id. Only the text
        // and the format are supplied.
        scanner.handleResult(new Result("1000002", null, null, BarcodeFormat.QR_CODE));
        // Hands the scanner's result intent to the transfer screen as its activity result, which
        // fills the recipient field.
        shadowOf(transfer).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("1000002", text(transfer.getWindow().getDecorView(), R.id.editTextTransferKe));

        type(transfer, R.id.editTextNominalTransfer, "100000");
        type(transfer, R.id.editTextCatatan, "Bayar bensin");
        transfer.findViewById(R.id.buttonTransfer).performClick();
        // The confirmation already names the recipient, so the id was resolved to a driver before
        // the password step.
        closeDialog("Anda akan melakukan transfer saldo GiMi Pay sebesar Rp 100.000 ke Siti Rahmawati");
        Intent confirm = started(transfer, TransferPasswordActivity.class);
        TransferPasswordActivity password = Robolectric.buildActivity(TransferPasswordActivity.class, confirm).setup().get();
        type(password, R.id.editTextPassword, "rahasia123");
        password.findViewById(R.id.buttonConfirm).performClick();
        // The success message arrives after an asynchronous server call, so the test polls until a
        // dialog ending with the recipient and the amount appears.
        waitUntil(() -> dialogMessage() != null && dialogMessage().endsWith("Siti Rahmawati\nJumlah Rp 100.000"));
        closeDialog(dialogMessage());
        // The password screen reports RESULT_OK. The transfer screen then receives that result
        // with no data and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        shadowOf(transfer).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(transfer.isFinishing());

        // The sender goes from 500000 to 400000 and the recipient from 150000 to 250000, so
        // exactly 100000 moved.
        assertEquals(400000, cms.driver("08123456789").getLong("Balance"));
        assertEquals(250000, cms.driver("08129876543").getLong("Balance"));
        JSONArray ledger = cms.table("transactions");
        // One transfer writes two rows, the sender's followed by the recipient's, as the last two
        // entries of the ledger.
        JSONObject sent = ledger.getJSONObject(ledger.length() - 2), received = ledger.getJSONObject(ledger.length() - 1);
        assertEquals("Transfer ke Siti Rahmawati (Bayar bensin)", sent.getString("Title"));
        assertEquals("Transfer dari Budi Santoso (Bayar bensin)", received.getString("Title"));
        // Both rows share one TrxNo, which links the two sides of the same transfer.
        assertEquals(sent.getString("TrxNo"), received.getString("TrxNo"));

        // Back on the hub the balance is reloaded, and the next screen shows it.
        hub.pause().resume();
        // Pausing and resuming the hub triggers a profile reload, and waitForProfile blocks until
        // it completes so the balance read next is the fresh one.
        waitForProfile();
        assertEquals("Rp 400.000", text(hub.get().getWindow().getDecorView(), R.id.textViewBalanceValue));
        TransferActivity again = click(hub.get(), R.id.frameLayoutTransfer, TransferActivity.class);
        assertEquals("Rp 400.000", text(again.getWindow().getDecorView(), R.id.textViewMyBalanceValue));

        // The recipient sees the amount arrive once she is logged in.
        UserSession.getSession(transfer).clear(transfer);
        // The sender's session is cleared so that openHub can sign in as the recipient, whose hub
        // loads the 250.000 balance.
        assertEquals("Rp 250.000", text(openHub("08129876543", "sandi4567").getWindow().getDecorView(), R.id.textViewBalanceValue));
    }

    @Test
    public void amountRecipientAndPasswordAreChecked() throws Exception {
        TransferActivity transfer = click(openHub("08129876543", "sandi4567"), R.id.frameLayoutTransfer, TransferActivity.class);
        waitUntil(() -> transfer.findViewById(R.id.linearLayoutContent).isShown());
        transfer.findViewById(R.id.buttonTransfer).performClick();
        // Empty fields are flagged as errors on the fields themselves, not shown in a dialog.
        assertEquals("ID tidak boleh kosong", error(transfer, R.id.editTextTransferKe));
        assertEquals("Nominal transfer tidak boleh kosong", error(transfer, R.id.editTextNominalTransfer));

        type(transfer, R.id.editTextTransferKe, "1000001");
        // The recipient 1000001 resolves to the other driver. The amount 1000001 is one rupiah
        // over the 1.000.000 maximum, so the form refuses it.
        type(transfer, R.id.editTextNominalTransfer, "1000001");
        transfer.findViewById(R.id.buttonTransfer).performClick();
        closeDialog("Nominal transfer maksimal Rp 1.000.000");

        // The id 1000009 matches no driver, so the server's lookup fails.
        type(transfer, R.id.editTextTransferKe, "1000009");
        type(transfer, R.id.editTextNominalTransfer, "200000");
        transfer.findViewById(R.id.buttonTransfer).performClick();
        closeDialog("ID tidak ditemukan");

        // The amount is within the maximum but above Siti's balance of 150.000.
        type(transfer, R.id.editTextTransferKe, "1000001");
        // With the valid id back and 200000 still in the amount field, the form accepts the
        // request and asks for confirmation.
        transfer.findViewById(R.id.buttonTransfer).performClick();
        closeDialog("Anda akan melakukan transfer saldo GiMi Pay sebesar Rp 200.000 ke Budi Santoso");
        TransferPasswordActivity password = next(transfer, TransferPasswordActivity.class);
        password.findViewById(R.id.buttonConfirm).performClick();
        closeDialog(password.getString(R.string.password_empty));
        type(password, R.id.editTextPassword, "salah");
        password.findViewById(R.id.buttonConfirm).performClick();
        closeDialog("Kata sandi salah");
        type(password, R.id.editTextPassword, "sandi4567");
        password.findViewById(R.id.buttonConfirm).performClick();
        // The server refuses 200.000 against a balance of 150.000, and it does so only after the
        // password has passed.
        closeDialog("Saldo GiMi Pay tidak cukup");

        // Neither balance changed across all the refusals.
        assertEquals(150000, cms.driver("08129876543").getLong("Balance"));
        assertEquals(500000, cms.driver("08123456789").getLong("Balance"));
    }

    @Test
    public void legacyCodeScreenOpensByItsIntentAndFollowsItsTimer() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        // The extras carry a header id, the six-digit code and a countdown of 120000 ms, which is
        // two minutes.
        Intent intent = new Intent(main, TransferConfirmActivity.class).putExtra("trxHeaderId", 77)
                .putExtra("verifyCode", "123456").putExtra("time", 120000L).putExtra("name", "Siti Rahmawati");
        ActivityController<TransferConfirmActivity> screen = Robolectric.buildActivity(TransferConfirmActivity.class, intent).setup();
        TransferConfirmActivity confirm = screen.get();
        // The screen posts the code as a notification under id 100013, with a fixed title and the
        // code as its text.
        Notification code = shadowOf((NotificationManager) confirm.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100013);
        assertEquals("Kode Verifikasi Transfer", shadowOf(code).getContentTitle());
        assertEquals("123456", shadowOf(code).getContentText());

        // The screen starts TransferTimerService. The test builds that service from the captured
        // intent and drives its start itself.
        Intent timer = startedService(confirm, TransferTimerService.class);
        ServiceController<TransferTimerService> service = Robolectric.buildService(TransferTimerService.class, timer).create().startCommand(0, 1);
        try {
            // The countdown starts at two minutes, so after the service ticks the label shows
            // 00:01 or 00:02 followed by the seconds.
            waitUntil(() -> text(confirm.getWindow().getDecorView(), R.id.textViewTime).matches("00:0[12]:.."));
            Notification wait = shadowOf(service.get()).getLastForegroundNotification();
            // Tapping the timer's foreground notification leads back to TransferActivity.
            assertEquals(TransferActivity.class.getName(), shadowOf(wait.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // The service is destroyed in finally, so it stops even when an assertion above fails.
            service.destroy();
        }

        confirm.findViewById(R.id.buttonConfirm).performClick();
        closeDialog("Kode tidak boleh kosong");
        type(confirm, R.id.editTextCode, "000000");
        confirm.findViewById(R.id.buttonConfirm).performClick();
        // The server rejects 000000 as a wrong or expired code.
        closeDialog("Kode verifikasi salah atau sudah tidak berlaku");
        screen.destroy();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Returns null when the field has no error, so callers can compare without a null check of
        // their own.
        return error == null ? null : error.toString();
    }
}
