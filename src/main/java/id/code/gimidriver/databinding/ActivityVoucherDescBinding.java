/*
 * Holds typed references to the app bar, toolbar and description text view of the
 * activity_voucher_desc layout. It also offers static factories that inflate or bind that layout
 * through DataBindingUtil. Overloads without a DataBindingComponent fill in the default component
 * and delegate to the ones that take it. ActivityVoucherDescBindingImpl supplies the views from
 * its constructor.
 */
package id.code.gimidriver.databinding;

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
import android.widget.TextView;

import id.code.gimidriver.R;

public abstract class ActivityVoucherDescBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityVoucherDescBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView textViewDesc, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.textViewDesc = textViewDesc;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityVoucherDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoucherDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil producing a binding of this type for
    // activity_voucher_desc; any other result fails with a ClassCastException.
    return (ActivityVoucherDescBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_voucher_desc, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVoucherDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoucherDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false, so the inflated view stays detached and no parent's layout
    // params are applied.
    return (ActivityVoucherDescBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_voucher_desc, null, false, bindingComponent);
  }

  public static ActivityVoucherDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoucherDescBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view instead of inflating one; the view must come from
    // activity_voucher_desc for the cast to succeed.
    return (ActivityVoucherDescBinding)bind(bindingComponent, view, R.layout.activity_voucher_desc);
  }
}
