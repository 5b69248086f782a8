/*
 * A help menu screen where each topic view opens HelpMessageActivity for one module. The support
 * phone number is read from Config in onPostCreate and passed along as an extra. The call button
 * opens the dialer with that number.
 */
package id.code.gimidriver.activity.account.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.databinding.ActivityHelpBinding;

public class HelpActivity extends BindingActivity<ActivityHelpBinding> {

    /**
     * Intent extra keys that HelpMessageActivity reads back. The 101–106 module IDs reach the
     * server as the ModuleID of a complaint.
     */
    public static final String _MODULE_ID = "ModuleID";
    public static final int _MODULE_ID_GROCERY = 101;
    public static final int _MODULE_ID_FOOD = 102;
    public static final int _MODULE_ID_SPECIALITY_MARKET = 103;
    public static final int _MODULE_ID_WET_MARKET = 104;
    public static final int _MODULE_ID_PAY = 105;
    public static final int _MODULE_ID_POINT = 106;
    public static final String _PHONE_GIMI = "PhoneGimi";
    /**
     * Stays empty until onPostCreate loads it from Config.
     */
    private String gimiPhoneNumber = "";

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(getBinding().toolbar, "Bantuan", true);
        super.getBinding().setCommand(this);
        gimiPhoneNumber = Config.getConfig().getTelephoneGiMi();
    }

    @Override
    protected int getLayoutResource(){
        return R.layout.activity_help;
    }

    @Override
    public void onCommandExecuted(View v) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        if (v.getId() == R.id.viewGimiPay) {
            startHelpDetailActivity(_MODULE_ID_PAY);
        } else if (v.getId() == R.id.viewGimiPoint) {
            startHelpDetailActivity(_MODULE_ID_POINT);
        } else if (v.getId() == R.id.viewGrocery) {
            startHelpDetailActivity(_MODULE_ID_GROCERY);
        } else if (v.getId() == R.id.viewFood) {
            startHelpDetailActivity(_MODULE_ID_FOOD);
        } else if (v.getId() == R.id.viewSpecialMarket) {
            startHelpDetailActivity(_MODULE_ID_SPECIALITY_MARKET);
        } else if (v.getId() == R.id.viewWetMarket) {
            startHelpDetailActivity(_MODULE_ID_WET_MARKET);
        } else if (v.getId() == R.id.btnCall) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + gimiPhoneNumber));
            startActivity(callIntent);
        }
    }

    private void startHelpDetailActivity(final int moduleId) {
        Intent i = new Intent(this, HelpMessageActivity.class);
        // The number is forwarded so the message screen can offer its own call button without
        // reading Config again.
        i.putExtra(_MODULE_ID, moduleId);
        i.putExtra(_PHONE_GIMI, gimiPhoneNumber);
        startActivity(i);
    }
}
