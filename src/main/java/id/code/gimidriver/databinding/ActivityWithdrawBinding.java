/*
 * Declares the typed view references and the bindable command variable for the activity_withdraw
 * layout, plus static factories that inflate or bind that layout through DataBindingUtil. The
 * constructor stores the views the subclass resolved, positionally, so they must arrive in exactly
 * its parameter order. Callers change the command through setCommand, which the subclass
 * implements to schedule a rebind. getCommand returns whatever was last stored, possibly null.
 * Overloads without a DataBindingComponent substitute the default component and delegate to the
 * ones that take it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editTextJumlahPenarikan;

  @NonNull
  public final FrameLayout frameLayoutJumlahPenarikan;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContainer;

  @NonNull
  public final TextView textViewAkunBank;

  @NonNull
  public final TextView textViewCatatan;

  @NonNull
  public final TextView textViewEditAkunBank;

  @NonNull
  public final TextView textViewJumlahPenarikan;

  @NonNull
  public final TextView textViewMinWithdrawTitle;

  @NonNull
  public final TextView textViewMinWithdrawValue;

  @NonNull
  public final TextView textViewMyBalanceTitle;

  @NonNull
  public final TextView textViewMyBalanceValue;

  @NonNull
  public final TextView textViewNamaBankTitle;

  @NonNull
  public final TextView textViewNamaBankValue;

  @NonNull
  public final TextView textViewNamaPemegangRekeningTitle;

  @NonNull
  public final TextView textViewNamaPemegangRekeningValue;

  @NonNull
  public final TextView textViewNoRekeningTitle;

  @NonNull
  public final TextView textViewNoRekeningValue;

  @NonNull
  public final TextView textViewSyaratKetentuan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDividerAkunBank;

  @NonNull
  public final View viewDividerJumlahPenarikan;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass tracks;
   * ActivityWithdrawBindingImpl passes 0.
   */
  protected ActivityWithdrawBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button buttonSend, EditText editTextJumlahPenarikan,
      FrameLayout frameLayoutJumlahPenarikan, LinearLayout linearLayoutContent,
      SwipeRefreshLayout swipeRefreshLayoutContainer, TextView textViewAkunBank,
      TextView textViewCatatan, TextView textViewEditAkunBank, TextView textViewJumlahPenarikan,
      TextView textViewMinWithdrawTitle, TextView textViewMinWithdrawValue,
      TextView textViewMyBalanceTitle, TextView textViewMyBalanceValue,
      TextView textViewNamaBankTitle, TextView textViewNamaBankValue,
      TextView textViewNamaPemegangRekeningTitle, TextView textViewNamaPemegangRekeningValue,
      TextView textViewNoRekeningTitle, TextView textViewNoRekeningValue,
      TextView textViewSyaratKetentuan, Toolbar toolbar, View viewDividerAkunBank,
      View viewDividerJumlahPenarikan) {
    // The parent constructor runs first, so every view field is still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonSend = buttonSend;
    this.editTextJumlahPenarikan = editTextJumlahPenarikan;
    this.frameLayoutJumlahPenarikan = frameLayoutJumlahPenarikan;
    this.linearLayoutContent = linearLayoutContent;
    this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
    this.textViewAkunBank = textViewAkunBank;
    this.textViewCatatan = textViewCatatan;
    this.textViewEditAkunBank = textViewEditAkunBank;
    this.textViewJumlahPenarikan = textViewJumlahPenarikan;
    this.textViewMinWithdrawTitle = textViewMinWithdrawTitle;
    this.textViewMinWithdrawValue = textViewMinWithdrawValue;
    this.textViewMyBalanceTitle = textViewMyBalanceTitle;
    this.textViewMyBalanceValue = textViewMyBalanceValue;
    this.textViewNamaBankTitle = textViewNamaBankTitle;
    this.textViewNamaBankValue = textViewNamaBankValue;
    this.textViewNamaPemegangRekeningTitle = textViewNamaPemegangRekeningTitle;
    this.textViewNamaPemegangRekeningValue = textViewNamaPemegangRekeningValue;
    this.textViewNoRekeningTitle = textViewNoRekeningTitle;
    this.textViewNoRekeningValue = textViewNoRekeningValue;
    this.textViewSyaratKetentuan = textViewSyaratKetentuan;
    this.toolbar = toolbar;
    this.viewDividerAkunBank = viewDividerAkunBank;
    this.viewDividerJumlahPenarikan = viewDividerJumlahPenarikan;
  }

  @Nullable
  public ExecutableCommand getCommand() {
    // Returns the stored command without triggering a bind. If a rebind is still pending, the
    // value may not yet be reflected in the views' listeners.
    return mCommand;
  }

  /**
   * ActivityWithdrawBindingImpl implements this by storing the value, setting a dirty bit and
   * requesting a rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil; the four-argument overload takes an
    // explicit component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds only when DataBindingUtil yields a binding of this type for
    // activity_withdraw; otherwise it throws ClassCastException.
    return (ActivityWithdrawBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_withdraw, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (ActivityWithdrawBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_withdraw, null, false, bindingComponent);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated; it must be the root of activity_withdraw for the cast
    // to hold.
    return (ActivityWithdrawBinding)bind(bindingComponent, view, R.layout.activity_withdraw);
  }
}
