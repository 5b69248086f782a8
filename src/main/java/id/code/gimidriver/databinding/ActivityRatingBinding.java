/*
 * Gives typed access to the app bar, send button and toolbar of the activity_rating layout, plus
 * one bindable ExecutableCommand variable. The inflate overloads build the layout and binding
 * through DataBindingUtil, and the bind overloads attach to an already inflated view. Overloads
 * without a component use DataBindingUtil's default one.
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
import android.widget.Button;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setCommand runs; the subclass reads it when rebinding the send button.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The views become final fields, so they stay the same instances for the binding's life.
   */
  protected ActivityRatingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBar, Button btnSend, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.btnSend = btnSend;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the command and may schedule a rebind; null is allowed.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRatingBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rating, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the returned root view still has to be added to
    // a hierarchy.
    return DataBindingUtil.<ActivityRatingBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rating, null, false, bindingComponent);
  }

  public static ActivityRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRatingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from the activity_rating layout; the base result is cast to
    // this type.
    return (ActivityRatingBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_rating);
  }
}
