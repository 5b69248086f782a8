/*
 * Tests the income tab: totals per payment kind, an order's detail screen, and the period sheet's
 * presets and custom date range with its checks. `openIncomeTab`, `openSheet`, `clickOption` and
 * `pickDate` drive the views in the order a driver would, and each waits until the asynchronous
 * load shows. `assertTotals` reads five sums in one call — cash, GiMi Pay, card, tips and grand
 * total — so every expectation lists them in that order.
 */
package id.code.gimidriver.activity.income;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class IncomeFragmentTest extends JobTest {

    @Test
    public void todaysIncomeAndItsDetail() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        View income = openIncomeTab(main);
        // today: WET-1005, cash, delivery 9000 and tips 3000
        assertTotals(income, "Rp 9.000", "Rp 0", "Rp 0", "Rp 3.000", "Rp 12.000");
        assertEquals("Hari Ini", text(income, R.id.textFilter));
        RecyclerView rows = income.findViewById(R.id.recyclerView);
        // Only today's single order is listed.
        assertEquals(1, rows.getAdapter().getItemCount());

        // Tapping the row's item view starts IncomeDetailActivity, which is then built here from
        // the recorded intent.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.itemOrder).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        IncomeDetailActivity detail = Robolectric.buildActivity(IncomeDetailActivity.class, next).setup().get();
        // Views are looked up under the swipe layout. The wait holds until its container shows,
        // which marks the detail as loaded.
        View root = detail.findViewById(R.id.swipeRefreshLayout);
        waitUntil(() -> root.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        assertEquals("WET-1005", text(root, R.id.textOrderNo));
        assertEquals("Rp 9.000", text(root, R.id.textTotalOngkosKirim));
        assertEquals("Rp 3.000", text(root, R.id.textTips));
        // The deduction is shown as negative: 9.000 + 3.000 − 900 = 11.100, the grand total
        // checked next.
        assertEquals("Rp -900", text(root, R.id.textPotonganGimi));
        assertEquals("Rp 11.100", text(root, R.id.textGrandTotal));
    }

    @Test
    public void periodSheetPresetsAndDateChecks() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        View income = openIncomeTab(main);

        // a preset: the last week adds GRC-1006 (GiMi Pay 9000, tips 2000) three days ago
        Dialog sheet = openSheet(main, income);
        // Option 1 is the last-week preset, and the select button applies it.
        clickOption(sheet, 1);
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        waitUntil(() -> text(income, R.id.textTotalPendapatan).equals("Rp 23.000"));
        assertEquals("1 Minggu Terakhir", text(income, R.id.textFilter));
        // Today's 9.000 cash and 3.000 tips are joined by the new order's 9.000 GiMi Pay and 2.000
        // tips. Tips come to 5.000, and the total to 9.000 + 9.000 + 5.000 = 23.000.
        assertTotals(income, "Rp 9.000", "Rp 9.000", "Rp 0", "Rp 5.000", "Rp 23.000");

        // "Pilih Tanggal": from, then to, then to not before from
        sheet = openSheet(main, income);
        // Option 5 is the custom date choice, which reveals the from and to pickers.
        clickOption(sheet, 5);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.linearLayoutDatePicker).getVisibility());
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        // Each failed check shows a dialog, read back through `latestMessage`.
        assertEquals("Tanggal dari tidak boleh kosong", latestMessage());

        // The 15th of the previous month always lies before today, whatever day the test runs on.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, -1);
        day.set(Calendar.DAY_OF_MONTH, 15);
        pickDate(sheet, R.id.frameLayoutFrom, day, 0);
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        assertEquals("Tanggal sampai tidak boleh kosong", latestMessage());

        // A plusDays of −1 sets the to date one day before the from date, which must be refused.
        pickDate(sheet, R.id.frameLayoutTo, day, -1);
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        assertEquals("Tanggal sampai tidak boleh sebelum dari tanggal dari", latestMessage());

        // the 15th of last month holds only FOD-1007, paid by credit card
        pickDate(sheet, R.id.frameLayoutTo, day, 0);
        sheet.findViewById(R.id.frameLayoutSelect).performClick();
        waitUntil(() -> text(income, R.id.textTotalPendapatan).equals("Rp 16.000"));
        // The label shows both ends in d MMMM yyyy form, joined by " - ". Here both ends are the
        // same day.
        String shown = new SimpleDateFormat("d MMMM yyyy").format(day.getTime());
        assertEquals(shown + " - " + shown, text(income, R.id.textFilter));
        // Only the card column and the total carry the 16.000; cash, GiMi Pay and tips stay at
        // zero.
        assertTotals(income, "Rp 0", "Rp 0", "Rp 16.000", "Rp 0", "Rp 16.000");
        assertEquals(1, ((RecyclerView) income.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static View openIncomeTab(MainActivity main) {
        main.findViewById(R.id.frameLayoutIncome).performClick();
        View income = fragment(main, IncomeFragment.class).getView();
        // Clicking the tab item attaches the fragment, and its container turns visible once the
        // income data has loaded.
        waitUntil(() -> income.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE);
        return income;
    }

    private static Dialog openSheet(MainActivity main, View income) {
        income.findViewById(R.id.viewFilter).performClick();
        // The sheet fragment exists only after the click has been processed, so its dialog is read
        // after the wait.
        waitUntil(() -> fragment(main, OptionItemIncomeFragment.class) != null);
        return fragment(main, OptionItemIncomeFragment.class).getDialog();
    }

    private static void clickOption(Dialog sheet, int position) {
        // The option rows are laid out asynchronously, so the wait ensures the row at this index
        // exists before its container is clicked.
        RecyclerView options = sheet.findViewById(R.id.recylcerView);
        waitUntil(() -> options.getLayoutManager().findViewByPosition(position) != null);
        options.getLayoutManager().findViewByPosition(position).findViewById(R.id.relativeLayoutContainer).performClick();
    }

    /** Opens the date picker of the field and sets the day, moved by the given number of days. */
    private static void pickDate(Dialog sheet, int field, Calendar day, int plusDays) {
        // The date is cloned so the caller's day stays unchanged across several calls.
        Calendar date = (Calendar) day.clone();
        date.add(Calendar.DAY_OF_MONTH, plusDays);
        sheet.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Pressing OK hands the date to the sheet. Idling the main looper then runs any posted
        // work before the test's next step.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latestMessage() {
        // Reads the message text of the most recently created dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void assertTotals(View income, String cash, String gimiPay, String card, String tips, String total) {
        assertEquals(cash, text(income, R.id.textTotalTunai));
        assertEquals(gimiPay, text(income, R.id.textTotalGimiPay));
        assertEquals(card, text(income, R.id.textTotalKartuKredit));
        assertEquals(tips, text(income, R.id.textTotalTips));
        assertEquals(total, text(income, R.id.textTotalPendapatan));
    }
}
