/*
 * Carries one income entry with fewer fields than the detail model, and converts it from a server
 * JSON object, back to a JSON object, and to and from an Android Parcel. For a list response,
 * parserJSONArray turns each array element into an instance through the JSON constructor. On every
 * path BaseModel handles its own fields first. The Parcel constructor must read fields in the
 * order writeToParcel writes them.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncomeModel extends BaseModel implements Parcelable {

    private int totalDelivery;
    private int moduleId;
    private String submitDate;
    private String paymentType;
    private String orderNo;
    private int orderId;
    private int  driverTips;
    /**
     * The field, its getter and setter, and the key constant are all spelled "settlemen"
     * throughout this class. The key constant's value is the string the JSON payload actually
     * uses.
     */
    private String settlemenStatus;
    public static final String _TOTAL_DELIVERY = "TotalDelivery";
    public static final String _MODULE_ID = "ModuleID";
    public static final String _SUBMIT_DATE = "SubmitDate";
    public static final String _PAYMENT_TYPE = "PaymentType";
    public static final String _ORDER_NO = "OrderNo";
    public static final String _ORDER_ID = "OrderID";
    public static final String _DRIVER_TIPS = "DriverTips";
    public static final String _SETTLEMEN_STATUS = "SettlementStatus";
    public int getTotalDelivery() {
        return totalDelivery;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getDriverTips() {
        return driverTips;
    }

    public String getSettlemenStatus() {
        return settlemenStatus;
    }

    public void setTotalDelivery(int totalDelivery) {
        this.totalDelivery = totalDelivery;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setDriverTips(int driverTips) {
        this.driverTips = driverTips;
    }

    public void setSettlemenStatus(String settlemenStatus) {
        this.settlemenStatus = settlemenStatus;
    }

    public static final Creator<IncomeModel> CREATOR = new Creator<IncomeModel>() {
        @Override
        public IncomeModel createFromParcel(Parcel in) {
            return new IncomeModel(in);
        }

        @Override
        public IncomeModel[] newArray(int size) {
            return new IncomeModel[size];
        }
    };

    public IncomeModel() {
        super();
    }

    /**
     * Numeric fields default to 0 when absent. settlemenStatus is read with JSONObject's own
     * optString rather than the BaseModel helper used for the other strings, so its value for a
     * missing key comes from the org.json fallback.
     */
    public IncomeModel(JSONObject jsonObject) {
        super(jsonObject);
        totalDelivery = jsonObject.optInt(_TOTAL_DELIVERY);
        moduleId = jsonObject.optInt(_MODULE_ID);
        submitDate = optString(jsonObject,_SUBMIT_DATE);
        paymentType = optString(jsonObject,_PAYMENT_TYPE);
        orderNo =  optString(jsonObject,_ORDER_NO);
        orderId = jsonObject.optInt(_ORDER_ID);
        driverTips = jsonObject.optInt(_DRIVER_TIPS);
        settlemenStatus =jsonObject.optString(_SETTLEMEN_STATUS);
    }
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_TOTAL_DELIVERY,totalDelivery);
        jsonObject.put(_MODULE_ID,moduleId);
        jsonObject.put(_SUBMIT_DATE,submitDate);
        jsonObject.put(_PAYMENT_TYPE,paymentType);
        jsonObject.put(_ORDER_NO,orderNo);
        jsonObject.put(_ORDER_ID,orderId);
        jsonObject.put(_DRIVER_TIPS,driverTips);
        jsonObject.put(_SETTLEMEN_STATUS,settlemenStatus);
        return jsonObject;
    }
    
    /**
     * A null array yields an empty list rather than null, because length stays 0 and the loop
     * never runs. For example, an array of three objects gives a list of three models in array
     * order. Each element must be a JSON object: optJSONObject returns null for any other value,
     * and the constructor then dereferences that null.
     */
    public static ArrayList<IncomeModel> parserJSONArray(JSONArray dataOrderRowsJsonArray){
        int length = 0;
        if (dataOrderRowsJsonArray != null) {
            length = dataOrderRowsJsonArray.length();
        }
        ArrayList<IncomeModel> dataList = new ArrayList<>();
        for(int i = 0; i< length; i++){
            dataList.add(new IncomeModel(dataOrderRowsJsonArray.optJSONObject(i)));
        }
        return dataList;
    }
    @Override
    public int describeContents() {
        // Returns 0 because the Parcel holds only ints and strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the Parcel layout that the protected constructor reads
        // back, so the two lists must stay identical.
        super.writeToParcel(dest, flags);
        dest.writeInt(totalDelivery);
        dest.writeInt(moduleId);
        dest.writeString(submitDate);
        dest.writeString(paymentType);
        dest.writeString(orderNo);
        dest.writeInt(orderId);
        dest.writeInt(driverTips);
        dest.writeString(settlemenStatus);
    }

    /**
     * Base fields are consumed through super(in) before this class's own fields, mirroring
     * writeToParcel.
     */
    protected IncomeModel(Parcel in) {
        super(in);
        totalDelivery = in.readInt();
        moduleId = in.readInt();
        submitDate = in.readString();
        paymentType = in.readString();
        orderNo = in.readString();
        orderId = in.readInt();
        driverTips = in.readInt();
        settlemenStatus = in.readString();
    }
}
