/*
 * Gives typed access to the app bar, barcode image, two text views and toolbar of the
 * activity_receive layout, along with a bindable ExecutableCommand. The inflate overloads build
 * the layout and binding through DataBindingUtil, and the bind overloads wrap an already inflated
 * view. DataBindingUtil's default component is used when none is given, and subclasses implement
 * setCommand.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityReceiveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewBarcode;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setCommand stores a value; getCommand returns it as is.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Each view argument becomes a final field, so callers see the same instances for the binding's
   * life.
   */
  protected ActivityReceiveBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBarLayout, ImageView imageViewBarcode,
      TextView textViewDesc, TextView textViewId, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageViewBarcode = imageViewBarcode;
    this.textViewDesc = textViewDesc;
    this.textViewId = textViewId;
    this.toolbar = toolbar;
  }

  /**
   * Implementations decide whether storing the command triggers a rebind; null is accepted.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityReceiveBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_receive, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent and without attaching, so the caller places the binding's root
    // view itself.
    return DataBindingUtil.<ActivityReceiveBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_receive, null, false, bindingComponent);
  }

  public static ActivityReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReceiveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view from the activity_receive layout and casts the base result to this type.
    return (ActivityReceiveBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_receive);
  }
}
