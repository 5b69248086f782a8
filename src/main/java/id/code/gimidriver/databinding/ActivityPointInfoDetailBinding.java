/*
 * Declares the abstract binding for the point info detail screen. The constructor stores the
 * description text view and the toolbar. The static inflate and bind overloads create a binding
 * for activity_point_info_detail, or attach one to an existing view, through DataBindingUtil, and
 * pass the default component when the caller gives none. A PointInfoModel is held through an
 * abstract setter and the getter below.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.code.gimidriver.model.point.PointInfoModel;

/**
 * Typed holder for the views of activity_point_info_detail. toolbar and textViewDesc are final and
 * set once; the screen fills both from Java.
 */
public abstract class ActivityPointInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only through setPointInfo in the subclass. No view reads it, so it is only kept for
   * getPointInfo.
   */
  @Bindable
  protected PointInfoModel mPointInfo;

  /**
   * Receives the two views from the subclass after the layout is mapped. localFieldCount goes
   * straight to ViewDataBinding and sizes its table of observed fields.
   */
  protected ActivityPointInfoDetailBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView textViewDesc, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.textViewDesc = textViewDesc;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses decide whether a new model marks anything dirty. Here only the field and its getter
   * exist.
   */
  public abstract void setPointInfo(@Nullable PointInfoModel pointInfo);

  @Nullable
  public PointInfoModel getPointInfo() {
    // Returns null until a model has been set.
    return mPointInfo;
  }

  @NonNull
  public static ActivityPointInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated layout to root. False only borrows root's layout params.
    return DataBindingUtil.<ActivityPointInfoDetailBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_point_info_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPointInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPointInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return DataBindingUtil.<ActivityPointInfoDetailBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_point_info_detail, null, false, bindingComponent);
  }

  public static ActivityPointInfoDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPointInfoDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_point_info_detail, or the result is not this type.
    return (ActivityPointInfoDetailBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_point_info_detail);
  }
}
