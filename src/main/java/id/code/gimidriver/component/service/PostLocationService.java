/*
 * Foreground service that, while a session token exists, posts the device location to the CMS
 * endpoint "home/order/update-location". onStartCommand connects the Google API client, or reruns
 * onConnected if already connected, and then goes foreground. onConnected posts the last fused
 * location and requests high-accuracy updates once a minute. Each update then flows through
 * onLocationChanged into postLocationEvent. The postLocationRunning flag is shared between that
 * callback and the request listener, so updates arriving while a post is pending are dropped
 * rather than queued.
 */
package id.code.gimidriver.component.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import id.code.commons.android.model.UserSession;
import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.GoogleClientBuilder;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.model.LocationModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PostLocationService extends Service implements
        LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        VolleyJsonRequest.DestroyableView {

    /**
     * Fix to be sent; postLocationEvent reads this field instead of taking a parameter, so it must
     * be set before each call.
     */
    private Location myLocation;
    private GoogleApiClient mGoogleApiClient = null;
    /**
     * True from the moment a post is queued until its result or error callback runs.
     */
    private boolean postLocationRunning = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The first start builds and connects the client; later starts only reconnect, or, when
        // connected, replay onConnected so the token check and update request run again.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = GoogleClientBuilder.getLocationClient(this, this, this);
            mGoogleApiClient.connect();
        } else if (!mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        } else if (mGoogleApiClient.isConnected()) {
            // Force it to re-trigger this call
            onConnected(null);
        }
        // Called on every start command after the connection step, using the notification from
        // LocationHelper.
        startForeground(LocationHelper.NOTIFICATION_LOCATION_SERVICE_ID, LocationHelper.getNotification(this));
        // The default Service result, START_STICKY, asks the system to recreate the service after
        // it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only; binding is not supported.
        return null;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Without a session token the service stops as soon as the client connects.
        if (!canRun()) {
            super.stopSelf();
            return;
        }
        // Needs either fine or coarse permission. If neither is granted, it returns without
        // requesting updates and without stopping, so the service stays in the foreground.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        myLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (myLocation != null)
            postLocationEvent();
        LocationRequest req = LocationRequest.create();
        req.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 60 * 1000 = 60000 ms. The fastest interval is set to the same value, so other apps'
        // requests cannot make updates arrive more often than once a minute.
        req.setInterval(60 * 1000); // One minute
        req.setFastestInterval(60 * 1000); // One minute
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, req, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects immediately after a suspension so that updates can resume.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Retries only when no connection attempt is already under way.
        if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected())
            mGoogleApiClient.connect();
    }

    @Override
    public boolean isDestroyed() {
        return getContext() == null;
    }

    /**
     * The service passes itself to VolleyReq, and this supplies its context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Disconnects only a connected client; stopForeground(true) also removes the notification.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) mGoogleApiClient.disconnect();
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Check whether service can run
     */
    public boolean canRun() {
        // TextUtils.isEmpty treats both null and "" as no session.
        return !TextUtils.isEmpty(UserSession.getSession(this).getToken());
    }

    @Override
    public void onLocationChanged(Location location) {
        // While a post is pending, the fix is discarded and myLocation keeps its old value.
        if (!postLocationRunning) {
            myLocation = location;
            // The token is checked on every fix, so posting stops after logout even though the
            // service keeps running.
            if (canRun()) {
                postLocationEvent();
            }
        }
    }

    private void postLocationEvent() {
        // Set before the request is queued so that fixes arriving meanwhile are skipped.
        postLocationRunning = true;
        LocationModel model = new LocationModel(myLocation);
        final String CMS_TOKEN_URL = Config.getCMS_URL()+"home/order/update-location";
        VolleyJsonRequest<JSONObject> request = new VolleyReq<>(this, Request.Method.POST,
                CMS_TOKEN_URL, CMS_TOKEN_URL, model, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> req, JSONObject result) {
                // Cleared on both success and error, so a failed post does not block later ones.
                postLocationRunning = false;
                LogUtility.d("update_location", "updated");
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> req, VolleyError e) {
                App.logError(req.getLogCatTitle(), e, false);
                postLocationRunning = false;
                LogUtility.d("update_location", App.parseUserUnderstandableError(e));
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> req, JSONObject response) throws JSONException, VolleyError {
                // Passes the response through unchanged to onVolleyResult.
                return response;
            }
        });
        VolleySingleton.addRequest(request);
    }
}
