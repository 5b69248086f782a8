package id.code.commons.android.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.StringRes;

public class DialogUtility {

    private DialogUtility() {
    }

    /**
     * Shows a spinner dialog with the given message. It cannot be cancelled by the user; close it
     * with dismiss.
     */
    public static ProgressDialog showIndeterminateDialog(Activity activity, @StringRes int message) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(message));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Null-safe. A dialog whose window is already gone (activity finished) is ignored.
     */
    public static void dismiss(ProgressDialog progressDialog) {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
