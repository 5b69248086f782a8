/*
 * A yes/no dialog that forwards the tapped button to an OnClickDialogListener. The layout's
 * command binding routes taps to onCommandExecuted. No call here dismisses the dialog, so closing
 * it is left to the listener or the caller.
 */
package id.code.gimidriver.activity.account.help;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.FragmentVerifyAccountDialogBinding;

public class VerifyAccountDialog extends DialogFragment implements ExecutableCommand {

    private OnClickDialogListener listener;
    private FragmentVerifyAccountDialogBinding binding;

    public void setListener(OnClickDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is styled before inflation for the same reason as in ChangeEmailDialog:
        // requestFeature must run before the content is set.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_account_dialog, container, false);
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override
    public void onCommandExecuted(View v) {
        // With no listener set, taps on either button are ignored.
        if (listener != null) {
            if (v.getId() == R.id.btnYes) {
                listener.onPositiveClick();
            } else if (v.getId() == R.id.btnNo) {
                listener.onNegativeClick();
            }
        }

    }

    /**
     * Callback for the two buttons, btnYes mapping to onPositiveClick and btnNo to
     * onNegativeClick.
     */
    public interface OnClickDialogListener {
        void onPositiveClick();

        void onNegativeClick();
    }


}
