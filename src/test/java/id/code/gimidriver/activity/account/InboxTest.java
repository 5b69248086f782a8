/*
 * Logs in through the login form and checks the unread count on the Account tab. It then pages
 * through the inbox list, opens one unread message and checks both its colour and the Unread flag
 * stored in cms. Finally it pauses and resumes the app to see the counts reload. The main activity
 * is held as a controller for that last step. The unread helper reads the cms inbox table so that
 * the server-side effect of reading a message can be waited on.
 */
package id.code.gimidriver.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class InboxTest extends JobTest {

    @Test
    public void inboxPagesAndReadingAMessageClearsItsUnreadMark() throws Exception {
        // The app is kept as a controller, so that it can be brought back after the inbox. The driver
        // granted location earlier: an unanswered request would be asked again on the way back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = app.get();
        ((TextView) activity.findViewById(R.id.txtPhone)).setText("08123456789");
        ((TextView) activity.findViewById(R.id.txtPassword)).setText("rahasia123");
        activity.findViewById(R.id.btnLogin).performClick();
        // Both conditions are needed, because the token can arrive before the home layout has
        // replaced the login form that holds txtPhone.
        waitUntil(() -> UserSession.getSession(activity).getToken() != null && activity.findViewById(R.id.txtPhone) == null);
        View account = AccountTest.openAccountTab(activity).getView();
        // The count loads asynchronously after the tab opens, so the test waits for it instead of
        // asserting it straight away.
        waitUntil(() -> text(account, R.id.textViewKotakPesanValue).equals("2"));

        InboxActivity inbox = AccountTest.follow(activity, account.findViewById(R.id.viewInbox), InboxActivity.class);
        RecyclerView list = inbox.findViewById(R.id.recyclerView);
        // Budi has 12 messages: the first page holds 10 by ID ascending, the rest come at the bottom.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Selamat datang di GiMi Driver", text(row(list, 0), R.id.textViewTitle));
        assertEquals("05 Jan 2024", text(row(list, 0), R.id.textViewTime));
        // Scrolling to the last row of the first page makes the list request the next page, which
        // brings the count from 10 to 12.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        // Idling the main looper lays out the scrolled rows; row() returns nothing for a position
        // that has not been bound.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Libur nasional", text(row(list, 11), R.id.textViewTitle));
        // Scrolling back to the top makes row 2 bound again before its colour is read.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        // Message 3 is unread and drawn dark; a tap draws it as read and opens its detail.
        int dark = ContextCompat.getColor(inbox, R.color.black90), light = ContextCompat.getColor(inbox, R.color.black50);
        // Because the list is ordered by ID, position 2 holds message 3.
        assertEquals(dark, ((TextView) row(list, 2).findViewById(R.id.textViewTitle)).getCurrentTextColor());
        row(list, 2).findViewById(R.id.linearLayoutContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(light, ((TextView) row(list, 2).findViewById(R.id.textViewTitle)).getCurrentTextColor());
        // Robolectric only records the intent, so the detail screen is built from it by hand.
        Intent open = shadowOf(inbox).getNextStartedActivity();
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class, open).setup().get();
        // The wait also requires the stored Unread of message 3 to reach 0, proving that opening
        // the detail marks it read on the server.
        waitUntil(() -> detail.findViewById(R.id.viewContainer).getVisibility() == View.VISIBLE && unread(3) == 0);
        assertEquals("Pembaruan syarat layanan", text(detail.findViewById(R.id.viewContainer), R.id.textViewTitle));
        assertEquals("04 Mar 2024", text(detail.findViewById(R.id.viewContainer), R.id.textViewTime));
        WebView web = detail.findViewById(R.id.webViewContent);
        // The shadow WebView records the last HTML passed to loadDataWithBaseURL, which is the
        // message body.
        assertEquals("<p>Syarat layanan mitra diperbarui. Silakan baca di menu Akun.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // Back on the app, the unread count is loaded again and the badges drop to one.
        app.pause().resume();
        waitUntil(() -> text(account, R.id.textViewKotakPesanValue).equals("1"));
        // The badge is looked up from the whole window because it sits outside the Account tab's
        // view.
        assertEquals("1", text(activity.getWindow().getDecorView(), R.id.textViewBadge));
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an unbound position, which would throw
        // here, so callers scroll and idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private int unread(int messageId) throws Exception {
        JSONArray inbox = cms.table("inbox");
        for (int i = 0; i < inbox.length(); i++) {
            if (inbox.getJSONObject(i).getInt("ID") == messageId) return inbox.getJSONObject(i).getInt("Unread");
        }
        // A result of -1 means no row has that ID, so a missing message never satisfies the wait
        // for 0.
        return -1;
    }
}
