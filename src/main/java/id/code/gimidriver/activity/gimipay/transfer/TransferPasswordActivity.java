/*
 * Takes the destination account, amount, notes and display name from intent extras, asks for the
 * account password and posts the transfer to the v2 endpoint. The reply is parsed into response
 * models, and a summary built from the server's date, number and amount plus the locally passed
 * name is shown. When that dialog reports dismissal the activity returns RESULT_OK to its caller
 * and finishes; errors show a message and keep the screen open.
 */
package id.code.gimidriver.activity.gimipay.transfer;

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
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.dialog.LoadingDialogFragment;
import id.code.gimidriver.component.util.DateFormat;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTransferPasswordBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.transferwithdrawpassword.TransferPasswordBodyDataModel;
import id.code.gimidriver.model.transferwithdrawpassword.TransferPasswordBodyModel;
import id.code.gimidriver.model.transferwithdrawpassword.TransferPasswordResponseDataModel;
import id.code.gimidriver.model.transferwithdrawpassword.TransferPasswordResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPasswordActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView {
    /**
     * Extra keys callers must use when starting this activity; NAME is lowercase while the others
     * match server field names.
     */
    public static final String AMOUNT = "Amount";
    public static final String ACCOUNT_NO = "AccountNo";
    public static final String NOTES = "Notes";
    public static final String NAME = "name";
    private ActivityTransferPasswordBinding binding;

    private String accountNo;
    private long amount;
    private String notes;
    private String name;
    /**
     * Set once per activity instance, so repeated confirm taps after an error all send the same
     * value.
     */
    private long requestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_password);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Konfirmasi", true);

        requestCode = System.currentTimeMillis();
        accountNo = getIntent().getStringExtra(ACCOUNT_NO);
        // A missing amount extra becomes 0 and is sent as is.
        amount = getIntent().getLongExtra(AMOUNT, 0);
        notes = getIntent().getStringExtra(NOTES);
        name = getIntent().getStringExtra(NAME);
    }

    @Override
    public Context getContext() {
        return TransferPasswordActivity.this;
    }

    @Override
    public void onCommandExecuted(View v) {
        // Only the confirm button is handled; other views passed here are ignored.
        if (v.getId() == R.id.buttonConfirm) {
            // An empty password shows a dialog and sends nothing.
            if (TextUtils.isEmpty(binding.editTextPassword.getText().toString())) {
                final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                confirm1NoTitle.setConfirm1Text(getString(R.string.password_empty), getString(R.string.tutup));
                confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                    @Override
                    public void onGreenClick() {
                        confirm1NoTitle.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                getSupportFragmentManager().beginTransaction().add(confirm1NoTitle, confirm1NoTitle.getTag()).commitAllowingStateLoss();
            } else confirm();
        }
    }

    /**
     * Shows a non-cancelable loading fragment, builds the body from the stored extras plus the
     * typed password and posts it; the url doubles as the request tag and the log tag.
     */
    private void confirm() {
        final LoadingDialogFragment loading = new LoadingDialogFragment();
        loading.setLoadingText(getString(R.string.loading));
        loading.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(loading, loading.getTag()).commitAllowingStateLoss();

        final String url = Config.getCMS_URL() + "transactions/transfer/v2";
        TransferPasswordBodyDataModel dataModel = new TransferPasswordBodyDataModel(String.valueOf(requestCode), accountNo, amount, notes, binding.editTextPassword.getText().toString());
        TransferPasswordBodyModel model = new TransferPasswordBodyModel(dataModel);
        VolleySingleton.addRequest(new VolleyReq<>(TransferPasswordActivity.this, Request.Method.POST, url, url, model.toJson(), new VolleyJsonRequest.Listener<TransferPasswordResponseModel>() {
            @Override
            public TransferPasswordResponseModel onVolleyResponseAsync(VolleyJsonRequest<TransferPasswordResponseModel> request, JSONObject response) throws JSONException, VolleyError {
                // Wraps the "meta" and "data" objects in models on the listener's parsing step, so
                // onVolleyResult receives typed data.
                Metadata metadata = new Metadata(response.optJSONObject("meta"));
                TransferPasswordResponseDataModel dataModel = new TransferPasswordResponseDataModel(response.optJSONObject("data"));
                return new TransferPasswordResponseModel(metadata, dataModel);
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<TransferPasswordResponseModel> request, TransferPasswordResponseModel response) {
                loading.dismiss();

                // Converts the server date from "yyyy-MM-dd HH:mm:ss" to "dd/MM HH:mm:ss".
                String dateStr = DateFormat.formatDate(response.getData().getTrxDate(),
                        "yyyy-MM-dd HH:mm:ss",
                        "dd/MM HH:mm:ss");

                long noStr = response.getData().getTrxNo();
                // The name comes from the intent extra, not from the server reply.
                String nameStr = name;
                String amountStr = StringFormat.convertRupiah(response.getData().getAmount());
                final ConfirmDialogFragment1 transferSuccessConfirm1 = new ConfirmDialogFragment1();
                transferSuccessConfirm1.setConfirm1Text("Transfer Berhasil", dateStr + "\n" +
                        noStr + "\n" +
                        nameStr + "\n" +
                        "Jumlah Rp " + amountStr, "Ok");
                transferSuccessConfirm1.setOnConfirm1ClickListener(new ConfirmDialogFragment1.OnConfirm1ClickListener() {
                    @Override
                    public void onGreenClick() {
                        transferSuccessConfirm1.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        // Result and finish sit in onDismiss rather than the button handler, so
                        // the caller is told of success when the dialog reports closing, whichever
                        // way it closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                transferSuccessConfirm1.show(getSupportFragmentManager(), transferSuccessConfirm1.getTag());
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<TransferPasswordResponseModel> request, VolleyError error) {
                LogUtility.d(url, error.toString());
                loading.dismiss();

                // A null message leaves only the loading dialog dismissed, with no error shown.
                String message = App.parseUserUnderstandableError(error);
                if (message != null) {
                    new AlertDialog.Builder(TransferPasswordActivity.this).setMessage(message).setPositiveButton("Tutup", null).show();
                }
            }
        }));
    }
}
