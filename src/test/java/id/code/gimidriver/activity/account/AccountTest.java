/*
 * Logs a driver in through the login screen, opens the account tab, and checks what the tab shows
 * and where each row leads. All answers come from the CmsServer that JobTest starts. Robolectric
 * only records the intents that clicks start, so follow and followLink build each started activity
 * by hand. assertPage compares the HTML a page loads with the Content of the matching row in the
 * server's infoPages table. The logout test also checks the server side, where the driver's
 * IsLoginMobile flag drops to 0.
 */
package id.code.gimidriver.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import id.code.commons.android.model.UserSession;
import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.help.HelpActivity;
import id.code.gimidriver.activity.gimipay.GimiPayAcivity;
import id.code.gimidriver.activity.gimipay.topup.TopUpActivity;
import id.code.gimidriver.activity.gimipay.topup.TopUpVATActivity;
import id.code.gimidriver.activity.gimipay.withdraw.WithdrawActivity;
import id.code.gimidriver.activity.home.MainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountTest extends JobTest {

    /**
     * A filled name marks the profile load as done. Callers then read the other profile fields at
     * once, so those are expected to arrive in the same load.
     */
    static AccountFragment openAccountTab(MainActivity activity) {
        activity.findViewById(R.id.frameLayoutMyAccount).performClick();
        AccountFragment account = fragment(activity, AccountFragment.class);
        waitUntil(() -> text(account.getView(), R.id.textName).length() > 0);
        return account;
    }

    /** Clicks the view and builds the screen the click starts. */
    static <T extends Activity> T follow(Activity from, View view, Class<T> type) {
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // If the click opened a different screen, the test fails here with a clear message before
        // trying to build it. A click that started nothing makes next null and throws instead.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs the new activity through its lifecycle up to visible, so its views exist
        // when this returns.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The change-email row is followed in ChangeEmailDialogTest. */
    @Test
    public void accountTabShowsProfileBadgeAndOpensEachRow() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        AccountFragment account = openAccountTab(activity);
        View root = account.getView();
        assertEquals("Budi Santoso", text(root, R.id.textName));
        assertEquals("budi.santoso@example.com", text(root, R.id.textEmail));
        assertEquals("08123456789", text(root, R.id.textTelephone));
        assertEquals("DKI Jakarta", text(root, R.id.textProvince));
        assertEquals("Jakarta Selatan", text(root, R.id.textCity));
        // Budi has two unread messages in the inbox.
        waitUntil(() -> root.findViewById(R.id.textViewKotakPesanValue).getVisibility() == View.VISIBLE);
        // The badge only becomes visible once the inbox count has loaded, hence the wait above
        // before its text is read.
        assertEquals("2", text(root, R.id.textViewKotakPesanValue));

        // Pulling down loads the profile again.
        ((TextView) root.findViewById(R.id.textName)).setText("");
        // The name was cleared just before, so the wait below proves that onRefresh really loaded
        // the profile again rather than seeing the old text.
        account.onRefresh();
        waitUntil(() -> text(root, R.id.textName).equals("Budi Santoso"));

        // rows and screens are parallel arrays: the i-th row must open the i-th screen.
        // getNextStartedActivity consumes the intent, so each check sees only what its own click
        // started.
        int[] rows = {R.id.viewChangePassword, R.id.viewInbox, R.id.viewHelp};
        Class<?>[] screens = {ChangePasswordActivity.class, InboxActivity.class, HelpActivity.class};
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void logoutAsksFirstThenDropsTheTokenAndShowsLogin() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        View logout = openAccountTab(activity).getView().findViewById(R.id.btnLogout);

        logout.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Apa Anda yakin ingin keluar?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Cancelling must keep the session token. settle() gives any request the click might start
        // time to finish before that is checked.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertNotNull(UserSession.getSession(activity).getToken());

        logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button logs out. The activity finishing is the signal to check the token,
        // the server flag and the restart.
        waitUntil(activity::isFinishing);
        assertNull(UserSession.getSession(activity).getToken());
        assertEquals(0, cms.driver("08123456789").optInt("IsLoginMobile"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The restarted MainActivity shows the phone field of the login screen again, which shows
        // that the dropped token sends a new launch to login.
        assertNotNull(restarted.findViewById(R.id.txtPhone));
    }

    @Test
    public void infoPagesShowTheirContent() throws Exception {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        View root = openAccountTab(activity).getView();
        // contentId 7, 2 and 3 from the Account tab; 1, 5 and 6 from the GiMi Pay withdraw and top-up links.
        assertPage(7, "Skema Poin", follow(activity, root.findViewById(R.id.viewSkemaPoint), InfoDetailActivity.class));
        assertPage(2, "Syarat Layanan", follow(activity, root.findViewById(R.id.viewSyaratLayanan), InfoDetailActivity.class));
        assertPage(3, "Kebijakan", follow(activity, root.findViewById(R.id.viewKebijakan), InfoDetailActivity.class));

        // The GiMi Pay entry is looked up on the activity, not in the account fragment's view. The
        // withdraw and top-up screens are then opened from that screen.
        GimiPayAcivity pay = follow(activity, activity.findViewById(R.id.viewGimiPay), GimiPayAcivity.class);
        WithdrawActivity withdraw = follow(pay, pay.findViewById(R.id.frameLayoutWithdraw), WithdrawActivity.class);
        assertPage(1, "Syarat & Ketentuan", followLink(withdraw, R.id.textViewSyaratKetentuan, 0));
        TopUpActivity topUp = follow(pay, pay.findViewById(R.id.frameLayoutTopUp), TopUpActivity.class);
        TopUpVATActivity virtualAccount = follow(topUp, topUp.findViewById(R.id.buttonTopUpVATNow), TopUpVATActivity.class);
        // The virtual-account text holds two links, told apart by their span index: 0 opens
        // content 5 and 1 opens content 6.
        assertPage(5, "Aturan dan Kondisi", followLink(virtualAccount, R.id.textViewLink, 0));
        assertPage(6, "Kebijakan Privasi", followLink(virtualAccount, R.id.textViewLink, 1));
    }

    /** Taps the n-th link of the text view and builds the information page it starts. */
    private static InfoDetailActivity followLink(Activity from, int textView, int n) {
        // Its text must be a Spanned with at least n + 1 ClickableSpans; otherwise the cast or the
        // index fails.
        TextView links = from.findViewById(textView);
        ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class)[n].onClick(links);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(InfoDetailActivity.class, next).setup().get();
    }

    private void assertPage(int contentId, String title, InfoDetailActivity page) throws Exception {
        // content stays null when no row has the ID, and assertEquals then expects the page to
        // have loaded null data.
        String content = null;
        JSONArray pages = cms.table("infoPages");
        for (int i = 0; i < pages.length(); i++) {
            // Rows are scanned to the end, so when two rows share an ID the last one wins.
            if (pages.getJSONObject(i).getInt("ID") == contentId) content = pages.getJSONObject(i).getString("Content");
        }
        WebView web = page.findViewById(R.id.webView);
        // The page loads its HTML only after its request returns, so the test waits for the first
        // loadDataWithBaseURL before comparing.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(content, shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The action bar title must match the name the caller passes for that content ID.
        assertEquals(title, page.getSupportActionBar().getTitle());
    }
}
