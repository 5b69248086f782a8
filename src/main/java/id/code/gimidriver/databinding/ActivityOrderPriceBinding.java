/*
 * Declares the typed view holder for the activity_order_price layout. Its constructor receives the
 * already-found app bar, deliver button, list, total-price field and toolbar, and keeps them as
 * public final fields; the command variable is kept in mCommand. The static inflate and bind
 * methods pass the activity_order_price layout id to DataBindingUtil or ViewDataBinding.bind, and
 * supply the default binding component when the caller gives none. setCommand is abstract, so
 * callers get an instance through these factories and then set the command on it.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityOrderPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnDeliverOrder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText textTotalPrice;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getCommand and written through setCommand; it is null until a command is set.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; the view arguments must already be the
   * inflated views, because no lookup happens here.
   */
  protected ActivityOrderPriceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnDeliverOrder,
      RecyclerView recyclerView, EditText textTotalPrice, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDeliverOrder = btnDeliverOrder;
    this.recyclerView = recyclerView;
    this.textTotalPrice = textTotalPrice;
    this.toolbar = toolbar;
  }

  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null; attachToRoot decides whether the inflated views are added to root.
    return DataBindingUtil.<ActivityOrderPriceBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_order_price, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOrderPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and attachToRoot false, so the returned root view is left unattached.
    return DataBindingUtil.<ActivityOrderPriceBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_order_price, null, false, bindingComponent);
  }

  public static ActivityOrderPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderPriceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the view having been inflated from activity_order_price, whose layout id
    // is passed so the matching binding is produced.
    return (ActivityOrderPriceBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_order_price);
  }
}
