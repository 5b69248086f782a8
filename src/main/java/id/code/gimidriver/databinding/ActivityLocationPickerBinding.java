/*
 * Exposes the location-picker screen's fourteen views as typed final fields, among them a search
 * EditText, a FloatingActionButton, two RecyclerViews inside a NestedScrollView, empty and loading
 * FrameLayouts, and the toolbar. It also carries one bindable command of the app's component
 * ExecutableCommand type, whose setter the concrete subclass provides. Static factories inflate
 * R.layout.activity_location_picker or attach to an existing view through DataBindingUtil. When no
 * binding component is passed, they use the default one.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

public abstract class ActivityLocationPickerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewSearchAddress;

  @NonNull
  public final EditText editTextSearchAddress;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final FrameLayout frameLayoutEmpty;

  @NonNull
  public final FrameLayout frameLayoutLoading;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imageViewPickHere;

  @NonNull
  public final LinearLayout linearLayoutEsc;

  @NonNull
  public final NestedScrollView nestedScrollViewPlace;

  @NonNull
  public final RecyclerView recyclerViewPlace;

  @NonNull
  public final RecyclerView recyclerViewPlaceHistory;

  @NonNull
  public final TextView textViewEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so code that needs a particular subtype has to cast it.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Null until setCommand runs; getCommand hands back the stored reference as it is.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * The concrete subclass must supply the fourteen views in exactly this order. Adjacent
   * parameters of the same type, such as the two FrameLayouts, the two ImageViews and the two
   * RecyclerViews, would be silently swapped if the order changed.
   */
  protected ActivityLocationPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewSearchAddress, EditText editTextSearchAddress,
      FloatingActionButton fabMyLocation, FrameLayout frameLayoutEmpty,
      FrameLayout frameLayoutLoading, ImageView imageViewClear, ImageView imageViewPickHere,
      LinearLayout linearLayoutEsc, NestedScrollView nestedScrollViewPlace,
      RecyclerView recyclerViewPlace, RecyclerView recyclerViewPlaceHistory, TextView textViewEmpty,
      Toolbar toolbar, View viewCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewSearchAddress = cardViewSearchAddress;
    this.editTextSearchAddress = editTextSearchAddress;
    this.fabMyLocation = fabMyLocation;
    this.frameLayoutEmpty = frameLayoutEmpty;
    this.frameLayoutLoading = frameLayoutLoading;
    this.imageViewClear = imageViewClear;
    this.imageViewPickHere = imageViewPickHere;
    this.linearLayoutEsc = linearLayoutEsc;
    this.nestedScrollViewPlace = nestedScrollViewPlace;
    this.recyclerViewPlace = recyclerViewPlace;
    this.recyclerViewPlaceHistory = recyclerViewPlaceHistory;
    this.textViewEmpty = textViewEmpty;
    this.toolbar = toolbar;
    this.viewCenter = viewCenter;
  }

  /**
   * Left to the subclass, which decides whether storing the command also marks the binding for a
   * rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding from activity_location_picker, attaching it to root only when
    // attachToRoot is true.
    return (ActivityLocationPickerBinding)DataBindingUtil.<ActivityLocationPickerBinding>inflate(inflater, R.layout.activity_location_picker, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and false for attaching, so the caller is responsible for placing getRoot()
    // in a container.
    return (ActivityLocationPickerBinding)DataBindingUtil.<ActivityLocationPickerBinding>inflate(inflater, R.layout.activity_location_picker, null, false, bindingComponent);
  }

  public static ActivityLocationPickerBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLocationPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that was already inflated from activity_location_picker; no new hierarchy is
    // created.
    return (ActivityLocationPickerBinding)bind(bindingComponent, view, R.layout.activity_location_picker);
  }
}
