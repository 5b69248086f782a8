/*
 * Declares the typed views of fragment_home_tab, one ExecutableCommand variable and the static
 * factories that produce the binding. Each inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_home_tab, and each bind overload ends in ViewDataBinding.bind with the same
 * id. The result is cast to this type. Variants without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass hands the located views to the constructor and
 * implements setCommand, while getCommand only reads mCommand.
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
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final TextView textGimiPayValue;

  @NonNull
  public final TextView textOrderCancel;

  @NonNull
  public final TextView textOrderCancelValue;

  @NonNull
  public final TextView textOrderFinish;

  @NonNull
  public final TextView textOrderFinishValue;

  @NonNull
  public final TextView textOrderIn;

  @NonNull
  public final TextView textOrderInValue;

  @NonNull
  public final TextView textOrderTake;

  @NonNull
  public final TextView textOrderTakeValue;

  @NonNull
  public final TextView textPointValue;

  @NonNull
  public final NestedScrollView viewContainer;

  @NonNull
  public final LinearLayout viewGimiPay;

  @NonNull
  public final LinearLayout viewGimiPoint;

  @NonNull
  public final LinearLayout viewParent;

  @NonNull
  public final TextView viewReviewEmpty;

  @NonNull
  public final TextView viewReviewShowAll;

  @NonNull
  public final RelativeLayout viewStatus;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Parameters follow alphabetical field order, from recyclerView to viewStatus. A subclass must
   * pass each view at its matching position, because many parameters share the TextView or
   * LinearLayout types and the compiler would not catch a mix-up.
   */
  protected FragmentHomeTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, SwitchCompat switchStatus,
      TextView textGimiPayValue, TextView textOrderCancel, TextView textOrderCancelValue,
      TextView textOrderFinish, TextView textOrderFinishValue, TextView textOrderIn,
      TextView textOrderInValue, TextView textOrderTake, TextView textOrderTakeValue,
      TextView textPointValue, NestedScrollView viewContainer, LinearLayout viewGimiPay,
      LinearLayout viewGimiPoint, LinearLayout viewParent, TextView viewReviewEmpty,
      TextView viewReviewShowAll, RelativeLayout viewStatus) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchStatus = switchStatus;
    this.textGimiPayValue = textGimiPayValue;
    this.textOrderCancel = textOrderCancel;
    this.textOrderCancelValue = textOrderCancelValue;
    this.textOrderFinish = textOrderFinish;
    this.textOrderFinishValue = textOrderFinishValue;
    this.textOrderIn = textOrderIn;
    this.textOrderInValue = textOrderInValue;
    this.textOrderTake = textOrderTake;
    this.textOrderTakeValue = textOrderTakeValue;
    this.textPointValue = textPointValue;
    this.viewContainer = viewContainer;
    this.viewGimiPay = viewGimiPay;
    this.viewGimiPoint = viewGimiPoint;
    this.viewParent = viewParent;
    this.viewReviewEmpty = viewReviewEmpty;
    this.viewReviewShowAll = viewReviewShowAll;
    this.viewStatus = viewStatus;
  }

  /**
   * Left to the subclass, which is expected to store the value in mCommand and schedule a rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand Command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate path shares the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the library returning the binding class it registers for
    // fragment_home_tab.
    return (FragmentHomeTabBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with attachToRoot false means no parent layout params apply; the caller adds the
    // view itself.
    return (FragmentHomeTabBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_tab, null, false, component);
  }

  public static FragmentHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_home_tab, looked up by that layout id.
   */
  public static FragmentHomeTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentHomeTabBinding)bind(component, view, R.layout.fragment_home_tab);
  }
}
