/*
 * Lets the driver withdraw balance to a registered bank account. If WithdrawTimerService is
 * already running, creation forwards straight to WithdrawConfirmActivity. Otherwise onRefresh
 * starts a chain: the bank account request, on success the minimum-withdrawal parameter request,
 * on success the waiting-time parameter request, which finally reveals the content. Fields filled
 * along the chain are later read by the send-button check, confirmPassword and withdraw. A failing
 * step stops the chain and shows a snackbar whose retry restarts it from the bank request.
 */
package id.code.gimidriver.activity.gimipay.withdraw;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.InfoDetailActivity;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.activity.gimipay.setting.BankAccountActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.service.WithdrawTimerService;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.KeyboardUtility;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.ServiceUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityWithdrawBinding;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request codes that onActivityResult uses to tell the bank-account screen's return from the
     * password screen's return.
     */
    public static final int REQUEST_BANK_ACCOUNT = 10002;
    public static final int REQUEST_CODE_CONFIRM_PASSWORD = 10003;
    private ActivityWithdrawBinding binding;
    private String bankName;
    private int bankId;
    private String accountName;
    private String accountNo;
    /**
     * Set by getWaitTimeWithdraw to the parameter value times 1000, and handed to
     * WithdrawConfirmActivity as the "time" extra.
     */
    private long waitTimeWithdraw;
    public static final int NOTIFICATION_ID_VERIFY_CODE = 100011;
    /**
     * Keeps its default 0 until the minimum-withdraw parameter arrives, so until then the send
     * check accepts any non-empty amount.
     */
    private int minimumWithdraw;
    private String bankCode;
    /**
     * Replaced each time a chain step fails and shows its retry snackbar.
     */
    private Snackbar snackbarError;
    /**
     * Fixed once per screen instance from the clock; every withdraw request from this instance
     * carries the same RequestCode.
     */
    private long requestCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw);
        binding.setCommand(this);
        super.setToolbar(binding.toolbar, "Tarik", true);
        binding.textViewMyBalanceValue.setText("Rp " + StringFormat.convertRupiah(UserPref.getPref(this).getUser().getBalance()));

        binding.swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        // Pulling down calls onRefresh, which reruns the whole load chain.
        binding.swipeRefreshLayoutContainer.setOnRefreshListener(this);

        // The terms sentence is built from three pieces: plain prefix, a red clickable link and a
        // plain suffix, appended in that order into one TextView.
        SpannableString termsPrefix = new SpannableString("Dengan menekan tombol kirim, Anda setuju dengan ");
        Spannable termsLink = new SpannableString("Syarat & Ketentuan");
        termsLink.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 0, termsLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link opens InfoDetailActivity with a title and a contentId extra. updateDrawState
        // removes the underline, so the red ForegroundColorSpan alone marks it as a link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), InfoDetailActivity.class).putExtra("title", "Syarat & Ketentuan").putExtra("contentId", 1));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };

        termsLink.setSpan(clickableSpan, 0, termsLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString termsSuffix = new SpannableString(" kami");
        binding.textViewSyaratKetentuan.setText(termsPrefix);
        binding.textViewSyaratKetentuan.append(termsLink);
        binding.textViewSyaratKetentuan.append(termsSuffix);
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding.textViewSyaratKetentuan.setMovementMethod(LinkMovementMethod.getInstance());
        // The divider under the amount field turns red while the field has focus and dark grey
        // otherwise.
        binding.editTextJumlahPenarikan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.viewDividerJumlahPenarikan.setBackgroundColor(ContextCompat.getColor(WithdrawActivity.this, R.color.red));
                } else {
                    binding.viewDividerJumlahPenarikan.setBackgroundColor(ContextCompat.getColor(WithdrawActivity.this, R.color.greyDark));
                }
            }
        });
        requestCode = System.currentTimeMillis();
        // The field is reformatted as rupiah text while typing, so its contents are parsed back
        // with getIntegerRupiah or getLongRupiah wherever an amount is needed.
        StringFormat.setEditTextRupiahListener(binding.editTextJumlahPenarikan);
        // A running WithdrawTimerService sends the user straight to the confirmation screen and
        // closes this one, skipping the load chain.
        if (ServiceUtility.isServiceRunning(WithdrawTimerService.class, this)) {
            startActivity(new Intent(this, WithdrawConfirmActivity.class));
            finish();
        } else {
            onRefresh();
        }

    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard bound to the amount field before the activity leaves the
        // foreground.
        KeyboardUtility.hideKeyboard(this, binding.editTextJumlahPenarikan);
        super.onPause();
    }

    @Override
    public void onCommandExecuted(View command) {
        switch (command.getId()) {
            case R.id.textViewEditAkunBank:
                startActivityForResult(new Intent(getContext(), BankAccountActivity.class), REQUEST_BANK_ACCOUNT);
                break;

            case R.id.frameLayoutJumlahPenarikan:
                // Tapping anywhere on the amount frame focuses the field and opens the keyboard.
                binding.editTextJumlahPenarikan.requestFocus();
                KeyboardUtility.showKeyboard(this);
                break;

            case R.id.buttonSend:
                if (TextUtils.isEmpty(binding.editTextJumlahPenarikan.getText().toString())) {
                    new AlertDialog.Builder(WithdrawActivity.this).setMessage("Jumlah penarikan tidak boleh kosong").setPositiveButton("Tutup", null).show();
                } else {

                    // The formatted text is parsed back to a number and compared inclusively. With
                    // minimumWithdraw at 50000, an entry of 49000 shows the minimum alert, while
                    // 50000 goes on to confirmPassword.
                    long jumlah = StringFormat.getIntegerRupiah(binding.editTextJumlahPenarikan.getText().toString());
                    if (jumlah >= minimumWithdraw) {
                        confirmPassword();
                    } else {
                        new AlertDialog.Builder(WithdrawActivity.this).setMessage("Jumlah penarikan minimal Rp" + StringFormat.convertRupiah(minimumWithdraw)).setPositiveButton("Tutup", null).show();
                    }
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void getBankAccount() {
        String url = Config.getCMS_URL() + "account/bank";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "get bank",
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> response, JSONObject result) {
                        LogUtility.d("get bank", result.toString());
                        JSONObject data = result.optJSONObject("data");
                        // No bank data ends the chain here: the spinner stops and a dialog offers
                        // to add a bank. Returning from BankAccountActivity reruns onRefresh
                        // through onActivityResult, whatever its result code.
                        if (data == null) {
                            binding.swipeRefreshLayoutContainer.setRefreshing(false);
                            DialogUtil.showDialog(getContext(), "Data Bank", "Data Bank masih kosong, tambahkan data bank terlebih dahulu", new DialogUtil.DialogInterface() {
                                @Override
                                public void onPositiveClickListener() {
                                    startActivityForResult(new Intent(getContext(), BankAccountActivity.class), REQUEST_BANK_ACCOUNT);
                                }

                                @Override
                                public void onNegativeClickListener() {

                                }
                            });
                        } else {
                            // accountNo is stored already passed through formatBankAccount. That
                            // formatted string is what gets displayed, sent in the withdraw body
                            // and passed to the password screen.
                            bankId = data.optInt("BankID");
                            bankName = data.optString("BankName");
                            bankCode = data.optString("BankCode");
                            accountName = data.optString("BankAccName");
                            accountNo = StringFormat.formatBankAccount(data.optString("BankAccNo"));

                            binding.textViewNamaBankValue.setText(bankName+" ("+bankCode+")");
                            binding.textViewNamaPemegangRekeningValue.setText(accountName);
                            binding.textViewNoRekeningValue.setText(accountNo);
                            // Only a loaded bank account moves the chain on to the
                            // minimum-withdraw request.
                            getMinimumWithdraw();
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> response, VolleyError error) {
                        LogUtility.d("get bank", error.toString());
                        binding.swipeRefreshLayoutContainer.setRefreshing(false);
                        String errorMessage = App.parseUserUnderstandableError(error);
                        // Like the later steps, a bank load error offers a retry of the whole chain.
                        if (errorMessage != null) {
                            snackbarError = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_INDEFINITE).setAction("Coba Lagi", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRefresh();
                                }
                            });
                            snackbarError.show();
                        }
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> response, JSONObject result) throws JSONException, VolleyError {
                        return result;
                    }
                }
        ));
    }

    /**
     * Relies on bankId, accountName, accountNo and bankName from getBankAccount. The body is
     * {"data": {RequestCode, WithDrawAttr: {BankID, BankAccName, BankAccNo, BankName, Amount}}},
     * with Amount parsed from the formatted field.
     */
    private void withdraw() {
        try {
            final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(this);
            String url = Config.getCMS_URL() + "transactions/withdraw";
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("RequestCode", String.valueOf(requestCode));

            JSONObject withDrawAttr = new JSONObject();
            withDrawAttr.put("BankID", bankId);
            withDrawAttr.put("BankAccName", accountName);
            withDrawAttr.put("BankAccNo", accountNo);
            withDrawAttr.put("BankName", bankName);
            withDrawAttr.put("Amount", StringFormat.getLongRupiah(binding.editTextJumlahPenarikan.getText().toString()));
            data.put("WithDrawAttr", withDrawAttr);

            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, "withdraw", body,
                    new VolleyJsonRequest.Listener<JSONObject>() {

                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> response, JSONObject result) {
                            LogUtility.d("withdraw", result.toString());
                            progressDialog.dismiss();
                            Metadata metadata = new Metadata(result.optJSONObject("meta"));
                            // On a true meta status, the header ID and detail VerifyCode go to
                            // WithdrawConfirmActivity together with waitTimeWithdraw. This screen
                            // then finishes, so Back does not return to it.
                            if (metadata.isStatus()) {
                                JSONObject dataJson = result.optJSONObject("data");
                                JSONObject header = dataJson.optJSONObject("Header");
                                JSONObject detail = dataJson.optJSONObject("Detail");
                                int trxHeaderId = header.optInt("ID");
                                String verifyCode = detail.optString("VerifyCode");
                                Intent intent = new Intent(WithdrawActivity.this, WithdrawConfirmActivity.class);
                                intent.putExtra("trxHeaderId", trxHeaderId);
                                intent.putExtra("verifyCode", verifyCode);
                                intent.putExtra("time", waitTimeWithdraw);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> response, VolleyError error) {
                            LogUtility.d("withdraw", error.toString());
                            progressDialog.dismiss();
                            // The alert appears only when parseUserUnderstandableError yields a
                            // message.
                            String errorMessage = App.parseUserUnderstandableError(error);
                            if (errorMessage != null) {
                                new AlertDialog.Builder(WithdrawActivity.this).setMessage(errorMessage).setPositiveButton("Tutup", null).show();
                            }
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> response, JSONObject result) throws JSONException, VolleyError {
                            return result;
                        }
                    }
            ));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the bank screen reloads the chain. The password screen closes this one
        // only on RESULT_OK; other results leave it open.
        if (requestCode == REQUEST_BANK_ACCOUNT) {
            onRefresh();
        } else if (requestCode == REQUEST_CODE_CONFIRM_PASSWORD && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // The spinner turns on here and is turned off by whichever step ends the chain: the
        // missing-bank case, a step error, or the final wait-time success.
        binding.swipeRefreshLayoutContainer.setRefreshing(true);
        getBankAccount();
    }

    private void getMinimumWithdraw() {
        // The response's data.Value becomes minimumWithdraw and is shown formatted.
        String url = Config.getCMS_URL() + "parameter/25";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "minwithdraw",
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> response, JSONObject result) {
                        LogUtility.d("minwithdraw", result.toString());
                        JSONObject data = result.optJSONObject("data");
                        minimumWithdraw = data.optInt("Value");
                        binding.textViewMinWithdrawValue.setText("Rp " + StringFormat.convertRupiah(minimumWithdraw));
                        // The wait-time request is sent only after the minimum has been stored.
                        getWaitTimeWithdraw();
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> response, VolleyError error) {
                        LogUtility.d("minwithdraw", error.toString());
                        binding.swipeRefreshLayoutContainer.setRefreshing(false);
                        // This step takes its message from App.parseError and shows the retry
                        // snackbar without checking it for null.
                        String errorMessage = App.parseError(error);
                        snackbarError = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_INDEFINITE).setAction("Coba Lagi", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                        snackbarError.show();
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> response, JSONObject result) throws JSONException, VolleyError {
                        return result;
                    }
                }
        ));
    }

    private void getWaitTimeWithdraw() {
        String url = Config.getCMS_URL() + "parameter/26";
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, "waittimewithdraw",
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> response, JSONObject result) {
                        LogUtility.d("waittimewithdraw", result.toString());
                        // Last step of the chain, so the spinner stops here on success.
                        binding.swipeRefreshLayoutContainer.setRefreshing(false);
                        JSONObject data = result.optJSONObject("data");
                        // The parameter value is multiplied by 1000 in int arithmetic before being
                        // stored in the long; for example, 120 becomes 120000.
                        waitTimeWithdraw = data.optInt("Value") * 1000;
                        // The content becomes visible only here, so the form is revealed once all
                        // three requests have succeeded.
                        binding.linearLayoutContent.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> response, VolleyError error) {
                        LogUtility.d("waittimewithdraw", error.toString());
                        binding.swipeRefreshLayoutContainer.setRefreshing(false);
                        String errorMessage = App.parseUserUnderstandableError(error);
                        // The retry restarts from the bank request, not from this step.
                        snackbarError = Snackbar.make(binding.getRoot(), errorMessage, Snackbar.LENGTH_INDEFINITE).setAction("Coba Lagi", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                        snackbarError.show();
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> response, JSONObject result) throws JSONException, VolleyError {
                        return result;
                    }
                }
        ));
    }

    private void confirmPassword() {
        // Passes the parsed amount, bank name and formatted account number to the password screen.
        // Its RESULT_OK return, handled under REQUEST_CODE_CONFIRM_PASSWORD, finishes this
        // activity.
        Intent intent = new Intent(this, WithdrawPasswordActivity.class);
        intent.putExtra("Amount", StringFormat.getLongRupiah(binding.editTextJumlahPenarikan.getText().toString()));
        intent.putExtra("bankName", bankName);
        intent.putExtra("accountNo", accountNo);
        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PASSWORD);
    }
}
