/*
 * Runs a single Android runtime permission request and reports the outcome to a Listener.
 * checkPermission stores the dialog title and request code, then grants at once, explains the
 * rationale first, or asks the system directly. The host activity must forward
 * onRequestPermissionsResult and onActivityResult to this instance, and both drop results whose
 * request code differs from the stored one. If the user denies and the system will no longer
 * prompt, a dialog sends them to the app's settings screen, and returning from it re-checks the
 * actual grant state.
 */
package id.code.commons.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class PermissionUtility {
    private final Activity activity;
    private final String permission;
    private final int rationaleMessageResId;
    private final Listener listener;
    private final RationaleListener rationaleListener;
    /**
     * Both of these are set only by checkPermission, so requestPermission and the result callbacks
     * use whatever its last call stored; before any call they are 0.
     */
    private int dialogTitleResId;
    private int requestCode;

    @StringRes
    public int getRationaleMessageResId() {
        return rationaleMessageResId;
    }

    @StringRes
    public int getDialogTitleResId() {
        return dialogTitleResId;
    }

    public String getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Context getContext() {
        return activity;
    }

    public PermissionUtility(@NonNull Activity activity, @NonNull Listener listener, String permission, @StringRes int rationaleMessageResId) {
        this(activity, listener, null, permission, rationaleMessageResId);
    }

    public PermissionUtility(@NonNull Activity activity, @NonNull Listener listener, RationaleListener rationaleListener, String permission, @StringRes int rationaleMessageResId) {
        // A null rationale listener is replaced by an empty SimpleListener subclass whose
        // rationale callback returns false, so the built-in explanation dialog is used.
        this.rationaleListener = rationaleListener == null ? new SimpleListener() {
        } : rationaleListener;
        this.rationaleMessageResId = rationaleMessageResId;
        this.permission = permission;
        this.activity = activity;
        this.listener = listener;
    }

    public void checkPermission(@StringRes int dialogTitleResId, int requestCode) {
        this.dialogTitleResId = dialogTitleResId;
        this.requestCode = requestCode;

        final int permissionLocation = ActivityCompat.checkSelfPermission(activity, permission);

        // Check if the permission has already been granted
        if (permissionLocation == PackageManager.PERMISSION_GRANTED)
            listener.onPermissionGranted(this);
        else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Returning true skips the built-in dialog and leaves the request to the rationale
            // listener, which can call requestPermission itself.
            if (!rationaleListener.onPermissionShowRationale(this))
                new AlertDialog.Builder(activity)
                        .setMessage(rationaleMessageResId)
                        .setTitle(dialogTitleResId)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                requestPermission();
                            }
                        })
                        .show();
        } else requestPermission();
    }

    /**
     * Only the one permission given to the constructor is requested, under the request code stored
     * by checkPermission.
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Several instances can share one activity callback because each ignores request codes other
     * than its own. Only grantResults[0] is read because exactly one permission is requested, and
     * an empty array counts as not granted.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode != this.requestCode) return;

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            listener.onPermissionGranted(this);
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setTitle(dialogTitleResId)
                    .setMessage(rationaleMessageResId)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            // Coming back from settings arrives in onActivityResult with this
                            // request code, which reports the current grant state to the listener.
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }).show();
        } else listener.onPermissionDenied(this);
    }

    /**
     * resultCode and data are ignored, since the settings screen returns no answer; the permission
     * is queried afresh instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
                listener.onPermissionGranted(this);
            else listener.onPermissionDenied(this);
        }
    }

    public interface Listener {
        void onPermissionGranted(PermissionUtility permissionUtility);

        void onPermissionDenied(PermissionUtility permissionUtility);
    }

    public interface RationaleListener {
        boolean onPermissionShowRationale(PermissionUtility permissionUtility);
    }

    /**
     * Abstract only so that callers subclass it and override just the callbacks they need; the
     * defaults do nothing and, by returning false for the rationale, choose the built-in dialog.
     */
    public static abstract class SimpleListener implements Listener, RationaleListener {
        @Override
        public void onPermissionDenied(PermissionUtility permissionUtility) {

        }

        @Override
        public void onPermissionGranted(PermissionUtility permissionUtility) {

        }

        @Override
        public boolean onPermissionShowRationale(PermissionUtility permissionUtility) {
            return false;
        }
    }
}
