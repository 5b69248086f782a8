/*
 * A dialog that asks for a new email address, checks it locally and posts it to the CMS
 * change-email endpoint. The layout's command binding sends the button click to onCommandExecuted,
 * which validates the field and hands a valid address to changeEmail. changeEmail shows a progress
 * dialog and queues the request. Both the result path and the error path close this dialog and the
 * progress dialog, show a message and then notify the optional listener.
 */
package id.code.gimidriver.activity.account.help;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.ExecutableCommand;
import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.utility.StringUtility;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.FragmentChangeEmailDialogBinding;
import id.code.gimidriver.model.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmailDialog extends DialogFragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView {

    /**
     * Optional callback set through setListener before the dialog is shown; when it is null the
     * outcome is only shown to the user.
     */
    private onCompleteListener listener;
    private FragmentChangeEmailDialogBinding binding;

    public void setListener(onCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled here because requestFeature must run before the dialog's content is
        // set, which happens after onCreateView returns.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_email_dialog, container, false);
        // Binding this fragment as the command routes taps in the layout to onCommandExecuted.
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override
    public void onCommandExecuted(View v) {
        final String email = binding.textEmail.getText().toString();
        // The blank check runs first, so a value like "   " gets the empty-field message rather
        // than the invalid-format one; only this branch also moves focus to the field.
        if (StringUtility.isNullOrWhiteSpace(email)) {
            binding.textEmail.setError(getString(R.string.field_cannot_empty));
            binding.textEmail.requestFocus();
        } else if (!StringFormat.isValidMail(email)) {
            binding.textEmail.setError(getString(R.string.email_not_valid));
        } else {
            changeEmail(email);
        }

    }

    private void changeEmail(String email) {
        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(getContext());
        // The same string is passed as both the URL and the following VolleyReq argument.
        final String relativeUrl = Config.getCMS_URL() + "profile/change-email";
        JSONObject object = new JSONObject();
        try {
            object.put("Email", email);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever the object
            // holds.
            e.printStackTrace();
        }
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, relativeUrl, relativeUrl, JsonUtil.postData(object), new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                Metadata meta = JsonUtil.getMetadata(result);

                // Success and error both close both dialogs before showing the message, so the
                // user ends up on the caller's screen either way.
                dismiss();
                DialogUtil.dismiss(progressDialog);
                // The message text comes from the response metadata parsed by
                // JsonUtil.getMetadata.
                DialogUtil.showDialog(getContext(), "", meta.getMessage(), null);
                // The listener fires on success and, in onVolleyError below, on failure too, so it
                // signals only that the attempt finished.
                if (listener != null)
                    listener.onCompleteChangeEmail();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                dismiss();
                DialogUtil.dismiss(progressDialog);
                DialogUtil.showDialog(getContext(), "", App.parseUserUnderstandableError(error), null);
                if (listener != null)
                    listener.onCompleteChangeEmail();
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject data) throws JSONException, VolleyError {
                return data;
            }
        }));
    }

    public interface onCompleteListener {
        void onCompleteChangeEmail();
    }

    @Override
    public boolean isDestroyed() {
        return false;
    }
}
