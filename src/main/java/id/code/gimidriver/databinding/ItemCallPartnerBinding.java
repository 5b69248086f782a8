/*
 * Declares the views of the item_call_partner layout, an ImageView, a RelativeLayout container and
 * a TextView, plus one bindable ExecutableCommand whose setter a subclass implements. The static
 * inflate and bind overloads all pass through DataBindingUtil with R.layout.item_call_partner,
 * using the default component when none is given.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ItemCallPartnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCall;
  @NonNull
  public final RelativeLayout relativeLayoutContainer;
  @NonNull
  public final TextView textViewName;
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The subclass locates and casts the views and passes them in. _localFieldCount tells the base
   * class how many observable objects it may register.
   */
  protected ItemCallPartnerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewCall, RelativeLayout relativeLayoutContainer,
      TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCall = imageViewCall;
    this.relativeLayoutContainer = relativeLayoutContainer;
    this.textViewName = textViewName;
  }

  /**
   * Left abstract so the subclass can set its dirty bit and request a rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand Command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ItemCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root supplies layout parameters for the inflated view, and the view is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<ItemCallPartnerBinding>inflate(inflater, R.layout.item_call_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCallPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCallPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view is neither attached nor given layout parameters from a container.
    return DataBindingUtil.<ItemCallPartnerBinding>inflate(inflater, R.layout.item_call_partner, null, false, component);
  }

  public static ItemCallPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCallPartnerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_call_partner, looking up the binding class by that
    // layout id.
    return (ItemCallPartnerBinding)bind(component, view, R.layout.item_call_partner);
  }
}
