package id.code.gimidriver.activity.gimipoint.myvoucher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.activity.gimipoint.VoucherDescActivity;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyVoucherFragmentTest extends JobTest {

    /** The row at the position, bound through the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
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
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Lowest points first: the 50-point pulsa, delivered, then the 500-point jacket, in process.
        assertEquals("Pulsa Rp 10.000", text(row(list, 0), R.id.textViewTitle));
        assertEquals("Diterima", text(row(list, 0), R.id.textViewBuy));
        View jacket = row(list, 1);
        assertEquals("Diproses", text(jacket, R.id.textViewBuy));

        jacket.findViewById(R.id.relativeLayoutContainer).performClick();
        MyVoucherDetailActivity detail = Robolectric.buildActivity(MyVoucherDetailActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        View content = detail.getWindow().getDecorView();
        assertEquals("Jaket GiMi", text(content, R.id.textViewTitle));
        assertEquals("Diproses", text(content, R.id.textViewTime));

        detail.findViewById(R.id.frameLayoutTermView).performClick();
        VoucherDescActivity terms = Robolectric.buildActivity(VoucherDescActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Syarat & Ketentuan", terms.getSupportActionBar().getTitle());
        assertEquals("Ukuran sesuai stok.", text(terms.getWindow().getDecorView(), R.id.textViewDesc));
    }
}
