/*
 * Holds typed references to the views of the withdraw password layout plus the bound command, and
 * provides inflate and bind factories for that layout. Overloads without a component argument pass
 * the library's default component on to the overloads that take one. Those overloads call
 * DataBindingUtil.inflate or ViewDataBinding.bind with activity_withdraw_password. The subclass
 * supplies the views through the protected constructor and implements setCommand.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;

public abstract class ActivityWithdrawPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintLayoutPassword;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * _localFieldCount counts observed fields, and the shown subclass passes zero.
   */
  protected ActivityWithdrawPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirm, ConstraintLayout constraintLayoutPassword,
      EditText editTextPassword, TextView textViewDesc, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.constraintLayoutPassword = constraintLayoutPassword;
    this.editTextPassword = editTextPassword;
    this.textViewDesc = textViewDesc;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can mark the command dirty and schedule a rebind whenever a command
   * is stored.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; with false, a non-null root
   * only provides layout parameters.
   */
  @NonNull
  public static ActivityWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawPasswordBinding)DataBindingUtil.<ActivityWithdrawPasswordBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_withdraw_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to the hierarchy itself.
   */
  @NonNull
  public static ActivityWithdrawPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawPasswordBinding)DataBindingUtil.<ActivityWithdrawPasswordBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_withdraw_password, null, false, bindingComponent);
  }

  public static ActivityWithdrawPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawPasswordBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_withdraw_password);
  }
}
