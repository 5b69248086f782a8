/*
 * Covers withdrawing GiMi Pay balance to the bank account stored for a driver. A successful
 * withdrawal debits the balance and writes a ledger row marked as being processed. Further cases
 * cover the screen's empty and minimum checks with the server's balance refusal behind them, and a
 * driver with no bank data being sent to the bank account screen. Another case drops connections
 * at the socket level to get a retry snackbar whose action reloads the screen. The last case
 * starts the older code-entry screen directly and follows its timer service.
 */
package id.code.gimidriver.activity.gimipay.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayAcivity;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;
import id.code.gimidriver.activity.gimipay.setting.BankAccountActivity;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.service.WithdrawTimerService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

public class WithdrawActivityTest extends GimiPayJobTest {

    @Test
    public void withdrawDebitsTheBalanceToTheStoredBank() throws Exception {
        WithdrawActivity withdraw = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutWithdraw, WithdrawActivity.class);
        waitUntil(() -> withdraw.findViewById(R.id.linearLayoutContent).isShown());
        View screen = withdraw.getWindow().getDecorView();
        // The bank name with its code in brackets, and the account number, come from the driver's
        // stored bank data.
        assertEquals("Bank Central Asia (014)", text(screen, R.id.textViewNamaBankValue));
        assertEquals("1234567890", text(screen, R.id.textViewNoRekeningValue));
        assertEquals("Rp 50.000", text(screen, R.id.textViewMinWithdrawValue));

