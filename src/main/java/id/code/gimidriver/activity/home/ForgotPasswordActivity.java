package id.code.gimidriver.activity.home;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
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
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.ActivityForgotPasswordBinding;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the CMS to reset the password of the driver with the given phone number, the same number
 * used to log in. The server's answer is shown in a dialog.
 */
public class ForgotPasswordActivity extends BindingActivity<ActivityForgotPasswordBinding> {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.getBinding().setCommand(this);

        super.setToolbar(getBinding().toolbar, "Lupa Kata Sandi", true);
    }

    @Override
    public void onCommandExecuted(View view) {
        if (view.getId() == R.id.btnSend) {
            String phone = getBinding().txtPhone.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_error_white_24dp);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                getBinding().txtPhone.setError(getString(R.string.field_cannot_empty), drawable);
                getBinding().txtPhone.requestFocus();
            } else
                forgotPassword(phone);
        }
    }

    private void forgotPassword(String phone) {
        JSONObject param = new JSONObject();
        try {
            param.put("Phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = Config.getCMS_URL() + "forgot-password";

        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(this);
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, JsonUtil.postData(param),
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                        DialogUtil.dismiss(progressDialog);
                        Metadata metadata = JsonUtil.getMetadata(result);
                        if (metadata.isStatus()) {
                            // The screen closes once the driver has read where the new password
                            // was sent.
                            DialogUtil.showDialog(getContext(), "", metadata.getMessage(), new DialogUtil.DialogInterface() {
                                @Override
                                public void onPositiveClickListener() {
                                    finish();
                                }

                                @Override
                                public void onNegativeClickListener() {

                                }
                            });
                        } else
                            DialogUtil.showDialog(getContext(), "", metadata.getMessage(), null);
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        DialogUtil.dismiss(progressDialog);
                        // An unknown number comes back as an error whose message is shown here,
                        // and the typed number is kept.
                        DialogUtil.showDialog(getContext(), "", App.parseUserUnderstandableError(error), null);
                    }
                }));
    }
}
