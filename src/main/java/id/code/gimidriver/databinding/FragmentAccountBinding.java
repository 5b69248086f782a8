/*
 * Holds typed references to the views of the account fragment layout (logout button, swipe-refresh
 * container, profile text fields and tappable rows), together with a bindable command of the
 * id.code.gimidriver.component ExecutableCommand type. The inflate overloads without a component
 * argument fall through to the ones that take one, passing the library's default component. Those
 * overloads call DataBindingUtil.inflate with fragment_account, while bind wraps a view that is
 * already inflated. A subclass fills the view fields through the protected constructor and
 * implements setCommand, and this class only reads mCommand in getCommand.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView textCity;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProvince;

  @NonNull
  public final TextView textTelephone;

  @NonNull
  public final TextView textViewKotakPesanTitle;

  @NonNull
  public final TextView textViewKotakPesanValue;

  @NonNull
  public final RelativeLayout viewChangeEmail;

  @NonNull
  public final FrameLayout viewChangePassword;

  @NonNull
  public final NestedScrollView viewContainer;

  @NonNull
  public final FrameLayout viewHelp;

  @NonNull
  public final RelativeLayout viewInbox;

  @NonNull
  public final FrameLayout viewKebijakan;

  @NonNull
  public final FrameLayout viewSkemaPoint;

  @NonNull
  public final FrameLayout viewSyaratLayanan;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Takes every view already resolved by the caller; the fields are final, so each reference stays
   * fixed for the life of the binding.
   */
  protected FragmentAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnLogout, SwipeRefreshLayout swipeRefreshLayout,
      TextView textAppVersion, TextView textCity, TextView textEmail, TextView textName,
      TextView textProvince, TextView textTelephone, TextView textViewKotakPesanTitle,
      TextView textViewKotakPesanValue, RelativeLayout viewChangeEmail,
      FrameLayout viewChangePassword, NestedScrollView viewContainer, FrameLayout viewHelp,
      RelativeLayout viewInbox, FrameLayout viewKebijakan, FrameLayout viewSkemaPoint,
      FrameLayout viewSyaratLayanan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textAppVersion = textAppVersion;
    this.textCity = textCity;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textProvince = textProvince;
    this.textTelephone = textTelephone;
    this.textViewKotakPesanTitle = textViewKotakPesanTitle;
    this.textViewKotakPesanValue = textViewKotakPesanValue;
    this.viewChangeEmail = viewChangeEmail;
    this.viewChangePassword = viewChangePassword;
    this.viewContainer = viewContainer;
    this.viewHelp = viewHelp;
    this.viewInbox = viewInbox;
    this.viewKebijakan = viewKebijakan;
    this.viewSkemaPoint = viewSkemaPoint;
    this.viewSyaratLayanan = viewSyaratLayanan;
  }

  /**
   * Left to the subclass; this class reads mCommand but never assigns it.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the view
   * is not added to it, which suits a container that attaches the view itself.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountBinding)DataBindingUtil.<FragmentAccountBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached inflation with no parent, so no layout parameters from a container are applied.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountBinding)DataBindingUtil.<FragmentAccountBinding>inflate(inflater, id.code.gimidriver.R.layout.fragment_account, null, false, bindingComponent);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentAccountBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.fragment_account);
  }
}
