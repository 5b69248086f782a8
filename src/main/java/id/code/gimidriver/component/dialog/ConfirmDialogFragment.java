package id.code.gimidriver.component.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.databinding.FragmentConfirmDialogFragment2Binding;

/**
 * Yes/no confirmation dialog. Unlike activity.gimipay.dialog.ConfirmDialogFragment its buttons are
 * named no and yes. Texts and listener are stored in fields and copied into the layout once in
 * onViewCreated, so set them before showing.
 */
public class ConfirmDialogFragment extends DialogFragment implements ExecutableCommand {

    private FragmentConfirmDialogFragment2Binding binding;
    private String title;
    private String message;
    private String noText;
    private String yesText;

    public interface OnConfirmClickListener {
        void onNoClick();
        void onYesClick();
    }

    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Only stores the texts. Calling this after the view exists does not change the labels already
     * on screen.
     */
    public void setConfirmText(String title, String message, String noText, String yesText) {
        this.title = title;
        this.message = message;
        this.noText = noText;
        this.yesText = yesText;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature only works before the dialog's content is set.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_dialog_fragment2, container, false);
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textTitle.setText(title);
        binding.textMessage.setText(message);
        binding.btnNo.setText(noText);
        binding.btnYes.setText(yesText);
    }

    @Override
    public void onCommandExecuted(View view) {
        // The caller dismisses the dialog in both callbacks.
        // A dialog that the system recreated has lost its listener: its buttons do nothing.
        if (onConfirmClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnNo:
                onConfirmClickListener.onNoClick();
                break;
            case R.id.btnYes:
                onConfirmClickListener.onYesClick();
                break;
            default:
                break;
        }
    }
}
