package id.code.gimidriver.activity.gimipay;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipay.receive.ReceiveActivity;
import id.code.gimidriver.activity.gimipay.setting.PaySettingActivity;
import id.code.gimidriver.activity.gimipay.topup.TopUpActivity;
import id.code.gimidriver.activity.gimipay.transaction.TransactionActivity;
import id.code.gimidriver.activity.gimipay.transfer.TransferActivity;
import id.code.gimidriver.activity.gimipay.voucher.VoucherActivity;
import id.code.gimidriver.activity.gimipay.withdraw.WithdrawActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityGimiPayBinding;
import id.code.gimidriver.model.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GiMi Pay hub: shows the balance and opens the GiMi Pay screens. The GiMi Pay screens read the
 * balance from UserPref, so the profile is loaded again and stored there each time this screen
 * comes back to the front.
 */
public class GimiPayAcivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {

    private ActivityGimiPayBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gimi_pay);
        binding.setCommand(this);

        super.setToolbar(binding.toolbar, "GiMi Pay", true);

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.green);
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        // The stored user is shown until the profile request answers.
        setViewUser(UserPref.getPref(this).getUser());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Transfer, withdraw and top-up change the balance, so it is reloaded on every return.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        getProfile();
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.frameLayoutTopUp:
                startActivity(new Intent(this, TopUpActivity.class));
                break;
            case R.id.frameLayoutTransfer:
                startActivity(new Intent(this, TransferActivity.class));
                break;
            case R.id.frameLayoutWithdraw:
                startActivity(new Intent(this, WithdrawActivity.class));
                break;
            case R.id.frameLayoutReceive:
                startActivity(new Intent(this, ReceiveActivity.class));
                break;
            case R.id.frameLayoutVoucher:
                startActivity(new Intent(this, VoucherActivity.class));
                break;
            case R.id.frameLayoutTransaction:
                startActivity(new Intent(this, TransactionActivity.class));
                break;
            case R.id.frameLayoutPaySetting:
                startActivity(new Intent(this, PaySettingActivity.class));
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void setViewUser(UserModel user) {
        binding.textViewBalanceValue.setText("Rp " + StringFormat.convertRupiah(user.getBalance()));
        binding.textViewAccountNo.setText("ID : " + StringFormat.setFallback(user.getAccountNo()));
    }

    private void getProfile() {
        final String url = Config.getCMS_URL() + "profile";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                binding.swipeRefreshLayout.setRefreshing(false);

                UserModel user = new UserModel(response.optJSONObject("data"));
                UserPref.getPref(GimiPayAcivity.this).saveUser(user);

                setViewUser(user);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d(url, error.toString());
                binding.swipeRefreshLayout.setRefreshing(false);

                // The stored balance stays on screen; retry repeats the profile request.
                DialogUtil.showSnackbar(binding.getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }));
    }
}
