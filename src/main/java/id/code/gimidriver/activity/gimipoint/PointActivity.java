package id.code.gimidriver.activity.gimipoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipoint.buyvoucher.BuyVoucherFragment;
import id.code.gimidriver.activity.gimipoint.info.PointInfoActivity;
import id.code.gimidriver.activity.gimipoint.myvoucher.MyVoucherFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.TabPagerAdapter;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.ActivityPointBinding;
import id.code.gimidriver.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GiMi Point home: the driver's point balance above two tabs, the voucher catalogue
 * (BuyVoucherFragment) and the redeemed vouchers (MyVoucherFragment). The toolbar's info action
 * opens PointInfoActivity.
 */
public class PointActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    private static final int MENU_INFO = 1;

    private ActivityPointBinding binding;

    /**
     * BuyVoucherFragment sends "pointRefreshReceiver" after a redeem, which spends points, so the
     * balance is fetched again. Registered only while this screen is resumed; the activity resumes
     * before its fragments, so the broadcast sent from the fragment's onResume is received.
     */
    private BroadcastReceiver pointRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getDriverProfile();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "GiMi Point", true);

        // The stored balance is shown at once and replaced when the profile arrives.
        setPoint(UserPref.getPref(this).getUser().getPoint());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(new BuyVoucherFragment(), "Tukar Poin");
        tabPagerAdapter.addFragment(new MyVoucherFragment(), "Voucher Saya");
        binding.viewPagerVoucher.setAdapter(tabPagerAdapter);
        binding.tabLayoutVoucher.setupWithViewPager(binding.viewPagerVoucher);

        getDriverProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(pointRefreshReceiver, new IntentFilter("pointRefreshReceiver"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pointRefreshReceiver);
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_INFO, Menu.NONE, "Informasi")
                .setIcon(android.R.drawable.ic_menu_info_details)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_INFO) {
            startActivity(new Intent(this, PointInfoActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The profile is the only source of the point balance. It is stored, so the home tab and the
     * next opening of this screen start from the new value.
     */
    private void getDriverProfile() {
        final String url = Config.getCMS_URL() + "profile";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "profile", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                LogUtility.d("profile", response.toString());
                UserModel user = new UserModel(JsonUtil.getData(response));
                UserPref.getPref(PointActivity.this).saveUser(user);
                setPoint(user.getPoint());
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("profile", error.toString());
                // The stored balance stays on screen.
                DialogUtil.showSnackbar(binding.getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDriverProfile();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    /**
     * Same format as the home tab, for example "120 pts".
     */
    private void setPoint(int point) {
        binding.textViewMyPointValue.setText(String.valueOf(point) + " pts");
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * No view of activity_point is bound to the command.
     */
    @Override
    public void onCommandExecuted(View view) {

    }
}
