/*
 * Gives typed handles to the views of the activity_rate_partner_wet_market layout, plus one
 * bindable ExecutableCommand variable. The static inflate overloads build the layout and its
 * binding through DataBindingUtil. The bind overloads attach a binding to a view that is already
 * inflated. Each overload given no component passes DataBindingUtil's default one. Subclasses
 * supply the views through the protected constructor and decide in setCommand how the command
 * reaches them.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityRatePartnerWetMarketBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final NestedScrollView nestedScrollViewContent;

  @NonNull
  public final RecyclerView recyclerViewRatePartnerWetMarket;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContainer;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getCommand and by the subclass when it rebinds. It stays null until setCommand stores
   * a value.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Each view argument is kept as a final field, so the binding holds the same view instances for
   * its whole life. localFieldCount is passed on to the base class unchanged.
   */
  protected ActivityRatePartnerWetMarketBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button buttonSend, NestedScrollView nestedScrollViewContent,
      RecyclerView recyclerViewRatePartnerWetMarket,
      SwipeRefreshLayout swipeRefreshLayoutContainer, TextView textViewTime, TextView textViewTitle,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.buttonSend = buttonSend;
    this.nestedScrollViewContent = nestedScrollViewContent;
    this.recyclerViewRatePartnerWetMarket = recyclerViewRatePartnerWetMarket;
    this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the command and decide whether the views are rebound; null is accepted.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRatePartnerWetMarketBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rate_partner_wet_market, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the binding's root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityRatePartnerWetMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRatePartnerWetMarketBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rate_partner_wet_market, null, false, bindingComponent);
  }

  public static ActivityRatePartnerWetMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to belong to the activity_rate_partner_wet_market layout, and the base
   * bind result is cast to this type.
   */
  public static ActivityRatePartnerWetMarketBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityRatePartnerWetMarketBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_rate_partner_wet_market);
  }
}