        type(withdraw, R.id.editTextJumlahPenarikan, "100000");
        // The password screen opens only once the amount passes the screen's own checks.
        WithdrawPasswordActivity password = click(withdraw, R.id.buttonSend, WithdrawPasswordActivity.class);
        type(password, R.id.editTextPassword, "rahasia123");
        password.findViewById(R.id.buttonConfirm).performClick();
        closeDialog("Anda melakukan penarikan sebesar 100.000 ke rekening Bank Central Asia 1234567890 proses transfer dilakukan paling lama 2x24 jam.");
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());

        // The balance goes from 500000 to 400000, a debit of the 100000 withdrawn.
        assertEquals(400000, cms.driver("08123456789").getLong("Balance"));
        JSONArray ledger = cms.table("transactions");
        JSONObject row = ledger.getJSONObject(ledger.length() - 1);
        // 407 is the type that a withdrawal records. Its status is set to processing at once
        // rather than to awaiting payment.
        assertEquals(407, row.getInt("TypeTransaction"));
        assertEquals(100000, row.getLong("Amount"));
        assertEquals("Diproses", row.getString("Status"));
    }

    @Test
    public void amountIsCheckedByTheScreenAndByTheServer() throws Exception {
        WithdrawActivity withdraw = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutWithdraw, WithdrawActivity.class);
        waitUntil(() -> withdraw.findViewById(R.id.linearLayoutContent).isShown());
        withdraw.findViewById(R.id.buttonSend).performClick();
        closeDialog("Jumlah penarikan tidak boleh kosong");
        // 49999 is one below the 50.000 minimum.
        type(withdraw, R.id.editTextJumlahPenarikan, "49999");
        withdraw.findViewById(R.id.buttonSend).performClick();
        closeDialog("Jumlah penarikan minimal Rp50.000");

        // The screen has no balance check: the server refuses more than the balance of 500.000.
        type(withdraw, R.id.editTextJumlahPenarikan, "500001");
        // 500001 passes the screen's checks, so the password screen opens even though the amount
        // exceeds the balance.
        WithdrawPasswordActivity password = click(withdraw, R.id.buttonSend, WithdrawPasswordActivity.class);
        password.findViewById(R.id.buttonConfirm).performClick();
        closeDialog(password.getString(R.string.password_empty));
        type(password, R.id.editTextPassword, "rahasia123");
        password.findViewById(R.id.buttonConfirm).performClick();
        closeDialog("Saldo GiMi Pay tidak cukup");
        // After the server's refusal the password screen stays open, so the driver can retry.
        assertFalse(password.isFinishing());
        assertEquals(500000, cms.driver("08123456789").getLong("Balance"));
    }

    @Test
    public void withoutBankDataTheDriverIsSentToTheBankAccount() {
        WithdrawActivity withdraw = click(openHub("08129876543", "sandi4567"), R.id.frameLayoutWithdraw, WithdrawActivity.class);
        // The second driver has no bank data, so the screen opens with this dialog and then starts
        // BankAccountActivity.
        closeDialog("Data Bank masih kosong, tambahkan data bank terlebih dahulu");
        next(withdraw, BankAccountActivity.class);
        // The form stays hidden and the refresh spinner is stopped, so no load is left hanging.
        assertFalse(withdraw.findViewById(R.id.linearLayoutContent).isShown());
        assertFalse(((SwipeRefreshLayout) withdraw.findViewById(R.id.swipeRefreshLayoutContainer)).isRefreshing());
    }

    @Test
    public void aFailedBankLoadOffersARetry() throws Exception {
        GimiPayAcivity gimiPay = openHub("08123456789", "rahasia123");
        String cmsUrl = Config.getCMS_URL();
        WithdrawActivity withdraw;
        // A lost network: the socket stays bound for the whole case and drops every connection it takes.
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            // Port 0 lets the system pick a free port on loopback. The try-with-resources closes
            // the socket at the end, which makes accept throw and ends the thread's loop.
            Thread dropper = new Thread(() -> {
                try {
                    while (true) dropping.accept().close();
                } catch (IOException closed) {
                    // The case is over.
                }
            });
            // As a daemon, the accept thread cannot keep the test JVM alive.
            dropper.setDaemon(true);
            dropper.start();
            // Points the app's CMS URL at the dropping socket. The real URL was saved beforehand
            // so it can be restored.
            setStatic(Config.class, "cmsUrl", "http://127.0.0.1:" + dropping.getLocalPort() + "/");
            withdraw = click(gimiPay, R.id.frameLayoutWithdraw, WithdrawActivity.class);
            waitUntil(() -> withdraw.findViewById(android.support.design.R.id.snackbar_text) != null);
        } finally {
            // The URL is restored before the retry, so the snackbar's action reaches the working
            // server.
            setStatic(Config.class, "cmsUrl", cmsUrl);
        }
        assertEquals("Tidak ada koneksi internet", text(withdraw.getWindow().getDecorView(), android.support.design.R.id.snackbar_text));
        // Pressing the snackbar's action repeats the load, which now succeeds and shows the bank
        // data.
        withdraw.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitUntil(() -> withdraw.findViewById(R.id.linearLayoutContent).isShown());
        assertEquals("Bank Central Asia (014)", text(withdraw.getWindow().getDecorView(), R.id.textViewNamaBankValue));
    }

    @Test
    public void legacyCodeScreenOpensByItsIntentAndFollowsItsTimer() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        // The header id 78, the code and a two-minute countdown are passed in. This screen takes
        // no recipient name.
        Intent intent = new Intent(main, WithdrawConfirmActivity.class).putExtra("trxHeaderId", 78)
                .putExtra("verifyCode", "654321").putExtra("time", 120000L);
        ActivityController<WithdrawConfirmActivity> screen = Robolectric.buildActivity(WithdrawConfirmActivity.class, intent).setup();
        WithdrawConfirmActivity confirm = screen.get();
        // The code is posted as a notification under id 100011.
        Notification code = shadowOf((NotificationManager) confirm.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(100011);
        assertEquals("Kode Verifikasi Penarikan", shadowOf(code).getContentTitle());
        assertEquals("654321", shadowOf(code).getContentText());

        Intent timer = startedService(confirm, WithdrawTimerService.class);
        ServiceController<WithdrawTimerService> service = Robolectric.buildService(WithdrawTimerService.class, timer).create().startCommand(0, 1);
        try {
            // From a two-minute start, the label reads 00:01 or 00:02 followed by the seconds once
            // the timer ticks.
            waitUntil(() -> text(confirm.getWindow().getDecorView(), R.id.textViewTime).matches("00:0[12]:.."));
            Notification wait = shadowOf(service.get()).getLastForegroundNotification();
            // Tapping the timer's foreground notification leads back to WithdrawActivity.
            assertEquals(WithdrawActivity.class.getName(), shadowOf(wait.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            // Destroyed in finally, so the service stops even when an assertion fails.
            service.destroy();
        }

        confirm.findViewById(R.id.buttonConfirm).performClick();
        closeDialog("Kode tidak boleh kosong");
        type(confirm, R.id.editTextCode, "000000");
        confirm.findViewById(R.id.buttonConfirm).performClick();
        // The server rejects 000000 as a wrong or expired code, and then the screen is torn down.
        closeDialog("Kode verifikasi salah atau sudah tidak berlaku");
        screen.destroy();
    }
}
