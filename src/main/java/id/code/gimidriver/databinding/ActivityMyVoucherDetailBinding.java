/*
 * Declares the typed binding for the voucher detail layout: public final fields for thirteen of
 * its views, plus two bindable variables, a point transaction and a command. Static inflate and
 * bind factories resolve the layout through DataBindingUtil and cast the result to this type. The
 * setters are abstract; ActivityMyVoucherDetailBindingImpl implements them to mark dirty bits and
 * schedule a rebind. The getters return the stored fields.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.model.point.PointTransactionModel;

/**
 * Holders obtain view references from these final fields instead of looking them up by id.
 */
public abstract class ActivityMyVoucherDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout frameLayoutHowToView;

  @NonNull
  public final FrameLayout frameLayoutTermView;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewHowTo;

  @NonNull
  public final TextView textViewHowToView;

  @NonNull
  public final TextView textViewTerm;

  @NonNull
  public final TextView textViewTermView;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by the binding pass to fill the title, status and description text views.
   */
  @Bindable
  protected PointTransactionModel mPointTransaction;

  /**
   * Receives clicks from the views the concrete binding wires to it.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  protected ActivityMyVoucherDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayoutHowToView,
      FrameLayout frameLayoutTermView, ImageView imageViewPhoto, TextView textViewDesc,
      TextView textViewHowTo, TextView textViewHowToView, TextView textViewTerm,
      TextView textViewTermView, TextView textViewTime, TextView textViewTitle, Toolbar toolbar) {
    // _localFieldCount tells the parent how many observable slots to reserve; the concrete binding
    // passes 1, for the point transaction.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.frameLayoutHowToView = frameLayoutHowToView;
    this.frameLayoutTermView = frameLayoutTermView;
    this.imageViewPhoto = imageViewPhoto;
    this.textViewDesc = textViewDesc;
    this.textViewHowTo = textViewHowTo;
    this.textViewHowToView = textViewHowToView;
    this.textViewTerm = textViewTerm;
    this.textViewTermView = textViewTermView;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.toolbar = toolbar;
  }

  @Nullable
  public PointTransactionModel getPointTransaction() {
    return mPointTransaction;
  }

  public abstract void setPointTransaction(@Nullable PointTransactionModel pointTransaction);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  public abstract void setCommand(@Nullable ExecutableCommand command);

  @NonNull
  public static ActivityMyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails if the layout resolves to a binding of another type.
    return (ActivityMyVoucherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_voucher_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivityMyVoucherDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_voucher_detail, null, false, bindingComponent);
  }

  public static ActivityMyVoucherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyVoucherDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view hierarchy that was inflated from this layout.
    return (ActivityMyVoucherDetailBinding)bind(bindingComponent, view, R.layout.activity_my_voucher_detail);
  }
}
