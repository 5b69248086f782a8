/*
 * Holds typed references to the views of the activity_top_up_vat layout plus one bindable
 * ExecutableCommand, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id, and the result is cast to this abstract type.
 * ActivityTopUpVatBindingImpl is the concrete subclass: it fills the view fields and turns the
 * command into click listeners. Callers get a binding from a factory, then call setCommand so the
 * clickable views forward their clicks to that command.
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
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract, so callers use only these fields, getCommand and the factories, while the subclass
 * implements setCommand and the rebinding.
 */
public abstract class ActivityTopUpVatBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null. The constructor assigns each one once from its
   * argument, so the references stay fixed for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonPay;

  @NonNull
  public final CardView cardViewHowToTransfer;

  @NonNull
  public final EditText editTextTotalTopUp;

  @NonNull
  public final ExpandableLayout expandableLayoutHowToTransfer;

  @NonNull
  public final FrameLayout frameLayoutTotalTopUp;

  @NonNull
  public final ImageView imageViewAlfa;

  @NonNull
  public final ImageView imageViewHowToTransfer;

  @NonNull
  public final ImageView imageViewPermata;

  @NonNull
  public final ImageView imageViewSinarmas;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout linearLayoutPay;

  @NonNull
  public final LinearLayout linearLayoutTotalTopUp1;

  @NonNull
  public final LinearLayout linearLayoutTotalTopUp2;

  @NonNull
  public final RelativeLayout relativeLayoutHowToTransfer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutContainer;

  @NonNull
  public final TextView textViewLink;

  @NonNull
  public final TextView textViewMinTopUpTitle;

  @NonNull
  public final TextView textViewMinTopUpValue;

  @NonNull
  public final TextView textViewNoOrderTitle;

  @NonNull
  public final TextView textViewNoOrderValue;

  @NonNull
  public final TextView textViewNoVirtualAccountTitle;

  @NonNull
  public final TextView textViewNoVirtualAccountValue;

  @NonNull
  public final TextView textViewPaymentCodeAlfa;

  @NonNull
  public final TextView textViewPaymentCodePermata;

  @NonNull
  public final TextView textViewPaymentCodeSinarmas;

  @NonNull
  public final TextView textViewTimeValue;

  @NonNull
  public final TextView textViewTotalTopUp;

  @NonNull
  public final TextView textViewTotalTopUp2;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewDividerTotalTopUp;

  /**
   * The last command passed to setCommand, or null until one is set. It is read by getCommand and
   * by the subclass when it rebuilds the click listeners.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Receives views that have already been located, in a fixed argument order, and stores them. The
   * subclass fills each argument by casting a slot of its mapped bindings array, so reordering
   * these parameters means reordering those casts too. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityTopUpVatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, Button buttonPay, CardView cardViewHowToTransfer,
      EditText editTextTotalTopUp, ExpandableLayout expandableLayoutHowToTransfer,
      FrameLayout frameLayoutTotalTopUp, ImageView imageViewAlfa, ImageView imageViewHowToTransfer,
      ImageView imageViewPermata, ImageView imageViewSinarmas, LinearLayout linearLayoutContent,
      LinearLayout linearLayoutPay, LinearLayout linearLayoutTotalTopUp1,
      LinearLayout linearLayoutTotalTopUp2, RelativeLayout relativeLayoutHowToTransfer,
      SwipeRefreshLayout swipeRefreshLayoutContainer, TextView textViewLink,
      TextView textViewMinTopUpTitle, TextView textViewMinTopUpValue, TextView textViewNoOrderTitle,
      TextView textViewNoOrderValue, TextView textViewNoVirtualAccountTitle,
      TextView textViewNoVirtualAccountValue, TextView textViewPaymentCodeAlfa,
      TextView textViewPaymentCodePermata, TextView textViewPaymentCodeSinarmas,
      TextView textViewTimeValue, TextView textViewTotalTopUp, TextView textViewTotalTopUp2,
      TextView timeTitle, Toolbar toolbar, View viewDividerTotalTopUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonPay = buttonPay;
    this.cardViewHowToTransfer = cardViewHowToTransfer;
    this.editTextTotalTopUp = editTextTotalTopUp;
    this.expandableLayoutHowToTransfer = expandableLayoutHowToTransfer;
    this.frameLayoutTotalTopUp = frameLayoutTotalTopUp;
    this.imageViewAlfa = imageViewAlfa;
    this.imageViewHowToTransfer = imageViewHowToTransfer;
    this.imageViewPermata = imageViewPermata;
    this.imageViewSinarmas = imageViewSinarmas;
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutPay = linearLayoutPay;
    this.linearLayoutTotalTopUp1 = linearLayoutTotalTopUp1;
    this.linearLayoutTotalTopUp2 = linearLayoutTotalTopUp2;
    this.relativeLayoutHowToTransfer = relativeLayoutHowToTransfer;
    this.swipeRefreshLayoutContainer = swipeRefreshLayoutContainer;
    this.textViewLink = textViewLink;
    this.textViewMinTopUpTitle = textViewMinTopUpTitle;
    this.textViewMinTopUpValue = textViewMinTopUpValue;
    this.textViewNoOrderTitle = textViewNoOrderTitle;
    this.textViewNoOrderValue = textViewNoOrderValue;
    this.textViewNoVirtualAccountTitle = textViewNoVirtualAccountTitle;
    this.textViewNoVirtualAccountValue = textViewNoVirtualAccountValue;
    this.textViewPaymentCodeAlfa = textViewPaymentCodeAlfa;
    this.textViewPaymentCodePermata = textViewPaymentCodePermata;
    this.textViewPaymentCodeSinarmas = textViewPaymentCodeSinarmas;
    this.textViewTimeValue = textViewTimeValue;
    this.textViewTotalTopUp = textViewTotalTopUp;
    this.textViewTotalTopUp2 = textViewTotalTopUp2;
    this.timeTitle = timeTitle;
    this.toolbar = toolbar;
    this.viewDividerTotalTopUp = viewDividerTotalTopUp;
  }

  /**
   * The subclass stores the command, marks it dirty and schedules a rebind. Passing null removes
   * the click listeners from the bound views at the next rebind.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  /**
   * Returns the stored command without starting any binding work, and may return null.
   */
  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root as a child.
   */
  @NonNull
  public static ActivityTopUpVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end either here or in the root-less variant. The cast assumes the
   * library maps R.layout.activity_top_up_vat to a subclass of this type.
   */
  @NonNull
  public static ActivityTopUpVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTopUpVatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_vat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityTopUpVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so no layout params come from a parent and the new view is left
   * detached.
   */
  @NonNull
  public static ActivityTopUpVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTopUpVatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_top_up_vat, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityTopUpVatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout id. The view must come from that layout for
   * the cast to hold.
   */
  public static ActivityTopUpVatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTopUpVatBinding)bind(component, view, R.layout.activity_top_up_vat);
  }
}
