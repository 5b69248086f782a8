/*
 * Exposes the info-detail screen's app bar, toolbar, progress bar, refresh layout and WebView as
 * typed final fields, together with one bindable command. That command's type comes from
 * id.code.commons.android rather than from the app's own component package. Static inflate and
 * bind factories create or attach the concrete subclass for R.layout.activity_info_detail through
 * DataBindingUtil. The forms without a component argument use the default component.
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
import android.webkit.WebView;
import android.widget.ProgressBar;

import id.code.commons.android.ExecutableCommand;
import id.code.gimidriver.R;

public abstract class ActivityInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Null until setCommand is called; getCommand returns whatever was last stored.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The subclass must pass views in exactly this order. progressBar comes second here even though
   * it takes the last slot in the implementation's numbering.
   */
  protected ActivityInfoDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ProgressBar progressBar,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_info_detail under the given parent, attaching the result only when
    // attachToRoot is true.
    return (ActivityInfoDetailBinding)DataBindingUtil.<ActivityInfoDetailBinding>inflate(inflater, R.layout.activity_info_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return (ActivityInfoDetailBinding)DataBindingUtil.<ActivityInfoDetailBinding>inflate(inflater, R.layout.activity_info_detail, null, false, bindingComponent);
  }

  public static ActivityInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInfoDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_info_detail instead of inflating a new
    // one.
    return (ActivityInfoDetailBinding)bind(bindingComponent, view, R.layout.activity_info_detail);
  }
}
