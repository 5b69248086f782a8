/*
 * Reads the device's current Firebase push token and wraps it as {"data": {"FCMToken": token}}
 * with JsonUtil.postData. It then posts that body to the CMS through the shared Volley queue. The
 * result callback and the error callback both log and call stopSelf, so each start handles a
 * single request. START_NOT_STICKY means the system does not restart the service after it is
 * killed.
 */
package id.code.gimidriver.component.fcm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;

import id.code.commons.android.model.UserSession;
import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.LogUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends this device's push token to the CMS (update-fcm) for the signed-in driver, then stops.
 * Started by MainActivity on every launch and by LoginFragment after a login; without a session
 * token it stops at once.
 */
public class FCMPostTokenService extends Service implements VolleyJsonRequest.DestroyableView {

    private static final String TAG = "x-postFCM";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // TextUtils.isEmpty treats a null token and an empty token alike, so either one ends the
        // start here.
        if (TextUtils.isEmpty(UserSession.getSession(this).getToken())) {
            stopSelf();
            return START_NOT_STICKY;
        }

        final String token = FirebaseInstanceId.getInstance().getToken();
        final JSONObject body = new JSONObject();
        try {
            body.put("FCMToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The address is the CMS base plus the path, so it changes with whatever Config returns.
        final String url = Config.getCMS_URL() + "update-fcm";
        // The service passes itself as the DestroyableView of the request, and TAG is also the log
        // tag of both callbacks.
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, TAG, JsonUtil.postData(body), new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                LogUtility.d(TAG, result.toString());
                // Stopping on both paths means a failed post is not retried until the service is
                // started again.
                stopSelf();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                LogUtility.d(TAG, error.toString());
                stopSelf();
            }

            // The parsed response is passed through unchanged, so onVolleyResult logs the whole
            // response.
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }
        }));
        return START_NOT_STICKY;
    }

    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    @Override
    public Context getContext() {
        // The request uses the service itself as its Context.
        return this;
    }
}
