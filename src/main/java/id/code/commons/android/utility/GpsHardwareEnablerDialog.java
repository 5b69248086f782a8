/*
 * Walks the user through switching on location: it makes sure a GoogleApiClient exists, checks
 * location settings against a high-accuracy request, opens the system resolution dialog when
 * needed and reports the outcome to a Listener. Without a client, requestTurnOnGPS builds one and
 * calls itself again from onConnected, so the settings check runs only after connecting. The host
 * activity must pass its onActivityResult calls to this object so the dialog's answer reaches the
 * listener. Separately it saves and restores a map camera position in its own preferences file.
 */
package id.code.commons.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import id.code.commons.android.activity.BaseActivity;

import java.util.Locale;

public class GpsHardwareEnablerDialog {

        /**
         * Null until passed in or built by requestTurnOnGPS; disconnectGoogleApi resets it to
         * null.
         */
        private GoogleApiClient googleApiClient;

        private final BaseActivity activity;

        /**
         * Passed to startResolutionForResult and matched in onActivityResult to pick out this
         * dialog's answer.
         */
        private final int requestCode;

        private final Listener listener;

        /**
         * These three values feed createLocationRequest as its interval, fastest interval and
         * displacement arguments in each settings check; the setters affect only later checks.
         */
        private int interval = 10 * 1000;

        private int fastestInterval = 1000;

        private int displacement = 10;

        public GpsHardwareEnablerDialog (
                @Nullable GoogleApiClient googleApiClient,
                BaseActivity activity,
                int requestCode,
                Listener listener) {
            this.googleApiClient = googleApiClient;
            this.requestCode = requestCode;
            this.listener = listener;
            this.activity = activity;
        }

