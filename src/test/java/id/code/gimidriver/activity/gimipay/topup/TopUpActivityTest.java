/*
 * Drives the two GiMi Pay top-up flows, by card and by virtual account, from the hub through
 * Robolectric screens, and checks what each leaves in the server data read through cms. Each case
 * first walks the form's empty-amount and below-minimum refusals, then submits a valid amount and
 * waits for the form screen to finish. It then reads the newest transaction row as the pending
 * top-up and inspects the HTML that the following web screen was given to load. Both cases end by
 * checking that the driver's balance did not change, because opening the payment page credits
 * nothing.
 */
package id.code.gimidriver.activity.gimipay.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class TopUpActivityTest extends GimiPayJobTest {

    @Test
    public void topUpByCardOpensThePaymentPageAndTheBalanceStays() throws Exception {
        TopUpActivity chooser = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutTopUp, TopUpActivity.class);
        View section = chooser.findViewById(R.id.expandableLayoutTopUpCC);
        // The first click expands the card section and the second collapses it, which proves the
        // header toggles. The third click leaves it expanded before the pay-now button is pressed.
        chooser.findViewById(R.id.relativeLayoutTopUpCC).performClick();
        assertTrue(section.isShown());
        chooser.findViewById(R.id.relativeLayoutTopUpCC).performClick();
        assertFalse(section.isShown());
        chooser.findViewById(R.id.relativeLayoutTopUpCC).performClick();

        TopUpCCActivity card = click(chooser, R.id.buttonTopUpCCNow, TopUpCCActivity.class);
        waitUntil(() -> card.findViewById(R.id.linearLayoutContent).isShown());
        assertEquals("Rp 10.000", text(card.getWindow().getDecorView(), R.id.textViewMinTopUpValue));
        card.findViewById(R.id.buttonPay).performClick();
        closeDialog(card.getString(R.string.top_up_total_kosong));
        type(card, R.id.editTextTotalTopUp, "5000");
        card.findViewById(R.id.buttonPay).performClick();
        // 5000 is below the Rp 10.000 minimum that the screen displayed, so the dialog refuses it
        // before any request is sent.
        closeDialog("Total Top Up minimal 10.000");

        type(card, R.id.editTextTotalTopUp, "50000");
        card.findViewById(R.id.buttonPay).performClick();
        // The card screen finishing is the sign that the request went through, so the ledger is
        // read only after it.
        waitUntil(card::isFinishing);
        // The newest row is taken to be this top-up. 403 is the type that the card flow records,
        // while the virtual-account case below records 402.
        JSONObject pending = last(cms.table("transactions"));
        assertEquals(403, pending.getInt("TypeTransaction"));
        assertEquals(50000, pending.getLong("Amount"));
        assertEquals("Menunggu Pembayaran", pending.getString("Status"));

        TopUpCCDokuWebActivity web = next(card, TopUpCCDokuWebActivity.class);
        String page = paymentForm(web);
        assertTrue(page, page.contains("/doku/payment' method='post'"));
        // The form's merchant transaction id must equal the pending row's TrxNo, which ties the
        // payment page to that ledger row.
        assertTrue(page, page.contains("name='TRANSIDMERCHANT' type='hidden' value='" + pending.getString("TrxNo") + "'"));
        // The merchant's shared key stays with the server: the device posts only the signed WORDS.
        assertFalse(page, page.contains("SHAREDKEY"));
        // The balance stays at 500000, the same as before the top-up, because the payment is still
        // awaited.
        assertEquals(500000, cms.driver("08123456789").getLong("Balance"));
    }

    @Test
    public void topUpByVirtualAccountChecksTheMinimumThenOpensThePaymentPage() throws Exception {
        TopUpActivity chooser = click(openHub("08129876543", "sandi4567"), R.id.frameLayoutTopUp, TopUpActivity.class);
        chooser.findViewById(R.id.relativeLayoutTopUpVAT).performClick();
        TopUpVATActivity va = click(chooser, R.id.buttonTopUpVATNow, TopUpVATActivity.class);
        waitUntil(() -> va.findViewById(R.id.linearLayoutContent).isShown());
        va.findViewById(R.id.buttonPay).performClick();
        closeDialog("Total top up tidak boleh kosong");
        // 9999 is one below the 10.000 minimum; the next try uses exactly 10000, which is
        // accepted.
        type(va, R.id.editTextTotalTopUp, "9999");
        va.findViewById(R.id.buttonPay).performClick();
        closeDialog("Total Top Up minimal 10.000");

        type(va, R.id.editTextTotalTopUp, "10000");
        va.findViewById(R.id.buttonPay).performClick();
        waitUntil(va::isFinishing);
        JSONObject pending = last(cms.table("transactions"));
        assertEquals(402, pending.getInt("TypeTransaction"));
        assertEquals("Menunggu Pembayaran", pending.getString("Status"));
        String page = paymentForm(next(va, TopUpVATDokuWebActivity.class));
        // The form renders the amount with two decimals, so 10000 appears as 10000.00.
        assertTrue(page, page.contains("name='AMOUNT' type='hidden' value='10000.00'"));
        assertFalse(page, page.contains("SHAREDKEY"));
        // 150000 is this driver's balance before the top-up, and it is unchanged.
        assertEquals(150000, cms.driver("08129876543").getLong("Balance"));
    }

    private static JSONObject last(JSONArray rows) throws Exception {
        // Returns the final element. On an empty array the index is -1 and getJSONObject throws.
        return rows.getJSONObject(rows.length() - 1);
    }

    /** The page the web screen was given to load: the auto-submitting payment form. */
    private static String paymentForm(Activity web) {
        WebView view = web.findViewById(R.id.webViewContent);
        // Reads the data passed to the WebView's last loadDataWithBaseURL call, recorded by its
        // Robolectric shadow.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
