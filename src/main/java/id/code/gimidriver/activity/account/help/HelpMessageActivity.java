/*
 * A screen for writing a help complaint about one module and submitting it to the CMS
 * submit-complaint endpoint. The module ID and the support phone number come from the extras
 * HelpActivity sets. The send button checks that the text is present and long enough before
 * complaint posts it. A positive server status closes the screen with a toast. A network error
 * shows an error dialog.
 */
package id.code.gimidriver.activity.account.help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import id.code.gimidriver.databinding.ActivityHelpMessageBinding;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpMessageActivity extends BindingActivity<ActivityHelpMessageBinding> {


    /**
     * Holds -1 when the activity is started without the ModuleID extra, and that value is sent as
     * is.
     */
    private int moduleId;
    /**
     * Is null when the PhoneGimi extra is absent.
     */
    private String phoneGimi;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(getBinding().toolbar, "Bantuan", true);
        super.getBinding().setCommand(this);
        moduleId = getIntent().getIntExtra(HelpActivity._MODULE_ID, -1);
        phoneGimi = getIntent().getStringExtra(HelpActivity._PHONE_GIMI);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_help_message;
    }

    @Override
    public void onCommandExecuted(View v) {
        switch (v.getId()) {
            case R.id.btnCallGimi:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + phoneGimi));
                startActivity(callIntent);
                break;
            case R.id.btnSend:
                // The empty case is tested first so it gets its own message. Length counts raw
                // characters including spaces, so 29 characters are rejected and 30 accepted.
                if (TextUtils.isEmpty(getBinding().editTextHelp.getText().toString())) {
                    Toast.makeText(this, "Teks tidak boleh kosong", Toast.LENGTH_SHORT).show();
                } else if (getBinding().editTextHelp.getText().toString().length() < 30){
                    Toast.makeText(this, "Teks minimal 30 karakter", Toast.LENGTH_SHORT).show();
                } else complaint();
                break;
        }
    }

    private void complaint() {
        try {
            final ProgressDialog dialog = DialogUtil.showIndeterminateDialog(this);
            final String relativeUrl = Config.getCMS_URL() + "submit-complaint";
            JSONObject jsonBody = new JSONObject();
            // The body is shaped as {"data": {"ModuleID": id, "Content": text}}.
            JSONObject dataParam = new JSONObject();
            dataParam.put("ModuleID", moduleId);
            dataParam.put("Content", getBinding().editTextHelp.getText().toString());
            jsonBody.put("data", dataParam);

            // "complaint" is passed where ChangeEmailDialog passes the URL a second time.
            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, relativeUrl, "complaint", jsonBody, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                    dialog.dismiss();
                    Metadata metadata = new Metadata(result.optJSONObject("meta"));
                    // When the meta status is false, only the progress dialog closes. The screen
                    // stays open with the text intact and no message.
                    if (metadata.isStatus()) {
                        Toast.makeText(HelpMessageActivity.this, "Pesan berhasil dikirim", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    dialog.dismiss();
                    DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
                }

                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                    return response;
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
