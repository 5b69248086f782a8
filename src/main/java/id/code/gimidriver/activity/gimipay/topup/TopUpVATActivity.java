/*
 * Lets a driver top up a balance by virtual-account transfer, driven by swipe-to-refresh, layout
 * click commands and a broadcast receiver. On a fresh start, onRefresh fetches the minimum top-up
 * and then the wait time as a chained pair of GET requests, and reveals the form only when both
 * succeed. The pay button checks the typed amount against minimumTopUp and then calls topUpVATWeb.
 * That method posts the request and turns the reply into a self-submitting HTML form, which it
 * hands to the web activity before finishing. If TopUpVATTimerService is already running, the
 * pending-transfer view is shown instead, and the receiver fills in its details and counts down
 * until the time reaches zero.
 */
package id.code.gimidriver.activity.gimipay.topup;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.account.InfoDetailActivity;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.dialog.LoadingDialogFragment;
import id.code.gimidriver.component.service.TopUpVATTimerService;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.KeyboardUtility;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.ServiceUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTopUpVatBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.topupccvat.TopUpVATBodyDataModel;
import id.code.gimidriver.model.topupccvat.TopUpVATBodyModel;
import id.code.gimidriver.model.topupccvat.TopUpVATBodyTopUpAttrModel;
import id.code.gimidriver.model.topupccvat.TopUpVATBodyVirtualAccModel;
import id.code.gimidriver.model.topupccvat.TopUpVATResponseDataModel;
import id.code.gimidriver.model.topupccvat.TopUpVATResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ExecutableCommand so clicks bound in the layout arrive at onCommandExecuted. It
 * implements OnRefreshListener so a pull-to-refresh re-runs the parameter fetch chain.
 */
public class TopUpVATActivity extends BaseActivity implements ExecutableCommand, VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener{

    private ActivityTopUpVatBinding binding;
    /**
     * Set from the parameter response in getMinimumTopUp. It stays 0 until then, and with 0 the
     * minimum check in onCommandExecuted rejects no non-negative amount.
     */
    private int minimumTopUp;
    private Snackbar snackbarError;
    /**
     * Filled either by the topUpVAT response or by the first timer broadcast, and then shown with
     * the payment-code prefix on three channel labels.
     */
    private String virtualAccNo;
    private String trxNo;
    /**
     * Holds the amount as an int because it is passed to the timer service and read back with
     * getIntExtra.
     */
    private int amount;
    /**
     * Becomes true once the transfer details have been written to the views. This keeps later
     * timer broadcasts from overwriting them on every tick.
     */
    private boolean isSet;
    /**
     * Last remaining time received from the timer service. A value of 0 closes the activity.
     */
    private long time;
    /**
     * Milliseconds the timer service is started with. getWaitTimeTopUpVAT converts the server
     * value from seconds, and the field stays 0 if that request has not succeeded.
     */
    private long waitTimeTopUpVAT;

