/*
 * Checks the main screen's bottom bar and unread badge. Each of the four bar items must move the
 * ViewPager to the page whose TabPagerAdapter item is of the matching fragment class. The unread
 * count must show both on the bar's badge and in the home tab's message value.
 */
package id.code.gimidriver.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.AccountFragment;
import id.code.gimidriver.activity.income.IncomeFragment;
import id.code.gimidriver.activity.order.OrderFragment;
import id.code.gimidriver.component.adapter.TabPagerAdapter;

import org.junit.Test;

public class HomeFragmentTest extends JobTest {

    @Test
    public void bottomBarSwitchesTabsAndBadgeCountsUnreadMessages() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The arrays are parallel, bar[i] selecting a page holding tabs[i]; Home is tapped last,
        // so the checks after the loop run with the home tab showing.
        int[] bar = {R.id.frameLayoutOrder, R.id.frameLayoutIncome, R.id.frameLayoutMyAccount, R.id.frameLayoutHome};
        Class<?>[] tabs = {OrderFragment.class, IncomeFragment.class, AccountFragment.class, HomeTabFragment.class};
        for (int i = 0; i < bar.length; i++) {
            activity.findViewById(bar[i]).performClick();
            // getItem is asked for the current position, so the check covers whatever fragment the
            // adapter returns for that page.
            assertTrue(tabs[i].isInstance(((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())));
        }
        // Two of the driver's four seeded messages are unread.
        waitUntil(() -> activity.findViewById(R.id.textViewBadge).getVisibility() == View.VISIBLE);
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.textViewBadge));
        waitUntil(() -> "2".equals(text(activity.getWindow().getDecorView(), R.id.textViewKotakPesanValue)));
    }
}
