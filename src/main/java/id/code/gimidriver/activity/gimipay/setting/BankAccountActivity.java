/*
 * Lets the user view and change the bank account that receives payouts. On creation it fetches the
 * saved account with a GET request and fills the bank label and both text fields. Tapping the bank
 * row opens OptionsBankDialogFragment, which hands the picked bank back through
 * onOptionsBankSelected and replaces the bank field. The send button checks that a bank is chosen
 * and both fields are filled, then POSTs the account to the same endpoint. The activity closes
 * once the success dialog is dismissed. An id of -1 on the bank field means that no bank has been
 * chosen yet.
 */
package id.code.gimidriver.activity.gimipay.setting;

import android.app.ProgressDialog;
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
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.dialog.ConfirmDialogFragment1NoTitle;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityBankAccountBinding;
import id.code.gimidriver.model.BankModel;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountActivity extends BindingActivity<ActivityBankAccountBinding>
    implements OptionsBankDialogFragment.OnOptionsBankSelected {

  /**
   * This field is shared by the load, the picker result and the save. It starts as a blank model
   * with id -1, and a successful load or a pick replaces its contents.
   */
  private BankModel bank;

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    super.setToolbar(getBinding().toolbar, "Akun Bank Saya", true);
    getBinding().setCommand(this);
    // The -1 sentinel is set before the request. Until the load fills it in, or if the load fails,
    // sending only shows the "Pilih bank" prompt.
    bank = new BankModel();
    bank.setId(-1);

    getBankAccount();
  }

  @Override
  public void onCommandExecuted(View view) {
    switch (view.getId()) {
      case R.id.buttonSend:
        if (bank.getId() != -1) {
          int i = 0;
          // Both checks always run, so both error messages can appear at once. i counts the fields
          // that are filled, and the save happens only when it reaches 2.
          if (TextUtils.isEmpty(getBinding().editTextNamaPemegangRekening.getText().toString())) {
            getBinding().editTextNamaPemegangRekening.setError("Nama pemegang rekening tidak boleh kosong");
          } else i++;
          if (TextUtils.isEmpty(getBinding().editTextNomorRekening.getText().toString())) {
            getBinding().editTextNomorRekening.setError("Nomor rekening tidak boleh kosong");
          } else i++;
          if (i == 2) setBank();
        } else {
          ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
          confirm1NoTitle.setConfirm1Text("Pilih bank", getString(R.string.tutup));
          confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
            @Override
            public void onGreenClick() {
              confirm1NoTitle.dismiss();
            }

            @Override
            public void onDismiss() {
            }
          });
          // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
          // state. The dialog is then simply lost if the activity is restored. Its getTag() is
          // null here because it has not been added yet.
          getSupportFragmentManager().beginTransaction().add(confirm1NoTitle, confirm1NoTitle.getTag()).commitAllowingStateLoss();
        }
        break;
      case R.id.frameLayoutNamaBank:
        OptionsBankDialogFragment bankDialogFragment = new OptionsBankDialogFragment();
        Bundle bundle = new Bundle();
        // The current bank is passed in so the picker can pre-check it. With id -1, nothing is
        // pre-checked.
        bundle.putParcelable(OptionsBankDialogFragment._BANK, bank);
        bankDialogFragment.setArguments(bundle);
        bankDialogFragment.show(getSupportFragmentManager(), bankDialogFragment.getTag());
        break;
      default:
        break;
    }
  }

  private void setBank() {
    try {
      // The progress dialog is dismissed in both the success and the error callback.
      final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);
      // The same path as the GET in getBankAccount. The body is wrapped as {"data": {BankID,
      // BankName, BankAccName, BankAccNo}}.
      String url = Config.getCMS_URL() + "account/bank";
      JSONObject body = new JSONObject();
      JSONObject data = new JSONObject();
      data.put("BankID", bank.getId());
      data.put("BankName", bank.getName());
      data.put("BankAccName", getBinding().editTextNamaPemegangRekening.getText().toString());
      data.put("BankAccNo", getBinding().editTextNomorRekening.getText().toString());
      body.put("data", data);
      VolleySingleton.addRequest(new VolleyReq<>(this,
          Request.Method.POST,
          url,
          "set bank",
          body,
          new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
              // Every response that reaches this callback shows the success dialog. Unlike the
              // load, the meta status is not checked; the body is only logged.
              LogUtility.d("set bank", response.toString());
              dialog.dismiss();
              final ConfirmDialogFragment1NoTitle confirm1NoTitle = new ConfirmDialogFragment1NoTitle();
              confirm1NoTitle.setConfirm1Text("Akun bank berhasil diubah", getString(R.string.tutup));
              confirm1NoTitle.setOnConfirm1ClickListener(new ConfirmDialogFragment1NoTitle.OnConfirm1ClickListener() {
                @Override
                public void onGreenClick() {
                  confirm1NoTitle.dismiss();
                }

                @Override
                public void onDismiss() {
                  // The activity is closed from the dismissal callback, not the button callback,
                  // so it finishes once the dialog reports that it has gone.
                  BankAccountActivity.this.finish();
                }
              });
              getSupportFragmentManager().beginTransaction().add(confirm1NoTitle, confirm1NoTitle.getTag()).commitAllowingStateLoss();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
              LogUtility.d("set bank", error.toString());
              dialog.dismiss();
              // When no user-readable message can be derived, the progress dialog still closes,
              // but no alert is shown.
              String message = App.parseUserUnderstandableError(error);
              if (message != null) {
                new AlertDialog.Builder(BankAccountActivity.this).setMessage(message)
                    .setPositiveButton("Tutup", null).show();
              }
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
              // The response is returned unchanged, so onVolleyResult receives the raw JSON.
              return response;
            }
          }
      ));
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void getBankAccount() {
    final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);
    String url = Config.getCMS_URL() + "account/bank";
    VolleySingleton.addRequest(new VolleyReq<>(this,
        Request.Method.GET,
        url,
        "get bank",
        new VolleyJsonRequest.Listener<JSONObject>() {
          @Override
          public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
            LogUtility.d("get bank", response.toString());
            DialogUtil.dismiss(dialog);
            // The fields are filled only when meta reports success and a data object is present.
            // Otherwise the form stays empty and the bank id stays -1.
            Metadata metadata = new Metadata(response.optJSONObject("meta"));
            if (metadata.isStatus()) {
              JSONObject data = response.optJSONObject("data");
              if (data != null) {
                // optInt returns 0 when BankID is missing. The id then becomes 0 rather than -1,
                // and sending treats a bank as chosen.
                bank.setId(data.optInt("BankID"));
                bank.setName(data.optString("BankName"));
                bank.setBankCode(data.optString("BankCode"));
                String name = data.optString("BankAccName");
                String no = data.optString("BankAccNo");
                // The loaded bank shows as "Name (Code)", for example "Alpha (001)". A bank picked
                // later shows as "001 - Alpha".
                getBinding().textViewNamaBankValue.setText(bank.getName() + " (" + bank.getBankCode() + ")");
                getBinding().editTextNamaPemegangRekening.setText(name);
                getBinding().editTextNomorRekening.setText(StringFormat.formatBankAccount(no));
              }
            }
          }

          @Override
          public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
            LogUtility.d("get bank", error.toString());
            // A failed load is only logged. The user sees the empty form with no message.
            DialogUtil.dismiss(dialog);
            String message = App.parseUserUnderstandableError(error);
            if (message != null) {
              LogUtility.d("get bank", message);
            }
          }

          @Override
          public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
            return response;
          }
        }
    ));
  }

  @Override
  public void onOptionsBankSelected(Bundle bundle) {
    // The whole bank model is replaced by the parcel returned from the picker, including its id,
    // so sending no longer hits the -1 branch.
    bank = bundle.getParcelable(OptionsBankDialogFragment._BANK);
    getBinding().textViewNamaBankValue.setText(bank.getBankCode() + " - " + bank.getName());
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_bank_account;
  }
}
