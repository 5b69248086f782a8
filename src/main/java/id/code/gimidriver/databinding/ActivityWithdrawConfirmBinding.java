/*
 * Holds typed references to the views of the withdraw confirmation layout, together with the bound
 * command, and offers factories that either inflate that layout or attach to a view already
 * inflated from it. Each inflate or bind overload without a component argument forwards to the
 * overload that takes one, passing the library's default component. That overload hands the
 * activity_withdraw_confirm resource to DataBindingUtil or ViewDataBinding.bind. The concrete
 * subclass fills the view fields through the protected constructor and implements setCommand, and
 * callers read the command back through getCommand.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;

public abstract class ActivityWithdrawConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final ConstraintLayout constraintLayoutCode;

  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewResend;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerTime;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Receives views the caller has already located in the inflated tree; _localFieldCount is the
   * number of observed fields, which the shown subclass passes as zero.
   */
  protected ActivityWithdrawConfirmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button buttonConfirm,
      ConstraintLayout constraintLayoutCode, EditText editTextCode, TextView textViewDesc,
      TextView textViewResend, TextView textViewTime, TextView textViewTitle, Toolbar toolbar,
      View viewDivider, View viewDividerTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonConfirm = buttonConfirm;
    this.constraintLayoutCode = constraintLayoutCode;
    this.editTextCode = editTextCode;
    this.textViewDesc = textViewDesc;
    this.textViewResend = textViewResend;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewDividerTime = viewDividerTime;
  }

  /**
   * Abstract so that storing the command can also mark it dirty and schedule a rebind; assigning
   * mCommand directly would skip both steps.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the
   * inflated view is not added to it.
   */
  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawConfirmBinding)DataBindingUtil.<ActivityWithdrawConfirmBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_withdraw_confirm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawConfirmBinding)DataBindingUtil.<ActivityWithdrawConfirmBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_withdraw_confirm, null, false, bindingComponent);
  }

  public static ActivityWithdrawConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawConfirmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityWithdrawConfirmBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_withdraw_confirm);
  }
}
