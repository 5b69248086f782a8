/*
 * Tests the hub's list of vouchers the driver owns. The two seeded vouchers appear lowest price
 * first with their delivery status, and one of them opens a detail screen and its terms. Buying
 * more through BuyVoucherDetailActivityTest's public steps must add exactly one row per purchase.
 * The hub is kept as an ActivityController so each purchase can be returned to it with pause,
 * receiveResult and resume, the same sequence that makes it reload in the purchase test.
 */
package id.code.gimidriver.activity.gimipoint.myvoucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.activity.gimipoint.VoucherDescActivity;
import id.code.gimidriver.activity.gimipoint.buyvoucher.BuyVoucherDetailActivity;
import id.code.gimidriver.activity.gimipoint.buyvoucher.BuyVoucherDetailActivityTest;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MyVoucherFragmentTest extends JobTest {

    /** The row at the position, bound through the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Binding a fresh holder reads the adapter's data rather than laid-out children, so rows
        // off screen can be checked too.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void myVouchersShowTheirStatusAndOpenTheirTerms() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        PointActivity hub = Robolectric.buildActivity(PointActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = fragment(hub, MyVoucherFragment.class).getView().findViewById(R.id.recyclerViewMyVoucher);
        // The two seeded vouchers arrive asynchronously, so the count is awaited before any row is
        // bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Lowest points first: the 50-point pulsa, delivered, then the 500-point jacket, in process.
        assertEquals("Pulsa Rp 10.000", text(row(list, 0), R.id.textViewTitle));
        assertEquals("Diterima", text(row(list, 0), R.id.textViewBuy));
        View jacket = row(list, 1);
        assertEquals("Diproses", text(jacket, R.id.textViewBuy));

        // The row bound by hand carries the adapter's click listener, so the tap opens the
        // jacket's detail screen.
        jacket.findViewById(R.id.relativeLayoutContainer).performClick();
        MyVoucherDetailActivity detail = Robolectric.buildActivity(MyVoucherDetailActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        View content = detail.getWindow().getDecorView();
        assertEquals("Jaket GiMi", text(content, R.id.textViewTitle));
        // For a voucher in process, the detail screen shows the status in its time field.
        assertEquals("Diproses", text(content, R.id.textViewTime));

        // The terms card opens VoucherDescActivity with the voucher's terms under their own title.
        detail.findViewById(R.id.frameLayoutTermView).performClick();
        VoucherDescActivity terms = Robolectric.buildActivity(VoucherDescActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Syarat & Ketentuan", terms.getSupportActionBar().getTitle());
        assertEquals("Ukuran sesuai stok.", text(terms.getWindow().getDecorView(), R.id.textViewDesc));
    }

    @Test
    public void eachBoughtVoucherIsListedOnceAfterEveryReturnToTheHub() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        ActivityController<PointActivity> hub = Robolectric.buildActivity(PointActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView mine = fragment(hub.get(), MyVoucherFragment.class).getView().findViewById(R.id.recyclerViewMyVoucher);
        RecyclerView catalogue = hub.get().findViewById(R.id.recyclerViewBuyVoucher);
        waitUntil(() -> mine.getAdapter().getItemCount() == 2 && catalogue.getAdapter().getItemCount() > 0);
        // Two rounds catch a reload that appends to the old list instead of replacing it: after
        // the second return, a duplicating list would hold more than 4 rows.
        for (int bought = 1; bought <= 2; bought++) {
            // The 50-point pulsa, bought through its detail screen, which returns RESULT_OK to the hub.
            row(catalogue, 0).findViewById(R.id.relativeLayoutContainer).performClick();
            // Taken anew each round, since receiveResult must get the intent this round's detail
            // screen was started from.
            Intent buy = shadowOf(hub.get()).getNextStartedActivityForResult().intent;
            BuyVoucherDetailActivity detail = Robolectric.buildActivity(BuyVoucherDetailActivity.class, buy).setup().get();
            BuyVoucherDetailActivityTest.pickAddress(detail, "Jl. Kemang Raya No. 5");
            BuyVoucherDetailActivityTest.chooseFirstProvince(detail);
            BuyVoucherDetailActivityTest.confirmBuy(detail);
            waitUntil(() -> fragment(detail, ConfirmDialogFragment1NoTitle.class) != null);
            fragment(detail, ConfirmDialogFragment1NoTitle.class).getView().findViewById(R.id.buttonGreen).performClick();
            // Pause, result, resume is the order of a real return, and it triggers the reload
            // being tested.
            hub.pause();
            shadowOf(hub.get()).receiveResult(buy, Activity.RESULT_OK, null);
            hub.resume();
            // 2 seeded plus one per round: 3 after the first round, 4 after the second.
            int listed = 2 + bought;
            waitUntil(() -> mine.getAdapter().getItemCount() == listed);
            // Settling and then checking again fails the test if a late second reload adds rows
            // after the count first matched.
            settle();
            assertEquals(listed, mine.getAdapter().getItemCount());
        }
    }
}