        public GpsHardwareEnablerDialog requestTurnOnGPS(
                @Nullable final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                @Nullable final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            // Without a client, build one and defer the settings check to onConnected.
            if (googleApiClient == null) {
                googleApiClient = GoogleClientBuilder.create(
                        activity,
                        new GoogleApiClient.ConnectionCallbacks() {

                            @Override
                            public void onConnected(@Nullable Bundle bundle) {
                                if (connectionCallbacks != null) {
                                    connectionCallbacks.onConnected(bundle);
                                }
                                // The field now holds the connected client, so this re-entry takes
                                // the settings-check branch.
                                requestTurnOnGPS(connectionCallbacks, connectionFailedListener);
                            }

                            // Suspension is neither forwarded nor handled.
                            @Override
                            public void onConnectionSuspended(int i) {
                            }
                        },
                        new GoogleApiClient.OnConnectionFailedListener() {
                            @Override
                            public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                                // A failed connection ends the flow here; the Listener is not
                                // told.
                                if (connectionFailedListener != null) {
                                    connectionFailedListener.onConnectionFailed(connectionResult);
                                }
                            }
                        });
                googleApiClient.connect();
            } else {
                final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(
                        GoogleClientBuilder.createLocationRequest(
                                Priority.PRIORITY_HIGH_ACCURACY,
                                interval,
                                fastestInterval,
                                displacement));
                // The check always offers the system dialog, and Bluetooth LE is not required.
                builder.setAlwaysShow(true);
                builder.setNeedBle(false);

                final PendingResult<LocationSettingsResult> result = LocationServices
                        .SettingsApi
                        .checkLocationSettings(googleApiClient, builder.build());

                result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                        final Status status = locationSettingsResult.getStatus();

                        // Settings need a change: open the system dialog, whose result comes back
                        // through the activity's onActivityResult with requestCode; if it cannot
                        // be launched the listener gets the send exception.
                        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                locationSettingsResult
                                        .getStatus()
                                        .startResolutionForResult(activity, requestCode);
                            } catch (IntentSender.SendIntentException e) {
                                listener.onRequestGpsHardwareFailed(
                                        e, locationSettingsResult, locationSettingsResult.getLocationSettingsStates());
                            }
                        } else if (status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS ||
                                status.getStatusCode() == LocationSettingsStatusCodes.SUCCESS_CACHE) {
                            // Both SUCCESS and SUCCESS_CACHE mean location is already usable.
                            listener.onRequestGpsHardwareCompleted();
                        } else {
                            // Any other status becomes an exception whose message is "[code]
                            // message"; a null status message prints as "null".
                            final String message = String.format(Locale.getDefault(),
                                    "[%d] %s", status.getStatusCode(), status.getStatusMessage());

                            final Exception ex = new Exception(message);

                            listener.onRequestGpsHardwareFailed(
                                    ex, locationSettingsResult, locationSettingsResult.getLocationSettingsStates());
                        }
                    }
                });
            }
            return this;
        }

        /**
         * The client field is cleared after disconnecting, so a later requestTurnOnGPS builds
         * and connects a new one.
         */
        public void disconnectGoogleApi(LocationListener... locationListener) {
            // GoogleClientBuilder.disconnect does nothing for a null client and swallows
            // IllegalStateException.
            GoogleClientBuilder.disconnect(googleApiClient, locationListener);
            googleApiClient = null;
        }

        public GpsHardwareEnablerDialog setFastestInterval(int value) {
            this.fastestInterval = value;
            return this;
        }

        public GpsHardwareEnablerDialog setDisplacement(int value) {
            this.displacement = value;
            return this;
        }

        public GpsHardwareEnablerDialog setInterval(int value) {
            this.interval = value;
            return this;
        }

        /**
         * Same flow without caller callbacks.
         */
        public GpsHardwareEnablerDialog requestTurnOnGPS() {
            return requestTurnOnGPS(null, null);
        }

        public GoogleApiClient getGoogleApiClient() {
            return googleApiClient;
        }

        /**
         * Codes other than this object's requestCode are ignored, so the activity can forward
         * every result.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
            if (requestCode == this.requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    listener.onRequestGpsHardwareCompleted();
                } else {
                    // A cancelled or refused dialog still counts as success if the returned states
                    // show GPS or any location provider present and usable; null data or unusable
                    // states report failure with only the states, which may be null.
                    final LocationSettingsStates state =
                            resultData == null ? null : LocationSettingsStates.fromIntent(resultData);
                    if (state != null && ((state.isGpsPresent() && state.isGpsUsable()) ||
                            (state.isLocationPresent() && state.isLocationUsable()))) {
                        listener.onRequestGpsHardwareCompleted();
                    } else {
                        listener.onRequestGpsHardwareFailed(null, null, state);
                    }
                }
            }
        }

        public void saveCameraPosition(Context context, GoogleMap googleMap) {
           if (googleMap != null) {
               // Doubles are stored as their long bits because SharedPreferences has no double
               // type, so the coordinates round-trip exactly.
               context.getSharedPreferences("savedGoogleMapCameraPosition", Context.MODE_PRIVATE)
                       .edit()
                       .putLong("lat", Double.doubleToLongBits(googleMap.getCameraPosition().target.latitude))
                       .putLong("lng", Double.doubleToLongBits(googleMap.getCameraPosition().target.longitude))
                       .putFloat("zoom", googleMap.getCameraPosition().zoom)
                       .apply();
           }
        }

        public Pair<LatLng, Float> getSavedCameraPosition(Context context) {
            final SharedPreferences prefs = context
                    .getSharedPreferences("savedGoogleMapCameraPosition", Context.MODE_PRIVATE);

            Pair<LatLng, Float> pair = null;

            // contains is checked first because the 0 default would decode to a real-looking 0.0
            // coordinate.
            final Double lat = prefs.contains("lat") ? Double.longBitsToDouble(prefs.getLong("lat", 0)) : null;
            final Double lng = prefs.contains("lng") ? Double.longBitsToDouble(prefs.getLong("lng", 0)) : null;
            final Float zoom = prefs.contains("zoom") ? prefs.getFloat("zoom", 0) : null;

            // Returns null unless all three keys exist, e.g. before the first saveCameraPosition.
            if (lat != null && lng != null && zoom != null) {
                pair = new Pair<>(new LatLng(lat, lng), zoom);
            }
            return pair;
        }

        /**
         * Completion may come from the settings check or from onActivityResult; failure arguments
         * are nullable because onActivityResult has only the states to pass.
         */
        public interface Listener {
            void onRequestGpsHardwareCompleted();

            void onRequestGpsHardwareFailed(
                    @Nullable Exception exception,
                    @Nullable LocationSettingsResult locationSettingsResult,
                    @Nullable LocationSettingsStates locationSettingsStates);
        }

}
