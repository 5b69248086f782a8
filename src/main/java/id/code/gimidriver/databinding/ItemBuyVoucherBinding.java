/*
 * Declares the views and variables of the item_buy_voucher layout: nine views as final fields,
 * plus a PointModel and an ExecutableCommand as bindable variables whose setters a subclass
 * implements. All the static inflate and bind overloads pass through DataBindingUtil with
 * R.layout.item_buy_voucher, using the default component when none is given. Callers therefore get
 * the concrete subclass without naming it.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointModel;

public abstract class ItemBuyVoucherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutBuy;
  @NonNull
  public final ImageView imageViewBackground;
  @NonNull
  public final LinearLayout linearLayoutBuy;
  @NonNull
  public final LinearLayout linearLayoutDesc;
  @NonNull
  public final RelativeLayout relativeLayoutContainer;
  @NonNull
  public final TextView textViewBuy;
  @NonNull
  public final TextView textViewContent;
  @NonNull
  public final TextView textViewPoint;
  @NonNull
  public final TextView textViewTitle;
  @Bindable
  protected PointModel mPoint;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The subclass locates the views and passes them in already cast. _localFieldCount tells the
   * base class how many observable objects it may register.
   */
  protected ItemBuyVoucherBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayoutBuy, ImageView imageViewBackground,
      LinearLayout linearLayoutBuy, LinearLayout linearLayoutDesc,
      RelativeLayout relativeLayoutContainer, TextView textViewBuy, TextView textViewContent,
      TextView textViewPoint, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutBuy = frameLayoutBuy;
    this.imageViewBackground = imageViewBackground;
    this.linearLayoutBuy = linearLayoutBuy;
    this.linearLayoutDesc = linearLayoutDesc;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewBuy = textViewBuy;
    this.textViewContent = textViewContent;
    this.textViewPoint = textViewPoint;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Left abstract so the subclass can start observing the new model and set its own dirty bits
   * before requesting a rebind.
   */
  public abstract void setPoint(@Nullable PointModel Point);

  @Nullable
  public PointModel getPoint() {
    return mPoint;
  }

  public abstract void setCommand(@Nullable ExecutableCommand Command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ItemBuyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component use the default component, so every overload ends in the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root supplies layout parameters for the inflated view, and the view is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<ItemBuyVoucherBinding>inflate(inflater, R.layout.item_buy_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBuyVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated view is neither attached nor given layout parameters from a
    // container.
    return DataBindingUtil.<ItemBuyVoucherBinding>inflate(inflater, R.layout.item_buy_voucher, null, false, component);
  }

  public static ItemBuyVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBuyVoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_buy_voucher, looking up the binding class by that
    // layout id.
    return (ItemBuyVoucherBinding)bind(component, view, R.layout.item_buy_voucher);
  }
}
