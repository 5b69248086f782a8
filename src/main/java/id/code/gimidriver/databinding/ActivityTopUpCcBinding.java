package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Binding for R.layout.activity_top_up_cc. Each view with an id is exposed as a final field, set
 * once in the constructor. The only variable is the command that receives clicks.
 */
public abstract class ActivityTopUpCcBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPay;

  @NonNull
  public final EditText editTextTotalTopUp;

  @NonNull
  public final FrameLayout frameLayoutTotalTopUp;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContainer;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewMinTopUpValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDividerTotalTopUp;

  /**
   * Read by getCommand and written only through setCommand, which also schedules a rebind. It
   * stays null until a command is set.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityTopUpCcBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonPay, EditText editTextTotalTopUp,
      FrameLayout frameLayoutTotalTopUp, LinearLayout linearLayoutContent,
      SwipeRefreshLayout swipeRefreshLayoutContainer, TextView textViewLink,
      TextView textViewMinTopUpValue, Toolbar toolbar, View viewDividerTotalTopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPay = buttonPay;
    this.editTextTotalTopUp = editTextTotalTopUp;
    this.frameLayoutTotalTopUp = frameLayoutTotalTopUp;
    this.linearLayoutContent = linearLayoutContent;
    this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
    this.textViewLink = textViewLink;
    this.textViewMinTopUpValue = textViewMinTopUpValue;
    this.toolbar = toolbar;
    this.viewDividerTotalTopUp = viewDividerTotalTopUp;
  }

  /**
   * Null is accepted. In the implementation, a null command clears the click listeners on the next
   * rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityTopUpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopUpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTopUpCcBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_cc, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityTopUpCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopUpCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTopUpCcBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_cc, null, false, component);
  }

  /**
   * The view must be the root of an activity_top_up_cc layout, since that layout id is what is
   * passed to bind.
   */
  public static ActivityTopUpCcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopUpCcBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTopUpCcBinding)bind(component, view, R.layout.activity_top_up_cc);
  }
}
