/*
 * Lets the driver change their password. The form's button reaches onCommandExecuted, which checks
 * the three fields in a fixed order and stops at the first failure, setting an error on that field
 * and focusing it. Only when every check passes does doChangePassword post the old password, the
 * new one and the confirmation to "profile/change-password" while an indeterminate progress dialog
 * is shown. The outcome is reported in a dialog: success or failure according to the response
 * metadata, or an error message when the request itself fails.
 */
package id.code.gimidriver.activity.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.utility.StringUtility;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityChangePasswordBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BindingActivity<ActivityChangePasswordBinding> {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.getBinding().setCommand(this);

        super.setToolbar(getBinding().toolbar, "Ubah Kata Sandi", true);
    }

    @Override
    public void onCommandExecuted(View sender) {
        // Only the change button is handled; any other sender is ignored.
        if (sender.getId() == R.id.btnChange) {
            String oldPassword = getBinding().txtOldPassword.getText().toString();
            String newPassword = getBinding().txtNewPassword.getText().toString();
            String repeatPass = getBinding().textRepeatPassword.getText().toString();

            // Checks run in this order: old password not blank, new password not blank, new
            // password at least 8 characters, the StringFormat letter-and-number check,
            // confirmation not blank, and confirmation equal to the new password.
            if (StringUtility.isNullOrWhiteSpace(oldPassword)) {
                getBinding().txtOldPassword.setError(getString(R.string.field_cannot_empty));
                getBinding().txtOldPassword.requestFocus();
            } else if (StringUtility.isNullOrWhiteSpace(newPassword)) {
                getBinding().txtNewPassword.setError(getString(R.string.field_cannot_empty));
                getBinding().txtNewPassword.requestFocus();
            } else if (newPassword.length() < 8) {
                getBinding().txtNewPassword.setError("Password min 8 character");
                getBinding().txtNewPassword.requestFocus();
            } else if (!StringFormat.isContainsLetterAndNumber(newPassword)) {
                getBinding().txtNewPassword.setError("Password harus ada angka dan huruf");
                getBinding().txtNewPassword.requestFocus();
            } else if (StringUtility.isNullOrWhiteSpace(repeatPass)) {
                getBinding().textRepeatPassword.setError(getString(R.string.field_cannot_empty));
                getBinding().textRepeatPassword.requestFocus();
            } else if (!repeatPass.equals(newPassword)) {
                getBinding().textRepeatPassword.setError("Ulangi password tidak sama");
                getBinding().textRepeatPassword.requestFocus();
            } else {
                doChangePassword(oldPassword, newPassword, repeatPass);
            }
        }
    }

    private void doChangePassword(String oldPassword, String newPassword, String repeatPass) {

        // These JSON key names form the request body that the endpoint reads.
        JSONObject param = new JSONObject();
        try {
            param.put("OldPassword", oldPassword);
            param.put("NewPassword", newPassword);
            param.put("ConfirmNewPassword", repeatPass);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = Config.getCMS_URL() + "profile/change-password";

        // The dialog is shown before the request is queued and is dismissed first thing in both
        // callbacks.
        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(this);
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.POST, url, url, JsonUtil.postData(param),
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                        DialogUtil.dismiss(progressDialog);

                        // The success dialog appears only when the metadata status is true. With a
                        // false status a failure dialog is shown instead.
                        if (JsonUtil.getMetadata(result).isStatus()) {

                            DialogUtil.showDialog(getContext(), "", "Kata Sandi berhasil diubah", null);

                        } else {
                            DialogUtil.showDialog(getContext(), "", "Kata Sandi gagal diubah", null);
                        }

                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        DialogUtil.dismiss(progressDialog);
                        // A network or HTTP failure goes through App's message mapping and is
                        // shown as an error dialog instead of the success or failure dialog.
                        DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }
                }));
    }


}
