/*
 * Declares the typed view holder for the activity_point layout. Its constructor stores the app
 * bar, the title and value text views, the tab layout, the view pager and the toolbar as public
 * final fields. A command variable is declared in mCommand and exposed through getCommand, while
 * the subclass supplies setCommand. The static inflate and bind methods pass the activity_point
 * layout id to DataBindingUtil or ViewDataBinding.bind, falling back to the default binding
 * component.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityPointBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayoutVoucher;

  @NonNull
  public final TextView textViewMyPointTitle;

  @NonNull
  public final TextView textViewMyPointValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerVoucher;

  /**
   * Null until setCommand stores a value; this class only reads it back through getCommand.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Expects views that have already been found and cast; the constructor only assigns them.
   */
  protected ActivityPointBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TabLayout tabLayoutVoucher,
      TextView textViewMyPointTitle, TextView textViewMyPointValue, Toolbar toolbar,
      ViewPager viewPagerVoucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.tabLayoutVoucher = tabLayoutVoucher;
    this.textViewMyPointTitle = textViewMyPointTitle;
    this.textViewMyPointValue = textViewMyPointValue;
    this.toolbar = toolbar;
    this.viewPagerVoucher = viewPagerVoucher;
  }

  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root is accepted; attachToRoot controls whether the inflated views join root.
    return DataBindingUtil.<ActivityPointBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_point, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the result has no parent.
    return DataBindingUtil.<ActivityPointBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_point, null, false, bindingComponent);
  }

  public static ActivityPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPointBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_point, whose layout id is supplied
    // here.
    return (ActivityPointBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_point);
  }
}
