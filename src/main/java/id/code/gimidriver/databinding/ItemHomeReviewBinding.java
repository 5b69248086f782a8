/*
 * Gives typed access to the views of the item_home_review layout: a RatingBar, a RecyclerView and
 * two TextViews. It declares no bindable variables, so callers fill the views directly. Every
 * inflate and bind overload passes through DataBindingUtil with R.layout.item_home_review, using
 * the default component when none is given.
 */
package id.code.gimidriver.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import id.code.gimidriver.R;

public abstract class ItemHomeReviewBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar ratingBar;
  @NonNull
  public final RecyclerView recyclerViewServiceDriver;
  @NonNull
  public final TextView textDate;
  @NonNull
  public final TextView textReview;

  /**
   * A subclass locates and casts the four views and passes them in. _localFieldCount tells the
   * base class how many observable objects it may register.
   */
  protected ItemHomeReviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratingBar, RecyclerView recyclerViewServiceDriver,
      TextView textDate, TextView textReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.recyclerViewServiceDriver = recyclerViewServiceDriver;
    this.textDate = textDate;
    this.textReview = textReview;
  }

  @NonNull
  public static ItemHomeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The root supplies layout parameters for the inflated view, and the view is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<ItemHomeReviewBinding>inflate(inflater, R.layout.item_home_review, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the view is neither attached nor given layout parameters from a container.
    return DataBindingUtil.<ItemHomeReviewBinding>inflate(inflater, R.layout.item_home_review, null, false, component);
  }

  public static ItemHomeReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeReviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_home_review, looking up the binding class by that
    // layout id.
    return (ItemHomeReviewBinding)bind(component, view, R.layout.item_home_review);
  }
}
