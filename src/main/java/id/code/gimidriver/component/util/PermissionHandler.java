/*
 * Handles one runtime permission for an activity, from the first check to the final
 * granted-or-denied answer. checkPermission reports a grant at once, or asks the system for the
 * permission, first showing a rationale dialog when the platform says one is due. The activity
 * must forward its onRequestPermissionsResult and onActivityResult calls here, and both ignore any
 * code but the stored requestCode. If the user refuses and the platform will no longer show the
 * request dialog, the handler opens the app's settings page and checks the permission again when
 * the user returns.
 */
package id.code.gimidriver.component.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class PermissionHandler {

    private Activity activity;
    /**
     * Used both as the permission request code and as the request code for the settings activity,
     * so one value routes both callbacks back here.
     */
    private int requestCode;
    private int rationalMessageResId;
    private Listener listener;
    private String permission;

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionHandler(Activity activity, Listener listener, String permission, int rationalMessageResId,
                             int requestCode) {
        this.rationalMessageResId = rationalMessageResId;
        this.requestCode = requestCode;
        this.permission = permission;
        this.activity = activity;
        this.listener = listener;
    }

    public interface Listener {

        void onPermissionGranted(PermissionHandler handler);

        void onPermissionDenied(PermissionHandler handler);

    }

    /**
     * Empty defaults, so a caller can override only the callback it cares about.
     */
    public static abstract class SimpleListener implements Listener {

        @Override
        public void onPermissionGranted(PermissionHandler handler) {

        }

        @Override
        public void onPermissionDenied(PermissionHandler handler) {

        }

    }

    /**
     * Entry point; every outcome reaches the listener, either at once or later through the
     * forwarded result callbacks.
     */
    public void checkPermission() {
        if (ActivityCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED) {
            listener.onPermissionGranted(this);
        } else {
            // The platform returns true after an earlier plain denial, so the reason is explained
            // before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // Not cancelable, so OK is the only way out and it always leads to the request.
                new AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setMessage(rationalMessageResId)
                        .setTitle("Hak akses dibutuhkan")
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermission();
                            }

                        })
                        .show();
            } else {
                requestPermission();
            }
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(activity,
                new String[]{permission}, requestCode);
    }

    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        if (requestCode == this.requestCode) {
            // An empty result array means the request was interrupted without an answer, and it is
            // treated as a denial.
            if (grantResults.length == 0) {
                listener.onPermissionDenied(this);
            } else if (grantResults[0] == PERMISSION_GRANTED) {
                listener.onPermissionGranted(this);
            } else {
                // After a denial, a false rationale flag means the system dialog will no longer
                // appear, so the only route left is the app's settings page.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("Hak akses dibutuhkan")
                            .setMessage(rationalMessageResId)
                            .setCancelable(false)
                            .setPositiveButton(android.R.string.ok,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // The package URI selects this app's own details page
                                            // instead of a general settings list.
                                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                            // Returning from settings arrives in onActivityResult,
                                            // which reports whether a grant was made there.
                                            activity.startActivityForResult(intent, requestCode);
                                        }
                                    })
                            .show();
                } else {
                    listener.onPermissionDenied(this);
                }
            }
        }
    }

    /**
     * Checks the actual permission state rather than resultCode, because the settings page gives
     * no useful result; a user who returns without changing anything gets onPermissionDenied.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == PERMISSION_GRANTED) {
                listener.onPermissionGranted(this);
            } else {
                listener.onPermissionDenied(this);
            }
        }
    }

}
