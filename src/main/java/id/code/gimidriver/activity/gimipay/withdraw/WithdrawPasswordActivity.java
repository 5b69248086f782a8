/*
 * Collects the account password for a withdrawal and submits it with the amount to
 * transactions/withdraw/v2. The amount, bank name and account number come from the launching
 * intent under the public key constants. Only the amount is sent; the bank fields only fill the
 * success message. On success a summary dialog is shown, and its onDismiss sets RESULT_OK and
 * finishes. An error shows a plain alert and leaves the screen open.
 */
package id.code.gimidriver.activity.gimipay.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipay.dialog.ConfirmDialogFragment1;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.dialog.LoadingDialogFragment;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityWithdrawPasswordBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.transferwithdrawpassword.WithdrawPasswordBodyDataModel;
import id.code.gimidriver.model.transferwithdrawpassword.WithdrawPasswordBodyModel;
import id.code.gimidriver.model.transferwithdrawpassword.WithdrawPasswordResponseDataModel;
import id.code.gimidriver.model.transferwithdrawpassword.WithdrawPasswordResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPasswordActivity extends BaseActivity implements
        ExecutableCommand,
        VolleyJsonRequest.DestroyableView {

    /**
     * Extra keys the caller must use. AMOUNT is read with getLongExtra, so it must be put as a
     * long; an int extra would read as 0.
     */
    public static final String AMOUNT = "Amount";
    public static final String BANK_NAME = "bankName";
    public static final String ACCOUNT_NO = "accountNo";
    /**
     * Made once in onCreate, so repeated confirm taps on the same screen send the same
     * RequestCode.
     */
    private long requestCode;
    private ActivityWithdrawPasswordBinding binding;
    /**
     * Launch-intent values shown in the success message; amount is also sent in the request body.
     */
    private long amount;
    private String bankName;
    private String accountNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_password);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Konfirmasi", true);

        requestCode = System.currentTimeMillis();

        final Intent intent = getIntent();
        amount = intent.getLongExtra(AMOUNT, 0);
        bankName = intent.getStringExtra(BANK_NAME);
        accountNo = intent.getStringExtra(ACCOUNT_NO);
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.buttonConfirm:
                // With an empty password, only an error dialog is added and no request is made.
                // commitAllowingStateLoss avoids a throw if the state was already saved.
                if (TextUtils.isEmpty(binding.editTextPassword.getText().toString())) {
                    final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                    confirm1NoTitle.setConfirm1Text(getString(R.string.password_empty),
                            getString(R.string.tutup));

                    confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            confirm1NoTitle.dismiss();
                        }

                        @Override
                        public void onDismiss() {
                        }
                    });

                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(confirm1NoTitle, confirm1NoTitle.getTag())
                            .commitAllowingStateLoss();
                } else {
                    confirm();
                }
                break;
        }
    }

    /**
     * Adds a non-cancellable loading fragment, then posts the body built by the
     * WithdrawPasswordBodyModel classes from the request code as a string, the amount and the
     * typed password. The url also serves as the request's tag.
     */
    private void confirm() {
        final LoadingDialogFragment loading = new LoadingDialogFragment();
        loading.setLoadingText(getString(R.string.loading));
        loading.setCancelable(false);
        getSupportFragmentManager()
                .beginTransaction()
                .add(loading, loading.getTag())
                .commitAllowingStateLoss();

        final String url = Config.getCMS_URL() + "transactions/withdraw/v2";

        final WithdrawPasswordBodyDataModel bodyDataModel = new WithdrawPasswordBodyDataModel(
                String.valueOf(requestCode), amount, binding.editTextPassword.getText().toString());

        final WithdrawPasswordBodyModel bodyModel = new WithdrawPasswordBodyModel(bodyDataModel);

        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, bodyModel
                .toJson(), new VolleyJsonRequest.Listener<WithdrawPasswordResponseModel>() {
            @Override
            public WithdrawPasswordResponseModel onVolleyResponseAsync(VolleyJsonRequest<WithdrawPasswordResponseModel> request, JSONObject response) throws JSONException, VolleyError {
                final Metadata metadata = new Metadata(response.optJSONObject("meta"));
                final WithdrawPasswordResponseDataModel data = new WithdrawPasswordResponseDataModel(response.optJSONObject("data"));
                return new WithdrawPasswordResponseModel(metadata, data);
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<WithdrawPasswordResponseModel> request, final WithdrawPasswordResponseModel response) {
                loading.dismiss();
                final ConfirmDialogFragment1 withdrawFinishConfirm1 = new ConfirmDialogFragment1();
                // The message uses the amount, bank and account from the launch intent, not values
                // returned by the server.
                withdrawFinishConfirm1.setConfirm1Text("Withdraw selesai",
                        "Anda melakukan penarikan sebesar " + StringFormat.convertRupiah(amount)
                                + " ke rekening " + bankName + " " + accountNo + " proses transfer dilakukan paling lama 2x24 jam.",
                        "Ok");

                withdrawFinishConfirm1.setOnConfirm1ClickListener(
                        new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                            // The button only dismisses. RESULT_OK and finish are in onDismiss, so
                            // the caller's result depends on that callback being reached.
                            @Override
                            public void onGreenClick() {
                                withdrawFinishConfirm1.dismiss();
                            }

                            @Override
                            public void onDismiss() {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        });

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(withdrawFinishConfirm1, withdrawFinishConfirm1.getTag())
                        .commitAllowingStateLoss();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<WithdrawPasswordResponseModel> request, VolleyError error) {
                // The request url doubles as the log tag.
                LogUtility.d(url, error.toString());
                loading.dismiss();
                // A null message from parseUserUnderstandableError means nothing is shown beyond
                // closing the loading fragment.
                final String message = App.parseUserUnderstandableError(error);
                if (message != null) {
                    new AlertDialog.Builder(WithdrawPasswordActivity.this)
                            .setMessage(message)
                            .setPositiveButton("Tutup", null)
                            .show();
                }
            }
        }));
    }

    /**
     * Returns the activity itself, which the DestroyableView request is given as its context.
     */
    @Override
    public Context getContext() {
        return this;
    }

}
