/*
 * Opens the point info screen from the hub's menu, checks that two overlapping refreshes still
 * list each of the three items once, then opens the second item. Its detail screen must carry the
 * item's title in the action bar and show the item's HTML body as plain text.
 */
package id.code.gimidriver.activity.gimipoint.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.PointActivity;
import id.code.gimidriver.activity.home.HomeTabFragment;
import id.code.gimidriver.activity.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PointInfoActivityTest extends JobTest {

    @Test
    public void infoFromTheHubListsItemsAndShowsOneAsText() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        fragment(main, HomeTabFragment.class).getView().findViewById(R.id.viewGimiPoint).performClick();
        PointActivity hub = Robolectric.buildActivity(PointActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(hub).clickMenuItem(1);
        // The info screen is built from the intent the menu click started, so it gets the hub's
        // extras.
        PointInfoActivity info = Robolectric.buildActivity(PointInfoActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        assertEquals("Informasi", info.getSupportActionBar().getTitle());

        RecyclerView list = info.findViewById(R.id.recyclerViewPointInfo);
        // A second pull while the first is in flight still lists each item once.
        info.onRefresh();
        info.onRefresh();
        // Waiting for three laid-out rows, settling and then checking the adapter count catches a
        // late second response that would append duplicates.
        waitUntil(() -> list.getChildCount() == 3);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the second item in the order the CMS returns them.
        assertEquals("Cara menukar poin", text(list.getChildAt(1), R.id.textViewTitle));
        list.getChildAt(1).findViewById(R.id.relativeLayoutContainer).performClick();
        PointInfoDetailActivity detail = Robolectric.buildActivity(PointInfoDetailActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("Cara menukar poin", detail.getSupportActionBar().getTitle());
        // The HTML paragraph shows as its plain text.
        assertEquals("Pilih voucher, isi alamat pengiriman, lalu tekan Beli.",
                text(detail.getWindow().getDecorView(), R.id.textViewDesc).trim());
    }
}
