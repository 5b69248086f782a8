/*
 * Reaches the Help screen from the Account tab after Home has cached the app parameters. It checks
 * that each topic row opens the complaint form with its module ID, and that both call buttons dial
 * the cached number. It also checks that the complaint form refuses empty and short text before
 * storing a complaint in cms. Each screen is built from the intent that the previous one recorded,
 * and click consumes that intent as it reads it.
 */
package id.code.gimidriver.activity.account.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import id.code.gimidriver.JobTest;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.AccountFragment;
import id.code.gimidriver.activity.home.MainActivity;
import id.code.gimidriver.component.Config;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends JobTest {

    /** Logs in, waits for Home to cache the parameters, and opens Help from the Account tab. */
    private HelpActivity openHelp() {
        MainActivity activity = startLoggedIn("08123456789", "rahasia123");
        // The call buttons read the phone number from Config, so Help is only opened once Home has
        // filled it in.
        waitUntil(() -> !Config.getConfig().getTelephoneGiMi().isEmpty());
        activity.findViewById(R.id.frameLayoutMyAccount).performClick();
        fragment(activity, AccountFragment.class).getView().findViewById(R.id.viewHelp).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(HelpActivity.class, next).setup().get();
    }

    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity consumes the recorded intent and returns null when the click
        // started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachTopicOpensItsComplaintFormAndCallDialsParameter19() {
        HelpActivity help = openHelp();
        int[] rows = {R.id.viewGimiPay, R.id.viewGimiPoint, R.id.viewGrocery, R.id.viewFood, R.id.viewSpecialMarket, R.id.viewWetMarket};
        // This array is parallel to rows, so for example viewGimiPay must carry module 105 and
        // viewFood module 102.
        int[] modules = {105, 106, 101, 102, 103, 104};
        for (int i = 0; i < rows.length; i++) {
            Intent form = click(help, rows[i]);
            assertEquals(HelpMessageActivity.class.getName(), form.getComponent().getClassName());
            assertEquals(modules[i], form.getIntExtra(HelpActivity._MODULE_ID, -1));
        }
        Intent dial = click(help, R.id.btnCall);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // This is the number held in Config.getTelephoneGiMi, waited on in openHelp.
        assertEquals("tel:02112345678", dial.getDataString());

        HelpMessageActivity form = Robolectric.buildActivity(HelpMessageActivity.class, click(help, R.id.viewFood)).setup().get();
        // The complaint form has its own call button, and it must dial the same number.
        assertEquals("tel:02112345678", click(form, R.id.btnCallGimi).getDataString());
    }

    @Test
    public void complaintNeedsThirtyCharactersThenIsSent() throws Exception {
        HelpActivity help = openHelp();
        HelpMessageActivity form = Robolectric.buildActivity(HelpMessageActivity.class, click(help, R.id.viewGimiPay)).setup().get();
        TextView text = form.findViewById(R.id.editTextHelp);

        form.findViewById(R.id.btnSend).performClick();
        assertEquals("Teks tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        String thirty = "Saldo saya belum masuk kemarin"; // 30 characters: 29 are refused
        // Dropping the first character leaves 29 characters, one short of the minimum.
        text.setText(thirty.substring(1));
        form.findViewById(R.id.btnSend).performClick();
        assertEquals("Teks minimal 30 karakter", ShadowToast.getTextOfLatestToast());
        // Neither refused send may reach the backend.
        assertEquals(0, cms.table("complaints").length());

        text.setText(thirty);
        form.findViewById(R.id.btnSend).performClick();
        // The form finishes itself once the backend accepts the complaint.
        waitUntil(form::isFinishing);
        assertEquals("Pesan berhasil dikirim", ShadowToast.getTextOfLatestToast());
        JSONObject sent = cms.table("complaints").getJSONObject(0);
        // 105 is the module that the GiMi Pay row passed in the intent.
        assertEquals(105, sent.getInt("ModuleID"));
        assertEquals(thirty, sent.getString("Content"));
    }
}
