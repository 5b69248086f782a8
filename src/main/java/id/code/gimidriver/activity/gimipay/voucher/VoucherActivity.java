/*
 * Lets the driver redeem a voucher code into their balance. onCreate shows the cached balance and
 * fixes a request code from the current time. Tapping the redeem button checks that the code field
 * is filled, then topUpVoucher posts a top-up request through the shared Volley queue. A blocking
 * progress dialog stays up until the result or error callback dismisses it. After that, either a
 * success dialog with the credited amount or an error alert follows.
 */
package id.code.gimidriver.activity.gimipay.voucher;

import android.app.ProgressDialog;
import android.content.Context;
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
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityVoucherBinding;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView {
    private ActivityVoucherBinding binding;
    /**
     * Taken once in onCreate, so every redeem attempt from the same screen instance sends the same
     * RequestCode string; reopening the screen produces a new value.
     */
    private long requestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voucher);
        // Registering this activity as the command lets layout click bindings reach
        // onCommandExecuted.
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Voucher", true);
        // The balance comes from the user stored in UserPref, formatted by convertRupiah behind an
        // "Rp " prefix.
        binding.textViewMyBalanceValue.setText("Rp "+StringFormat.convertRupiah(UserPref.getPref(this).getUser().getBalance()));
        requestCode = System.currentTimeMillis();
    }

    @Override
    public void onCommandExecuted(View command) {
        switch (command.getId()) {
            case R.id.buttonRedeem:
                // Only a zero-length code is rejected with an inline error on the field; any other
                // text, including spaces, goes on to topUpVoucher.
                if (TextUtils.isEmpty(binding.editTextCode.getText().toString())) {
                    binding.editTextCode.setError("Kode voucher tidak boleh kosong");
                } else {
                    topUpVoucher();
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void topUpVoucher() {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading");
            progressDialog.setIndeterminate(true);
            // Non-cancelable, so the user cannot close it and tap redeem again while the request
            // is in flight; only the two callbacks below dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            String url = Config.getCMS_URL() + "transactions/top-up";
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            // The body is {"data": {RequestCode, IsTopup, TopUpType, TopUpAttr: {Amount,
            // VoucherInfo: {VoucherCode}}}}, with the entered code as the only user input.
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("IsTopup", 1);
            data.put("TopUpType", 404);

            JSONObject topUpAttr = new JSONObject();
            topUpAttr.put("Amount", "999");
            JSONObject voucherInfo = new JSONObject();
            voucherInfo.put("VoucherCode", binding.editTextCode.getText().toString());

            topUpAttr.put("VoucherInfo", voucherInfo);

            data.put("TopUpAttr", topUpAttr);

            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(VoucherActivity.this, Request.Method.POST, url, "topup voucher", body,
                    new VolleyJsonRequest.Listener<JSONObject>() {

                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> response, JSONObject result) {
                            LogUtility.d("topup voucher", result.toString());
                            progressDialog.dismiss();
                            Metadata metadata = new Metadata(result.optJSONObject("meta"));
                            // On a true meta status the credited amount is read from
                            // data.Detail.Amount; for example, an Amount of 50000 appears in the
                            // dialog as convertRupiah(50000).
                            if (metadata.isStatus()) {
                                int balance = result.optJSONObject("data").optJSONObject("Detail").optInt("Amount");
                                final ConfirmDialogFragment1 voucherSuccessConfirm1 = new ConfirmDialogFragment1();
                                voucherSuccessConfirm1.setConfirm1Text("Top Up Berhasil", "Saldo GiMi Pay sebesar " + StringFormat.convertRupiah(balance) + " berhasil ditambahkan", "OK");
                                voucherSuccessConfirm1.setOnConfirm1ClickListener(new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                                    @Override
                                    public void onGreenClick() {
                                        voucherSuccessConfirm1.dismiss();
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                                voucherSuccessConfirm1.show(getSupportFragmentManager(), voucherSuccessConfirm1.getTag());
                            }
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> response, VolleyError error) {
                            LogUtility.d("topup voucher", error.toString());
                            progressDialog.dismiss();
                            // The alert appears only when parseUserUnderstandableError returns a
                            // message; a null result just closes the progress dialog.
                            String errorMessage = App.parseUserUnderstandableError(error);
                            if (errorMessage != null) {
                                new AlertDialog.Builder(VoucherActivity.this).setMessage(errorMessage).setPositiveButton("Tutup", null).show();
                            }
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> response, JSONObject result) throws JSONException, VolleyError {
                            // Passes the parsed response through unchanged, so onVolleyResult
                            // receives the server's JSON object as is.
                            return result;
                        }
                    }
            ));
        } catch (JSONException e) {
            // Only the JSONObject.put calls above can throw here, and the exception is only
            // printed.
            e.printStackTrace();
        }
    }

}
