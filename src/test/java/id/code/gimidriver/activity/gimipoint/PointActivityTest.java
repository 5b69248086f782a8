/*
 * Tests the GiMi Point screen reached from the home tab: the driver's points, its two tabs, the
 * voucher catalogue in default order, and how the sort and filter sheets reshape that list.
 * Helpers wait for a sheet fragment to have its dialog, read each row of a list by binding every
 * position through its adapter, and tie each choice to one refresh cycle of the list. The filter
 * steps must run in order, because the reopened sheet keeps earlier choices and each new one adds
 * to them.
 */
package id.code.gimidriver.activity.gimipoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.buyvoucher.BuyVoucherFragment;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PointActivityTest extends JobTest {

    /** Logs in and taps the points block of the home tab, as a driver opens GiMi Point. */
    private PointActivity openHub() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        // The started intent is captured and used to build PointActivity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PointActivity.class.getName(), intent.getComponent().getClassName());
        PointActivity hub = Robolectric.buildActivity(PointActivity.class, intent).setup().get();
        RecyclerView buy = hub.findViewById(R.id.recyclerViewBuyVoucher);
        // The catalogue loads asynchronously, so the helper returns only after at least one row
        // exists.
        waitUntil(() -> buy.getAdapter().getItemCount() > 0);
        return hub;
    }

    /** The texts of one view of every row, bound through the list's own adapter. */
    @SuppressWarnings("unchecked")
    private static List<String> column(View list, int id) {
        // The cast is unchecked because getAdapter returns a wildcard-typed adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) list).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder of view type 0 is created for each position, so off-screen rows are
            // bound too. This assumes the list uses a single view type.
            RecyclerView.ViewHolder holder = adapter.createViewHolder((RecyclerView) list, 0);
            adapter.bindViewHolder(holder, i);
            out.add(text(holder.itemView, id));
        }
        return out;
    }

    @Test
    public void hubShowsPointsAndTheCatalogue() {
        PointActivity hub = openHub();
        assertEquals("1000 pts", text(hub.findViewById(R.id.appBarLayout), R.id.textViewMyPointValue));
        TabLayout tabs = hub.findViewById(R.id.tabLayoutVoucher);
        assertEquals("Tukar Poin", tabs.getTabAt(0).getText());
        assertEquals("Voucher Saya", tabs.getTabAt(1).getText());
        // Lowest points first, the default order.
        assertEquals(Arrays.asList("Pulsa Rp 10.000", "Voucher Belanja Rp 25.000", "Paket Data 5 GB", "Jaket GiMi", "Helm GiMi"),
                column(hub.findViewById(R.id.recyclerViewBuyVoucher), R.id.textViewTitle));
        // The points column rises from 50 to 1500, matching the title order above.
        assertEquals(Arrays.asList("50 point", "100 point", "250 point", "500 point", "1500 point"),
                column(hub.findViewById(R.id.recyclerViewBuyVoucher), R.id.textViewPoint));
    }

    @Test
    public void sortAndFilterChoicesReachTheList() {
        PointActivity hub = openHub();
        BuyVoucherFragment buy = fragment(hub, BuyVoucherFragment.class);
        View list = buy.getView().findViewById(R.id.recyclerViewBuyVoucher);

        buy.getView().findViewById(R.id.frameLayoutSort).performClick();
        DialogFragment sort = sheet(hub, OptionsPointSortByDialogFragment.class);
        RecyclerView options = sort.getDialog().findViewById(R.id.recylcerViewOptions);
        // The fourth option, at index 3, is the descending name sort.
        assertEquals("Nama Z-A", text(options.getChildAt(3), R.id.textViewName));
        options.getChildAt(3).performClick();
        // Select applies the chosen sort and starts a reload, which awaitList then follows.
        sort.getDialog().findViewById(R.id.frameLayoutSelect).performClick();
        awaitList(buy);
        assertEquals(Arrays.asList("Voucher Belanja Rp 25.000", "Pulsa Rp 10.000", "Paket Data 5 GB", "Jaket GiMi", "Helm GiMi"),
                column(list, R.id.textViewTitle));

        // Category Merchandise, then also the range above 500 points; the sort order stays.
        RecyclerView[] chips = openFilter(hub, buy);
        // The first chip list holds the categories and the second holds the point ranges.
        assertEquals(Arrays.asList("Voucher Belanja", "Pulsa & Data", "Merchandise"), column(chips[0], R.id.textViewName));
        assertEquals(Arrays.asList("0 - 100 point", "101 - 500 point", "Di atas 500 point"), column(chips[1], R.id.textViewName));
        // The third category chip, Merchandise, leaves the two merchandise items, still in
        // descending name order.
        chips[0].getChildAt(2).performClick();
        applyFilter(hub, buy);
        assertEquals(Arrays.asList("Jaket GiMi", "Helm GiMi"), column(list, R.id.textViewTitle));

        chips = openFilter(hub, buy);
        // The reopened sheet keeps Merchandise active, so the range chosen next narrows that
        // selection rather than replacing it.
        assertTrue(chips[0].getChildAt(2).isActivated());
        // Choosing the range above 500 leaves only the 1500-point item, because the other
        // merchandise item costs exactly 500.
        chips[1].getChildAt(2).performClick();
        applyFilter(hub, buy);
        assertEquals(Arrays.asList("Helm GiMi"), column(list, R.id.textViewTitle));

        // Delete all unchecks both kinds, and the whole catalogue comes back.
        openFilter(hub, buy);
        // Delete all clears both the category and the range choices.
        fragment(hub, OptionsPointFilterDialogFragment.class).getDialog().findViewById(R.id.textViewDeleteAll).performClick();
        applyFilter(hub, buy);
        // All five catalogue items return once no filter is set.
        assertEquals(5, column(list, R.id.textViewTitle).size());
    }

    private static <T extends DialogFragment> T sheet(PointActivity hub, Class<T> type) {
        // Both the fragment and its dialog must exist; a fragment can be found before its dialog
        // is created.
        waitUntil(() -> fragment(hub, type) != null && fragment(hub, type).getDialog() != null);
        return fragment(hub, type);
    }

    /** The list shows its spinner from the request to the answer. */
    private static void awaitList(BuyVoucherFragment buy) {
        SwipeRefreshLayout refresh = buy.getView().findViewById(R.id.swipeRefreshLayout);
        // This is checked straight after the choice, so a list that changed without a refresh
        // would fail here.
        assertTrue(refresh.isRefreshing());
        waitUntil(() -> !refresh.isRefreshing());
    }

    /** Opens the filter sheet and waits for both lists of chips: categories, then point ranges. */
    private static RecyclerView[] openFilter(PointActivity hub, BuyVoucherFragment buy) {
        buy.getView().findViewById(R.id.frameLayoutFilter).performClick();
        View content = sheet(hub, OptionsPointFilterDialogFragment.class).getDialog().findViewById(R.id.linearLayoutContent);
        // The sheet's content stays hidden until its chips have loaded.
        waitUntil(() -> content.getVisibility() == View.VISIBLE);
        return new RecyclerView[] { content.findViewById(R.id.recyclerViewCategoryFilter), content.findViewById(R.id.recyclerViewPointFilter) };
    }

    private static void applyFilter(PointActivity hub, BuyVoucherFragment buy) {
        fragment(hub, OptionsPointFilterDialogFragment.class).getDialog().findViewById(R.id.frameLayoutSelect).performClick();
        awaitList(buy);
        // The sheet dismisses itself after Select. Waiting until it is gone keeps the next
        // openFilter from finding the old sheet.
        waitUntil(() -> fragment(hub, OptionsPointFilterDialogFragment.class) == null);
    }
}
