/*
 * Opens the transaction history from the first test driver's hub and checks the first page: ten
 * rows, with the newest withdrawal on top. It then scrolls to the end so the two remaining rows of
 * that driver's twelve load. Finally it taps a row and matches the detail screen's id and balance
 * against the list.
 */
package id.code.gimidriver.activity.gimipay.transaction;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipay.GimiPayJobTest;

import org.junit.Test;

public class TransactionActivityTest extends GimiPayJobTest {

    @Test
    public void historyShowsTheLedgerNewestFirstAndPagesOnScroll() {
        TransactionActivity history = click(openHub("08123456789", "rahasia123"), R.id.frameLayoutTransaction, TransactionActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerViewTransaction);
        // The adapter fills after an asynchronous request, so the test waits for any rows before
        // it counts them.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Ten is one page; the driver has twelve rows, so more remain to be loaded.
        assertEquals(10, list.getAdapter().getItemCount());
        View newest = list.getChildAt(0);
        assertEquals("Tarik Saldo ke Bank Central Asia 1234567890", text(newest, R.id.textViewType));
        assertEquals("2000000013", text(newest, R.id.textViewId));
        assertEquals("Rp 75.000", text(newest, R.id.textViewPrice));

        // Budi has 12 rows: reaching the end of the first page loads the last two.
        list.scrollBy(0, 100000);
        // Waiting for exactly 12 shows that the second page appended two rows, without duplicating
        // the first page or replacing it.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        list.getChildAt(0).findViewById(R.id.linearLayoutContainer).performClick();
        TransactionDetailActivity detail = next(history, TransactionDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The detail screen shows the same id as the first row that was tapped.
        assertEquals(text(list.getChildAt(0), R.id.textViewId), text(screen, R.id.textViewId));
        assertEquals("Rp 500.000", text(screen, R.id.textViewMyBalanceValue));
    }
}
