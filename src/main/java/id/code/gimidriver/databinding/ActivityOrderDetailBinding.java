/*
 * Holds typed references to the views of the order-detail layout as final fields, plus one
 * bindable ExecutableCommand. The protected constructor fills the fields once. A concrete subclass
 * calls it after it has located the views, and it implements the abstract setCommand to decide how
 * the command reaches them. The static inflate and bind methods are the entry points. inflate
 * builds the view tree from R.layout.activity_order_detail and bind wraps an existing one. Both
 * return the subclass instance through DataBindingUtil rather than calling a constructor directly.
 */
package id.code.gimidriver.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import id.code.gimidriver.R;
import id.code.gimidriver.component.ExecutableCommand;

/**
 * Abstract so that only a subclass that knows the view slots can be constructed; callers obtain
 * instances through inflate or bind.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

  /**
   * Each view field below is final and assigned once in the constructor, so it refers to the same
   * view object for the whole lifetime of the binding.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * btnBuyOrder, btnCallCustomer, btnOrderNew, buttonCallPartner, linCall and linChat are the six
   * views whose click listener the subclass replaces whenever the command changes.
   */
  @NonNull
  public final Button btnBuyOrder;

  @NonNull
  public final Button btnCallCustomer;

  @NonNull
  public final Button btnOrderNew;

  @NonNull
  public final Button buttonCallPartner;

  @NonNull
  public final CardView cardViewPartnerWetMarket;

  @NonNull
  public final ImageView imageViewPay;

  @NonNull
  public final ImageView imgEndNode;

  @NonNull
  public final ImageView imgOrderModul;

  @NonNull
  public final ImageView imgStartNode;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout linCall;

  @NonNull
  public final LinearLayout linChat;

  @NonNull
  public final LinearLayout linCommunicationContent;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayoutCancelReason;

  @NonNull
  public final ProgressBar proggressMap;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RecyclerView recyclerViewPartnerWetMarket;

  @NonNull
  public final RelativeLayout relativeLayoutCash;

  @NonNull
  public final RelativeLayout relativeLayoutCreditCard;

  @NonNull
  public final RelativeLayout relativeLayoutDiscountMinimumPurchase;

  @NonNull
  public final RelativeLayout relativeLayoutPay;

  @NonNull
  public final RelativeLayout relativeLayoutRemain;

  @NonNull
  public final RelativeLayout relativeLayoutTunai;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textDestinationAddress;

  @NonNull
  public final TextView textOngkosKirimValue;

  @NonNull
  public final TextView textOrderDate;

  @NonNull
  public final TextView textOrderDate2;

  @NonNull
  public final TextView textOrderNo;

  @NonNull
  public final TextView textOrderPrice;

  @NonNull
  public final TextView textOrderRadius;

  @NonNull
  public final TextView textOriginAddress;

  @NonNull
  public final TextView textPerkiraanHargaValue;

  @NonNull
  public final TextView textPlaceName;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusName;

  @NonNull
  public final TextView textTunai;

  @NonNull
  public final TextView textViewCancelReason;

  @NonNull
  public final TextView textViewCashTitle;

  @NonNull
  public final TextView textViewCashValue;

  @NonNull
  public final TextView textViewCreditCardTitle;

  @NonNull
  public final TextView textViewCreditCardValue;

  @NonNull
  public final TextView textViewCustomerName;

  @NonNull
  public final TextView textViewCustomerNotesTitle;

  @NonNull
  public final TextView textViewCustomerNotesValue;

  @NonNull
  public final TextView textViewDiscountMinimumPurchase;

  @NonNull
  public final TextView textViewPayValue;

  @NonNull
  public final TextView textViewRemainTitle;

  @NonNull
  public final TextView textViewRemainValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final FrameLayout viewButtonNew;

  @NonNull
  public final LinearLayout viewButtonProccess;

  @NonNull
  public final NestedScrollView viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerRemain;

  @NonNull
  public final RelativeLayout viewMaps;

  @NonNull
  public final RelativeLayout viewStatus;

  /**
   * The command shared by those click handlers. It is protected so the subclass setter can write
   * it directly, and Bindable so notifyPropertyChanged with its BR id reaches registered property
   * callbacks.
   */
  @Bindable
  protected ExecutableCommand mCommand;

  /**
   * Receives views the subclass has already resolved and stores them in parameter order. Many
   * parameters share a type, so the argument order must match this list exactly; a swapped pair
   * would compile and bind the wrong view to a field.
   */
  protected ActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button btnBuyOrder, Button btnCallCustomer,
      Button btnOrderNew, Button buttonCallPartner, CardView cardViewPartnerWetMarket,
      ImageView imageViewPay, ImageView imgEndNode, ImageView imgOrderModul, ImageView imgStartNode,
      ImageView ivCall, ImageView ivChat, LinearLayout linCall, LinearLayout linChat,
      LinearLayout linCommunicationContent, View line, LinearLayout linearLayoutCancelReason,
      ProgressBar proggressMap, RecyclerView recyclerViewOrder,
      RecyclerView recyclerViewPartnerWetMarket, RelativeLayout relativeLayoutCash,
      RelativeLayout relativeLayoutCreditCard, RelativeLayout relativeLayoutDiscountMinimumPurchase,
      RelativeLayout relativeLayoutPay, RelativeLayout relativeLayoutRemain,
      RelativeLayout relativeLayoutTunai, SwipeRefreshLayout swipeRefreshLayout,
      TextView textDestinationAddress, TextView textOngkosKirimValue, TextView textOrderDate,
      TextView textOrderDate2, TextView textOrderNo, TextView textOrderPrice,
      TextView textOrderRadius, TextView textOriginAddress, TextView textPerkiraanHargaValue,
      TextView textPlaceName, TextView textStatus, TextView textStatusName, TextView textTunai,
      TextView textViewCancelReason, TextView textViewCashTitle, TextView textViewCashValue,
      TextView textViewCreditCardTitle, TextView textViewCreditCardValue,
      TextView textViewCustomerName, TextView textViewCustomerNotesTitle,
      TextView textViewCustomerNotesValue, TextView textViewDiscountMinimumPurchase,
      TextView textViewPayValue, TextView textViewRemainTitle, TextView textViewRemainValue,
      Toolbar toolbar, CardView viewBottom, FrameLayout viewButtonNew,
      LinearLayout viewButtonProccess, NestedScrollView viewContainer, View viewDivider,
      View viewDividerRemain, RelativeLayout viewMaps, RelativeLayout viewStatus) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes zero, so no observable data object triggers rebinds here.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBuyOrder = btnBuyOrder;
    this.btnCallCustomer = btnCallCustomer;
    this.btnOrderNew = btnOrderNew;
    this.buttonCallPartner = buttonCallPartner;
    this.cardViewPartnerWetMarket = cardViewPartnerWetMarket;
    this.imageViewPay = imageViewPay;
    this.imgEndNode = imgEndNode;
    this.imgOrderModul = imgOrderModul;
    this.imgStartNode = imgStartNode;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.linCall = linCall;
    this.linChat = linChat;
    this.linCommunicationContent = linCommunicationContent;
    this.line = line;
    this.linearLayoutCancelReason = linearLayoutCancelReason;
    this.proggressMap = proggressMap;
    this.recyclerViewOrder = recyclerViewOrder;
    this.recyclerViewPartnerWetMarket = recyclerViewPartnerWetMarket;
    this.relativeLayoutCash = relativeLayoutCash;
    this.relativeLayoutCreditCard = relativeLayoutCreditCard;
    this.relativeLayoutDiscountMinimumPurchase = relativeLayoutDiscountMinimumPurchase;
    this.relativeLayoutPay = relativeLayoutPay;
    this.relativeLayoutRemain = relativeLayoutRemain;
    this.relativeLayoutTunai = relativeLayoutTunai;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textDestinationAddress = textDestinationAddress;
    this.textOngkosKirimValue = textOngkosKirimValue;
    this.textOrderDate = textOrderDate;
    this.textOrderDate2 = textOrderDate2;
    this.textOrderNo = textOrderNo;
    this.textOrderPrice = textOrderPrice;
    this.textOrderRadius = textOrderRadius;
    this.textOriginAddress = textOriginAddress;
    this.textPerkiraanHargaValue = textPerkiraanHargaValue;
    this.textPlaceName = textPlaceName;
    this.textStatus = textStatus;
    this.textStatusName = textStatusName;
    this.textTunai = textTunai;
    this.textViewCancelReason = textViewCancelReason;
    this.textViewCashTitle = textViewCashTitle;
    this.textViewCashValue = textViewCashValue;
    this.textViewCreditCardTitle = textViewCreditCardTitle;
    this.textViewCreditCardValue = textViewCreditCardValue;
    this.textViewCustomerName = textViewCustomerName;
    this.textViewCustomerNotesTitle = textViewCustomerNotesTitle;
    this.textViewCustomerNotesValue = textViewCustomerNotesValue;
    this.textViewDiscountMinimumPurchase = textViewDiscountMinimumPurchase;
    this.textViewPayValue = textViewPayValue;
    this.textViewRemainTitle = textViewRemainTitle;
    this.textViewRemainValue = textViewRemainValue;
    this.toolbar = toolbar;
    this.viewBottom = viewBottom;
    this.viewButtonNew = viewButtonNew;
    this.viewButtonProccess = viewButtonProccess;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerRemain = viewDividerRemain;
    this.viewMaps = viewMaps;
    this.viewStatus = viewStatus;
  }

  /**
   * The subclass implementation stores the command, marks it dirty and schedules a rebind rather
   * than updating listeners immediately.
   */
  public abstract void setCommand(@Nullable ExecutableCommand command);

  /**
   * Returns the last value passed to setCommand, or null before any was set; it says nothing about
   * whether the listeners have been rebound yet.
   */
  @Nullable
  public ExecutableCommand getCommand() {
    return mCommand;
  }

  /**
   * Uses the process-wide default DataBindingComponent; when attachToRoot is true the inflated
   * root is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in one of two DataBindingUtil.inflate calls with this layout id;
   * the data binding mapper for that id decides which concrete class is returned.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params from a parent are not applied and the
   * caller must attach the root view itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with a null parent and attachToRoot false.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of inflating a new tree.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_order_detail layout; the base class looks up the
   * binder by this layout id and the result is cast to this type.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
