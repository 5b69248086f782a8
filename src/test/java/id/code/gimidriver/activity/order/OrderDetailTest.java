/*
 * Tests the order detail screen and the screens it starts: taking an order, entering actual prices
 * and delivering, cancelling with a reason, and which actions each status shows. A screen started
 * by another is built by hand from the intent Robolectric recorded. Results are fed back with
 * `receiveResult`, since Robolectric does not run that round trip itself. Checks on server-driven
 * state poll with `waitUntil`, and dialogs are matched by their message through `isShowing` and
 * `latestDialog`.
 */
package id.code.gimidriver.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.activity.income.IncomeFragment;
import id.code.gimidriver.model.OrderModel;
import id.code.gimidriver.model.ProductModel;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderDetailTest extends JobTest {

    @Test
    public void takeNewOrderThenEnterPricesAndDeliver() {
        MainActivity main = startLoggedIn("08123456789", "rahasia123");
        main.findViewById(R.id.frameLayoutOrder).performClick();
        // The new-orders list must lay out two rows, and the second one is tapped.
        RecyclerView list = fragment(main, OrderNewFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.itemOrder).performClick();
        // `started` skips any other recorded intents until it finds the one for the detail screen.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, started(main, OrderDetailActivity.class)).setup().get();
        waitUntil(() -> text(detail, R.id.textStatusName).equals("Pesanan Baru"));
        assertEquals("GRC-1001", text(detail, R.id.textOrderNo));
        assertEquals("Toko Sembako Makmur", text(detail, R.id.textPlaceName));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerViewOrder)).getAdapter().getItemCount());
        // The map arrives through an asynchronous callback, which `map` waits for before the
        // markers are counted.
        assertEquals(2, map(detail).getMarkers().size());

        // Taking the order moves it from new to accepted and reveals the process buttons.
        detail.findViewById(R.id.btnOrderNew).performClick();
        waitUntil(() -> text(detail, R.id.textStatusName).equals("Pesanan Diterima"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewButtonProccess).getVisibility());

        detail.findViewById(R.id.btnBuyOrder).performClick();
        Intent priceIntent = started(detail, OrderPriceActivity.class);
        // The price screen receives the products as a parcelable list under the key ProductModel.
        ArrayList<ProductModel> products = priceIntent.getParcelableArrayListExtra("ProductModel");
        assertEquals(2, products.size());
        OrderPriceActivity price = Robolectric.buildActivity(OrderPriceActivity.class, priceIntent).setup().get();
        RecyclerView priceList = price.findViewById(R.id.recyclerView);
        waitUntil(() -> priceList.getChildCount() == 2);
        // Rice 1 x 70.000 (was 68.000), eggs 2 x 27.000 as listed.
        ((TextView) priceList.getChildAt(0).findViewById(R.id.textProductPrice)).setText("70000");
        // 1 × 70.000 + 2 × 27.000 = 124.000. Editing a price must update the total at once, with
        // no wait.
        assertEquals("Rp 124.000", text(price, R.id.textTotalPrice));
        price.findViewById(R.id.btnDeliverOrder).performClick();
        // Delivery asks for confirmation first. The positive button sends the prices, and the
        // price screen then finishes with RESULT_OK.
        click(latestDialog("Apakah Anda yakin harga pesanan sudah benar?"), DialogInterface.BUTTON_POSITIVE);
        waitUntil(price::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(price).getResultCode());

        // The OK result is handed to the detail screen, which must then reach the delivered
        // status.
        shadowOf(detail).receiveResult(priceIntent, Activity.RESULT_OK, null);
        waitUntil(() -> text(detail, R.id.textStatusName).equals("Terkirim"));
        // The estimate now shows the entered total, and the main button has turned into the rating
        // button.
        assertEquals("Rp 124.000", text(detail, R.id.textPerkiraanHargaValue));
        assertEquals("Beri Penilaian", text(detail, R.id.btnOrderNew));

        // Its delivery fee (12.000, cash) joins today's income beside order 1005 (9.000).
        IncomeFragment income = fragment(main, IncomeFragment.class);
        // The income fragment is refreshed by hand: 12.000 + 9.000 = 21.000 in cash.
        income.onRefresh();
        waitUntil(() -> text(income.getView(), R.id.textTotalTunai).equals("Rp 21.000"));
    }

    @Test
    public void actionsFollowOrderStatus() {
        // Each `open` call builds a fresh detail screen from an order id and module id.
        startLoggedIn("08123456789", "rahasia123");
        // New: only the take button.
        OrderDetailActivity detail = open(1002, 102);
        assertEquals("Ambil Pesanan", text(detail, R.id.btnOrderNew));
        // `shown` lists the visible status-bound parts; here only the new-order button row is
        // visible.
        assertEquals("viewButtonNew", shown(detail));
        assertFalse(cancelItem(detail).isVisible());
        // Its product shows the customer's note; wet-market products show their stall instead.
        assertEquals("Sambal dipisah", text(((RecyclerView) detail.findViewById(R.id.recyclerViewOrder)).getChildAt(0), R.id.textNote));

        // On delivery: call, chat and buy, and the cancel item.
        detail = open(1004, 103);
        assertEquals("linCommunicationContent viewButtonProccess", shown(detail));
        assertTrue(cancelItem(detail).isVisible());
        detail.findViewById(R.id.linCall).performClick();
        // Calling starts an activity whose data is a tel: URI.
        assertEquals("tel:081311112222", shadowOf(detail).getNextStartedActivity().getDataString());

        // Delivered and not rated: the rating button, here for a wet-market order.
        detail = open(1005, 104);
        assertEquals("Beri Penilaian", text(detail, R.id.btnOrderNew));
        assertEquals("viewButtonNew", shown(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cardViewPartnerWetMarket).getVisibility());

        // Delivered and rated: no actions.
        detail = open(1006, 101);
        // An empty string means none of the four status-bound parts is shown.
        assertEquals("", shown(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.cardViewPartnerWetMarket).getVisibility());

        // Cancelled: the cancel note, no actions.
        detail = open(1008, 101);
        assertEquals("linearLayoutCancelReason", shown(detail));
        assertEquals("Toko tutup", text(detail, R.id.textViewCancelReason));
        assertFalse(cancelItem(detail).isVisible());
    }

    @Test
    public void takingAnOrderTakenMeanwhileShowsWhyAndKeepsItNew() {
        startLoggedIn("08123456789", "rahasia123");
        // Both screens of the same new order are opened before either acts, so the second still
        // shows the order as new when its button is pressed.
        OrderDetailActivity first = open(1002, 102), second = open(1002, 102);
        first.findViewById(R.id.btnOrderNew).performClick();
        waitUntil(() -> text(first, R.id.textStatusName).equals("Pesanan Diterima"));

        second.findViewById(R.id.btnOrderNew).performClick();
        // The server refuses the second take and names the current status in its message. The
        // screen keeps showing the order as new.
        waitUntil(() -> isShowing("Pesanan tidak dapat diambil karena statusnya Pesanan Diterima"));
        assertEquals("Pesanan Baru", text(second, R.id.textStatusName));
    }

    @Test
    public void cancelFormNeedsReasonAndOwnText() {
        startLoggedIn("08123456789", "rahasia123");
        OrderDetailActivity detail = open(1003, 104);
        // The cancel item is passed directly to `onOptionsItemSelected`, as a toolbar tap would
        // pass it.
        detail.onOptionsItemSelected(cancelItem(detail));
        Intent cancelIntent = started(detail, CancelReasonActivity.class);
        CancelReasonActivity cancel = Robolectric.buildActivity(CancelReasonActivity.class, cancelIntent).setup().get();
        RecyclerView reasons = cancel.findViewById(R.id.recyclerViewCancelReason);
        // Five reasons load, and the last of them is the free-text choice.
        waitUntil(() -> reasons.getChildCount() == 5);

        // Sending with no reason selected only shows a prompt dialog, which is dismissed here.
        cancel.findViewById(R.id.buttonCancel).performClick();
        latestDialog("Pilih alasan pembatalan").dismiss();

        // "Lainnya" (15) asks for the driver's own text.
        View other = reasons.getChildAt(4);
        assertEquals("Lainnya", text(other, R.id.textViewCancelReason));
        // Choosing this reason reveals the custom text field. Sending while that field is empty
        // gives a second prompt.
        other.findViewById(R.id.relativeLayoutCancelReason).performClick();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.frameLayoutCustomCancelReason).getVisibility());
        cancel.findViewById(R.id.buttonCancel).performClick();
        latestDialog("Masukkan alasan pembatalan").dismiss();

        ((TextView) cancel.findViewById(R.id.editTextCustomCancelReason)).setText("Ban motor bocor");
        cancel.findViewById(R.id.buttonCancel).performClick();
        waitUntil(() -> isShowing("Pesanan Anda berhasil di batalkan"));
        // The success dialog's positive button closes the cancel screen with RESULT_OK.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitUntil(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        shadowOf(detail).receiveResult(cancelIntent, Activity.RESULT_OK, null);
        waitUntil(() -> text(detail, R.id.textStatusName).equals("Dibatalkan"));
        assertEquals("Ban motor bocor", text(detail, R.id.textViewCancelReason));
        // A cancelled order shows the driver's own text as its reason and hides the bottom action
        // bar.
        assertEquals(View.GONE, detail.findViewById(R.id.viewBottom).getVisibility());
    }

    /** The detail screen of the order, once loaded, as an order row opens it. */
    private static OrderDetailActivity open(long orderId, int moduleId) {
        // The intent carries an OrderModel built from just an id and a module id, keyed by the
        // model's simple class name.
        Intent intent = new Intent().putExtra(OrderModel.class.getSimpleName(), new OrderModel(orderId, moduleId));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The order number appearing is taken as the sign that the detail has loaded.
        waitUntil(() -> !text(detail, R.id.textOrderNo).isEmpty());
        return detail;
    }

    private static String text(Activity activity, int id) {
        // Looking up under the decor view lets any view in the window be read through the shared
        // text helper.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The names of the status-bound parts that are on screen, in layout order. */
    private static String shown(Activity activity) {
        StringBuilder names = new StringBuilder();
        for (int id : new int[] {R.id.linearLayoutCancelReason, R.id.linCommunicationContent, R.id.viewButtonNew, R.id.viewButtonProccess}) {
            // `isShown` counts a part only if it and all its ancestors are visible. Names are
            // resource entry names joined by single spaces.
            if (activity.findViewById(id).isShown()) names.append(names.length() == 0 ? "" : " ").append(activity.getResources().getResourceEntryName(id));
        }
        return names.toString();
    }

    private static MenuItem cancelItem(Activity activity) {
        // The cancel item lives in the toolbar's menu, so its visibility reflects what the screen
        // set for the current status.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuCancelOrder);
    }

    private static GoogleMap map(OrderDetailActivity detail) {
        GoogleMap[] map = new GoogleMap[1];
        ((com.google.android.gms.maps.SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.viewMaps)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())));
        // Recorded intents for other screens, or with no component, are skipped. If the queue runs
        // out, `intent` is null and this assert fails, naming the wanted class.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static boolean isShowing(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts, and its text is read from the platform's
        // message view.
        TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return view != null && message.equals(view.getText().toString());
    }

    private static Dialog latestDialog(String message) {
        // If that dialog is not showing, the failure text includes the expected message.
        assertTrue("no dialog: " + message, isShowing(message));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The dialog is cast to AlertDialog, so any other dialog type makes this throw.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
    }
}
