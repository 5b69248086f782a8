/*
 * Drives the voucher purchase flow from a logged-in home screen through the GiMi Point hub to the
 * detail screen, then checks the result both in the app's views and in the CMS tables. openVoucher
 * builds the hub and the detail screen from the intents the app really started. pickAddress,
 * chooseFirstProvince and confirmBuy each perform one user step on that screen and are public so
 * other tests can repeat the same purchase. A purchase needs them in that order, since the screen
 * refuses to buy without an address and a province. The pointTransactions table holds two rows in
 * these tests before anything is bought, so a count of two means nothing was taken.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.dialog.ConfirmDialogFragment;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.activity.gimipoint.VoucherDescActivity;
import id.code.gimidriver.activity.gimipoint.myvoucher.MyVoucherFragment;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.model.PlaceModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class BuyVoucherDetailActivityTest extends JobTest {

    /**
     * Kept as a controller so the purchase test can pause the hub, feed it a result and resume it,
     * without rebuilding it.
     */
    private ActivityController<PointActivity> hub;
    /**
     * The exact intent the hub started for a result; receiveResult is given this same intent so
     * the hub matches it to its pending request.
     */
    private Intent buyIntent;
    /**
     * Kept as a controller so the rotation test can recreate the detail screen.
     */
    private ActivityController<BuyVoucherDetailActivity> detailScreen;

    /** Logs in, opens GiMi Point from the home tab and taps the catalogue row at the position. */
    private BuyVoucherDetailActivity openVoucher(int position) {
        // Each call logs in afresh and overwrites all three fields; every test here opens exactly
        // one voucher.
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        // Built from the intent the home tab just started, so the hub gets the same extras the app
        // would pass.
        hub = Robolectric.buildActivity(PointActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = hub.get().findViewById(R.id.recyclerViewBuyVoucher);
        // The catalogue fills asynchronously; waiting for more rows than the position keeps row()
        // from binding past the end, e.g. position 3 needs at least 4 rows.
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        row(list, position).findViewById(R.id.relativeLayoutContainer).performClick();
        // The hub must start the detail screen for a result, otherwise
        // getNextStartedActivityForResult returns null and this line throws.
        buyIntent = shadowOf(hub.get()).getNextStartedActivityForResult().intent;
        assertEquals(BuyVoucherDetailActivity.class.getName(), buyIntent.getComponent().getClassName());
        detailScreen = Robolectric.buildActivity(BuyVoucherDetailActivity.class, buyIntent).setup();
        return detailScreen.get();
    }

    /** The row at the position, bound through the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder of view type 0 is created and bound by hand, so rows the RecyclerView has
        // not laid out can still be clicked through the adapter's own listener.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Answers the address row as the location picker does. */
    public static void pickAddress(BuyVoucherDetailActivity detail, String address) {
        detail.findViewById(R.id.relativeLayoutAddress).performClick();
        // The address row must start the picker for a result; this same intent goes back with the
        // answer so the detail screen sees its own request.
        Intent picker = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(LocationPickerActivity.class.getName(), picker.getComponent().getClassName());
        PlaceModel place = new PlaceModel();
        place.setAddress(address);
        place.setLat(-6.26);
        place.setLng(106.81);
        // The place comes back as a PlaceModel under the extra key "place", with fixed
        // coordinates.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("place", place));
    }

    /** Taps the row at the position of an options sheet once it has loaded, then its select. */
    private static void choose(BuyVoucherDetailActivity detail, Class<? extends DialogFragment> type, int position) {
        // The sheet appears after the tap; both the fragment and its Dialog must exist before the
        // options list inside it can be looked up.
        waitUntil(() -> fragment(detail, type) != null && fragment(detail, type).getDialog() != null);
        DialogFragment sheet = fragment(detail, type);
        RecyclerView options = sheet.getDialog().findViewById(R.id.recylcerViewOptions);
        // Options load after the sheet opens, so the child at the position must be laid out before
        // it is clicked.
        waitUntil(() -> options.getChildCount() > position);
        options.getChildAt(position).performClick();
        sheet.getDialog().findViewById(R.id.frameLayoutSelect).performClick();
        // Waiting for the fragment to disappear fails the test if select did not close the sheet,
        // and lets the next step see the screen without it.
        waitUntil(() -> fragment(detail, type) == null);
    }

    /**
     * Picks province row 0; the purchase test relies on that choice filling the city field with
     * "Jakarta Selatan".
     */
    public static void chooseFirstProvince(BuyVoucherDetailActivity detail) {
        detail.findViewById(R.id.frameLayoutProvince).performClick();
        choose(detail, OptionsProvinceDialogFragment.class, 0);
    }

    /** Taps Beli and OK in the confirmation, whose question it returns. */
    public static String confirmBuy(BuyVoucherDetailActivity detail) {
        // The title is checked before OK is pressed, so a different dialog is never answered by
        // mistake.
        detail.findViewById(R.id.buttonBuy).performClick();
        waitUntil(() -> fragment(detail, ConfirmDialogFragment.class) != null);
        View confirm = fragment(detail, ConfirmDialogFragment.class).getView();
        assertEquals("Beli", text(confirm, R.id.textTitle));
        String question = text(confirm, R.id.textMessage);
        confirm.findViewById(R.id.btnYes).performClick();
        return question;
    }

    @Test
    public void buyingAVoucherSpendsPointsAndListsItAsMine() throws Exception {
        // Row 3 is the 500-point jacket; the driver's 1000 points drop to 500 once it is bought.
        BuyVoucherDetailActivity detail = openVoucher(3);
        assertEquals("Jaket GiMi", text(detail.getWindow().getDecorView(), R.id.textViewTitle));

        // The how-to card opens VoucherDescActivity with the voucher's usage text under its own
        // title.
        detail.findViewById(R.id.frameLayoutHowToView).performClick();
        VoucherDescActivity howTo = Robolectric.buildActivity(VoucherDescActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Cara Pemakaian Voucher", howTo.getSupportActionBar().getTitle());
        assertEquals("Dikirim ke alamat yang Anda isi.", text(howTo.getWindow().getDecorView(), R.id.textViewDesc));

        pickAddress(detail, "Jl. Kemang Raya No. 5");
        chooseFirstProvince(detail);
        assertEquals("Jakarta Selatan", text(detail.findViewById(R.id.frameLayoutCity), R.id.textViewCityValue));
        detail.findViewById(R.id.frameLayoutCity).performClick();
        // City row 1 replaces the city the province filled in; the CityID stored below comes from
        // this choice.
        choose(detail, OptionsCityDialogFragment.class, 1);
        ((EditText) detail.findViewById(R.id.editTextNote)).setText("Ukuran XL");
        // The question names the voucher and its price, so it checks the screen shows the item
        // just opened.
        assertEquals("Apakah Anda ingin membeli Jaket GiMi menggunakan voucher senilai 500 point", confirmBuy(detail));

        waitUntil(() -> fragment(detail, ConfirmDialogFragment1NoTitle.class) != null);
        View done = fragment(detail, ConfirmDialogFragment1NoTitle.class).getView();
        assertEquals("Voucher berhasil dibeli", text(done, R.id.textViewMessage));
        done.findViewById(R.id.buttonGreen).performClick();
        // The green button finishes the detail screen with RESULT_OK, which is what makes the hub
        // reload.
        waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        assertEquals(500, cms.driver("08123456789").getInt("Point"));
        JSONArray trx = cms.table("pointTransactions");
        // The last entry of the table is taken as the purchase just made.
        JSONObject bought = trx.getJSONObject(trx.length() - 1);
        assertEquals(4, bought.getInt("ItemID"));
        assertEquals("Jl. Kemang Raya No. 5", bought.getString("DeliveryAddress"));
        assertEquals(3172, bought.getInt("CityID"));
        assertEquals("Ukuran XL", bought.getString("CustomerNotes"));

        // Back on the hub, the result reloads the balance and both lists.
        hub.pause();
        // The hub is paused before the result and resumed after it, the order of a real return
        // from the detail screen.
        shadowOf(hub.get()).receiveResult(buyIntent, Activity.RESULT_OK, null);
        hub.resume();
        waitUntil(() -> text(hub.get().findViewById(R.id.appBarLayout), R.id.textViewMyPointValue).equals("500 pts"));
        RecyclerView mine = fragment(hub.get(), MyVoucherFragment.class).getView().findViewById(R.id.recyclerViewMyVoucher);
        // The driver's two seeded vouchers plus the one just bought make three.
        waitUntil(() -> mine.getAdapter().getItemCount() == 3);
    }

    @Test
    public void buyAsksForAddressThenProvinceBeforeConfirming() throws Exception {
        // With no address yet, Beli shows the address prompt before anything else.
        BuyVoucherDetailActivity detail = openVoucher(0);
        detail.findViewById(R.id.buttonBuy).performClick();
        assertEquals("Masukkan alamat pengiriman", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // The city list needs a province first.
        detail.findViewById(R.id.frameLayoutCity).performClick();
        assertEquals("Pilih provinsi", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // The prompt replaces the city sheet, which must not open without a province.
        assertNull(fragment(detail, OptionsCityDialogFragment.class));

        pickAddress(detail, "Jl. Kemang Raya No. 5");
        detail.findViewById(R.id.buttonBuy).performClick();
        // With an address but no province, Beli stops at the province prompt and no confirmation
        // opens.
        assertEquals("Pilih provinsi", dialogMessage());
        assertNull(fragment(detail, ConfirmDialogFragment.class));
        // Still the two rows held before any purchase, so nothing reached the CMS.
        assertEquals(2, cms.table("pointTransactions").length());
    }

    @Test
    public void aConfirmationRestoredAfterRotationBuysNothingAndDoesNotCrash() {
        BuyVoucherDetailActivity detail = openVoucher(0);
        pickAddress(detail, "Jl. Kemang Raya No. 5");
        chooseFirstProvince(detail);
        detail.findViewById(R.id.buttonBuy).performClick();
        waitUntil(() -> fragment(detail, ConfirmDialogFragment.class) != null);

        // recreate destroys and rebuilds the detail screen as a rotation does; the confirmation
        // comes back on the new instance.
        BuyVoucherDetailActivity rotated = detailScreen.recreate().get();
        waitUntil(() -> fragment(rotated, ConfirmDialogFragment.class) != null);
        // OK on the restored confirmation must neither crash nor buy: the table stays at two rows.
        fragment(rotated, ConfirmDialogFragment.class).getView().findViewById(R.id.btnYes).performClick();
        settle();
        assertEquals(2, cms.table("pointTransactions").length());
    }

    @Test
    public void tooFewPointsAreRefusedAndNothingIsTaken() throws Exception {
        // Row 4 is a voucher the seeded 1000 points cannot pay for.
        BuyVoucherDetailActivity detail = openVoucher(4);
        pickAddress(detail, "Jl. Kemang Raya No. 5");
        chooseFirstProvince(detail);
        confirmBuy(detail);
        // The app has no balance check of its own: the CMS refuses, and its message is shown.
        waitUntil(() -> "Poin tidak cukup".equals(dialogMessage()));
        assertEquals(1000, cms.driver("08123456789").getInt("Point"));
        assertEquals(2, cms.table("pointTransactions").length());
        // A refused purchase leaves the screen open, unlike a successful one, which finishes it.
        assertFalse(detail.isFinishing());
    }
}
