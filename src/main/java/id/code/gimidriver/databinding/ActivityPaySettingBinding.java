/*
 * Declares the typed view holder for the activity_pay_setting layout. Its constructor takes the
 * app bar, the two clickable rows with their text and right-hand icons, and the toolbar, and
 * stores each one in a public final field. The command variable is kept in mCommand, read through
 * getCommand and written by the subclass's setCommand. The static inflate and bind methods pass
 * the activity_pay_setting layout id to DataBindingUtil or ViewDataBinding.bind, and use the
 * default binding component when the caller gives none.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityPaySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageViewAkunBankRight;

  @NonNull
  public final ImageView imageViewVerifikasiAkunRight;

  @NonNull
  public final RelativeLayout relativeLayoutAkunBank;

  @NonNull
  public final RelativeLayout relativeLayoutVerifikasiAkun;

  @NonNull
  public final TextView textViewAkunBank;

  @NonNull
  public final TextView textViewVerifikasiAkun;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setCommand runs; the concrete binding uses it to drive the rows' click handling.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The views must already be found and cast by the caller. The argument order is fixed, and it
   * differs from the order of slots in the bindings array.
   */
  protected ActivityPaySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ImageView imageViewAkunBankRight,
      ImageView imageViewVerifikasiAkunRight, RelativeLayout relativeLayoutAkunBank,
      RelativeLayout relativeLayoutVerifikasiAkun, TextView textViewAkunBank,
      TextView textViewVerifikasiAkun, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imageViewAkunBankRight = imageViewAkunBankRight;
    this.imageViewVerifikasiAkunRight = imageViewVerifikasiAkunRight;
    this.relativeLayoutAkunBank = relativeLayoutAkunBank;
    this.relativeLayoutVerifikasiAkun = relativeLayoutVerifikasiAkun;
    this.textViewAkunBank = textViewAkunBank;
    this.textViewVerifikasiAkun = textViewVerifikasiAkun;
    this.toolbar = toolbar;
  }

  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root may be null; when attachToRoot is true the inflated views are added to root.
    return DataBindingUtil.<ActivityPaySettingBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_pay_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is left
    // unattached.
    return DataBindingUtil.<ActivityPaySettingBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_pay_setting, null, false, bindingComponent);
  }

  public static ActivityPaySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from activity_pay_setting, whose layout id is passed
    // here.
    return (ActivityPaySettingBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_pay_setting);
  }
}
