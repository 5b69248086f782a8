/*
 * Robolectric UI tests for rating the partners of a delivered order: one order with a single
 * partner and one wet-market order with two stalls. Each test opens the finished-orders page,
 * finds the order by its number, opens its detail, taps the rating button and builds the rating
 * screen from the intent that was started. A send with any star bar left unset must show the
 * empty-rating dialog; once every bar is set, the rating screen finishes. Handed a result, the
 * detail must then reload and hide its bottom bar.
 */
package id.code.gimidriver.activity.order.ratepartner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.willy.ratingbar.BaseRatingBar;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.activity.order.OrderDetailActivity;
import id.code.gimidriver.activity.order.OrderFinishFragment;
import id.code.gimidriver.activity.order.OrderFragment;
import id.code.gimidriver.model.OrderModel;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatePartnerTest extends JobTest {

    @Test
    public void ratePartnerOfDeliveredOrderNeedsEveryStar() {
        OrderDetailActivity detail = openFinished(startLoggedIn("08129876543", "sandi4567"), "SPM-2002");
        // On an unrated finished order, this button carries the rating label that openFinished
        // waits for, so clicking it starts the rating screen.
        detail.findViewById(R.id.btnOrderNew).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        RatePartnerActivity rate = Robolectric.buildActivity(RatePartnerActivity.class, intent).setup().get();
        assertEquals("Toko Kue Spesial Nusantara", text(rate.getWindow().getDecorView(), R.id.textViewName));
        // The star bars sit in content that becomes visible only after loading, so the test waits
        // for it before setting any stars.
        waitUntil(() -> rate.findViewById(R.id.linearLayoutContent).getVisibility() == View.VISIBLE);

        // Bars 1 and 2 are set but bar 3 is not, so the first send must be refused with the
        // empty-rating message.
        star(rate.getWindow().getDecorView(), R.id.simpleRatingBar1, 4);
        // Setting a bar's rating also updates its description text; four stars must give the label
        // checked here.
        assertEquals("Baik", text(rate.getWindow().getDecorView(), R.id.textViewPartnerRatingDesc1));
        star(rate.getWindow().getDecorView(), R.id.simpleRatingBar2, 5);
        rate.findViewById(R.id.buttonSend).performClick();
        assertEquals("Rating tidak boleh kosong", dialogMessage());

        // With bar 3 set, every bar has a rating, so this send goes through and the screen
        // finishes.
        star(rate.getWindow().getDecorView(), R.id.simpleRatingBar3, 3);
        rate.findViewById(R.id.buttonSend).performClick();
        waitUntil(rate::isFinishing);
        assertRated(detail, intent);
    }

    @Test
    public void rateEachWetMarketPartner() {
        OrderDetailActivity detail = openFinished(startLoggedIn("08123456789", "rahasia123"), "WET-1005");
        detail.findViewById(R.id.btnOrderNew).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        RatePartnerWetMarketActivity rate = Robolectric.buildActivity(RatePartnerWetMarketActivity.class, intent).setup().get();
        RecyclerView partners = rate.findViewById(R.id.recyclerViewRatePartnerWetMarket);
        // Both stall rows must be bound before their bars can be set; row 0 and row 1 must list
        // the two stalls in this order.
        waitUntil(() -> partners.getChildCount() == 2);
        assertEquals("Los Ikan Pak Darto", text(partners.getChildAt(0), R.id.textViewName));
        assertEquals("Lapak Sayur Bu Sri", text(partners.getChildAt(1), R.id.textViewName));

        // Only the first stall is fully rated, so the send is refused: every stall needs every bar
        // set.
        for (int bar : new int[] {R.id.simpleRatingBar1, R.id.simpleRatingBar2, R.id.simpleRatingBar3}) star(partners.getChildAt(0), bar, 5);
        rate.findViewById(R.id.buttonSend).performClick();
        assertEquals("Rating tidak boleh kosong", dialogMessage());

        // Once all bars of the second stall are set, even at two stars, the send is accepted and
        // the screen finishes.
        for (int bar : new int[] {R.id.simpleRatingBar1, R.id.simpleRatingBar2, R.id.simpleRatingBar3}) star(partners.getChildAt(1), bar, 2);
        rate.findViewById(R.id.buttonSend).performClick();
        waitUntil(rate::isFinishing);
        assertRated(detail, intent);
    }

    /** Orders tab, finished orders, then the row of the order; gives its loaded detail screen. */
    private static OrderDetailActivity openFinished(MainActivity main, String orderNo) {
        main.findViewById(R.id.frameLayoutOrder).performClick();
        ((ViewPager) fragment(main, OrderFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView list = fragment(main, OrderFinishFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        // Rows off screen have no view yet, so the order's position is found among the adapter's
        // items, matched on order number.
        List<?> rows = ((id.code.gimidriver.component.adapter.RecyclerViewAdapter<?, ?>) list.getAdapter()).getItems();
        // If no item has that number, the search runs past the end of the list and the test fails
        // with an index error.
        int position = 0;
        while (!((OrderModel) rows.get(position)).getOrderNo().equals(orderNo)) position++;
        // Scrolling first and then waiting for the view holder at that position makes sure the row
        // is laid out and bound before it is clicked.
        list.scrollToPosition(position);
        // This copy is needed because the lambda below can only capture an effectively final
        // variable, and position changes in the loop.
        int at = position;
        waitUntil(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.itemOrder).performClick();
        Intent intent;
        do intent = shadowOf(main).getNextStartedActivity(); while (!intent.getComponent().getClassName().equals(OrderDetailActivity.class.getName()));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The button shows the rating label only after the detail has loaded, and both tests click
        // it next.
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.btnOrderNew).equals("Beri Penilaian"));
        return detail;
    }

    /**
     * Looks the bar up under root, so the same helper serves the single-partner screen's decor
     * view and each wet-market row.
     */
    private static void star(View root, int bar, int stars) {
        ((BaseRatingBar) root.findViewById(bar)).setRating(stars);
    }

    /** Back on the detail, reloaded, the rating button is gone. */
    private static void assertRated(OrderDetailActivity detail, Intent rateIntent) {
        // Hands the detail a canceled result with no data for the intent it started, which lets
        // Robolectric find the matching request code. The check therefore relies on the detail
        // reloading whatever the result code is.
        shadowOf(detail).receiveResult(rateIntent, Activity.RESULT_CANCELED, null);
        // A gone bottom bar means the reloaded order no longer offers rating.
        waitUntil(() -> detail.findViewById(R.id.viewBottom).getVisibility() == View.GONE);
    }
}
