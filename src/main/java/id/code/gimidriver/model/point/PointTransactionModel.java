/*
 * Holds one point transaction record parsed from a server JSON object, with customer, voucher and
 * descriptive text fields. The record is bindable for Android data binding and can be passed as a
 * Parcelable. Values enter through the JSON constructor or the Parcel constructor, and leave
 * through the bindable getters or writeToParcel. Each setter updates its field and calls
 * notifyPropertyChanged with the matching BR id so bound views refresh. The fourteen values must
 * be written and read in one shared order for parceling to round-trip.
 */
package id.code.gimidriver.model.point;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class PointTransactionModel extends BaseObservable implements Parcelable {

  /**
   * Server JSON keys, matched exactly including case. A misspelled key silently yields 0 or an
   * empty string rather than an error.
   */
  public final static String _ID = "ID";
  public final static String _TRX_NO = "TrxNo";
  public final static String _TRX_DATE = "TrxDate";
  public final static String _CUSTOMER_ID = "CustomerID";
  public final static String _CUSTOMER_NAME = "CustomerName";
  public final static String _TITLE = "Title";
  public final static String _CONTENT = "Content";
  public final static String _CATEGORY_POINT_NAME = "CategoryPointName";
  public final static String _HOW_TO = "HowTo";
  public final static String _TERM_CONDITION = "TermCondition";
  public final static String _POINT_TRX_ID = "PointTrxID";
  public final static String _VOUCHER_STATUS = "VoucherStatus";
  public final static String _VOUCHER_STATUS_NAME = "VoucherStatusName";
  public final static String _IMAGE_PATH = "ImagePath";

  private int id;
  private String trxNo;
  /**
   * Kept as the raw string from the server; no parsing or formatting of the date happens in this
   * class.
   */
  private String trxDate;
  private int customerId;
  private String customerName;
  private String title;
  private String content;
  private String categoryPointName;
  private String howTo;
  private String termCondition;
  private int pointTrxId;
  /**
   * Numeric status from the server, paired with voucherStatusName as its display text. The two are
   * set independently, and nothing here keeps them in step.
   */
  private int voucherStatus;
  private String voucherStatusName;
  private String imagePath;

  /**
   * All string fields start null and all int fields start at 0.
   */
  public PointTransactionModel() {
    super();
  }

  /**
   * Missing keys do not throw, because optInt returns 0 and optString an empty string. A partial
   * response therefore still yields a populated object.
   */
  public PointTransactionModel(JSONObject obj) {
    super();
    id = obj.optInt(_ID);
    trxNo = obj.optString(_TRX_NO);
    trxDate = obj.optString(_TRX_DATE);
    customerId = obj.optInt(_CUSTOMER_ID);
    customerName = obj.optString(_CUSTOMER_NAME);
    title = obj.optString(_TITLE);
    content = obj.optString(_CONTENT);
    categoryPointName = obj.optString(_CATEGORY_POINT_NAME);
    howTo = obj.optString(_HOW_TO);
    termCondition = obj.optString(_TERM_CONDITION);
    pointTrxId = obj.optInt(_POINT_TRX_ID);
    voucherStatus = obj.optInt(_VOUCHER_STATUS);
    voucherStatusName = obj.optString(_VOUCHER_STATUS_NAME);
    imagePath = obj.optString(_IMAGE_PATH);
  }

  /**
   * Reads in the same order as writeToParcel: one int, two strings, one int, six strings, two
   * ints, two strings. Any change to one side must be mirrored on the other.
   */
  protected PointTransactionModel(Parcel in) {
    id = in.readInt();
    trxNo = in.readString();
    trxDate = in.readString();
    customerId = in.readInt();
    customerName = in.readString();
    title = in.readString();
    content = in.readString();
    categoryPointName = in.readString();
    howTo = in.readString();
    termCondition = in.readString();
    pointTrxId = in.readInt();
    voucherStatus = in.readInt();
    voucherStatusName = in.readString();
    imagePath = in.readString();
  }

  /**
   * Android calls createFromParcel to rebuild an instance and newArray to allocate a typed array
   * of the requested size.
   */
  public static final Parcelable.Creator<PointTransactionModel> CREATOR = new Parcelable.Creator<PointTransactionModel>() {
    @Override
    public PointTransactionModel createFromParcel(Parcel in) {
      return new PointTransactionModel(in);
    }

    @Override
    public PointTransactionModel[] newArray(int size) {
      return new PointTransactionModel[size];
    }
  };

  @Bindable
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
    notifyPropertyChanged(BR.id);
  }

  @Bindable
  public String getTrxNo() {
    return trxNo;
  }

  public void setTrxNo(String trxNo) {
    this.trxNo = trxNo;
    notifyPropertyChanged(BR.trxNo);
  }

  @Bindable
  public String getTrxDate() {
    return trxDate;
  }

  public void setTrxDate(String trxDate) {
    this.trxDate = trxDate;
    notifyPropertyChanged(BR.trxDate);
  }

  @Bindable
  public int getCustomerId() {
    return customerId;
  }

  public void setCustomerId(int customerId) {
    this.customerId = customerId;
    notifyPropertyChanged(BR.customerId);
  }

  @Bindable
  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
    notifyPropertyChanged(BR.customerName);
  }

  @Bindable
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
    notifyPropertyChanged(BR.title);
  }

  @Bindable
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
    notifyPropertyChanged(BR.content);
  }

  @Bindable
  public String getCategoryPointName() {
    return categoryPointName;
  }

  public void setCategoryPointName(String categoryPointName) {
    this.categoryPointName = categoryPointName;
    notifyPropertyChanged(BR.categoryPointName);
  }

  @Bindable
  public String getHowTo() {
    return howTo;
  }

  public void setHowTo(String howTo) {
    this.howTo = howTo;
    notifyPropertyChanged(BR.howTo);
  }

  @Bindable
  public String getTermCondition() {
    return termCondition;
  }

  public void setTermCondition(String termCondition) {
    this.termCondition = termCondition;
    notifyPropertyChanged(BR.termCondition);
  }

  @Bindable
  public int getPointTrxId() {
    return pointTrxId;
  }

  public void setPointTrxId(int pointTrxId) {
    this.pointTrxId = pointTrxId;
    notifyPropertyChanged(BR.pointTrxId);
  }

  @Bindable
  public int getVoucherStatus() {
    return voucherStatus;
  }

  public void setVoucherStatus(int voucherStatus) {
    this.voucherStatus = voucherStatus;
    notifyPropertyChanged(BR.voucherStatus);
  }

  @Bindable
  public String getVoucherStatusName() {
    return voucherStatusName;
  }

  public void setVoucherStatusName(String voucherStatusName) {
    this.voucherStatusName = voucherStatusName;
    notifyPropertyChanged(BR.voucherStatusName);
  }

  @Bindable
  public String getImagePath() {
    return imagePath;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
    notifyPropertyChanged(BR.imagePath);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(trxNo);
    dest.writeString(trxDate);
    dest.writeInt(customerId);
    dest.writeString(customerName);
    dest.writeString(title);
    dest.writeString(content);
    dest.writeString(categoryPointName);
    dest.writeString(howTo);
    dest.writeString(termCondition);
    dest.writeInt(pointTrxId);
    dest.writeInt(voucherStatus);
    dest.writeString(voucherStatusName);
    dest.writeString(imagePath);
  }
}
