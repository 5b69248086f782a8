/*
 * Signs a driver in with a phone number and password. When the view is created, the fragment
 * registers itself as the binding's command and stops the location-posting service if it is
 * running. The login button then checks both fields and posts them to the CMS "login" endpoint. A
 * reply whose metadata reports success stores the returned token in UserSession and the user in
 * UserPref, swaps in HomeFragment and starts the FCM token service. A failed status or a network
 * error shows a dialog instead.
 */
package id.code.gimidriver.activity.home;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.model.UserSession;
import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.fcm.FCMPostTokenService;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.service.LocationHelper;
import id.code.gimidriver.component.service.PostLocationService;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.databinding.FragmentLoginBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.UserModel;
import id.code.gimidriver.model.post.LoginModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BindingFragment<FragmentLoginBinding>{

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Routes clicks from the bound layout to onCommandExecuted below, so this must run before
        // the login button or the forgot link can do anything.
        super.getBinding().setCommand(this);

        // isMyServiceRunning finds a running PostLocationService by class name, and LocationHelper
        // stops it, so no location posting goes on while the login screen is shown.
        if (isMyServiceRunning(PostLocationService.class))
            LocationHelper.stopService(getContext());
    }

    @Override
    public void onCommandExecuted(View view) {
        if (view.getId() == R.id.btnLogin) {
            // TextView.setError draws the icon only when it has bounds, so the icon is sized here
            // to its intrinsic width and height.
            Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_error_white_24dp);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            String phone = getBinding().txtPhone.getText().toString();
            String password = getBinding().txtPassword.getText().toString();

            // The phone is checked before the password, so when both are empty only the phone
            // field gets the error and focus. login runs only when both fields hold at least one
            // character.
            if (TextUtils.isEmpty(phone)){
                getBinding().txtPhone.setError(getString(R.string.field_cannot_empty), drawable);
                getBinding().txtPhone.requestFocus();
            } else if (TextUtils.isEmpty(password)){
                getBinding().txtPassword.setError(getString(R.string.password_cannot_empty), drawable);
                getBinding().txtPassword.requestFocus();
            } else
                login(phone, password);
        } else if (view.getId() == R.id.txtForgot){
            super.startActivity(new Intent(super.getContext(), ForgotPasswordActivity.class));
        }
    }

    private void login(final String phone, final String password) {
        //kirim request api
        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(getContext());
        String url = Config.getCMS_URL() + "login";
        LoginModel loginModel = new LoginModel(phone, password);
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST,
                url, url, loginModel, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject object) throws JSONException, VolleyError {
                // Passes the parsed JSON on unchanged, because the metadata and data are read in
                // onVolleyResult.
                return object;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                DialogUtil.dismiss(progressDialog);
                Metadata metadata = JsonUtil.getMetadata(result);
                JSONObject jsonObject = JsonUtil.getData(result);
                // The status flag in the reply's metadata decides success, not the transport. A
                // reply with a false status still arrives here and shows the server's message.
                if (metadata.isStatus()) {
                    //save token dan navigate
                    UserSession.getSession(getContext())
                            .setToken(jsonObject.optString("token"))
                            .save(getContext());
                    UserPref.getPref(getContext()).saveUser(new UserModel(jsonObject));
                    navigateFragment(HomeFragment.class, null);
                    getActivity().startService(new Intent(getContext(), FCMPostTokenService.class));
                } else
                    DialogUtil.showDialog(getContext(), "", metadata.getMessage(), null);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                DialogUtil.dismiss(progressDialog);
                DialogUtil.showDialog(getContext(), "", App.parseUserUnderstandableError(error), null);
            }
        }));
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        /*
        * Periksa apakah service sedang
        * berjalan atau tidak
        * */
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the full list of running services. The loop returns true at
        // the first service whose component class name equals the given class's name, and false if
        // none matches.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.getName().equals(service.service.getClassName()))
                return true;

        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_login;
    }
}
