/*
 * Shows a two-button confirmation dialog with a title, a message and caller-supplied labels for a
 * red and a green button. The caller sets the texts and the listener on the instance before
 * showing it. onCreateView strips the window's background and title and inflates a data-bound
 * layout that sends clicks back to onCommandExecuted. onViewCreated then copies the stored texts
 * into the views. Each click is passed to the listener as a red or green event.
 */
package id.code.gimidriver.activity.gimipay.dialog;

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
import id.code.gimidriver.databinding.FragmentConfirmDialogBinding;

public class ConfirmDialogFragment extends DialogFragment implements ExecutableCommand {

  private FragmentConfirmDialogBinding binding;
  /**
   * The texts are kept in plain fields, not in the arguments bundle. They must be set before the
   * view is created, and they are gone if the system recreates the fragment.
   */
  private String title;
  private String message;
  private String redText;
  private String greenText;

  public interface OnConfirmClickListener {
    void onRedClick();
    void onGreenClick();
  }

  private OnConfirmClickListener onConfirmClickListener;

  public void setConfirm2Text(String title, String message, String redText, String greenText) {
    this.title = title;
    this.message = message;
    this.redText = redText;
    this.greenText = greenText;
  }

  public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
    this.onConfirmClickListener = onConfirmClickListener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The window is styled here because a window accepts requestFeature only before its content is
    // set, and a dialog fragment sets that content after onCreateView returns. The transparent
    // background lets the layout's own shape show instead of the default dialog frame.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
    // attachToRoot is false because the dialog fragment attaches the returned root itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_dialog, container, false);
    // Clicks bound in the layout call onCommandExecuted on this fragment.
    binding.setCommand(this);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This runs after onCreateView, so the binding is already set.
    binding.textTitle.setText(title);
    binding.textMessage.setText(message);
    binding.btnNo.setText(redText);
    binding.btnYes.setText(greenText);
  }

  @Override
  public void onCommandExecuted(View view) {
    // Red maps to btnNo and green to btnYes. Any other view routed here is ignored.
    // A dialog that the system recreated has lost its listener: its buttons do nothing.
    if (onConfirmClickListener == null) {
      return;
    }
    switch (view.getId()){
      case R.id.btnNo:
        onConfirmClickListener.onRedClick();
        break;
      case R.id.btnYes:
        onConfirmClickListener.onGreenClick();
        break;
      default:
        break;
    }
  }
}
