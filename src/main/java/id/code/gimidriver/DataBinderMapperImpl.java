/*
 * Maps Android layout resources to their binding classes for the data binding library, and
 * translates layout tags and binding property ids in both directions. A layout resource id first
 * becomes a small local number through a static sparse table. getDataBinder switches on that
 * number, checks that the root view's tag names the same layout, and builds the matching binding
 * class, throwing when the tag disagrees. Two nested holder classes keep the reverse tables (tag
 * to layout id, property id to name) for getLayoutId and convertBrIdToString. Every table is
 * static, filled once at class initialization and only read afterwards.
 */
package id.code.gimidriver;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import id.code.gimidriver.databinding.ActivityBankAccountBindingImpl;
import id.code.gimidriver.databinding.ActivityBarcodeScannerBindingImpl;
import id.code.gimidriver.databinding.ActivityBuyVoucherDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityCallPartnerBindingImpl;
import id.code.gimidriver.databinding.ActivityCancelReasonBindingImpl;
import id.code.gimidriver.databinding.ActivityChangePasswordBindingImpl;
import id.code.gimidriver.databinding.ActivityForgotPasswordBindingImpl;
import id.code.gimidriver.databinding.ActivityGimiPayBindingImpl;
import id.code.gimidriver.databinding.ActivityHelpBindingImpl;
import id.code.gimidriver.databinding.ActivityHelpMessageBindingImpl;
import id.code.gimidriver.databinding.ActivityInboxBindingImpl;
import id.code.gimidriver.databinding.ActivityInboxDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityIncomeDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityInfoDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityLocationPickerBindingImpl;
import id.code.gimidriver.databinding.ActivityMyVoucherDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityOrderDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityOrderPriceBindingImpl;
import id.code.gimidriver.databinding.ActivityPaySettingBindingImpl;
import id.code.gimidriver.databinding.ActivityPointBindingImpl;
import id.code.gimidriver.databinding.ActivityPointInfoBindingImpl;
import id.code.gimidriver.databinding.ActivityPointInfoDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityRatePartnerBindingImpl;
import id.code.gimidriver.databinding.ActivityRatePartnerWetMarketBindingImpl;
import id.code.gimidriver.databinding.ActivityRatingBindingImpl;
import id.code.gimidriver.databinding.ActivityReceiveBindingImpl;
import id.code.gimidriver.databinding.ActivityReviewListBindingImpl;
import id.code.gimidriver.databinding.ActivityTopUpCcBindingImpl;
import id.code.gimidriver.databinding.ActivityTopUpCcDokuWebBindingImpl;
import id.code.gimidriver.databinding.ActivityTopUpVatBindingImpl;
import id.code.gimidriver.databinding.ActivityTopUpVatDokuWebBindingImpl;
import id.code.gimidriver.databinding.ActivityTopupBindingImpl;
import id.code.gimidriver.databinding.ActivityTransactionBindingImpl;
import id.code.gimidriver.databinding.ActivityTransactionDetailBindingImpl;
import id.code.gimidriver.databinding.ActivityTransferBindingImpl;
import id.code.gimidriver.databinding.ActivityTransferConfirmBindingImpl;
import id.code.gimidriver.databinding.ActivityTransferPasswordBindingImpl;
import id.code.gimidriver.databinding.ActivityVoucherBindingImpl;
import id.code.gimidriver.databinding.ActivityVoucherDescBindingImpl;
import id.code.gimidriver.databinding.ActivityWithdrawBindingImpl;
import id.code.gimidriver.databinding.ActivityWithdrawConfirmBindingImpl;
import id.code.gimidriver.databinding.ActivityWithdrawPasswordBindingImpl;
import id.code.gimidriver.databinding.FragmentAccountBindingImpl;
import id.code.gimidriver.databinding.FragmentBuyVoucherBindingImpl;
import id.code.gimidriver.databinding.FragmentChangeEmailDialogBindingImpl;
import id.code.gimidriver.databinding.FragmentConfirm1BindingImpl;
import id.code.gimidriver.databinding.FragmentConfirmDialogBindingImpl;
import id.code.gimidriver.databinding.FragmentConfirmDialogFragment2BindingImpl;
import id.code.gimidriver.databinding.FragmentDialogCancelOrderBindingImpl;
import id.code.gimidriver.databinding.FragmentHomeBindingImpl;
import id.code.gimidriver.databinding.FragmentHomeTabBindingImpl;
import id.code.gimidriver.databinding.FragmentIncomeBindingImpl;
import id.code.gimidriver.databinding.FragmentLoadingDialogBindingImpl;
import id.code.gimidriver.databinding.FragmentLoginBindingImpl;
import id.code.gimidriver.databinding.FragmentMyVoucherBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionItemIncomeBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsBankBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsCardBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsCityBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsPointFilterBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsPointSortByBindingImpl;
import id.code.gimidriver.databinding.FragmentOptionsProvinceBindingImpl;
import id.code.gimidriver.databinding.FragmentOrderBindingImpl;
import id.code.gimidriver.databinding.FragmentOrderFinishBindingImpl;
import id.code.gimidriver.databinding.FragmentOrderNewBindingImpl;
import id.code.gimidriver.databinding.FragmentOrderProgressBindingImpl;
import id.code.gimidriver.databinding.FragmentVerifyAccountDialogBindingImpl;
import id.code.gimidriver.databinding.ItemBuyVoucherBindingImpl;
import id.code.gimidriver.databinding.ItemCallPartnerBindingImpl;
import id.code.gimidriver.databinding.ItemHomeReviewBindingImpl;
import id.code.gimidriver.databinding.ItemInboxBindingImpl;
import id.code.gimidriver.databinding.ItemIncomeBindingImpl;
import id.code.gimidriver.databinding.ItemListCancelReasonBindingImpl;
import id.code.gimidriver.databinding.ItemMyVoucherBindingImpl;
import id.code.gimidriver.databinding.ItemOptionsBindingImpl;
import id.code.gimidriver.databinding.ItemOptionsFilterBindingImpl;
import id.code.gimidriver.databinding.ItemOrderBindingImpl;
import id.code.gimidriver.databinding.ItemOrderDetailBindingImpl;
import id.code.gimidriver.databinding.ItemPartnerWetMarketBindingImpl;
import id.code.gimidriver.databinding.ItemPlaceBindingImpl;
import id.code.gimidriver.databinding.ItemPlaceHistoryBindingImpl;
import id.code.gimidriver.databinding.ItemPointInfoBindingImpl;
import id.code.gimidriver.databinding.ItemRatePartnerWetMarketBindingImpl;
import id.code.gimidriver.databinding.ItemReviewListBindingImpl;
import id.code.gimidriver.databinding.ItemServiceDriverBindingImpl;
import id.code.gimidriver.databinding.ItemTransactionBindingImpl;
import id.code.gimidriver.databinding.ItemUpdatePriceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that the data binding runtime consults with a layout id or a tag. Adding a layout takes
 * five matching edits: an import of its binding class, a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one edit is missing, the tables disagree. The result is then either a
 * null binding or an IllegalArgumentException at inflation time, with no compile error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not a layout of this mapper". Each constant must stay
   * unique and positive. Two equal values would give duplicate case labels, which Java rejects at
   * compile time.
   */
  private static final int LAYOUT_ACTIVITYBANKACCOUNT = 1;

  /**
   * Numbers run in ascending order of the layout file names. Only the pairing set up in the static
   * block matters, so renumbering is harmless as long as every use changes together.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 2;

  private static final int LAYOUT_ACTIVITYBUYVOUCHERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCALLPARTNER = 4;

  private static final int LAYOUT_ACTIVITYCANCELREASON = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYGIMIPAY = 8;

  private static final int LAYOUT_ACTIVITYHELP = 9;

  private static final int LAYOUT_ACTIVITYHELPMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYINBOX = 11;

  private static final int LAYOUT_ACTIVITYINBOXDETAIL = 12;

  private static final int LAYOUT_ACTIVITYINCOMEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYINFODETAIL = 14;

  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 15;

  private static final int LAYOUT_ACTIVITYMYVOUCHERDETAIL = 16;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 17;

  private static final int LAYOUT_ACTIVITYORDERPRICE = 18;

  private static final int LAYOUT_ACTIVITYPAYSETTING = 19;

  private static final int LAYOUT_ACTIVITYPOINT = 20;

  private static final int LAYOUT_ACTIVITYPOINTINFO = 21;

  private static final int LAYOUT_ACTIVITYPOINTINFODETAIL = 22;

  private static final int LAYOUT_ACTIVITYRATEPARTNER = 23;

  private static final int LAYOUT_ACTIVITYRATEPARTNERWETMARKET = 24;

  private static final int LAYOUT_ACTIVITYRATING = 25;

  private static final int LAYOUT_ACTIVITYRECEIVE = 26;

  private static final int LAYOUT_ACTIVITYREVIEWLIST = 27;

  private static final int LAYOUT_ACTIVITYTOPUPCC = 28;

  private static final int LAYOUT_ACTIVITYTOPUPCCDOKUWEB = 29;

  private static final int LAYOUT_ACTIVITYTOPUPVAT = 30;

  private static final int LAYOUT_ACTIVITYTOPUPVATDOKUWEB = 31;

  /**
   * ACTIVITYTOPUP gets 32, after the four activity_top_up_ layouts at 28 to 31, because an
   * underscore sorts before a letter. In name order, "activity_top_up_vat_doku_web" therefore
   * comes before "activity_topup". These layouts are separate: the tags "layout/activity_topup_0"
   * and "layout/activity_top_up_cc_0" never match each other.
   */
  private static final int LAYOUT_ACTIVITYTOPUP = 32;

  private static final int LAYOUT_ACTIVITYTRANSACTION = 33;

  private static final int LAYOUT_ACTIVITYTRANSACTIONDETAIL = 34;

  private static final int LAYOUT_ACTIVITYTRANSFER = 35;

  private static final int LAYOUT_ACTIVITYTRANSFERCONFIRM = 36;

  private static final int LAYOUT_ACTIVITYTRANSFERPASSWORD = 37;

  private static final int LAYOUT_ACTIVITYVOUCHER = 38;

  private static final int LAYOUT_ACTIVITYVOUCHERDESC = 39;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 40;

  private static final int LAYOUT_ACTIVITYWITHDRAWCONFIRM = 41;

  private static final int LAYOUT_ACTIVITYWITHDRAWPASSWORD = 42;

  /**
   * Fragment layouts continue the same sequence at 43, right after the last activity layout at 42.
   * The numbers form one space shared by activities, fragments and list items, so no two groups
   * may reuse a value.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 43;

  private static final int LAYOUT_FRAGMENTBUYVOUCHER = 44;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILDIALOG = 45;

  /**
   * FRAGMENTCONFIRM1 (46) comes before FRAGMENTCONFIRMDIALOG (47) because the digit '1' sorts
   * before the underscore. Each is still a distinct layout with its own tag and binding class.
   */
  private static final int LAYOUT_FRAGMENTCONFIRM1 = 46;

  private static final int LAYOUT_FRAGMENTCONFIRMDIALOG = 47;

  private static final int LAYOUT_FRAGMENTCONFIRMDIALOGFRAGMENT2 = 48;

  private static final int LAYOUT_FRAGMENTDIALOGCANCELORDER = 49;

  private static final int LAYOUT_FRAGMENTHOME = 50;

  private static final int LAYOUT_FRAGMENTHOMETAB = 51;

  private static final int LAYOUT_FRAGMENTINCOME = 52;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 53;

  private static final int LAYOUT_FRAGMENTLOGIN = 54;

  private static final int LAYOUT_FRAGMENTMYVOUCHER = 55;

  private static final int LAYOUT_FRAGMENTOPTIONITEMINCOME = 56;

  private static final int LAYOUT_FRAGMENTOPTIONSBANK = 57;

  private static final int LAYOUT_FRAGMENTOPTIONSCARD = 58;

  private static final int LAYOUT_FRAGMENTOPTIONSCITY = 59;

  private static final int LAYOUT_FRAGMENTOPTIONSPOINTFILTER = 60;

  private static final int LAYOUT_FRAGMENTOPTIONSPOINTSORTBY = 61;

  private static final int LAYOUT_FRAGMENTOPTIONSPROVINCE = 62;

  private static final int LAYOUT_FRAGMENTORDER = 63;

  private static final int LAYOUT_FRAGMENTORDERFINISH = 64;

  private static final int LAYOUT_FRAGMENTORDERNEW = 65;

  private static final int LAYOUT_FRAGMENTORDERPROGRESS = 66;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNTDIALOG = 67;

  /**
   * List item layouts take 68 to 87, continuing after the last fragment layout at 67.
   */
  private static final int LAYOUT_ITEMBUYVOUCHER = 68;

  private static final int LAYOUT_ITEMCALLPARTNER = 69;

  private static final int LAYOUT_ITEMHOMEREVIEW = 70;

  private static final int LAYOUT_ITEMINBOX = 71;

  private static final int LAYOUT_ITEMINCOME = 72;

  private static final int LAYOUT_ITEMLISTCANCELREASON = 73;

  private static final int LAYOUT_ITEMMYVOUCHER = 74;

  private static final int LAYOUT_ITEMOPTIONS = 75;

  private static final int LAYOUT_ITEMOPTIONSFILTER = 76;

  private static final int LAYOUT_ITEMORDER = 77;

  private static final int LAYOUT_ITEMORDERDETAIL = 78;

  private static final int LAYOUT_ITEMPARTNERWETMARKET = 79;

  private static final int LAYOUT_ITEMPLACE = 80;

  private static final int LAYOUT_ITEMPLACEHISTORY = 81;

  private static final int LAYOUT_ITEMPOINTINFO = 82;

  private static final int LAYOUT_ITEMRATEPARTNERWETMARKET = 83;

  private static final int LAYOUT_ITEMREVIEWLIST = 84;

  private static final int LAYOUT_ITEMSERVICEDRIVER = 85;

  private static final int LAYOUT_ITEMTRANSACTION = 86;

  /**
   * The highest local number, 87, equals the count of layouts handled here. That count is also the
   * initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of InnerLayoutIdLookup's map.
   */
  private static final int LAYOUT_ITEMUPDATEPRICE = 87;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. The switch in
   * getDataBinder uses these private compile-time constants as case labels rather than the
   * resource id values. The capacity of 87 matches the number of puts in the static block, so the
   * array holds all entries at its initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(87);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // Each R.layout id is paired with exactly one constant. A layout left out of this block looks
    // up as 0, and getDataBinder returns null for it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_account, LAYOUT_ACTIVITYBANKACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_voucher_detail, LAYOUT_ACTIVITYBUYVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_partner, LAYOUT_ACTIVITYCALLPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_reason, LAYOUT_ACTIVITYCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gimi_pay, LAYOUT_ACTIVITYGIMIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_message, LAYOUT_ACTIVITYHELPMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox_detail, LAYOUT_ACTIVITYINBOXDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_income_detail, LAYOUT_ACTIVITYINCOMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_detail, LAYOUT_ACTIVITYINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_voucher_detail, LAYOUT_ACTIVITYMYVOUCHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_price, LAYOUT_ACTIVITYORDERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_setting, LAYOUT_ACTIVITYPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point, LAYOUT_ACTIVITYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_info, LAYOUT_ACTIVITYPOINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_point_info_detail, LAYOUT_ACTIVITYPOINTINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_partner, LAYOUT_ACTIVITYRATEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rate_partner_wet_market, LAYOUT_ACTIVITYRATEPARTNERWETMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating, LAYOUT_ACTIVITYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_receive, LAYOUT_ACTIVITYRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_list, LAYOUT_ACTIVITYREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_cc, LAYOUT_ACTIVITYTOPUPCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_cc_doku_web, LAYOUT_ACTIVITYTOPUPCCDOKUWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_vat, LAYOUT_ACTIVITYTOPUPVAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up_vat_doku_web, LAYOUT_ACTIVITYTOPUPVATDOKUWEB);
    // activity_topup is paired with 32, separate from the activity_top_up_ layouts at 28 to 31.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topup, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_detail, LAYOUT_ACTIVITYTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_confirm, LAYOUT_ACTIVITYTRANSFERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_password, LAYOUT_ACTIVITYTRANSFERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher, LAYOUT_ACTIVITYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_desc, LAYOUT_ACTIVITYVOUCHERDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_confirm, LAYOUT_ACTIVITYWITHDRAWCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_password, LAYOUT_ACTIVITYWITHDRAWPASSWORD);
    // The first fragment layout pairs with 43, matching the numbering of the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_voucher, LAYOUT_FRAGMENTBUYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_dialog, LAYOUT_FRAGMENTCHANGEEMAILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm1, LAYOUT_FRAGMENTCONFIRM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_dialog, LAYOUT_FRAGMENTCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_dialog_fragment2, LAYOUT_FRAGMENTCONFIRMDIALOGFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cancel_order, LAYOUT_FRAGMENTDIALOGCANCELORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_income, LAYOUT_FRAGMENTINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_voucher, LAYOUT_FRAGMENTMYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_option_item_income, LAYOUT_FRAGMENTOPTIONITEMINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_bank, LAYOUT_FRAGMENTOPTIONSBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_card, LAYOUT_FRAGMENTOPTIONSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_city, LAYOUT_FRAGMENTOPTIONSCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_point_filter, LAYOUT_FRAGMENTOPTIONSPOINTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_point_sort_by, LAYOUT_FRAGMENTOPTIONSPOINTSORTBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options_province, LAYOUT_FRAGMENTOPTIONSPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_finish, LAYOUT_FRAGMENTORDERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_new, LAYOUT_FRAGMENTORDERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_progress, LAYOUT_FRAGMENTORDERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_account_dialog, LAYOUT_FRAGMENTVERIFYACCOUNTDIALOG);
    // The first list item layout pairs with 68.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_voucher, LAYOUT_ITEMBUYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_partner, LAYOUT_ITEMCALLPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_review, LAYOUT_ITEMHOMEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inbox, LAYOUT_ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_income, LAYOUT_ITEMINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_cancel_reason, LAYOUT_ITEMLISTCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_voucher, LAYOUT_ITEMMYVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options, LAYOUT_ITEMOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_options_filter, LAYOUT_ITEMOPTIONSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_partner_wet_market, LAYOUT_ITEMPARTNERWETMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place, LAYOUT_ITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_place_history, LAYOUT_ITEMPLACEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_point_info, LAYOUT_ITEMPOINTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rate_partner_wet_market, LAYOUT_ITEMRATEPARTNERWETMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_list, LAYOUT_ITEMREVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_driver, LAYOUT_ITEMSERVICEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transaction, LAYOUT_ITEMTRANSACTION);
    // The last put pairs item_update_price with 87. That gives 87 entries, one for each LAYOUT_
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_update_price, LAYOUT_ITEMUPDATEPRICE);
  }

  /**
   * Builds a binding for a single inflated root view. The result comes in three ways. Unknown
   * layout ids return null without reading the tag. A known id with a null tag throws
   * RuntimeException. A known id whose tag is not the exact expected string throws
   * IllegalArgumentException. Otherwise the method returns a new binding object of the class
   * chosen by the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 on a miss. A resource id that belongs to another module's
    // layout, or to a layout with no binding here, yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the whole block, so a view without a tag is accepted when this mapper
    // has nothing to bind it to. The tag rules below apply only to the 87 known layouts.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in, not from its children. Its value is compared
      // against the expected string in the matching case.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is refused before the switch. This check
      // runs first so that the equals calls in the cases always compare against a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every LAYOUT_ constant has a case, and every case either returns or throws. So once the
      // lookup gives a positive number, control never falls out of the switch.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_bank_account looks up to 1 and lands here. A
        // root tag of "layout/activity_bank_account_0" returns an ActivityBankAccountBindingImpl.
        // Any other tag, such as "layout/activity_help_0", throws with that tag in the message.
        case  LAYOUT_ACTIVITYBANKACCOUNT: {
          // The string literal is the receiver of equals, so the test is a plain exact match. A
          // tag that is not a String, or that differs in case, prefix or the trailing _0, is never
          // equal.
          if ("layout/activity_bank_account_0".equals(tag)) {
            // The component argument is handed straight to the binding's constructor together with
            // the view. Every case forwards both unchanged.
            return new ActivityBankAccountBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout or another form.
          // The message carries the received tag so that the mismatch can be read from the
          // exception.
          throw new IllegalArgumentException("The tag for activity_bank_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          if ("layout/activity_barcode_scanner_0".equals(tag)) {
            return new ActivityBarcodeScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYVOUCHERDETAIL: {
          if ("layout/activity_buy_voucher_detail_0".equals(tag)) {
            return new ActivityBuyVoucherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLPARTNER: {
          if ("layout/activity_call_partner_0".equals(tag)) {
            return new ActivityCallPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELREASON: {
          if ("layout/activity_cancel_reason_0".equals(tag)) {
            return new ActivityCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        // Same pattern as every case: exact tag match, else IllegalArgumentException naming
        // activity_gimi_pay.
        case  LAYOUT_ACTIVITYGIMIPAY: {
          if ("layout/activity_gimi_pay_0".equals(tag)) {
            return new ActivityGimiPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gimi_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPMESSAGE: {
          if ("layout/activity_help_message_0".equals(tag)) {
            return new ActivityHelpMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOX: {
          if ("layout/activity_inbox_0".equals(tag)) {
            return new ActivityInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOXDETAIL: {
          if ("layout/activity_inbox_detail_0".equals(tag)) {
            return new ActivityInboxDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOMEDETAIL: {
          if ("layout/activity_income_detail_0".equals(tag)) {
            return new ActivityIncomeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFODETAIL: {
          if ("layout/activity_info_detail_0".equals(tag)) {
            return new ActivityInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPICKER: {
          if ("layout/activity_location_picker_0".equals(tag)) {
            return new ActivityLocationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVOUCHERDETAIL: {
          if ("layout/activity_my_voucher_detail_0".equals(tag)) {
            return new ActivityMyVoucherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_voucher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPRICE: {
          if ("layout/activity_order_price_0".equals(tag)) {
            return new ActivityOrderPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSETTING: {
          if ("layout/activity_pay_setting_0".equals(tag)) {
            return new ActivityPaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINT: {
          if ("layout/activity_point_0".equals(tag)) {
            return new ActivityPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTINFO: {
          if ("layout/activity_point_info_0".equals(tag)) {
            return new ActivityPointInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTINFODETAIL: {
          if ("layout/activity_point_info_detail_0".equals(tag)) {
            return new ActivityPointInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_point_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEPARTNER: {
          if ("layout/activity_rate_partner_0".equals(tag)) {
            return new ActivityRatePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATEPARTNERWETMARKET: {
          if ("layout/activity_rate_partner_wet_market_0".equals(tag)) {
            return new ActivityRatePartnerWetMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rate_partner_wet_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATING: {
          if ("layout/activity_rating_0".equals(tag)) {
            return new ActivityRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECEIVE: {
          if ("layout/activity_receive_0".equals(tag)) {
            return new ActivityReceiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receive is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWLIST: {
          if ("layout/activity_review_list_0".equals(tag)) {
            return new ActivityReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPCC: {
          if ("layout/activity_top_up_cc_0".equals(tag)) {
            return new ActivityTopUpCcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_cc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPCCDOKUWEB: {
          if ("layout/activity_top_up_cc_doku_web_0".equals(tag)) {
            return new ActivityTopUpCcDokuWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_cc_doku_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPVAT: {
          if ("layout/activity_top_up_vat_0".equals(tag)) {
            return new ActivityTopUpVatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_vat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPUPVATDOKUWEB: {
          if ("layout/activity_top_up_vat_doku_web_0".equals(tag)) {
            return new ActivityTopUpVatDokuWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up_vat_doku_web is invalid. Received: " + tag);
        }
        // Checks for "layout/activity_topup_0", a different string from the four activity_top_up_
        // tags above. A view tagged for one of those throws here.
        case  LAYOUT_ACTIVITYTOPUP: {
          if ("layout/activity_topup_0".equals(tag)) {
            return new ActivityTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTION: {
          if ("layout/activity_transaction_0".equals(tag)) {
            return new ActivityTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONDETAIL: {
          if ("layout/activity_transaction_detail_0".equals(tag)) {
            return new ActivityTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERCONFIRM: {
          if ("layout/activity_transfer_confirm_0".equals(tag)) {
            return new ActivityTransferConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERPASSWORD: {
          if ("layout/activity_transfer_password_0".equals(tag)) {
            return new ActivityTransferPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHER: {
          if ("layout/activity_voucher_0".equals(tag)) {
            return new ActivityVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERDESC: {
          if ("layout/activity_voucher_desc_0".equals(tag)) {
            return new ActivityVoucherDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWCONFIRM: {
          if ("layout/activity_withdraw_confirm_0".equals(tag)) {
            return new ActivityWithdrawConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWPASSWORD: {
          if ("layout/activity_withdraw_password_0".equals(tag)) {
            return new ActivityWithdrawPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_password is invalid. Received: " + tag);
        }
        // First fragment case, reached for local number 43. Fragment layouts follow the same tag
        // rule as activities.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYVOUCHER: {
          if ("layout/fragment_buy_voucher_0".equals(tag)) {
            return new FragmentBuyVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAILDIALOG: {
          if ("layout/fragment_change_email_dialog_0".equals(tag)) {
            return new FragmentChangeEmailDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email_dialog is invalid. Received: " + tag);
        }
        // fragment_confirm1 and the two fragment_confirm_dialog layouts have separate tags. A
        // confirm dialog tag arriving with the confirm1 layout id throws instead of returning the
        // wrong binding.
        case  LAYOUT_FRAGMENTCONFIRM1: {
          if ("layout/fragment_confirm1_0".equals(tag)) {
            return new FragmentConfirm1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMDIALOG: {
          if ("layout/fragment_confirm_dialog_0".equals(tag)) {
            return new FragmentConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMDIALOGFRAGMENT2: {
          if ("layout/fragment_confirm_dialog_fragment2_0".equals(tag)) {
            return new FragmentConfirmDialogFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_dialog_fragment2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCANCELORDER: {
          if ("layout/fragment_dialog_cancel_order_0".equals(tag)) {
            return new FragmentDialogCancelOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cancel_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETAB: {
          if ("layout/fragment_home_tab_0".equals(tag)) {
            return new FragmentHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCOME: {
          if ("layout/fragment_income_0".equals(tag)) {
            return new FragmentIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            return new FragmentLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVOUCHER: {
          if ("layout/fragment_my_voucher_0".equals(tag)) {
            return new FragmentMyVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONITEMINCOME: {
          if ("layout/fragment_option_item_income_0".equals(tag)) {
            return new FragmentOptionItemIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_option_item_income is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSBANK: {
          if ("layout/fragment_options_bank_0".equals(tag)) {
            return new FragmentOptionsBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSCARD: {
          if ("layout/fragment_options_card_0".equals(tag)) {
            return new FragmentOptionsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSCITY: {
          if ("layout/fragment_options_city_0".equals(tag)) {
            return new FragmentOptionsCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSPOINTFILTER: {
          if ("layout/fragment_options_point_filter_0".equals(tag)) {
            return new FragmentOptionsPointFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_point_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSPOINTSORTBY: {
          if ("layout/fragment_options_point_sort_by_0".equals(tag)) {
            return new FragmentOptionsPointSortByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_point_sort_by is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONSPROVINCE: {
          if ("layout/fragment_options_province_0".equals(tag)) {
            return new FragmentOptionsProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options_province is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERFINISH: {
          if ("layout/fragment_order_finish_0".equals(tag)) {
            return new FragmentOrderFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERNEW: {
          if ("layout/fragment_order_new_0".equals(tag)) {
            return new FragmentOrderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPROGRESS: {
          if ("layout/fragment_order_progress_0".equals(tag)) {
            return new FragmentOrderProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYACCOUNTDIALOG: {
          if ("layout/fragment_verify_account_dialog_0".equals(tag)) {
            return new FragmentVerifyAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_account_dialog is invalid. Received: " + tag);
        }
        // First list item case, reached for local number 68. An item layout is checked against its
        // tag in the same way as a screen layout.
        case  LAYOUT_ITEMBUYVOUCHER: {
          if ("layout/item_buy_voucher_0".equals(tag)) {
            return new ItemBuyVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLPARTNER: {
          if ("layout/item_call_partner_0".equals(tag)) {
            return new ItemCallPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEREVIEW: {
          if ("layout/item_home_review_0".equals(tag)) {
            return new ItemHomeReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOX: {
          if ("layout/item_inbox_0".equals(tag)) {
            return new ItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINCOME: {
          if ("layout/item_income_0".equals(tag)) {
            return new ItemIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTCANCELREASON: {
          if ("layout/item_list_cancel_reason_0".equals(tag)) {
            return new ItemListCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVOUCHER: {
          if ("layout/item_my_voucher_0".equals(tag)) {
            return new ItemMyVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONS: {
          if ("layout/item_options_0".equals(tag)) {
            return new ItemOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONSFILTER: {
          if ("layout/item_options_filter_0".equals(tag)) {
            return new ItemOptionsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNERWETMARKET: {
          if ("layout/item_partner_wet_market_0".equals(tag)) {
            return new ItemPartnerWetMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_wet_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACE: {
          if ("layout/item_place_0".equals(tag)) {
            return new ItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEHISTORY: {
          if ("layout/item_place_history_0".equals(tag)) {
            return new ItemPlaceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_place_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOINTINFO: {
          if ("layout/item_point_info_0".equals(tag)) {
            return new ItemPointInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_point_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATEPARTNERWETMARKET: {
          if ("layout/item_rate_partner_wet_market_0".equals(tag)) {
            return new ItemRatePartnerWetMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rate_partner_wet_market is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWLIST: {
          if ("layout/item_review_list_0".equals(tag)) {
            return new ItemReviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_review_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEDRIVER: {
          if ("layout/item_service_driver_0".equals(tag)) {
            return new ItemServiceDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTION: {
          if ("layout/item_transaction_0".equals(tag)) {
            return new ItemTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transaction is invalid. Received: " + tag);
        }
        // Last case, for local number 87. After it the switch ends, and since each case returns or
        // throws, the code below is reached only through the failed lookup.
        case  LAYOUT_ITEMUPDATEPRICE: {
          if ("layout/item_update_price_0".equals(tag)) {
            return new ItemUpdatePriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_price is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP returned 0, that is, when the layout id belongs
    // to no layout of this mapper.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields an array of root views. The switch lists no
   * layouts, so a known layout id gets past the tag check and then returns null. An unknown id
   * returns null at once. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the read of views[0] below, so a null or zero-length array cannot cause an exception
    // here and simply gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same zero-on-miss rule as the single view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on later views in the array are never inspected.
      final Object tag = views[0].getTag();
      // As in the single view overload, a known layout with an untagged first view throws, even
      // though no binding would be built afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels, so every local number passes through and the method reaches the final
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id, the reverse of the tag check in
   * getDataBinder. A null tag and a tag not in the table both return 0. Callers can treat 0 as "no
   * layout of this mapper", in line with the zero miss value of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this early return a null tag would fall through to
    // the lookup and give the same 0. The check returns that result directly.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, which fills the
    // map. Only this method reads it. Example: "layout/item_order_0" yields R.layout.item_order,
    // and "layout/item_order" without the _0 yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing. Returning tmpVal directly when it is null would
    // throw NullPointerException during auto-unboxing to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding property id into its name by way of InnerBrLookup. Example: 13 gives
   * "title" and 0 gives "_all". An id with no entry, such as 52 or -1, gives null, because
   * SparseArray.get returns null for a missing key. No default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first read initializes InnerBrLookup, which fills the sparse array before get runs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list each call, holding a new instance of the base adapters library's mapper.
   * The caller therefore gets its own list and its own mapper object every time and can consult
   * that mapper as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property id to name table. A nested static class is initialized only on its
   * first active use, so the 52 strings are created when convertBrIdToString first runs, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Filled with the 52 keys 0 to 51. The constructor argument is an initial sizing hint, so it
     * does not limit how many entries fit.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      // Key 0 maps to "_all". Every other key from 1 to 51 maps to one property name used in
      // layout expressions, and each name appears once.
      sKeys.put(0, "_all");
      sKeys.put(1, "searchText");
      sKeys.put(2, "visible");
      sKeys.put(3, "error");
      sKeys.put(4, "enabled");
      sKeys.put(5, "empty");
      sKeys.put(6, "categoryPointName");
      sKeys.put(7, "trxNo");
      sKeys.put(8, "imagePath");
      sKeys.put(9, "howTo");
      // phone2 has key 10 and phone1 has key 17. The keys do not follow the names, so a lookup
      // must go through the table rather than be derived from the name.
      sKeys.put(10, "phone2");
      sKeys.put(11, "detailId");
      sKeys.put(12, "subTotal");
      sKeys.put(13, "title");
      sKeys.put(14, "point");
      sKeys.put(15, "content");
      sKeys.put(16, "productName");
      sKeys.put(17, "phone1");
      sKeys.put(18, "customerId");
      sKeys.put(19, "pointTrxId");
      sKeys.put(20, "id");
      sKeys.put(21, "place");
      sKeys.put(22, "serviceId");
      sKeys.put(23, "pointCategoryId");
      sKeys.put(24, "serviceDriver");
      // lat has key 25 and lng has key 32. They are separate ids with no fixed gap between them.
      sKeys.put(25, "lat");
      sKeys.put(26, "trxDate");
      sKeys.put(27, "image");
      sKeys.put(28, "bankCode");
      sKeys.put(29, "amount");
      sKeys.put(30, "termCondition");
      sKeys.put(31, "address");
      sKeys.put(32, "lng");
      sKeys.put(33, "partnerName");
      sKeys.put(34, "pointInfo");
      sKeys.put(35, "provinceCode");
      sKeys.put(36, "trxHeaderId");
      sKeys.put(37, "check");
      sKeys.put(38, "serviceName");
      sKeys.put(39, "pointTransaction");
      sKeys.put(40, "provinceId");
      sKeys.put(41, "command");
      sKeys.put(42, "customerName");
      sKeys.put(43, "typeTransaction");
      sKeys.put(44, "textPoint");
      sKeys.put(45, "voucherStatus");
      sKeys.put(46, "qty");
      sKeys.put(47, "name");
      sKeys.put(48, "userType");
      sKeys.put(49, "voucherStatusName");
      sKeys.put(50, "transaction");
      // Highest key is 51. Any larger id falls outside the table and convertBrIdToString returns
      // null for it.
      sKeys.put(51, "status");
    }
  }

  /**
   * Holder for the tag to layout id table, the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP
   * combined with the tag strings of the switch. As with InnerBrLookup, the map is built on the
   * first getLayoutId call, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings, values are boxed R.layout ids. HashMap is used because the keys
     * are strings, which a SparseArray cannot index. Capacity 87 matches the number of puts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(87);

    static {
      // Each key here must be the same string that the matching case in getDataBinder compares
      // with. If they drift apart, getLayoutId still resolves the tag, but getDataBinder throws
      // for the same view.
      sKeys.put("layout/activity_bank_account_0", R.layout.activity_bank_account);
      sKeys.put("layout/activity_barcode_scanner_0", R.layout.activity_barcode_scanner);
      sKeys.put("layout/activity_buy_voucher_detail_0", R.layout.activity_buy_voucher_detail);
      sKeys.put("layout/activity_call_partner_0", R.layout.activity_call_partner);
      sKeys.put("layout/activity_cancel_reason_0", R.layout.activity_cancel_reason);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gimi_pay_0", R.layout.activity_gimi_pay);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_help_message_0", R.layout.activity_help_message);
      sKeys.put("layout/activity_inbox_0", R.layout.activity_inbox);
      sKeys.put("layout/activity_inbox_detail_0", R.layout.activity_inbox_detail);
      sKeys.put("layout/activity_income_detail_0", R.layout.activity_income_detail);
      sKeys.put("layout/activity_info_detail_0", R.layout.activity_info_detail);
      sKeys.put("layout/activity_location_picker_0", R.layout.activity_location_picker);
      sKeys.put("layout/activity_my_voucher_detail_0", R.layout.activity_my_voucher_detail);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_price_0", R.layout.activity_order_price);
      sKeys.put("layout/activity_pay_setting_0", R.layout.activity_pay_setting);
      sKeys.put("layout/activity_point_0", R.layout.activity_point);
      sKeys.put("layout/activity_point_info_0", R.layout.activity_point_info);
      sKeys.put("layout/activity_point_info_detail_0", R.layout.activity_point_info_detail);
      sKeys.put("layout/activity_rate_partner_0", R.layout.activity_rate_partner);
      sKeys.put("layout/activity_rate_partner_wet_market_0", R.layout.activity_rate_partner_wet_market);
      sKeys.put("layout/activity_rating_0", R.layout.activity_rating);
      sKeys.put("layout/activity_receive_0", R.layout.activity_receive);
      sKeys.put("layout/activity_review_list_0", R.layout.activity_review_list);
      sKeys.put("layout/activity_top_up_cc_0", R.layout.activity_top_up_cc);
      sKeys.put("layout/activity_top_up_cc_doku_web_0", R.layout.activity_top_up_cc_doku_web);
      sKeys.put("layout/activity_top_up_vat_0", R.layout.activity_top_up_vat);
      sKeys.put("layout/activity_top_up_vat_doku_web_0", R.layout.activity_top_up_vat_doku_web);
      // "layout/activity_topup_0" maps to activity_topup. It is a separate key from the four
      // activity_top_up_ tags above, so the lookup never confuses them.
      sKeys.put("layout/activity_topup_0", R.layout.activity_topup);
      sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
      sKeys.put("layout/activity_transaction_detail_0", R.layout.activity_transaction_detail);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_confirm_0", R.layout.activity_transfer_confirm);
      sKeys.put("layout/activity_transfer_password_0", R.layout.activity_transfer_password);
      sKeys.put("layout/activity_voucher_0", R.layout.activity_voucher);
      sKeys.put("layout/activity_voucher_desc_0", R.layout.activity_voucher_desc);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_confirm_0", R.layout.activity_withdraw_confirm);
      sKeys.put("layout/activity_withdraw_password_0", R.layout.activity_withdraw_password);
      // Fragment tags start here, following the same "layout/<name>_0" form as the activity tags.
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_buy_voucher_0", R.layout.fragment_buy_voucher);
      sKeys.put("layout/fragment_change_email_dialog_0", R.layout.fragment_change_email_dialog);
      sKeys.put("layout/fragment_confirm1_0", R.layout.fragment_confirm1);
      sKeys.put("layout/fragment_confirm_dialog_0", R.layout.fragment_confirm_dialog);
      sKeys.put("layout/fragment_confirm_dialog_fragment2_0", R.layout.fragment_confirm_dialog_fragment2);
      sKeys.put("layout/fragment_dialog_cancel_order_0", R.layout.fragment_dialog_cancel_order);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_income_0", R.layout.fragment_income);
      sKeys.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_my_voucher_0", R.layout.fragment_my_voucher);
      sKeys.put("layout/fragment_option_item_income_0", R.layout.fragment_option_item_income);
      sKeys.put("layout/fragment_options_bank_0", R.layout.fragment_options_bank);
      sKeys.put("layout/fragment_options_card_0", R.layout.fragment_options_card);
      sKeys.put("layout/fragment_options_city_0", R.layout.fragment_options_city);
      sKeys.put("layout/fragment_options_point_filter_0", R.layout.fragment_options_point_filter);
      sKeys.put("layout/fragment_options_point_sort_by_0", R.layout.fragment_options_point_sort_by);
      sKeys.put("layout/fragment_options_province_0", R.layout.fragment_options_province);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_order_finish_0", R.layout.fragment_order_finish);
      sKeys.put("layout/fragment_order_new_0", R.layout.fragment_order_new);
      sKeys.put("layout/fragment_order_progress_0", R.layout.fragment_order_progress);
      sKeys.put("layout/fragment_verify_account_dialog_0", R.layout.fragment_verify_account_dialog);
      // List item tags start here, in the same form.
      sKeys.put("layout/item_buy_voucher_0", R.layout.item_buy_voucher);
      sKeys.put("layout/item_call_partner_0", R.layout.item_call_partner);
      sKeys.put("layout/item_home_review_0", R.layout.item_home_review);
      sKeys.put("layout/item_inbox_0", R.layout.item_inbox);
      sKeys.put("layout/item_income_0", R.layout.item_income);
      sKeys.put("layout/item_list_cancel_reason_0", R.layout.item_list_cancel_reason);
      sKeys.put("layout/item_my_voucher_0", R.layout.item_my_voucher);
      sKeys.put("layout/item_options_0", R.layout.item_options);
      sKeys.put("layout/item_options_filter_0", R.layout.item_options_filter);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_order_detail_0", R.layout.item_order_detail);
      sKeys.put("layout/item_partner_wet_market_0", R.layout.item_partner_wet_market);
      sKeys.put("layout/item_place_0", R.layout.item_place);
      sKeys.put("layout/item_place_history_0", R.layout.item_place_history);
      sKeys.put("layout/item_point_info_0", R.layout.item_point_info);
      sKeys.put("layout/item_rate_partner_wet_market_0", R.layout.item_rate_partner_wet_market);
      sKeys.put("layout/item_review_list_0", R.layout.item_review_list);
      sKeys.put("layout/item_service_driver_0", R.layout.item_service_driver);
      sKeys.put("layout/item_transaction_0", R.layout.item_transaction);
      // Last entry, making 87 tags, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_update_price_0", R.layout.item_update_price);
    }
  }
}
