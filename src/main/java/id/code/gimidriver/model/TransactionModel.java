/*
 * Holds one transaction record of ten fields. It is built either from a JSON object keyed by the
 * constants below or rebuilt from a Parcel, and it is written back to a Parcel in the same field
 * order. Extending BaseObservable lets data-binding layouts read the @Bindable getters and refresh
 * when a setter fires a change notification. Neither constructor goes through the setters, so
 * filling an instance raises no change events.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class TransactionModel extends BaseObservable implements Parcelable {

    /**
     * Keys must match the JSON field names exactly, including case. A misspelt key does not fail:
     * optInt gives 0 and optString gives an empty string.
     */
    public static final String _ID = "ID";
    public static final String _TRX_NO = "TrxNo";
    public static final String _TRX_DATE = "TrxDate";
    public static final String _CUSTOMER_ID = "CustomerID";
    public static final String _TYPE_TRANSACTION = "TypeTransaction";
    public static final String _TRX_HEADER_ID = "TrxHeaderID";
    public static final String _AMOUNT = "Amount";
    public static final String _POINT = "Point";
    public static final String _TITLE = "Title";
    public static final String _STATUS = "Status";

    private int id;
    private String trxNo;
    private String trxDate;
    private int customerId;
    private int typeTransaction;
    private int trxHeaderId;
    private int amount;
    private int point;
    private String title;
    private String status;

    public TransactionModel() {
    }

    /**
     * Missing or mistyped fields never throw here. Int fields fall back to 0 and string fields to
     * an empty string. Numeric values are narrowed to int, so an Amount of 12.7 arrives as 12.
     */
    public TransactionModel(JSONObject data) {
        id = data.optInt(_ID);
        trxNo = data.optString(_TRX_NO);
        trxDate = data.optString(_TRX_DATE);
        customerId = data.optInt(_CUSTOMER_ID);
        typeTransaction = data.optInt(_TYPE_TRANSACTION);
        trxHeaderId = data.optInt(_TRX_HEADER_ID);
        amount = data.optInt(_AMOUNT);
        point = data.optInt(_POINT);
        title = data.optString(_TITLE);
        status = data.optString(_STATUS);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one int, two strings, five
     * ints, two strings. Adding or reordering a field in one place without the other shifts every
     * later value.
     */
    protected TransactionModel(Parcel in) {
        id = in.readInt();
        trxNo = in.readString();
        trxDate = in.readString();
        customerId = in.readInt();
        typeTransaction = in.readInt();
        trxHeaderId = in.readInt();
        amount = in.readInt();
        point = in.readInt();
        title = in.readString();
        status = in.readString();
    }

    /**
     * The Parcelable machinery finds this static field by name to rebuild instances from a Parcel.
     * newArray supplies correctly typed arrays when a Parcel holds several of them.
     */
    public static final Creator<TransactionModel> CREATOR = new Creator<TransactionModel>() {
        @Override
        public TransactionModel createFromParcel(Parcel in) {
            return new TransactionModel(in);
        }

        @Override
        public TransactionModel[] newArray(int size) {
            return new TransactionModel[size];
        }
    };

    @Bindable
    public int getId() {
        return id;
    }

    // Numeric arguments below are generated data binding property ids
    public void setId(int id) {
        // Each setter stores the value before notifying, so an observer that reacts to the
        // notification reads the new value through the getter.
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
    public int getTypeTransaction() {
        return typeTransaction;
    }

    public void setTypeTransaction(int typeTransaction) {
        this.typeTransaction = typeTransaction;
        notifyPropertyChanged(BR.typeTransaction);
    }

    @Bindable
    public int getTrxHeaderId() {
        return trxHeaderId;
    }

    public void setTrxHeaderId(int trxHeaderId) {
        this.trxHeaderId = trxHeaderId;
        notifyPropertyChanged(BR.trxHeaderId);
    }

    @Bindable
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        notifyPropertyChanged(BR.amount);
    }

    @Bindable
    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
        notifyPropertyChanged(BR.point);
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
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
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
        dest.writeInt(typeTransaction);
        dest.writeInt(trxHeaderId);
        dest.writeInt(amount);
        dest.writeInt(point);
        dest.writeString(title);
        dest.writeString(status);
    }
}
