/*
 * Opens the GiMi Pay hub as a logged-in driver and checks the balance and account number shown
 * after the profile reload. It then checks that each of the seven tiles starts its matching
 * screen. Each click asserts the class of the started intent and builds that screen, consuming the
 * intent, so every tile is checked against a fresh start.
 */
package id.code.gimidriver.activity.gimipay;

import static org.junit.Assert.assertEquals;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.receive.ReceiveActivity;
import id.code.gimidriver.activity.gimipay.setting.PaySettingActivity;
import id.code.gimidriver.activity.gimipay.topup.TopUpActivity;
import id.code.gimidriver.activity.gimipay.transaction.TransactionActivity;
import id.code.gimidriver.activity.gimipay.transfer.TransferActivity;
import id.code.gimidriver.activity.gimipay.voucher.VoucherActivity;
import id.code.gimidriver.activity.gimipay.withdraw.WithdrawActivity;

import org.junit.Test;

public class GimiPayAcivityTest extends GimiPayJobTest {

    @Test
    public void hubShowsBalanceAndOpensEveryScreen() {
        // openHub waits until the hub's swipe refresh stops, so the balance below is already
        // loaded.
        GimiPayAcivity hub = openHub("08123456789", "rahasia123");
        // The balance is shown with a currency prefix and dot thousands separators.
        assertEquals("Rp 500.000", text(hub.getWindow().getDecorView(), R.id.textViewBalanceValue));
        assertEquals("ID : 1000001", text(hub.getWindow().getDecorView(), R.id.textViewAccountNo));

        // click fails if the tile starts no screen or one of another class.
        click(hub, R.id.frameLayoutTopUp, TopUpActivity.class);
        click(hub, R.id.frameLayoutTransfer, TransferActivity.class);
        click(hub, R.id.frameLayoutWithdraw, WithdrawActivity.class);
        click(hub, R.id.frameLayoutReceive, ReceiveActivity.class);
        click(hub, R.id.frameLayoutVoucher, VoucherActivity.class);
        click(hub, R.id.frameLayoutTransaction, TransactionActivity.class);
        click(hub, R.id.frameLayoutPaySetting, PaySettingActivity.class);
    }
}
