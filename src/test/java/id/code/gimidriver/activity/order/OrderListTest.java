/*
 * Tests the orders tab: what each of the new, in-progress and finished lists shows per row, and
 * that tapping a row opens the detail screen with the order's id and module id. It also checks
 * that a notification opens the notified order on the orders tab. `list` waits for a tab's first
 * page, and `nextStarted` drains recorded intents until it reaches the wanted screen.
 */
package id.code.gimidriver.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.model.NotifModel;
import id.code.gimidriver.model.OrderModel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderListTest extends JobTest {

    @Test
    public void ordersTabListsEachTabAndOpensTappedOrder() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        activity.findViewById(R.id.frameLayoutOrder).performClick();

        // New: newest first, with order no, distance and total (products + delivery).
        RecyclerView newList = list(fragment(activity, OrderNewFragment.class).getView(), 2);
        View row = newList.getChildAt(0);
        assertEquals("FOD-1002", text(row, R.id.textOrderId));
        // The distance is shown with one decimal and a km suffix.
        assertEquals("3.1 km", text(row, R.id.textRadius));
        assertEquals("Rp 64.000", text(row, R.id.textTotal));
        assertEquals("Jl. Wijaya I No. 3, Jakarta Selatan, DKI Jakarta", text(row, R.id.textAddress));
        assertEquals(View.VISIBLE, row.findViewById(R.id.textTotal).getVisibility());

        // In progress: date and address only.
        ViewPager tabs = fragment(activity, OrderFragment.class).getView().findViewById(R.id.viewPager);
        // Switching the pager brings up the in-progress fragment, whose rows hide the order
        // number, the total and the status icon.
        tabs.setCurrentItem(1);
        row = list(fragment(activity, OrderProgressFragment.class).getView(), 2).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.textOrderId).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.textTotal).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgStatus).getVisibility());

        // Finished: a status icon, cancelled (1008) and delivered (1007) apart.
        tabs.setCurrentItem(2);
        RecyclerView finishList = list(fragment(activity, OrderFinishFragment.class).getView(), 4);
        // Icons are told apart by the drawable resource each was created from: cancelled first,
        // then delivered.
        assertEquals(R.drawable.ic_pesanan_batal_24dp, statusIcon(finishList.getChildAt(0)));
        assertEquals(R.drawable.ic_pesanan_selesai_24dp, statusIcon(finishList.getChildAt(1)));

        tabs.setCurrentItem(0);
        // The second row is tapped, so the id checks below show that the tapped row's own order is
        // the one passed on.
        newList.getChildAt(1).findViewById(R.id.itemOrder).performClick();
        OrderModel opened = nextStarted(activity, OrderDetailActivity.class).getParcelableExtra("OrderModel");
        assertEquals(1001, opened.getId());
        assertEquals(101, opened.getModuleId());
    }

    @Test
    public void notificationOpensNotifiedOrderOnOrdersTab() throws Exception {
        startLoggedIn("08123456789", "rahasia123");
        // The notification JSON names an order and its module, and the main screen is started with
        // the notification as an extra.
        NotifModel notif = new NotifModel(new JSONObject("{\"ID\":1003,\"ModuleID\":104}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(NotifModel.class.getSimpleName(), notif)).setup().get();

        // Starting with the notification opens the order's detail at once and moves the pager to
        // page 1, the in-progress tab.
        OrderModel opened = nextStarted(activity, OrderDetailActivity.class).getParcelableExtra("OrderModel");
        assertEquals(1003, opened.getId());
        assertEquals(104, opened.getModuleId());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    /** The list of the tab once its first page of the given size has come and its first rows are laid out. */
    private static RecyclerView list(View tab, int rows) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // At least two rows must be laid out, because callers read children 0 and 1.
        waitUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() >= 2);
        return list;
    }

    private static int statusIcon(View row) {
        ImageView icon = row.findViewById(R.id.imgStatus);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // `getCreatedFromResId` gives the drawable resource the icon was built from, so icons are
        // compared by id.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** The next started screen of the type, past the permission requests of the home tab. */
    private static Intent nextStarted(MainActivity activity, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())));
        // If the queue runs out before a match, the test fails naming the wanted class.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }
}
