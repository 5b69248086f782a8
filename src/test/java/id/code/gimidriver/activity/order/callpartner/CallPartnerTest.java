/*
 * Robolectric UI test that logs in, opens the wet-market order from the orders tab, checks one
 * stall's subtotal on its detail screen, then opens the call-partner list and checks that tapping
 * a stall starts a dial intent with that stall's number. Robolectric records started activities
 * instead of launching them, so each next screen is built by hand from the intent the previous
 * screen started. waitUntil holds each step until the list loaded in the background has its
 * expected row count.
 */
package id.code.gimidriver.activity.order.callpartner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.activity.order.OrderDetailActivity;
import id.code.gimidriver.activity.order.OrderFragment;
import id.code.gimidriver.activity.order.OrderProgressFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CallPartnerTest extends JobTest {

    @Test
    public void callOneOfTheWetMarketPartners() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        // Opens the orders tab. The pager is then moved to page 1, the page that holds
        // OrderProgressFragment's list read below.
        main.findViewById(R.id.frameLayoutOrder).performClick();
        ((ViewPager) fragment(main, OrderFragment.class).getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView orders = fragment(main, OrderProgressFragment.class).getView().findViewById(R.id.recyclerView);
        // The rows appear only after the order data loads, so the test waits for both rows before
        // it touches row 1.
        waitUntil(() -> orders.getChildCount() == 2);
        // 1004, then the wet-market order 1003.
        orders.getChildAt(1).findViewById(R.id.itemOrder).performClick();
        Intent intent;
        // getNextStartedActivity pops started intents in order, so this skips any other screens
        // main started before the detail. If no intent named OrderDetailActivity, the call gives
        // null and the test stops with an exception.
        do intent = shadowOf(main).getNextStartedActivity(); while (!intent.getComponent().getClassName().equals(OrderDetailActivity.class.getName()));
        // setup() drives the activity through create, start and resume, so its views exist and its
        // loading has begun.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView subtotals = detail.findViewById(R.id.recyclerViewPartnerWetMarket);
        // The subtotal list must reach three rows. Row 1 must then show the expected stall, with
        // its subtotal written as rupiah using a dot as the thousands separator.
        waitUntil(() -> subtotals.getChildCount() == 3);
        assertEquals("Lapak Sayur Bu Sri", text(subtotals.getChildAt(1), R.id.textViewPartnerName));
        assertEquals("Rp 15.000", text(subtotals.getChildAt(1), R.id.textViewSubTotal));

        detail.findViewById(R.id.buttonCallPartner).performClick();
        // The call screen is built from the intent the detail started when the call button was
        // clicked.
        CallPartnerActivity call = Robolectric.buildActivity(CallPartnerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView partners = call.findViewById(R.id.recyclerViewCallPartner);
        waitUntil(() -> partners.getChildCount() == 3);
        View row = partners.getChildAt(1);
        assertEquals("Lapak Sayur Bu Sri", text(row, R.id.textViewName));
        row.findViewById(R.id.relativeLayoutContainer).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in. The data must be a tel: URI
        // carrying the number of the stall that was tapped.
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081270006666", dial.getDataString());
    }
}
