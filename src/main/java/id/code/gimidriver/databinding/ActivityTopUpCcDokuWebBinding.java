/*
 * Static factories here inflate or bind activity_top_up_cc_doku_web and return this type. Each
 * overload ends in a DataBindingUtil call or the inherited bind with that one layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The generated subclass
 * that these calls create hands the looked-up views to the protected constructor, which is the
 * only place the fields are written.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import id.code.gimidriver.R;

/**
 * Binding for R.layout.activity_top_up_cc_doku_web. It exposes the layout's five views with ids
 * and holds no variables. Each field is set once in the constructor.
 */
public abstract class ActivityTopUpCcDokuWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewContent;

  protected ActivityTopUpCcDokuWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutContainer, FrameLayout layoutLoading,
      ProgressBar progressBar, Toolbar toolbar, WebView webViewContent) {
    // The count is how many observable fields the base class tracks. The subclass passes 0 because
    // this layout binds no data.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webViewContent = webViewContent;
  }

  @NonNull
  public static ActivityTopUpCcDokuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopUpCcDokuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return (ActivityTopUpCcDokuWebBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_cc_doku_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopUpCcDokuWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopUpCcDokuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the view is inflated without parent layout params and left
    // unattached.
    return (ActivityTopUpCcDokuWebBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_cc_doku_web, null, false, component);
  }

  /**
   * Uses the default component. The view must be the root of the activity_top_up_cc_doku_web
   * layout.
   */
  public static ActivityTopUpCcDokuWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Nothing is inflated here. The view hierarchy must already exist, and the layout id picks which
   * generated class wraps it.
   */
  public static ActivityTopUpCcDokuWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTopUpCcDokuWebBinding)bind(component, view, R.layout.activity_top_up_cc_doku_web);
  }
}
