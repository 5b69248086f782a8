/*
 * Lets the user send part of their wallet balance to another account by ID. On start it either
 * forwards to TransferConfirmActivity, when TransferTimerService is already running, or loads two
 * server parameters in a chain: the maximum amount, then the wait time. The form is shown only
 * once both parameters have loaded. Pressing transfer checks that both required fields are filled
 * and that the amount is within the maximum. It then looks up the recipient's name, asks for
 * confirmation and opens TransferPasswordActivity with the details, and an OK result from that
 * screen closes this one. The recipient ID can also be filled by scanning a code with
 * BarcodeScannerActivity.
 */
package id.code.gimidriver.activity.gimipay.transfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.service.TransferTimerService;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.ServiceUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTransferBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends BindingActivity<ActivityTransferBinding>
        implements VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {

    public static final int NOTIFICATION_ID_VERIFY_CODE = 100013;

    /**
     * These request codes tell apart the two results handled in onActivityResult: a scanned code
     * and the password step.
     */
    private static final int REQUEST_CODE_QR_CODE = 10001;
    private static final int REQUEST_CODE_CONFIRM_PASSWORD = 10002;

    /**
     * Recipient name from the lookup in checkAccountNo. It is shown in the confirm dialog and
     * passed on to the password screen.
     */
    private String name;
    /**
     * Last error snackbar, kept so onRefresh can dismiss it before retrying.
     */
    private Snackbar snackbarError;
    /**
     * Upper limit for one transfer, loaded from parameter 22; it stays 0 until that request
     * succeeds.
     */
    private int maximumTransfer;
    /**
     * waitTimeTransfer holds parameter 24 converted to milliseconds.
     */
    private long waitTimeTransfer, requestCode;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbar(getBinding().toolbar, "Transfer", true);
        getBinding().setCommand(this);

        getBinding().swipeRefreshLayoutContainer
                .setColorSchemeResources(R.color.red, R.color.green);
        getBinding().swipeRefreshLayoutContainer.setOnRefreshListener(this);

        // The balance comes from the user stored in UserPref, not from a request made by this
        // screen.
        getBinding().textViewMyBalanceValue
                .setText("Rp " + StringFormat.convertRupiah(
                        UserPref.getPref(this).getUser().getBalance()));

        requestCode = System.currentTimeMillis();
        // Attaches StringFormat's rupiah listener to the amount field. Every later read of the
        // amount goes through StringFormat.getLongRupiah, which turns the field text into a
        // number.
        StringFormat.setEditTextRupiahListener(getBinding().editTextNominalTransfer);

        // A running transfer timer means a transfer is already waiting for confirmation
        if (ServiceUtility.isServiceRunning(TransferTimerService.class, this)) {
            startActivity(new Intent(this, TransferConfirmActivity.class));
            // Finishing removes this form from the back stack, so leaving the confirm screen does
            // not return to it.
            finish();
        } else {
            // Otherwise the parameter chain starts exactly as a pull-to-refresh would start it.
            onRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode parameter here is the activity-result code; it shadows the field of the
        // same name.
        if (requestCode == REQUEST_CODE_QR_CODE) {
            if (resultCode == RESULT_OK) {
                String string = data.getStringExtra(BarcodeScannerActivity.QR_CODE);
                // The scanned text replaces whatever ID was typed, while a cancelled scan leaves
                // the field unchanged.
                getBinding().editTextTransferKe.setText(string);
            }
        } else if (requestCode == REQUEST_CODE_CONFIRM_PASSWORD) {
            if (resultCode == RESULT_OK) {
                // An OK result from the password screen closes this form as well; any other result
                // keeps it open with its values.
                finish();
            }
        }
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.imageViewBarcode:
                Intent i = new Intent(this, BarcodeScannerActivity.class);
                startActivityForResult(i, REQUEST_CODE_QR_CODE);
                break;
            case R.id.buttonTransfer:
                // valid counts the filled fields. Both checks always run, so each empty field gets
                // its own error, and only a count of 2 lets the transfer continue.
                int valid = 0;
                if (TextUtils.isEmpty(getBinding().editTextTransferKe.getText().toString())) {
                    getBinding().editTextTransferKe.setError("ID tidak boleh kosong");
                } else {
                    valid++;
                }

                if (TextUtils.isEmpty(getBinding().editTextNominalTransfer.getText().toString())) {
                    getBinding().editTextNominalTransfer.setError("Nominal transfer tidak boleh kosong");
                } else {
                    valid++;
                }

                if (valid == 2) {
                    // Example: with a maximum of 5,000,000, an amount of 6,000,000 shows the limit
                    // dialog, while 5,000,000 goes on to the account lookup. Before parameter 22
                    // has loaded, maximumTransfer is 0, so any positive amount is refused.
                    if (StringFormat.getLongRupiah(getBinding().editTextNominalTransfer.getText().toString())
                        <= maximumTransfer) {
                        checkAccountNo(getBinding().editTextTransferKe.getText().toString());
                    } else {
                        new AlertDialog.Builder(this)
                                .setMessage("Nominal transfer maksimal Rp "
                                        + StringFormat.convertRupiah(maximumTransfer))
                                .setPositiveButton("Tutup", null)
                                .show();
                    }
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        // Returns this activity as the Context that VolleyJsonRequest.DestroyableView asks for.
        return this;
    }

    private void transfer() {
        try {
            final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);
            String url = Config.getCMS_URL() + "transactions/transfer";
            JSONObject body = new JSONObject();

            JSONObject data = new JSONObject();
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("TopUpType", 402);
            data.put("IsTransfer", 1);

            JSONObject transferAttr = new JSONObject();
            transferAttr.put("AccountNo", getBinding().editTextTransferKe.getText().toString());
            transferAttr.put("Amount", StringFormat.getLongRupiah(getBinding().editTextNominalTransfer.getText().toString()));

            if (!TextUtils.isEmpty(getBinding().editTextCatatan.getText().toString())) {
                transferAttr.put("Notes", getBinding().editTextCatatan.getText().toString());
            }
            data.put("TransferAttr", transferAttr);

            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url,"transfer", body,
                    new VolleyJsonRequest.Listener<JSONObject>() {
                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                            LogUtility.d("transfer", result.toString());
                            dialog.dismiss();

                            JSONObject jsonObjectData = result.optJSONObject("data");
                            JSONObject jsonObjectHeader = jsonObjectData.optJSONObject("Header");
                            JSONObject jsonObjectDetail = jsonObjectData.optJSONObject("Detail");

                            int trxHeaderId = jsonObjectHeader.optInt("ID");
                            String verifyCode = jsonObjectDetail.optString("VerifyCode");
                            long no = jsonObjectDetail.optLong("TraxNo");
                            String date = jsonObjectDetail.optString("TrxDate");

                            Intent i = new Intent(TransferActivity.this, TransferConfirmActivity.class);
                            i.putExtra("trxHeaderId", trxHeaderId);
                            i.putExtra("verifyCode", verifyCode);
                            i.putExtra("time", waitTimeTransfer);
                            i.putExtra("no", no);
                            i.putExtra("date", date);
                            i.putExtra("name", name);
                            startActivity(i);
                            finish();
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                            return response;
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                            LogUtility.d("transfer", error.toString());
                            dialog.dismiss();
                            String err = App.parseUserUnderstandableError(error);
                            new AlertDialog.Builder(TransferActivity.this)
                                    .setMessage(err)
                                    .setPositiveButton("Tutup", null)
                                    .show();
                        }
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Dismissing the old snackbar first keeps a stale error off the screen while the new
        // requests run.
        if (snackbarError != null) {
            snackbarError.dismiss();
        }

        // The spinner shows for startup and manual refreshes alike, and each success or error
        // callback below turns it off again.
        getBinding().swipeRefreshLayoutContainer.setRefreshing(true);
        // Only the first request is sent here; getWaitTimeTransfer is called from its success
        // handler.
        getMaximumTransfer();
    }

    private void getWaitTimeTransfer() {
        String url = Config.getCMS_URL() + "parameter/24";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "waittimetransfer",
                new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                LogUtility.d("waittimetransfer", result.toString());
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                // The Value field is multiplied by 1000 below; for example, 300 becomes 300000
                // milliseconds.
                JSONObject data = result.optJSONObject("data");
                // Parameter value is in seconds
                waitTimeTransfer = data.optInt("Value") * 1000;

                // The form becomes visible only here, after both parameters have loaded. A failure
                // of either request leaves the form as it was and offers a retry.
                getBinding().linearLayoutContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("waittimetransfer", error.toString());
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                String err = App.parseUserUnderstandableError(error);
                // The indefinite snackbar stays until onRefresh dismisses it, and its retry action
                // restarts the whole chain from parameter 22, not just this request.
                snackbarError = Snackbar.make(getBinding().getRoot(), err, Snackbar.LENGTH_INDEFINITE)
                        .setAction("Coba Lagi", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onRefresh();
                            }
                        });
                snackbarError.show();
            }
        }));
    }

    private void getMaximumTransfer() {
        String url = Config.getCMS_URL() + "parameter/22";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "maxtransfer",
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                        LogUtility.d("maxtransfer", result.toString());
                        getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                        JSONObject data = result.optJSONObject("data");
                        // optInt yields 0 when Value is absent, and a limit of 0 refuses every
                        // positive amount.
                        maximumTransfer = data.optInt("Value");
                        getBinding().textViewMaxTransferValue
                                .setText("Rp " + StringFormat.convertRupiah(maximumTransfer));

                        // The wait time is fetched only after the maximum has loaded, so the two
                        // requests always run in this order.
                        getWaitTimeTransfer();
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        LogUtility.d("maxtransfer", error.toString());
                        getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                        // Unlike the wait-time handler, this path builds its message with
                        // App.parseError.
                        String err = App.parseError(error);
                        snackbarError = Snackbar.make(getBinding().getRoot(), err, Snackbar.LENGTH_INDEFINITE)
                                .setAction("Coba Lagi", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                        snackbarError.show();
                    }
                }));
    }

    private void checkAccountNo(String accountNo) {
        // The progress dialog blocks input until the lookup answers, and both callbacks dismiss
        // it.
        final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);
        // Uri.encode keeps reserved characters in the typed ID, such as '/' or spaces, inside a
        // single path segment.
        String url = Config.getCMS_URL() + "transactions/account-no/" + Uri.encode(accountNo);
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url,"check account no",
                new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                LogUtility.d("check account no", result.toString());
                dialog.dismiss();

                JSONObject data = result.optJSONObject("data");
                // The name is kept in the field so confirmPassword can pass it on after the dialog
                // closes.
                name = data.optString("Name");
                final ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                // The amount is parsed and formatted again, so the dialog shows it in the same
                // rupiah style as the limit text.
                confirmDialog.setConfirmText("Konfirmasi Transfer", "Anda akan melakukan transfer saldo GiMi Pay sebesar Rp "
                        + StringFormat.convertRupiah(StringFormat.getLongRupiah(getBinding().editTextNominalTransfer.getText().toString()))
                        + " ke " + name, "Tidak", "Ya");

                confirmDialog.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onNoClick() {
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onYesClick() {
                        confirmDialog.dismiss();
                        // Only Yes moves on to the password step; No just closes the dialog and
                        // leaves the form as filled.
                        confirmPassword();
                    }
                });
                confirmDialog.show(getSupportFragmentManager(), confirmDialog.getTag());
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d("check account no", error.toString());
                dialog.dismiss();
                // A failed lookup shows the parsed error in a dialog and stops there, so nothing
                // moves on to the password step.
                String err = App.parseUserUnderstandableError(error);
                new AlertDialog.Builder(TransferActivity.this)
                        .setMessage(err)
                        .setPositiveButton("Tutup", null)
                        .show();
            }
        }));
    }

    /**
     * Hands the form values to TransferPasswordActivity. Amount goes as the parsed long, Notes as
     * raw text even when empty, and name comes from the earlier lookup.
     */
    private void confirmPassword() {
        Intent i = new Intent(this, TransferPasswordActivity.class);
        i.putExtra("AccountNo", getBinding().editTextTransferKe.getText().toString());
        i.putExtra("Amount", StringFormat.getLongRupiah(getBinding().editTextNominalTransfer.getText().toString()));
        i.putExtra("Notes", getBinding().editTextCatatan.getText().toString());
        i.putExtra("name", name);

        // Started for a result, so an OK answer closes this form in onActivityResult.
        startActivityForResult(i, REQUEST_CODE_CONFIRM_PASSWORD);
    }
}
