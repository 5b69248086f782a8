/*
 * Runs a credit-card top-up screen: it fetches a minimum amount from a CMS parameter, checks the
 * rupiah amount the user types, and posts a top-up transaction. On the pay button, topUpCCWeb
 * posts the transaction and turns the response into a self-submitting HTML form that it hands to
 * TopUpCCDokuWebActivity before finishing. A second chain runs topUpCC, which stores trxId and
 * trxNo, then the phone-state permission gate, then retrieveTokenCreditCard (the DirectSDK payment
 * screen), then topUpCCPayment, which posts the SDK result to the payment endpoint. requestCode,
 * minimumTopUp, trxId, trxNo, dataImei, textAmount and the two DokuCC flags are shared between
 * these steps through fields.
 */
package id.code.gimidriver.activity.gimipay.topup;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.doku.sdkocov2.DirectSDK;
import com.doku.sdkocov2.interfaces.iPaymentCallback;
import com.doku.sdkocov2.model.LayoutItems;
import com.doku.sdkocov2.model.PaymentItems;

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
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DokuUtility;
import id.code.gimidriver.component.util.KeyboardUtility;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.PermissionHandler;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTopUpCcBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.UserModel;
import id.code.gimidriver.model.topupccvat.TopUpCCBodyDataModel;
import id.code.gimidriver.model.topupccvat.TopUpCCBodyModel;
import id.code.gimidriver.model.topupccvat.TopUpCCBodyTopUpAttrModel;
import id.code.gimidriver.model.topupccvat.TopUpCCResponseDataModel;
import id.code.gimidriver.model.topupccvat.TopUpCCResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks from the bound layout arrive through ExecutableCommand, the swipe container's pull calls
 * onRefresh, and VolleyJsonRequest.DestroyableView ties each request made with this as its first
 * argument to this activity.
 */