    /**
     * Taken once from the clock in onCreate and sent as "RequestCode" in both top-up bodies. Every
     * pay attempt made within one activity instance therefore carries the same value.
     */
    private long requestCode;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise the
     * phone-state permission reply.
     */
    private static final int REQUEST_PHONE = 1;
    private static String[] PERMISSION_PHONE = {Manifest.permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the command object lets the layout's click handlers call back into
        // onCommandExecuted.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_top_up_vat);
        binding.setCommand(this);

        super.setToolbar(binding.toolbar,"Virtual Account Transfer",true);

        binding.swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        binding.swipeRefreshLayoutContainer.setOnRefreshListener(this);

        // The consent sentence is built from four pieces. Only the two red pieces carry
        // ClickableSpans, which open InfoDetailActivity with a title and a contentId of 5 or 6.
        SpannableString spannableString1 = new SpannableString("Dengan menekan tombol \"Bayar Sekarang\", Anda telah mengerti dan menyetujui ");
        Spannable spannable2Red = new SpannableString("Aturan dan Kondisi");
        spannable2Red.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 0, spannable2Red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(),InfoDetailActivity.class)
                        .putExtra("title", "Aturan dan Kondisi")
                        .putExtra("contentId",5));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Turning off the underline leaves the red colour as the only visual mark of the
                // link.
                ds.setUnderlineText(false);
            }
        };
        spannable2Red.setSpan(clickableSpan, 0, spannable2Red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString3 = new SpannableString(" GiMi serta ");
        Spannable spannable4Red = new SpannableString("Kebijakan Privasi.");
        spannable4Red.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 0, spannable4Red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(),InfoDetailActivity.class)
                        .putExtra("title", "Kebijakan Privasi")
                        .putExtra("contentId",6));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannable4Red.setSpan(clickableSpan2, 0, spannable4Red.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // setText followed by append keeps the spans of each piece, so the two links stay separate
        // and clickable.
        binding.textViewLink.setText(spannableString1);
        binding.textViewLink.append(spannable2Red);
        binding.textViewLink.append(spannableString3);
        binding.textViewLink.append(spannable4Red);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.textViewLink.setMovementMethod(LinkMovementMethod.getInstance());

        // The divider under the amount field turns red while the field has focus and dark grey
        // otherwise.
        binding.editTextTotalTopUp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.viewDividerTotalTopUp.setBackgroundColor(ContextCompat.getColor(TopUpVATActivity.this,R.color.red));
                }else{
                    binding.viewDividerTotalTopUp.setBackgroundColor(ContextCompat.getColor(TopUpVATActivity.this,R.color.greyDark));
                }
            }
        });

        // Amounts are later read back from this field through StringFormat.getLongRupiah rather
        // than parsed directly.
        StringFormat.setEditTextRupiahListener(binding.editTextTotalTopUp);


        this.requestCode = System.currentTimeMillis();





        // A running timer service means a transfer is already pending. In that case the pay form
        // and amount input are hidden, and the transfer view is shown without fetching the
        // parameters. The service's broadcasts supply the details.
        if (ServiceUtility.isServiceRunning(TopUpVATTimerService.class,this)){
            binding.linearLayoutContent.setVisibility(View.VISIBLE);
            binding.linearLayoutPay.setVisibility(View.GONE);
            binding.linearLayoutTotalTopUp1.setVisibility(View.GONE);

            binding.linearLayoutTotalTopUp2.setVisibility(View.VISIBLE);

            binding.cardViewHowToTransfer.setVisibility(View.VISIBLE);
        }else{
            // Starts the minimum top-up fetch, which in turn triggers the wait time fetch.
            onRefresh();
        }

        // Registered after the views are set up, because onReceive writes to them. The matching
        // unregisterReceiver in onDestroy must stay paired with this call.
        registerReceiver(topUpVATTimerReceiver,new IntentFilter("topUpVATTimerReceiver"));
    }

    @Override
    protected void onDestroy() {

        // Hides the soft keyboard tied to the amount field before the activity is torn down.
        KeyboardUtility.hideKeyboard(this, binding.editTextTotalTopUp);

        unregisterReceiver(topUpVATTimerReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCommandExecuted(View v) {
        switch (v.getId()){

            case R.id.relativeLayoutHowToTransfer:
                // The arrow icon is swapped to match the state the layout is about to enter: less
                // when expanding, more when collapsing.
                if (binding.expandableLayoutHowToTransfer.isExpanded()){
                    binding.imageViewHowToTransfer.setImageResource(R.drawable.ic_expand_more_grey_24dp);
                    binding.expandableLayoutHowToTransfer.collapse();
                }else{
                    binding.imageViewHowToTransfer.setImageResource(R.drawable.ic_expand_less_grey_24dp);
                    binding.expandableLayoutHowToTransfer.expand();
                }
                break;
            case R.id.frameLayoutTotalTopUp:
                // Tapping anywhere on the amount frame focuses the field and opens the keyboard.
                binding.editTextTotalTopUp.requestFocus();
                KeyboardUtility.showKeyboard(this);
                break;
            case R.id.buttonPay:
                KeyboardUtility.hideKeyboard(this,binding.editTextTotalTopUp);
                // The parsed value is computed before the emptiness check but is used only in the
                // minimum comparison.
                long valueTopUp = StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString());
                // Empty input is caught on the raw text first, so the minimum message is shown
                // only for a non-empty entry.
                if (TextUtils.isEmpty(binding.editTextTotalTopUp.getText().toString())){
                    ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                    confirm1NoTitle.setConfirm1Text("Total top up tidak boleh kosong",getString(R.string.tutup));
                    confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            confirm1NoTitle.dismiss();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    // commitAllowingStateLoss lets the dialog be added even after the activity's
                    // state has been saved, at the cost of the dialog possibly not being restored.
                    getSupportFragmentManager().beginTransaction().add(confirm1NoTitle,confirm1NoTitle.getTag()).commitAllowingStateLoss();
                }else if (valueTopUp < minimumTopUp){ //If req amount of top-up is smaller than min amount
                    ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                    confirm1NoTitle.setConfirm1Text("Total Top Up minimal "+StringFormat.convertRupiah(minimumTopUp),getString(R.string.tutup));
                    confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                        @Override
                        public void onGreenClick() {
                            confirm1NoTitle.dismiss();
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    getSupportFragmentManager().beginTransaction().add(confirm1NoTitle,confirm1NoTitle.getTag()).commitAllowingStateLoss();
                }else{
                    // Only input that is non-empty and at least the minimum reaches the request.
                    topUpVATWeb();
                }
                break;
        }
    }

    private void topUpVATWeb() {

        // The loading dialog cannot be cancelled, so the user cannot leave mid-request. Both the
        // result callback and the error callback dismiss it.
        final LoadingDialogFragment loading = new LoadingDialogFragment();
        loading.setLoadingText(getString(R.string.loading));
        loading.setCancelable(false);
        getSupportFragmentManager().beginTransaction().add(loading,loading.getTag()).commitAllowingStateLoss();

        String url = Config.getCMS_URL() + "transactions/top-up";

        // The typed amount is parsed separately for the inner model and the outer model.
        TopUpVATBodyVirtualAccModel topUpVATBodyVirtualAccModel = new TopUpVATBodyVirtualAccModel(2, StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString()), 604);


        TopUpVATBodyTopUpAttrModel topUpVATBodyTopUpAttrModel = new TopUpVATBodyTopUpAttrModel(StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString()),topUpVATBodyVirtualAccModel);

        // Passes the same values as the JSON that topUpVAT builds by hand: requestCode, 402, 1,
        // and inside them amount, type 2 and payment type 604.
        TopUpVATBodyDataModel topUpVATBodyDataModel = new TopUpVATBodyDataModel(String.valueOf(requestCode),402, 1, topUpVATBodyTopUpAttrModel);
        TopUpVATBodyModel topUpVATBodyModel = new TopUpVATBodyModel(topUpVATBodyDataModel);

        LogUtility.d("body", topUpVATBodyModel.toJson().toString());

        // The URL doubles as the request tag.
        VolleySingleton.addRequest(new VolleyReq<TopUpVATResponseModel>(this, Request.Method.POST, url, url, topUpVATBodyModel.toJson(), new VolleyJsonRequest.Listener<TopUpVATResponseModel>() {
            @Override
            public TopUpVATResponseModel onVolleyResponseAsync(VolleyJsonRequest<TopUpVATResponseModel> volleyJsonRequest, JSONObject response) throws JSONException, VolleyError {

                // A false meta status throws VolleyError here, so no response model is built for a
                // rejected top-up.
                Metadata metadata = new Metadata(response.optJSONObject("meta"));
                if (!metadata.isStatus()) {
                    throw new VolleyError("Top up gagal");
                }
                TopUpVATResponseDataModel topUpVATResponseDataModel = new TopUpVATResponseDataModel(response.optJSONObject("data"));
                TopUpVATResponseModel topUpVATResponseModel = new TopUpVATResponseModel(metadata,topUpVATResponseDataModel);
                return topUpVATResponseModel;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<TopUpVATResponseModel> volleyJsonRequest, TopUpVATResponseModel response) {
                // The loading dialog is dismissed before the page is built, because this activity
                // finishes right after.
                loading.dismiss();

                // Auto-submitting form that posts the payment data to the payment page
                StringBuilder html = new StringBuilder();
                html.append("<!DOCTYPE html>");
                html.append("<html>");
                // The body's onload submits form1. When the web activity loads this HTML, it
                // immediately POSTs the hidden fields to the payment URL.
                html.append("<body onload='document.form1.submit()'>");
                // Every value is passed through String.valueOf and then htmlEncode. A null becomes
                // the text "null", and quotes or angle brackets cannot break out of the
                // single-quoted attributes.
                html.append("<form action='"+TextUtils.htmlEncode(String.valueOf(response.getData().getRequestPaymentUrl()))+"' method='post' id='form1' name='form1'>");
                html.append("<input name='"+"BASKET"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getBasket()))+"'>");
                html.append("<input name='"+"MALLID"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getMallid()))+"'>");
                html.append("<input name='"+"CHAINMERCHANT"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getChainmerchant()))+"'>");
                html.append("<input name='"+"CURRENCY"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getCurrency()))+"'>");
                html.append("<input name='"+"PURCHASECURRENCY"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getPurchasecurrency()))+"'>");
                html.append("<input name='"+"AMOUNT"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getAmount()))+"'>");
                html.append("<input name='"+"PURCHASEAMOUNT"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getPurchaseamount()))+"'>");
                html.append("<input name='"+"TRANSIDMERCHANT"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getTransidmerchant()))+"'>");
                html.append("<input name='"+"WORDS"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getWords()))+"'>");
                html.append("<input name='"+"REQUESTDATETIME"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getRequestdatetime()))+"'>");
                html.append("<input name='"+"SESSIONID"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getSessionid()))+"'>");
                html.append("<input name='"+"PAYMENTCHANNEL"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getPaymentchannel()))+"'>");
                html.append("<input name='"+"EMAIL"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getEmail()))+"'>");
                html.append("<input name='"+"NAME"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getName()))+"'>");
                html.append("<input name='"+"ADDRESS"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getAddress()))+"'>");
                html.append("<input name='"+"COUNTRY"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getCountry()))+"'>");
                html.append("<input name='"+"STATE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getState()))+"'>");
                html.append("<input name='"+"CITY"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getCity()))+"'>");
                html.append("<input name='"+"PROVINCE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getProvince()))+"'>");
                html.append("<input name='"+"ZIPCODE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getZipcode()))+"'>");
                html.append("<input name='"+"HOMEPHONE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getHomephone()))+"'>");
                html.append("<input name='"+"MOBILEPHONE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getMobilephone()))+"'>");
                html.append("<input name='"+"WORKPHONE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getWorkphone()))+"'>");
                html.append("<input name='"+"BIRTHDATE"+"' type='hidden' value='"+TextUtils.htmlEncode(String.valueOf(response.getData().getBirthdate()))+"'>");
                html.append("</form>");
                html.append("</body>");
                html.append("</html>");


                // The whole page travels as the "html" extra. Finishing afterwards means Back from
                // the web page does not return to this form.
                Intent intent = new Intent(TopUpVATActivity.this, TopUpVATDokuWebActivity.class);
                intent.putExtra("html",html.toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<TopUpVATResponseModel> volleyJsonRequest, VolleyError error) {
                // The loading dialog is closed on every error. An alert appears only when
                // parseUserUnderstandableError returns a message, so a null result fails silently.
                LogUtility.d(url, error.toString());

                loading.dismiss();

                String message = App.parseUserUnderstandableError(error);
                if (message != null) {
                    new AlertDialog.Builder(TopUpVATActivity.this).setMessage(message)
                            .setPositiveButton("Tutup", null)
                            .show();
                }
            }
        }));
    }

    /**
     * Posts a top-up that includes the device ID, then shows the returned virtual-account number
     * and starts the timer service. It is called only from onRequestPermissionsResult once
     * READ_PHONE_STATE has been granted, because getDeviceId needs that permission.
     */
    private void topUpVAT(){
        try {
            final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);

            String url = Config.getCMS_URL() + "transactions/top-up";

            TelephonyManager telephonyManager = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
            String deviceId = telephonyManager.getDeviceId();
            final long valueTopUp = StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString());
            // The long amount is narrowed to int for the field and the service extra. Values above
            // Integer.MAX_VALUE would wrap.
            amount = (int) valueTopUp;


            JSONObject body = new JSONObject();

            JSONObject data = new JSONObject();
            // The same requestCode is used here as in topUpVATWeb.
            data.put("RequestCode", String.valueOf(requestCode));
            data.put("TopUpType", 402);
            data.put("IsTopup", 1);

            JSONObject topupattr = new JSONObject();
            // Amount is a number under TopUpAttr but a string under VirtualAcc.
            topupattr.put("Amount",valueTopUp);

            JSONObject virtualacc = new JSONObject();
            virtualacc.put("Type", 2);
            virtualacc.put("Amount", String.valueOf(valueTopUp));
            virtualacc.put("PaymentType", 604);
            virtualacc.put("reqDeviceID", deviceId);

            topupattr.put("VirtualAcc", virtualacc);
            data.put("TopUpAttr", topupattr);

            body.put("data", data);

            VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.POST, url, "topup vat", body, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) {
                    // The progress dialog is dismissed before the status check. With a false meta
                    // status, nothing further happens and no message is shown.
                    LogUtility.d("topup vat", response.toString());

                    dialog.dismiss();

                    Metadata metadata = new Metadata(response.optJSONObject("meta"));

                    if (metadata.isStatus()) {

                        JSONObject data = response.optJSONObject("data");
                        // The transaction number comes from the "Header" object and the pay code
                        // from "Detail".
                        JSONObject data1 = data.optJSONObject("Header");
                        JSONObject data2 = data.optJSONObject("Detail");

                        virtualAccNo = data2.optString("res_pay_code");
                        trxNo = data1.optString("TrxNo");

                        // Switches to the pending-transfer layout, the same one onCreate shows
                        // when the timer service is already running.
                        binding.linearLayoutPay.setVisibility(View.GONE);
                        binding.linearLayoutTotalTopUp1.setVisibility(View.GONE);

                        binding.linearLayoutTotalTopUp2.setVisibility(View.VISIBLE);

                        binding.cardViewHowToTransfer.setVisibility(View.VISIBLE);

                        binding.textViewTotalTopUp2.setText(StringFormat.convertRupiah(amount));
                        binding.textViewNoVirtualAccountValue.setText(String.valueOf(virtualAccNo));
                        binding.textViewNoOrderValue.setText(trxNo);
                        // The same fixed prefix is joined to the virtual-account number for each
                        // of the three payment channels.
                        binding.textViewPaymentCodePermata.setText("88560563 - "+virtualAccNo);
                        binding.textViewPaymentCodeAlfa.setText("88560563 - "+virtualAccNo);
                        binding.textViewPaymentCodeSinarmas.setText("88560563 - "+virtualAccNo);

                        // Marking the details as set stops the timer broadcasts from rewriting
                        // them.
                        isSet = true;

                        // The service receives everything it needs to rebuild the view later, and
                        // waitTimeTopUpVAT as its starting time in milliseconds.
                        Intent intent = new Intent(TopUpVATActivity.this, TopUpVATTimerService.class);
                        intent.putExtra("amount", amount);
                        intent.putExtra("virtualAccNo", virtualAccNo);
                        intent.putExtra("trxNo", trxNo);
                        intent.putExtra("time", waitTimeTopUpVAT);
                        startService(intent);

                    }

                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> volleyJsonRequest, VolleyError error) {
                    LogUtility.d("topup vat", error.toString());
                    dialog.dismiss();
                    String message = App.parseUserUnderstandableError(error);
                    if (message != null) {
                        new AlertDialog.Builder(TopUpVATActivity.this).setMessage(message)
                                .setPositiveButton("Tutup", null)
                                .show();
                    }
                }

                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) throws JSONException, VolleyError {
                    return response;
                }
            }));


        } catch (JSONException e) {
            // A JSONException can come only from the put calls above. It is printed and no request
            // is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {

        // Removes any error snackbar left over from a previous failed fetch before retrying.
        if (snackbarError != null){
            snackbarError.dismiss();
        }

        // The spinner is turned off by getWaitTimeTopUpVAT's result or by an error in either
        // fetch.
        binding.swipeRefreshLayoutContainer.setRefreshing(true);

        // The two fetches run in sequence: getWaitTimeTopUpVAT is started only from this request's
        // success callback.
        getMinimumTopUp();

    }

    private void getMinimumTopUp(){
        // Builds the URL "parameter/32". The parameter's "Value" is taken as the minimum top-up.
        String url = Config.getCMS_URL()+"parameter"+"/"+ String.valueOf(32);
        VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.GET, url, "minimumtopup", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) {
                LogUtility.d("minimumtopup", response.toString());

                JSONObject data = response.optJSONObject("data");
                // optInt yields 0 when "Value" is missing, which would leave no minimum in effect.
                minimumTopUp = data.optInt("Value");

                binding.textViewMinTopUpValue.setText("Rp "+StringFormat.convertRupiah(minimumTopUp));

                //next
                getWaitTimeTopUpVAT();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> volleyJsonRequest, VolleyError error) {
                LogUtility.d("minimumtopup", error.toString());
                binding.swipeRefreshLayoutContainer.setRefreshing(false);

                String message = App.parseUserUnderstandableError(error);

                // The snackbar stays until dismissed. Its retry action re-runs onRefresh, which
                // restarts the chain from the minimum top-up.
                snackbarError = Snackbar.make(binding.getRoot(),message,Snackbar.LENGTH_INDEFINITE)
                        .setAction("Coba Lagi", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                snackbarError.show();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));

    }

    private void getWaitTimeTopUpVAT(){
        // Builds the URL "parameter/23". Its "Value" is read as a number of seconds.
        String url = Config.getCMS_URL()+"parameter"+"/"+ String.valueOf(23);
        VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.GET, url, "waittimetopupvat", new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) {
                LogUtility.d("waittimetopupvat", response.toString());

                binding.swipeRefreshLayoutContainer.setRefreshing(false);

                JSONObject data = response.optJSONObject("data");
                int time = data.optInt("Value");

                // Converts seconds to milliseconds, so 900 becomes 900000. The multiplication
                // happens in int before widening, which holds only for values up to 2147483
                // seconds.
                waitTimeTopUpVAT = time*1000;



                // The form becomes visible only after both chained requests have succeeded.
                binding.linearLayoutContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> volleyJsonRequest, VolleyError error) {
                LogUtility.d("waittimetopupvat", error.toString());
                binding.swipeRefreshLayoutContainer.setRefreshing(false);

                String message = App.parseUserUnderstandableError(error);

                // Same retry behaviour as the minimum fetch: the retry restarts the whole chain.
                snackbarError = Snackbar.make(binding.getRoot(),message,Snackbar.LENGTH_INDEFINITE)
                        .setAction("Coba Lagi", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onRefresh();
                            }
                        });
                snackbarError.show();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The requestCode parameter here shadows the field of the same name, and it is this
        // parameter that is compared.
        if (requestCode == REQUEST_PHONE){
            // An empty grantResults array, as when the request is interrupted, is handled as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                topUpVAT();
            }else{
                final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
                confirm1NoTitle.setConfirm1Text(getString(R.string.phone_permission_error),getString(R.string.tutup));
                confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                    @Override
                    public void onGreenClick() {
                        confirm1NoTitle.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the denial dialog closes the activity, so the flow cannot go
                        // on without the permission.
                        finish();
                    }
                });
                getSupportFragmentManager().beginTransaction().add(confirm1NoTitle,confirm1NoTitle.getTag()).commitAllowingStateLoss();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void getPermissionPhone() {
        // Both branches make the same request, so no separate rationale is ever shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_PHONE_STATE)) {
            // Request the permission. The result will be received in onRequestPermissionResult().
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_PHONE);
        } else {
            // Request the permission. The result will be received in onRequestPermissionResult().
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_PHONE);
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the link spans use it to build their Intents.
        return this;
    }

    /**
     * Receives the timer service's "topUpVATTimerReceiver" broadcasts for as long as the activity
     * is registered.
     */
    private BroadcastReceiver topUpVATTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The transfer details are written only once: on the first broadcast when the activity
            // was opened with the service already running, or never if topUpVAT already set them.
            if (!isSet){
                amount = intent.getIntExtra("amount",0);
                virtualAccNo = intent.getStringExtra("virtualAccNo");
                trxNo = intent.getStringExtra("trxNo");

                binding.textViewTotalTopUp2.setText(StringFormat.convertRupiah(amount));
                binding.textViewNoVirtualAccountValue.setText(String.valueOf(virtualAccNo));
                binding.textViewNoOrderValue.setText(trxNo);
                binding.textViewPaymentCodePermata.setText("88560563 - "+virtualAccNo);
                binding.textViewPaymentCodeAlfa.setText("88560563 - "+virtualAccNo);
                binding.textViewPaymentCodeSinarmas.setText("88560563 - "+virtualAccNo);
                isSet = true;
            }
            // The remaining time is read on every broadcast. A missing extra defaults to 0.
            time = intent.getLongExtra("time", 0);
            binding.textViewTimeValue.setText(StringFormat.formatTextTimer(time));

            // When the countdown reaches 0, the activity closes itself.
            if (time == 0) {
                finish();
            }
        }
    };

}
