/*
 * Gives typed access to the app bar, recycler view, swipe-refresh container and toolbar of the
 * activity_review_list layout, plus one bindable ExecutableCommand. The inflate overloads build
 * the layout and binding through DataBindingUtil, and the bind overloads attach to an inflated
 * view. DataBindingUtil's default component is used when none is passed, and subclasses implement
 * setCommand.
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
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityReviewListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until set through setCommand; getCommand returns it unchanged.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Views are stored once as final fields; localFieldCount is passed on to the base class.
   */
  protected ActivityReviewListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppBarLayout appBar, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Implementations choose whether a new command triggers a rebind; null is accepted.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityReviewListBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_review_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and attachToRoot false, so the root view is returned detached from any
    // hierarchy.
    return DataBindingUtil.<ActivityReviewListBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_review_list, null, false, bindingComponent);
  }

  public static ActivityReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReviewListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to come from the activity_review_list layout; the base result is cast
    // to this type.
    return (ActivityReviewListBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_review_list);
  }
}
