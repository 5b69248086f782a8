/*
 * Exposes the income-detail screen's views as typed final fields and carries one bindable command.
 * Static factories either inflate R.layout.activity_income_detail or attach to a view that was
 * already inflated. Each factory ends in DataBindingUtil or ViewDataBinding.bind, which creates
 * the concrete subclass and hands its views to the protected constructor. Callers then use the
 * fields directly and set the command through the abstract setter. The forms without a component
 * argument differ only in using the default binding component.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityIncomeDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView imgModule;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textGrandTotal;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textPotonganGimi;

  @NonNull
  public final TextView textSettlementStatus;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTotalOngkosKirim;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView viewContainer;

  /**
   * Holds whatever setCommand last stored and stays null until then. It is marked bindable so it
   * can act as a binding variable, and getCommand returns it unchanged.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Only the concrete subclass calls this, and it must pass views in exactly this parameter order.
   * Swapping two arguments of the same type, such as two of the TextViews, would wire the wrong
   * view to a field without any error.
   */
  protected ActivityIncomeDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView imgModule,
      SwipeRefreshLayout swipeRefreshLayout, TextView textDate, TextView textGrandTotal,
      TextView textOrderNo, TextView textPotonganGimi, TextView textSettlementStatus,
      TextView textTips, TextView textTotalOngkosKirim, Toolbar toolbar, ScrollView viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgModule = imgModule;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textDate = textDate;
    this.textGrandTotal = textGrandTotal;
    this.textOrderNo = textOrderNo;
    this.textPotonganGimi = textPotonganGimi;
    this.textSettlementStatus = textSettlementStatus;
    this.textTips = textTips;
    this.textTotalOngkosKirim = textTotalOngkosKirim;
    this.toolbar = toolbar;
    this.viewContainer = viewContainer;
  }

  /**
   * The subclass supplies this setter, so whether setting the value also triggers a rebind is
   * decided there.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast targets this abstract type, although the object created is the concrete subclass
    // for this layout.
    return (ActivityIncomeDetailBinding)DataBindingUtil.<ActivityIncomeDetailBinding>inflate(inflater, R.layout.activity_income_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ActivityIncomeDetailBinding)DataBindingUtil.<ActivityIncomeDetailBinding>inflate(inflater, R.layout.activity_income_detail, null, false, bindingComponent);
  }

  public static ActivityIncomeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIncomeDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_income_detail instead of inflating a
    // new hierarchy.
    return (ActivityIncomeDetailBinding)bind(bindingComponent, view, R.layout.activity_income_detail);
  }
}