public class TopUpCCActivity extends BaseActivity implements
        ExecutableCommand,
        VolleyJsonRequest.DestroyableView,
        SwipeRefreshLayout.OnRefreshListener {
  /**
   * Returns the activity itself; the ClickableSpan handlers also use it to build the Intents for
   * InfoDetailActivity.
   */
  @Override
  public Context getContext() {
    return this;
  }

  private ActivityTopUpCcBinding binding;

  /**
   * Set once in onCreate from the clock and sent as RequestCode in every top-up POST, so repeated
   * pay taps within one instance of this screen send the same value.
   */
  private long requestCode;
  /**
   * Stays 0 until the parameter response arrives, so until then the minimum check in
   * onCommandExecuted only rejects amounts below zero.
   */
  private int minimumTopUp;

  /**
   * Kept so onRefresh can dismiss an indefinite error snackbar before a retry shows a new one.
   */
  private Snackbar snackbarError;

  /**
   * Request code given to PermissionHandler for READ_PHONE_STATE; onRequestPermissionsResult
   * forwards every result to that handler.
   */
  private final static int REQUEST_PHONE = 1;

  /**
   * Both flags become true just before the SDK screen opens. The next onResume clears only
   * isToDokuCC; a later onResume finishes the activity unless an SDK callback has already cleared
   * isFromDokuCC.
   */
  private boolean isToDokuCC;
  private boolean isFromDokuCC;

  /**
   * Filled in retrieveTokenCreditCard and reused in its onSuccess callback to build the payment
   * body, so the posted device ID and amount match the ones signed into merchantToken.
   */
  private String dataImei;
  private String textAmount;
  private String trxNo;

  /**
   * Header.ID from the topUpCC response, sent as TrxID to the payment endpoint.
   */
  private String trxId;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_cc);
    // Lets clicks declared in the layout reach onCommandExecuted.
    binding.setCommand(this);

    super.setToolbar(binding.toolbar, "Kartu Kredit", true);

    binding.swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
    binding.swipeRefreshLayoutContainer.setOnRefreshListener(this);

    // The consent sentence is four spans appended in order; the two link spans are red, lose their
    // underline, and open InfoDetailActivity with contentId 5 or 6.
    SpannableString span1 = new SpannableString(
        "Dengan menekan tombol \"Bayar Sekarang\", Anda telah mengerti dan menyetujui ");

    SpannableString span1Link = new SpannableString("Aturan dan Kondisi");
    span1Link.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)),
        0,
        span1Link.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    span1Link.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        startActivity(new Intent(getContext(), InfoDetailActivity.class)
            .putExtra("title", "Aturan dan Kondisi")
            .putExtra("contentId", 5));
      }

      // Suppresses the default link underline; the red colour comes from the ForegroundColorSpan
      // set just above.
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    }, 0, span1Link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    SpannableString span2 = new SpannableString(" GiMi serta ");

    SpannableString span2Link = new SpannableString("Kebijakan Privasi.");
    span2Link.setSpan(
        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)),
        0,
        span2Link.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    span2Link.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        startActivity(new Intent(getContext(), InfoDetailActivity.class)
            .putExtra("title", "Kebijakan Privasi")
            .putExtra("contentId", 6));
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
      }
    }, 0, span2Link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.textViewLink.setText(span1);
    binding.textViewLink.append(span1Link);
    binding.textViewLink.append(span2);
    binding.textViewLink.append(span2Link);
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
    binding.textViewLink.setMovementMethod(LinkMovementMethod.getInstance());

    // Colours the divider under the amount field red while it has focus and dark grey otherwise.
    binding.editTextTotalTopUp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (b) {
          binding.viewDividerTotalTopUp.setBackgroundColor(ContextCompat.getColor(TopUpCCActivity.this, R.color.red));
        } else {
          binding.viewDividerTotalTopUp.setBackgroundColor(ContextCompat.getColor(TopUpCCActivity.this, R.color.greyDark));
        }
      }
    });
    // Formats the typed amount as rupiah; StringFormat.getLongRupiah and getIntegerRupiah read it
    // back as a number later.
    StringFormat.setEditTextRupiahListener(binding.editTextTotalTopUp);

    requestCode = System.currentTimeMillis();

    // Starts the minimum-amount request straight away and shows the refresh spinner while it runs.
    onRefresh();

    // Built after onRefresh; checkPermission is only called from the topUpCC success callback,
    // which runs after a network round trip, so the handler already exists by then.
    permissionPhoneStateHandler = new PermissionHandler(this,
        permissionPhoneStateListener,
        Manifest.permission.READ_PHONE_STATE,
        R.string.permissionPhoneStateRationale,
        REQUEST_PHONE);
  }

  private PermissionHandler permissionPhoneStateHandler;
  /**
   * Granting the permission continues the payment with retrieveTokenCreditCard; denial asks the
   * handler to check again instead of abandoning the payment.
   */
  PermissionHandler.Listener permissionPhoneStateListener = new PermissionHandler.Listener() {
    @Override
    public void onPermissionGranted(PermissionHandler handler) {
      retrieveTokenCreditCard();
    }

    @Override
    public void onPermissionDenied(PermissionHandler handler) {
      handler.checkPermission();
    }
  };

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // The handler matches the result against REQUEST_PHONE and calls back into
    // permissionPhoneStateListener.
    permissionPhoneStateHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onPause() {
    // Hides the keyboard before the activity leaves the foreground, for example when the payment
    // screen opens.
    KeyboardUtility.hideKeyboard(this, binding.editTextTotalTopUp);
    super.onPause();
  }

  /**
   * The frame around the amount field forwards taps to the field and opens the keyboard; buttonPay
   * validates the amount before anything is posted.
   */
  @Override
  public void onCommandExecuted(View view) {
    switch (view.getId()) {
      case R.id.frameLayoutTotalTopUp:
        binding.editTextTotalTopUp.requestFocus();
        KeyboardUtility.showKeyboard(this);
        break;
      case R.id.buttonPay:
        KeyboardUtility.hideKeyboard(this, binding.editTextTotalTopUp);

        // Example: with minimumTopUp 10000, an amount that parses to 5000 gets the "minimal"
        // dialog, one that parses to 10000 or more goes on to topUpCCWeb, and an empty field or
        // the literal text "0" gets the empty-total dialog.
        long totalTopUp = StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString());

        // This check compares the raw text, so only an empty field or exactly "0" lands here;
        // other text that parses to zero falls through to the minimum comparison.
        if (TextUtils.isEmpty(binding.editTextTotalTopUp.getText().toString())
            || binding.editTextTotalTopUp.getText().toString().equals("0")) {
          final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
          confirm1NoTitle.setConfirm1Text(getString(R.string.top_up_total_kosong), getString(R.string.tutup));
          confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
            @Override
            public void onGreenClick() {
              confirm1NoTitle.dismiss();
            }

            @Override
            public void onDismiss() {

            }
          });
          // commitAllowingStateLoss lets the dialog be added even after the activity state has
          // been saved, where a plain commit would throw.
          getSupportFragmentManager().beginTransaction()
              .add(confirm1NoTitle, confirm1NoTitle.getTag())
              .commitAllowingStateLoss();
        } else if (totalTopUp < minimumTopUp) {
          final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
          confirm1NoTitle.setConfirm1Text("Total Top Up minimal " + StringFormat.convertRupiah(minimumTopUp), getString(R.string.tutup));
          confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
            @Override
            public void onGreenClick() {
              confirm1NoTitle.dismiss();
            }

            @Override
            public void onDismiss() {

            }
          });
          getSupportFragmentManager().beginTransaction()
              .add(confirm1NoTitle, confirm1NoTitle.getTag())
              .commitAllowingStateLoss();
        } else {
          topUpCCWeb();
        }
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // See the DokuCC flags: the first resume after the SDK starts is ignored, and a later resume
    // with no SDK callback closes this screen.
    if (isToDokuCC) {
      isToDokuCC = false;
    } else if (isFromDokuCC) {
      isFromDokuCC = false;
      finish();
    }
  }

  @Override
  public void onRefresh() {
    // Drops any earlier error snackbar so a retry doesn't stack messages.
    if (snackbarError != null) {
      snackbarError.dismiss();
    }

    binding.swipeRefreshLayoutContainer.setRefreshing(true);

    getMinimumTopUp();
  }

  private void getMinimumTopUp() {
    // GET parameter/32 from the CMS; the response's data.Value becomes the minimum amount.
    String url = Config.getCMS_URL() + "parameter/32";

    VolleySingleton.addRequest(new VolleyReq<>(this,
        Request.Method.GET,
        url,
        "minimumtopup",
        new VolleyJsonRequest.Listener<JSONObject>() {
          @Override
          public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request,
                                                  JSONObject response)
              throws JSONException, VolleyError {
            // Passes the JSON through unchanged; all parsing happens in onVolleyResult.
            return response;
          }

          @Override
          public void onVolleyResult(VolleyJsonRequest<JSONObject> request,
                                     JSONObject response) {
            LogUtility.d("minimumtopup", response.toString());
            binding.swipeRefreshLayoutContainer.setRefreshing(false);

            JSONObject data = response.optJSONObject("data");
            // optInt yields 0 when Value is absent or not a number, which leaves the minimum check
            // effectively off.
            minimumTopUp = data.optInt("Value");

            binding.textViewMinTopUpValue.setText("Rp " +
                StringFormat.convertRupiah(minimumTopUp));

            // The form only becomes visible once a minimum has been loaded.
            binding.linearLayoutContent.setVisibility(View.VISIBLE);
          }

          @Override
          public void onVolleyError(VolleyJsonRequest<JSONObject> request,
                                    VolleyError error) {
            LogUtility.d("minimumtopup", error.toString());
            binding.swipeRefreshLayoutContainer.setRefreshing(false);

            //handle error
            String errorText = App.parseUserUnderstandableError(error);

            // Indefinite so the error stays until the user taps "Coba Lagi", which reruns
            // onRefresh and dismisses this snackbar.
            snackbarError = Snackbar.make(binding.getRoot(),
                errorText,
                Snackbar.LENGTH_INDEFINITE);
            snackbarError.setAction("Coba Lagi", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                onRefresh();
              }
            });
            snackbarError.show();
          }
        }));
  }

  // Escapes a value for use inside a single-quoted HTML attribute
  private static String htmlValue(Object value) {
    // String.valueOf turns a null getter result into the text "null", which then goes into the
    // form as that literal value.
    return TextUtils.htmlEncode(String.valueOf(value));
  }

  /**
   * Posts the top-up and hands the gateway form to a web screen; the loading dialog is not
   * cancelable, so the user waits for either callback, and both dismiss it.
   */
  private void topUpCCWeb() {
    final LoadingDialogFragment loading = new LoadingDialogFragment();
    loading.setLoadingText(getString(R.string.loading));
    loading.setCancelable(false);
    getSupportFragmentManager().beginTransaction()
        .add(loading, loading.getTag())
        .commitAllowingStateLoss();

    final String url = Config.getCMS_URL() + "transactions/top-up";

    // The amount is read from the field again here, after buttonPay has already validated it.
    final TopUpCCBodyTopUpAttrModel topUpAttr = new TopUpCCBodyTopUpAttrModel(StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText()
        .toString()));
    // Sends requestCode as text with the fixed values 1 and 403 and the amount attribute; url is
    // passed twice, so the request tag is the URL itself.
    TopUpCCBodyDataModel data = new TopUpCCBodyDataModel(String.valueOf(requestCode), 1, 403, topUpAttr);
    final TopUpCCBodyModel body = new TopUpCCBodyModel(data);

    LogUtility.d("body", body.toJson().toString());

    VolleySingleton.addRequest(new VolleyReq<>(this,
        Request.Method.POST,
        url, url,
        body.toJson(),
        new VolleyJsonRequest.Listener<TopUpCCResponseModel>() {
          @Override
          public TopUpCCResponseModel onVolleyResponseAsync(VolleyJsonRequest<TopUpCCResponseModel> request,
                                                            JSONObject response)
              throws JSONException, VolleyError {
            Metadata meta = new Metadata(response.optJSONObject("meta"));
            // A meta status of false is turned into a VolleyError, so an answer the server rejects
            // goes to onVolleyError like a network failure.
            if (!meta.isStatus()) {
              throw new VolleyError("Top up gagal");
            }
            TopUpCCResponseDataModel data = new TopUpCCResponseDataModel(response.optJSONObject("data"));

            return new TopUpCCResponseModel(meta, data);
          }

          @Override
          public void onVolleyResult(VolleyJsonRequest<TopUpCCResponseModel> request,
                                     final TopUpCCResponseModel response) {
            loading.dismiss();

            // Builds a page whose onload submits form1 by POST to getRequestPaymentUrl, with each
            // gateway field as a hidden input; every value goes through htmlValue so quotes cannot
            // break out of the single-quoted attributes.
            StringBuilder sb = new StringBuilder();
            sb.append("<!DOCTYPE html>");
            sb.append("<html>");
            sb.append("<body onload='document.form1.submit()'>");
            sb.append("<form action='").append(htmlValue(response.getData().getRequestPaymentUrl())).append("' method='post' id='form1' name='form1'>");
            sb.append("<input name='").append("BASKET").append("' type='hidden' value='").append(htmlValue(response.getData().getBasket())).append("'>");
            sb.append("<input name='").append("MALLID").append("' type='hidden' value='").append(htmlValue(response.getData().getMallid())).append("'>");
            sb.append("<input name='").append("CHAINMERCHANT").append("' type='hidden' value='").append(htmlValue(response.getData().getChainmerchant())).append("'>");
            sb.append("<input name='").append("CURRENCY").append("' type='hidden' value='").append(htmlValue(response.getData().getCurrency())).append("'>");
            sb.append("<input name='").append("PURCHASECURRENCY").append("' type='hidden' value='").append(htmlValue(response.getData().getPurchasecurrency())).append("'>");
            sb.append("<input name='").append("AMOUNT").append("' type='hidden' value='").append(htmlValue(response.getData().getAmount())).append("'>");
            sb.append("<input name='").append("PURCHASEAMOUNT").append("' type='hidden' value='").append(htmlValue(response.getData().getPurchaseamount())).append("'>");
            sb.append("<input name='").append("TRANSIDMERCHANT").append("' type='hidden' value='").append(htmlValue(response.getData().getTransidmerchant())).append("'>");
            sb.append("<input name='").append("WORDS").append("' type='hidden' value='").append(htmlValue(response.getData().getWords())).append("'>");
            sb.append("<input name='").append("REQUESTDATETIME").append("' type='hidden' value='").append(htmlValue(response.getData().getRequestdatetime())).append("'>");
            sb.append("<input name='").append("SESSIONID").append("' type='hidden' value='").append(htmlValue(response.getData().getSessionid())).append("'>");
            sb.append("<input name='").append("PAYMENTCHANNEL").append("' type='hidden' value='").append(htmlValue(response.getData().getPaymentchannel())).append("'>");
            sb.append("<input name='").append("EMAIL").append("' type='hidden' value='").append(htmlValue(response.getData().getEmail())).append("'>");
            sb.append("<input name='").append("NAME").append("' type='hidden' value='").append(htmlValue(response.getData().getName())).append("'>");
            sb.append("<input name='").append("ADDRESS").append("' type='hidden' value='").append(htmlValue(response.getData().getAddress())).append("'>");
            sb.append("<input name='").append("COUNTRY").append("' type='hidden' value='").append(htmlValue(response.getData().getCountry())).append("'>");
            sb.append("<input name='").append("STATE").append("' type='hidden' value='").append(htmlValue(response.getData().getState())).append("'>");
            sb.append("<input name='").append("CITY").append("' type='hidden' value='").append(htmlValue(response.getData().getCity())).append("'>");
            sb.append("<input name='").append("PROVINCE").append("' type='hidden' value='").append(htmlValue(response.getData().getProvince())).append("'>");
            sb.append("<input name='").append("ZIPCODE").append("' type='hidden' value='").append(htmlValue(response.getData().getZipcode())).append("'>");
            sb.append("<input name='").append("HOMEPHONE").append("' type='hidden' value='").append(htmlValue(response.getData().getHomephone())).append("'>");
            sb.append("<input name='").append("MOBILEPHONE").append("' type='hidden' value='").append(htmlValue(response.getData().getMobilephone())).append("'>");
            sb.append("<input name='").append("WORKPHONE").append("' type='hidden' value='").append(htmlValue(response.getData().getWorkphone())).append("'>");
            sb.append("<input name='").append("BIRTHDATE").append("' type='hidden' value='").append(htmlValue(response.getData().getBirthdate())).append("'>");
            sb.append("</form>");
            sb.append("</body>");
            sb.append("</html>");

            // The web activity receives the page as "html" and the merchant transaction id as
            // "trxno".
            Intent intent = new Intent(TopUpCCActivity.this, TopUpCCDokuWebActivity.class);
            intent.putExtra("html", sb.toString());
            intent.putExtra("trxno", response.getData().getTransidmerchant());
            // FORWARD_RESULT passes any result this activity would have received on to the web
            // activity; finish then removes this screen, so Back does not return to the amount
            // form.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();

          }

          @Override
          public void onVolleyError(VolleyJsonRequest<TopUpCCResponseModel> request,
                                    final VolleyError error) {
            LogUtility.d(url, error.toString());
            loading.dismiss();

            String message = App.parseUserUnderstandableError(error);
            // A dialog appears only when parseUserUnderstandableError returns a message; otherwise
            // the error is only logged.
            if (message != null) {
              new AlertDialog.Builder(TopUpCCActivity.this)
                  .setMessage(message)
                  .setPositiveButton("Tutup", null)
                  .show();
            }
          }
        }));
  }

  /**
   * Posts the same kind of top-up with a hand-built JSON body (RequestCode, IsTopup 1, TopUpType
   * 403, TopUpAttr.Amount) and on success moves the flow to the phone-state permission check.
   */
  private void topUpCC() {
    try {
      final LoadingDialogFragment loading = new LoadingDialogFragment();
      loading.setLoadingText(getString(R.string.loading));
      loading.setCancelable(false);
      getSupportFragmentManager().beginTransaction()
          .add(loading, loading.getTag())
          .commitAllowingStateLoss();

      String url = Config.getCMS_URL() + "transactions/top-up";

      JSONObject body = new JSONObject();

      JSONObject data = new JSONObject();
      data.put("RequestCode", String.valueOf(requestCode));
      data.put("IsTopup", 1);
      data.put("TopUpType", 403);

      JSONObject attr = new JSONObject();
      attr.put("Amount", StringFormat.getLongRupiah(binding.editTextTotalTopUp.getText().toString()));

      data.put("TopUpAttr", attr);

      body.put("data", data);

      VolleySingleton.addRequest(new VolleyReq<>(this,
          Request.Method.POST,
          url,
          "topup cc",
          body,
          new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request,
                                                    JSONObject response)
                throws JSONException, VolleyError {
              return response;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request,
                                       JSONObject response) {
              LogUtility.d("topup cc", response.toString());
              loading.dismiss();

              JSONObject data = response.optJSONObject("data");
              // The transaction identifiers sit under data.Header; optString gives "" for missing
              // keys, and those values are later signed and sent as TrxNo and TrxID.
              JSONObject header = data.optJSONObject("Header");

              trxId = header.optString("ID");
              trxNo = header.optString("TrxNo");

              // Granting leads to retrieveTokenCreditCard through permissionPhoneStateListener;
              // the device ID read there needs READ_PHONE_STATE.
              permissionPhoneStateHandler.checkPermission();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request,
                                      final VolleyError error) {
              LogUtility.d("topup cc", error.toString());
              loading.dismiss();

              String message = App.parseUserUnderstandableError(error);
              if (message != null) {
                new AlertDialog.Builder(TopUpCCActivity.this)
                    .setMessage(message)
                    .setPositiveButton("Tutup", null)
                    .show();
              }
            }
          }));
    } catch (JSONException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Signs the payment and opens the DirectSDK card screen; the flags are set first so onResume can
   * tell when the SDK screen was left without a callback.
   */
  private void retrieveTokenCreditCard() {
    isToDokuCC = true;
    isFromDokuCC = true;

    UserModel user = UserPref.getPref(this).getUser();

    String merchantToken;
    final String merchantCode = "YOUR_MERCHANT_CODE";
    String sharedKey = "YOUR_SHARED_KEY";
    String transNumber = trxNo;

    // getDeviceId needs READ_PHONE_STATE, which is why this method runs only after the permission
    // is granted.
    dataImei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

    // Reads the amount as an Integer, narrows to int, then to long and text; example: a field
    // value parsing to 50000 gives "50000", which generateMoneyFormat then formats for the SDK.
    textAmount = String.valueOf((long) StringFormat.getIntegerRupiah(binding.editTextTotalTopUp.getText().toString()).intValue());

    final String amount = DokuUtility.generateMoneyFormat(textAmount);

    // The token is the SHA1 of amount, sharedKey, trxNo, the currency string "360" and the device
    // ID concatenated without separators; the same amount, trxNo, "360" and dataImei go into
    // paymentItems, so changing any of them on one side alone breaks the signature.
    merchantToken = DokuUtility.SHA1(amount + sharedKey + transNumber + "360" + dataImei);

    // A single basket line whose amount and subtotal are both the formatted amount with quantity
    // "1".
    JSONArray basketArray = new JSONArray();
    JSONObject basketObject = new JSONObject();
    try {
      basketObject.put("name", "GiMiPay");
      basketObject.put("amount", amount);
      basketObject.put("quantity", "1");
      basketObject.put("subtotal", amount);
      basketArray.put(basketObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    String dataBasket = basketArray.toString();

    DirectSDK directSDK = new DirectSDK();
    PaymentItems paymentItems = new PaymentItems();
    paymentItems.setDataAmount(amount);
    paymentItems.setDataBasket(dataBasket);
    paymentItems.setDataCurrency("360");
    paymentItems.setDataWords(merchantToken);
    paymentItems.setDataMerchantChain("NA");
    // A fresh random 9-digit session ID is generated on each call.
    paymentItems.setDataSessionID(String.valueOf(DokuUtility.nDigitRandomNo(9)));
    paymentItems.setDataTransactionID(transNumber);
    paymentItems.setDataMerchantCode(merchantCode);
    paymentItems.setDataImei(dataImei);
    paymentItems.setMobilePhone(StringFormat.formatTextPhone(user.getPhone()));
    paymentItems.isProduction(true);
    paymentItems.setPublicKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA5NULuTzpo+kq7qVOV/HJwzpNdDohU5Rxw9Opk19hXChbNuvFeiq0G/DceTQ7FelEJPs9EE26GwRC+s/WxgRdfUI/450Bzf2+aeJr+X3jBjuprxXlgAzRwq95r8DXEWxFxgJzf4L+4ndc9wuvBbF+2UCDQem+vCOBxDNWTvYWX5/BU5xbeJkT/CpYpKYXIPvGNNHCzdZGoutecmtiI7AELK6uwDGovOzETsyGmcT+yRTgX2Lzt5ov4v8Di8+vABIooLPZaewdCLYyPFLuBcfw5/Z6+PgbOua2xtyb4RzmxmOZPX/lZIU3TKn4QBQ82bKF9UYM1t8AQV0CBagm3afF2wIDAQAB");

    // The cart settings have to be in place before getResponse starts the payment.
    directSDK.setCart_details(paymentItems);

    LayoutItems layoutItems = new LayoutItems();
    layoutItems.setToolbarColor("#F02A2B");
    directSDK.setLayout(layoutItems);

    directSDK.setPaymentChannel(1);

    //Do payment
    directSDK.getResponse(new iPaymentCallback() {

      @Override
      public void onSuccess(String response) {
        Log.d("doku success", response);

        isFromDokuCC = false;

        try {
          JSONObject responseObj = new JSONObject(response);
          // getString throws if res_response_code is missing; the catch below only prints it, so
          // no dialog appears in that case.
          String responseCode = responseObj.getString("res_response_code");

          // Only code "0000" goes on to the server; any other code ends here without a message.
          if (responseCode.equalsIgnoreCase("0000")) {
            // Adds the transaction fields to the SDK's own response, which becomes the body posted
            // to the payment endpoint.
            responseObj.put("TrxID", trxId);
            responseObj.put("Type", 2);
            responseObj.put("Amount", textAmount);
            responseObj.put("PaymentType", 602);
            responseObj.put("reqDeviceID", dataImei);
            responseObj.put("TrxNo", trxNo);

            topUpCCPayment(responseObj);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(String errorMessage) {
        Log.d("doku error", errorMessage);

        isFromDokuCC = false;

        // Used when the error text is not JSON or has no res_response_msg.
        String message = "Terjadi kesalahan";

        try {
          JSONObject errorObj = new JSONObject(errorMessage);
          message = errorObj.getString("res_response_msg");
        } catch (JSONException e) {
          e.printStackTrace();
        }

        final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
        confirm1NoTitle.setConfirm1Text(message, getString(R.string.tutup));
        confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
          @Override
          public void onGreenClick() {
            confirm1NoTitle.dismiss();
          }

          // Dismissing the error dialog closes the top-up screen, so the user restarts from the
          // previous screen.
          @Override
          public void onDismiss() {
            finish();
          }
        });
        getSupportFragmentManager().beginTransaction()
            .add(confirm1NoTitle, confirm1NoTitle.getTag())
            .commitAllowingStateLoss();
      }

      @Override
      public void onException(Exception he) {
        // Only logs the exception and clears the flag, so the amount form stays open with no
        // message.
        he.printStackTrace();

        isFromDokuCC = false;
      }
    }, this);
  }

  /**
   * Posts the enriched SDK response to the payment endpoint and reports the outcome; in every
   * branch, dismissing the dialog finishes the activity.
   */
  private void topUpCCPayment(JSONObject body) {
    final LoadingDialogFragment loading = new LoadingDialogFragment();
    loading.setLoadingText(getString(R.string.loading));
    loading.setCancelable(false);
    getSupportFragmentManager().beginTransaction()
        .add(loading, loading.getTag())
        .commitAllowingStateLoss();

    String url = Config.getCMS_URL() + "payment";

    VolleySingleton.addRequest(new VolleyReq<>(this,
        Request.Method.POST,
        url,
        "topup cc payment",
        body,
        new VolleyJsonRequest.Listener<JSONObject>() {
          @Override
          public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request,
                                                  JSONObject response)
              throws JSONException, VolleyError {
            return response;
          }

          @Override
          public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
            LogUtility.d("topup cc payment", response.toString());
            loading.dismiss();

            JSONObject data = response.optJSONObject("data");

            // optString yields "" when the code is missing, which counts as a failure below.
            String responseCode = data.optString("res_response_code");

            String message = "";

            // Example: "0000" shows the success text; any other value, including "", shows the
            // credit-card failure text.
            if (responseCode.equalsIgnoreCase("0000")) {
              message = getString(R.string.top_up_berhasil);
            } else {
              message = getString(R.string.top_up_cc_gagal);
            }

            final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
            confirm1NoTitle.setConfirm1Text(message, getString(R.string.tutup));
            confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
              @Override
              public void onGreenClick() {
                confirm1NoTitle.dismiss();
              }

              @Override
              public void onDismiss() {
                finish();
              }
            });
            getSupportFragmentManager().beginTransaction()
                .add(confirm1NoTitle, confirm1NoTitle.getTag())
                .commitAllowingStateLoss();
          }

          @Override
          public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
            LogUtility.d("topup cc payment", error.toString());
            loading.dismiss();

            // The parsed message is passed to the dialog as it is, without the null check the
            // other error handlers use.
            String message = App.parseUserUnderstandableError(error);

            final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
            confirm1NoTitle.setConfirm1Text(message, getString(R.string.tutup));
            confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
              @Override
              public void onGreenClick() {
                confirm1NoTitle.dismiss();
              }

              @Override
              public void onDismiss() {
                finish();
              }
            });
            getSupportFragmentManager().beginTransaction()
                .add(confirm1NoTitle, confirm1NoTitle.getTag())
                .commitAllowingStateLoss();
          }
        }));
  }
}
