/*
 * Holds one income line for a driver (delivery and order totals, fee, tips, payment type,
 * settlement status and identifiers) and moves it between three forms. It can be built from a
 * server JSON object, written back to JSON under the same keys, or flattened into an Android
 * Parcel for passing between components. Each path first delegates to BaseModel for its own fields
 * and then handles the ten fields declared here. The Parcel constructor and writeToParcel must
 * keep exactly the same field order, because a Parcel is read by position, with no keys.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailModel extends BaseModel implements Parcelable{
    private int totalDelivery;
    private int moduleId;
    private String submitDate;
    private String paymentType;
    private int totalGiMiFee;
    private String settlementStatus;
    private String orderNo;
    private int orderId;
    private int driverTips;
    private int totalOrder;
    /**
     * These JSON key names are shared by the JSON constructor and toJsonObject, so renaming one
     * changes both reading and writing, and the name must still match the payload.
     */
    public static final String _TOTAL_DELIVERY ="TotalDelivery";
    public static final String _MODULE_ID ="ModuleID";
    public static final String _SUBMIT_DATE ="SubmitDate";
    public static final String _PAYMENT_TYPE ="PaymentType";
    public static final String _TOTAL_GI_MI_FEE ="TotalGiMiFee";
    public static final String _SETTLEMENT_STATUS ="SettlementStatus";
    public static final String _ORDER_NO ="OrderNo";
    public static final String _ORDER_ID ="OrderID";
    public static final String _DRIVER_TIPS ="DriverTips";
    public static final String _TOTAL_ORDER ="TotalOrder";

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

    public int getTotalGiMiFee() {
        return totalGiMiFee;
    }

    public String getSettlementStatus() {
        return settlementStatus;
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

    public int getTotalOrder() {
        return totalOrder;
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

    public void setTotalGiMiFee(int totalGiMiFee) {
        this.totalGiMiFee = totalGiMiFee;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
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

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public IncomeDetailModel() {
        super();
    }

    /**
     * A missing or non-numeric numeric key falls back to optInt's default of 0, so an absent field
     * cannot be told apart from a real zero. String fields go through BaseModel's optString
     * helper. The assignment order here differs from the Parcel order, which is harmless because
     * each value is looked up by key.
     */
    public IncomeDetailModel(JSONObject jsonObject) {
        super(jsonObject);
        totalDelivery = jsonObject.optInt(_TOTAL_DELIVERY);
        moduleId = jsonObject.optInt(_MODULE_ID);
        submitDate = optString(jsonObject, _SUBMIT_DATE);
        paymentType = optString(jsonObject, _PAYMENT_TYPE);
        totalGiMiFee = jsonObject.optInt(_TOTAL_GI_MI_FEE);
        settlementStatus = optString(jsonObject, _SETTLEMENT_STATUS);
        orderNo = optString(jsonObject, _ORDER_NO);
        driverTips = jsonObject.optInt(_DRIVER_TIPS);
        orderId = jsonObject.optInt(_ORDER_ID);
        totalOrder = jsonObject.optInt(_TOTAL_ORDER);
    }

    /**
     * Fields are read in the order writeToParcel writes them: base fields first, then
     * totalDelivery, moduleId, submitDate, paymentType, totalGiMiFee, settlementStatus, orderNo,
     * orderId, driverTips and totalOrder. Inserting or reordering a field on only one side shifts
     * every later read onto the wrong value.
     */
    protected IncomeDetailModel(Parcel in) {
        super(in);
        totalDelivery = in.readInt();
        moduleId = in.readInt();
        submitDate = in.readString();
        paymentType = in.readString();
        totalGiMiFee = in.readInt();
        settlementStatus = in.readString();
        orderNo = in.readString();
        orderId = in.readInt();
        driverTips = in.readInt();
        totalOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must be written before this class's fields, because the super(in) call in
        // the Parcel constructor consumes them first.
        super.writeToParcel(dest, flags);
        dest.writeInt(totalDelivery);
        dest.writeInt(moduleId);
        dest.writeString(submitDate);
        dest.writeString(paymentType);
        dest.writeInt(totalGiMiFee);
        dest.writeString(settlementStatus);
        dest.writeString(orderNo);
        dest.writeInt(orderId);
        dest.writeInt(driverTips);
        dest.writeInt(totalOrder);
    }

    /**
     * This lets Android rebuild single instances, and arrays of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<IncomeDetailModel> CREATOR = new Creator<IncomeDetailModel>() {
        @Override
        public IncomeDetailModel createFromParcel(Parcel in) {
            return new IncomeDetailModel(in);
        }

        @Override
        public IncomeDetailModel[] newArray(int size) {
            return new IncomeDetailModel[size];
        }
    };
    @Override
    public JSONObject toJsonObject() throws JSONException {
        // Starting from the object BaseModel produces means its fields travel alongside these
        // ones. Each put replaces any value already stored under the same key.
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_TOTAL_DELIVERY,totalDelivery);
        jsonObject.put(_MODULE_ID,moduleId);
        jsonObject.put(_SUBMIT_DATE,submitDate);
        jsonObject.put(_PAYMENT_TYPE,paymentType);
        jsonObject.put(_TOTAL_GI_MI_FEE,totalGiMiFee);
        jsonObject.put(_SETTLEMENT_STATUS,settlementStatus);
        jsonObject.put(_ORDER_NO,orderNo);
        jsonObject.put(_ORDER_ID,orderId);
        jsonObject.put(_DRIVER_TIPS,driverTips);
        jsonObject.put(_TOTAL_ORDER,totalOrder);
        return jsonObject;
    }
}
