/*
 * Redeems voucher codes from the first driver's GiMi Pay hub and checks the server balance after
 * every step. A first use credits the amount, and pressing again on the same screen is answered
 * without a second credit. A different code on that same screen is credited. On a freshly opened
 * screen, a code already used and an unknown code are both refused. The hub's reload after a pause
 * and resume must show the summed balance.
 */
package id.code.gimidriver.activity.gimipay.voucher;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;

import org.junit.Test;

public class VoucherActivityTest extends GimiPayJobTest {

    @Test
    public void eachVoucherCodeCreditsItsAmountOnce() throws Exception {
        VoucherActivity voucher = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutVoucher, VoucherActivity.class);
        voucher.findViewById(R.id.buttonRedeem).performClick();
        // An empty code is flagged on the field itself. If a dialog were shown instead, getError
        // would be null and toString would throw here.
        assertEquals("Kode voucher tidak boleh kosong", ((TextView) voucher.findViewById(R.id.editTextCode)).getError().toString());

        type(voucher, R.id.editTextCode, "GIMI50");
        voucher.findViewById(R.id.buttonRedeem).performClick();
        closeDialog("Saldo GiMi Pay sebesar 50.000 berhasil ditambahkan");
        // The balance goes from 500000 to 550000, an increase of the voucher's 50000.
        assertEquals(550000, cms.driver("08123456789").getLong("Balance"));
        // A repeat from the same screen is the same request: it is answered again, not credited again.
        voucher.findViewById(R.id.buttonRedeem).performClick();
        closeDialog("Saldo GiMi Pay sebesar 50.000 berhasil ditambahkan");
        // The balance is still 550000, so the repeated request was answered but not credited a
        // second time.
        assertEquals(550000, cms.driver("08123456789").getLong("Balance"));
        // Another code on the same screen keeps the RequestCode but is a new request: it is credited.
        type(voucher, R.id.editTextCode, "GIMI100");
        voucher.findViewById(R.id.buttonRedeem).performClick();
        closeDialog("Saldo GiMi Pay sebesar 100.000 berhasil ditambahkan");
        // The balance goes from 550000 to 650000, an increase of the second voucher's 100000.
        assertEquals(650000, cms.driver("08123456789").getLong("Balance"));

        hub.pause().resume();
        waitForProfile();
        assertEquals("Rp 650.000", text(hub.get().getWindow().getDecorView(), R.id.textViewBalanceValue));

        VoucherActivity again = click(hub.get(), R.id.frameLayoutVoucher, VoucherActivity.class);
        assertEquals("Rp 650.000", text(again.getWindow().getDecorView(), R.id.textViewMyBalanceValue));
        // On a new screen the earlier GIMI50 redemption is not treated as a repeat; it is refused
        // as already used.
        type(again, R.id.editTextCode, "GIMI50");
        again.findViewById(R.id.buttonRedeem).performClick();
        closeDialog("Kode voucher sudah digunakan");
        type(again, R.id.editTextCode, "GIMI75");
        again.findViewById(R.id.buttonRedeem).performClick();
        closeDialog("Kode voucher tidak valid");
        // Neither refusal changed the balance.
        assertEquals(650000, cms.driver("08123456789").getLong("Balance"));
    }
}
