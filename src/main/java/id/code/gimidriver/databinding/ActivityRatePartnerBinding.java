/*
 * Declares the typed binding for activity_rate_partner: eleven view fields that a subclass fills
 * once through the constructor, plus a bindable command whose storage is left to the subclass's
 * setCommand. The inflate overloads create the layout through DataBindingUtil, and the bind
 * overloads attach to a root that is already inflated. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the one that takes it, so every path ends
 * at the layout id R.layout.activity_rate_partner.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.willy.ratingbar.ScaleRatingBar;

import id.code.gimidriver.component.ExecutableCommand;

/**
 * Typed holder for the views of activity_rate_partner. Each view field is final and set once in
 * the constructor, so it keeps pointing at the inflated view for the life of the binding.
 */
public abstract class ActivityRatePartnerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSend;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final ScaleRatingBar simpleRatingBar1;

  @NonNull
  public final ScaleRatingBar simpleRatingBar2;

  @NonNull
  public final ScaleRatingBar simpleRatingBar3;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContainer;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPartnerRatingDesc1;

  @NonNull
  public final TextView textViewPartnerRatingDesc2;

  @NonNull
  public final TextView textViewPartnerRatingDesc3;

  @NonNull
  public final TextView textViewTime;

  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Views arrive by position in the same order as the fields are declared, so a subclass must pass
   * its slots in exactly this sequence. localFieldCount goes to ViewDataBinding as the number of
   * observed fields.
   */
  protected ActivityRatePartnerBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, Button buttonSend, LinearLayout linearLayoutContent,
      ScaleRatingBar simpleRatingBar1, ScaleRatingBar simpleRatingBar2,
      ScaleRatingBar simpleRatingBar3, SwipeRefreshLayout swipeRefreshLayoutContainer,
      TextView textViewName, TextView textViewPartnerRatingDesc1,
      TextView textViewPartnerRatingDesc2, TextView textViewPartnerRatingDesc3,
      TextView textViewTime) {
    super(bindingComponent, root, localFieldCount);
    this.buttonSend = buttonSend;
    this.linearLayoutContent = linearLayoutContent;
    this.simpleRatingBar1 = simpleRatingBar1;
    this.simpleRatingBar2 = simpleRatingBar2;
    this.simpleRatingBar3 = simpleRatingBar3;
    this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
    this.textViewName = textViewName;
    this.textViewPartnerRatingDesc1 = textViewPartnerRatingDesc1;
    this.textViewPartnerRatingDesc2 = textViewPartnerRatingDesc2;
    this.textViewPartnerRatingDesc3 = textViewPartnerRatingDesc3;
    this.textViewTime = textViewTime;
  }

  /**
   * Abstract so that the subclass decides how a new command reaches the views; the annotation
   * allows null.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityRatePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters registered there also apply to views
    // inflated this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the concrete binding class for this layout id. With attachToRoot
    // false, the parent only supplies layout params.
    return DataBindingUtil.<ActivityRatePartnerBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rate_partner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRatePartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatePartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the inflated view gets no layout params from a container and is not
    // attached anywhere.
    return DataBindingUtil.<ActivityRatePartnerBinding>inflate(inflater, id.code.gimidriver.R.layout.activity_rate_partner, null, false, bindingComponent);
  }

  public static ActivityRatePartnerBinding bind(@NonNull View view) {
    // Delegates with the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRatePartnerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of activity_rate_partner. A view from another layout does not
    // yield this binding type.
    return (ActivityRatePartnerBinding)bind(bindingComponent, view, id.code.gimidriver.R.layout.activity_rate_partner);
  }
}
