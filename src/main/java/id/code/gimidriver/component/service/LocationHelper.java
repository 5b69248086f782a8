/*
 * Static helpers that start and stop PostLocationService, build the notification that service
 * shows while in the foreground, and look up a last known location. getNotification registers the
 * "gimi" channel on Android O and later before building; showNotification posts to the same
 * channel id without registering it, so it relies on getNotification having run first.
 * getKnownLocation asks the fused provider first, then falls back to the GPS, network and passive
 * providers. It can also re-register a listener for continuous updates.
 */
package id.code.gimidriver.component.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import id.code.commons.android.utility.GoogleClientBuilder;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.home.MainActivity;

public class LocationHelper {
    /**
     * Channel id shared by both notification builders below; only getNotification creates the
     * channel.
     */
    private static final String CHANNEL_ID = "gimi";
    /**
     * Used both as the notification id and as the PendingIntent request code, so the notifications
     * from getNotification and showNotification replace each other, and cancelNotification removes
     * either one.
     */
    public static final int NOTIFICATION_LOCATION_SERVICE_ID = -90;

    public static void startService(Context context) {
        // A plain start; PostLocationService calls startForeground itself in onStartCommand.
        context.startService(new Intent(context, PostLocationService.class));
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, PostLocationService.class));
    }

    public static Notification getNotification(Context context) {

        // Channels exist only from Android O; on older versions the channel id given to the
        // builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            String description = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }

        }

        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes a tap open MainActivity as the only activity of a fresh
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code -90 and replaces its
        // intent data rather than creating a second one.
        PendingIntent pIntent = PendingIntent.getActivity(context, NOTIFICATION_LOCATION_SERVICE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(context.getString(R.string.app_name))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText("Status Anda aktif")
                .setContentIntent(pIntent)
                .build();
    }

    /**
     * Get last known location from service/provider
     *
     * @param context   Application context to get location service
     * @param apiClient Google client
     * @param req       Params for request
     * @param listener  Callback
     * @return Last known location
     */
    public static Location getKnownLocation(@NonNull Context context,
                                            @NonNull GoogleApiClient apiClient,
                                            @Nullable LocationRequest req,
                                            @Nullable LocationListener listener) {

        // Check permission
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Get system location manager
            LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Get best last location measurement
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            // Fallback order is fused, GPS, network, passive; each lookup runs only if every
            // earlier one returned null.
            if (location == null)
                location = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null)
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null)
                location = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            // Continuous updates are requested only when a request and a listener are both given
            // and the client is already connected; otherwise only the one-off lookup happens.
            if (req != null && listener != null && apiClient.isConnected()) {
                // Ask for continuous updates
                GoogleClientBuilder.removeListeners(apiClient, listener);
                // The listener is first passed to GoogleClientBuilder.removeListeners and then
                // registered here with the given request.
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, req, listener);
            }
            return location;
        }
        // Returns null when fine location is not granted, even if coarse location is. The branch
        // above can also return null when no provider has a fix.
        return null;
    }


    /**
     * Posts directly through NotificationManager instead of startForeground. Unlike
     * getNotification, it adds a large icon from App and sets no task flags on the intent.
     */
    public static void showNotification(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(context, LocationHelper.NOTIFICATION_LOCATION_SERVICE_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification mNotification = (new NotificationCompat.Builder(context, CHANNEL_ID))
                .setContentTitle(context.getString(R.string.app_name))
                .setLargeIcon(App.getApp().getNotificationLargeIcon())
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText("Status Anda aktif")
                .setContentIntent(pIntent)
                .build();
        manager.notify(NOTIFICATION_LOCATION_SERVICE_ID, mNotification);
    }

    public static void cancelNotification(@NonNull Context context) {
        // Cancels by the shared id, so it removes the location notification whichever method
        // posted it.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_LOCATION_SERVICE_ID);
    }
}
