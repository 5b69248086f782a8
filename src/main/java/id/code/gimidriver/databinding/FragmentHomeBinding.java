/*
 * Declares the typed view fields and the command variable for fragment_home, plus static factories
 * that produce the binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_home, and every bind overload ends in ViewDataBinding.bind with that id. The
 * data binding library creates the concrete object for that layout, and the result is cast to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the views through the constructor and implements setCommand, while getCommand reads the
 * shared mCommand.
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
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.view.NonSwipeableViewPager;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutHome;

  @NonNull
  public final FrameLayout frameLayoutIncome;

  @NonNull
  public final FrameLayout frameLayoutMyAccount;

  @NonNull
  public final FrameLayout frameLayoutOrder;

  @NonNull
  public final ImageView imageViewHome;

  @NonNull
  public final ImageView imageViewIncome;

  @NonNull
  public final ImageView imageViewMyAccount;

  @NonNull
  public final ImageView imageViewOrder;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewHome;

  @NonNull
  public final TextView textViewIncome;

  @NonNull
  public final TextView textViewMyAccount;

  @NonNull
  public final TextView textViewOrder;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The parameter order must match the subclass call exactly. Many parameters share FrameLayout,
   * ImageView or TextView types, so a swap would still compile but wire the wrong views.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutHome, FrameLayout frameLayoutIncome, FrameLayout frameLayoutMyAccount,
      FrameLayout frameLayoutOrder, ImageView imageViewHome, ImageView imageViewIncome,
      ImageView imageViewMyAccount, ImageView imageViewOrder, TextView textViewBadge,
      TextView textViewHome, TextView textViewIncome, TextView textViewMyAccount,
      TextView textViewOrder, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutHome = frameLayoutHome;
    this.frameLayoutIncome = frameLayoutIncome;
    this.frameLayoutMyAccount = frameLayoutMyAccount;
    this.frameLayoutOrder = frameLayoutOrder;
    this.imageViewHome = imageViewHome;
    this.imageViewIncome = imageViewIncome;
    this.imageViewMyAccount = imageViewMyAccount;
    this.imageViewOrder = imageViewOrder;
    this.textViewBadge = textViewBadge;
    this.textViewHome = textViewHome;
    this.textViewIncome = textViewIncome;
    this.textViewMyAccount = textViewMyAccount;
    this.textViewOrder = textViewOrder;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores into mCommand, flags it dirty and requests a rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand Command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout params are applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentHomeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_home, since the lookup uses that layout id.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
