package id.code.gimidriver.component.dialog;

import android.content.DialogInterface;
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
import id.code.gimidriver.databinding.FragmentConfirm1Binding;

/**
 * Single-button variant without a title: a message and one green button. Every dismissal, whether
 * from the button, back or an outside touch, is reported through the listener's onDismiss.
 */
public class ConfirmDialogFragment1NoTitle extends DialogFragment implements ExecutableCommand {

    private FragmentConfirm1Binding binding;
    private String message;
    private String greenText;

    public interface OnConfirm1ClickListener {
        void onDismiss();
        void onGreenClick();
    }

    private OnConfirm1ClickListener onConfirm1ClickListener;

    /**
     * Only stores the texts. They are applied in onViewCreated, so set them before the dialog is
     * shown.
     */
    public void setConfirm1Text(String message, String greenText) {
        this.message = message;
        this.greenText = greenText;
    }

    public void setOnConfirm1ClickListener(OnConfirm1ClickListener onConfirm1ClickListener) {
        this.onConfirm1ClickListener = onConfirm1ClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requestFeature must run before the dialog content is attached.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Shares fragment_confirm1 with ConfirmDialogFragment1; the title view is hidden.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm1, container, false);
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textViewTitle.setVisibility(View.GONE);
        binding.textViewMessage.setText(message);
        binding.buttonGreen.setText(greenText);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the framework dismissal. Callers finish their screen here.
        super.onDismiss(dialog);
        if (onConfirm1ClickListener != null) {
            onConfirm1ClickListener.onDismiss();
        }
    }

    @Override
    public void onCommandExecuted(View view) {
        // Only the green button is handled.
        // A dialog that the system recreated has lost its listener: its buttons do nothing.
        if (onConfirm1ClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.buttonGreen:
                onConfirm1ClickListener.onGreenClick();
                break;
            default:
                break;
        }
    }
}
