package id.code.gimidriver.component.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import id.code.commons.android.utility.DialogUtility;
import id.code.gimidriver.R;

/**
 * Static helpers for the app's progress dialogs, message dialogs and snackbars. All of them run
 * on the main thread.
 */
public class DialogUtil {

    /**
     * Callbacks of showDialog and showDialogYesNo. Not to be confused with
     * android.content.DialogInterface.
     */
    public interface DialogInterface {
        void onPositiveClickListener();
        void onNegativeClickListener();
    }

    /**
     * Shows a spinner dialog that the user cannot cancel; close it with dismiss.
     */
    public static ProgressDialog showIndeterminateDialog(Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Null-safe. A dialog whose window is already gone (activity finished) is ignored.
     */
    public static void dismiss(ProgressDialog progressDialog) {
        DialogUtility.dismiss(progressDialog);
    }

    /**
     * A message with one "Ok" button. An empty title shows no title. The listener may be null; if
     * set, the button calls its onPositiveClickListener.
     */
    public static void showDialog(Context context, String title, String message, final DialogInterface listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClickListener();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * A question with "Ya" (positive) and "Tidak" (negative) buttons.
     */
    public static void showDialogYesNo(Context context, String title, String message, final DialogInterface listener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ya", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClickListener();
                        }
                    }
                })
                .setNegativeButton("Tidak", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegativeClickListener();
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * An error message with a close button.
     */
    public static void showError(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Terjadi Kesalahan")
                .setMessage(message)
                .setPositiveButton(R.string.tutup, null)
                .show();
    }

    public static void showSnackbar(View root, String message) {
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * A snackbar with an action, always a retry. With indefinite true it stays until the action is
     * tapped (screens where it is the only way to retry); otherwise it hides after a while.
     */
    public static void showSnackbar(View root, String message, String actionText, boolean indefinite, View.OnClickListener action) {
        Snackbar.make(root, message, indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG)
                .setAction(actionText, action)
                .show();
    }
}
