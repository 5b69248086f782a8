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
import id.code.gimidriver.databinding.FragmentLoadingDialogBinding;

/**
 * Spinner with a message, shown while a request runs. Callers make it not cancelable, add it with
 * commitAllowingStateLoss and dismiss it from both Volley callbacks.
 */
public class LoadingDialogFragment extends DialogFragment {

    private FragmentLoadingDialogBinding binding;
    private String loadingText;

    /**
     * Only stores the text. It is applied in onViewCreated, so set it before the dialog is added.
     */
    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loading_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textViewLoadingMessage.setText(loadingText);
    }

    /**
     * The dialog is added with commitAllowingStateLoss, and the response that dismisses it may
     * arrive after the activity saved its state, so it is removed the same way.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
