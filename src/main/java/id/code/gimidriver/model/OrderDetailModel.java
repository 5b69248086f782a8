/*
 * Holds one order's details as a flat data object that can be built from JSON, written back to
 * JSON, and passed between Android components through a Parcel. The JSON constructor fills each
 * field from its key and derives orderStatus from the numeric task status through
 * convertOrderStatus. toJsonObject writes the same keys back but leaves orderStatus out, so it is
 * derived again on the next read. writeToParcel and the protected Parcel constructor move the
 * fields in one fixed order after the BaseModel state, and CREATOR uses that constructor to
 * rebuild instances. The getters and setters read and write single fields with no checks and no
 * derived updates.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each key constant below is used both when reading in the JSON constructor and when writing in
 * toJsonObject, so editing a key changes both directions at once. The key strings must match the
 * incoming JSON exactly, including the spelling "Reguler" behind the _REGULAR_ constants.
 */
public class OrderDetailModel extends BaseModel implements Parcelable {
    public static final String _ORDER_HEADER_ID = "OrderHeaderID";
    public static final String _TASK_STATUS_NAME = "TaskStatusName";
    public static final String _SUBMIT_DATE = "SubmitDate";
    public static final String _ORIGIN_LOCATION_LAT = "OriginLocationLat";
    public static final String _ORIGIN_LOCATION_LNG = "OriginLocationLng";
    public static final String _DELIVERY_ADDRESS = "DeliveryAddress";
    public static final String _ORIGIN_ADDRESS = "OriginAddress";
    public static final String _ORDER_NO = "OrderNo";
    public static final String _CUSTOMER_ID = "CustomerID";
    public static final String _ORDER_ID = "OrderID";
    public static final String _PHONE = "Phone";
    public static final String _TOTAL_CREDIT_CARD = "TotalCreditCard";
    public static final String _CUSTOMER_NAME = "CustomerName";
    public static final String _DISTANCE = "Distance";
    public static final String _DELIVERY_LOCATION_LAT = "DeliveryLocationLat";
    public static final String _DELIVERY_PROVINCE = "DeliveryProvince";
    public static final String _MARKET_ID = "MarketID";
    public static final String _ORIGIN_PROVINCE = "OriginProvince";
    public static final String _PARTNER_ID = "PartnerID";
    public static final String _ORIGIN_CITY = "OriginCity";
    public static final String _DELIVERY_LOCATION_LNG = "DeliveryLocationLng";
    public static final String _TASK_STATUS = "TaskStatus";
    public static final String _TOTAL_ORDER = "TotalOrder";
    public static final String _TOTAL_DELIVERY = "TotalDelivery";
    public static final String _MODULE_ID = "ModuleID";
    public static final String _DELIVERY_CITY = "DeliveryCity";
    public static final String _TOTAL_CASH = "TotalCash";
    public static final String _TOTAL_GI_MI_PAY = "TotalGiMiPay";
    public static final String _PARTNER_NAME = "PartnerName";
    public static final String _TOTAL_REMAIN = "TotalRemain";
    public static final String _DISC = "Disc";
    public static final String _CUSTOMER_NOTES = "CustomerNotes";
    public static final String _CANCEL_NOTES = "CancelNotes";
    public static final String _IS_ALREADY_RATING = "IsAlreadyRating";
    public static final String _REGULAR_KM_AWAL = "RegulerKMAwal";
    public static final String _REGULAR_TARIF_AWAL = "RegulerTarifAwal";
    public static final String _REGULAR_TARIF_LANJUTAN = "RegulerTarifLanjutan";

    /**
     * Fields read with optInt default to 0 when their key is absent; fields read with optDouble
     * default to NaN, not 0.
     */
    private int regulerKMAwal;
    private int regulerTarifAwal;
    private int regulerTarifLanjutan;
    private int orderHeaderId;
    private String taskStatusName;
    private String submitDate;
    private double originLocationLat;
    private double originLocationLng;
    private String deliveryAddress;
    private String originAddress;
    private String orderNo;
    private int customerId;
    private int orderId;
    private String phone;
    private int totalCreditCard;
    private String customerName;
    private double distance;
    private double deliveryLocationLat;
    private String deliveryProvince;
    private int marketId;
    private String originProvince;
    private int partnerId;
    private String originCity;
    private double deliveryLocationLng;
    private int taskStatus;
    /**
     * Not read from JSON; the JSON constructor computes it from taskStatus. It stays null on an
     * instance made with the no-argument constructor until setOrderStatus is called.
     */
    private OrderModel.OrderStatus orderStatus;
    private int totalOrder;
    private int totalDelivery;
    private int moduleId;
    private String deliveryCity;
    private int totalCash;
    private int totalGiMiPay;
    private String partnerName;
    private int totalRemain;
    private int disc;
    private String customerNotes;
    private String cancelNotes;
    private int isAlreadyRating;


    /**
     * Android uses this creator to unparcel instances; createFromParcel relies on the protected
     * constructor reading fields in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<OrderDetailModel> CREATOR = new Parcelable.Creator<OrderDetailModel>() {
        public OrderDetailModel createFromParcel(Parcel in) {
            return new OrderDetailModel(in);
        }

        public OrderDetailModel[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    };

    public int getRegulerKMAwal() {
        return regulerKMAwal;
    }

    public int getRegulerTarifAwal() {
        return regulerTarifAwal;
    }

    public int getRegulerTarifLanjutan() {
        return regulerTarifLanjutan;
    }

    public int getOrderHeaderId() {
        return orderHeaderId;
    }

    public String getTaskStatusName() {
        return taskStatusName;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    /**
     * Can be NaN when the source JSON lacked the key, so check before using it as a map
     * coordinate.
     */
    public double getOriginLocationLat() {
        return originLocationLat;
    }

    public double getOriginLocationLng() {
        return originLocationLng;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public int getTotalCreditCard() {
        return totalCreditCard;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDistance() {
        return distance;
    }

    public double getDeliveryLocationLat() {
        return deliveryLocationLat;
    }

    public String getDeliveryProvince() {
        return deliveryProvince;
    }

    public int getMarketId() {
        return marketId;
    }

    public String getOriginProvince() {
        return originProvince;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getOriginCity() {
        return originCity;
    }

    public double getDeliveryLocationLng() {
        return deliveryLocationLng;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public int getTotalDelivery() {
        return totalDelivery;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public int getTotalCash() {
        return totalCash;
    }

    public int getTotalGiMiPay() {
        return totalGiMiPay;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public int getTotalRemain() {
        return totalRemain;
    }

    public int getDisc() {
        return disc;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public String getCancelNotes() {
        return cancelNotes;
    }

    public int getIsAlreadyRating() {
        return isAlreadyRating;
    }

    /**
     * Returns the status derived when the object was built or last set, not a fresh mapping of
     * getTaskStatus().
     */
    public OrderModel.OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setRegularKmAwal(int regularKmAwal) {
        this.regulerKMAwal = regularKmAwal;
    }

    public void setRegulerTarifAwal(int regulerTarifAwal) {
        this.regulerTarifAwal = regulerTarifAwal;
    }

    public void setRegulerTarifLanjutan(int regulerTarifLanjutan) {
        this.regulerTarifLanjutan = regulerTarifLanjutan;
    }

    public void setOrderHeaderId(int orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
    }

    public void setTaskStatusName(String taskStatusName) {
        this.taskStatusName = taskStatusName;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setOriginLocationLat(double originLocationLat) {
        this.originLocationLat = originLocationLat;
    }

    public void setOriginLocationLng(double originLocationLng) {
        this.originLocationLng = originLocationLng;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTotalCreditCard(int totalCreditCard) {
        this.totalCreditCard = totalCreditCard;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDeliveryLocationLat(double deliveryLocationLat) {
        this.deliveryLocationLat = deliveryLocationLat;
    }

    public void setDeliveryProvince(String deliveryProvince) {
        this.deliveryProvince = deliveryProvince;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setOriginProvince(String originProvince) {
        this.originProvince = originProvince;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setDeliveryLocationLng(double deliveryLocationLng) {
        this.deliveryLocationLng = deliveryLocationLng;
    }

    /**
     * Changes only the raw code; orderStatus is not recomputed here, so the two can disagree until
     * setOrderStatus is also called.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public void setTotalDelivery(int totalDelivery) {
        this.totalDelivery = totalDelivery;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setTotalCash(int totalCash) {
        this.totalCash = totalCash;
    }

    public void setTotalGiMiPay(int totalGiMiPay) {
        this.totalGiMiPay = totalGiMiPay;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setTotalRemain(int totalRemain) {
        this.totalRemain = totalRemain;
    }

    public void setDisc(int disc) {
        this.disc = disc;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public void setCancelNotes(String cancelNotes) {
        this.cancelNotes = cancelNotes;
    }

    public void setIsAlreadyRating(int isAlreadyRating) {
        this.isAlreadyRating = isAlreadyRating;
    }

    public void setOrderStatus(OrderModel.OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Leaves ints and doubles at 0, strings and orderStatus at null. This differs from the JSON
     * constructor, where a missing double becomes NaN.
     */
    public OrderDetailModel() {

    }

    public OrderDetailModel(JSONObject json) {
        super(json);

        regulerKMAwal = json.optInt(_REGULAR_KM_AWAL);
        regulerTarifAwal = json.optInt(_REGULAR_TARIF_AWAL);
        regulerTarifLanjutan = json.optInt(_REGULAR_TARIF_LANJUTAN);
        orderHeaderId = json.optInt(_ORDER_HEADER_ID);
        // super.optString is the BaseModel helper; partnerName, customerNotes and cancelNotes
        // further down call json.optString directly instead. org.json's optString gives an empty
        // string for a missing key.
        taskStatusName = super.optString(json, _TASK_STATUS_NAME);
        submitDate = super.optString(json, _SUBMIT_DATE);
        originLocationLat = json.optDouble(_ORIGIN_LOCATION_LAT);
        originLocationLng = json.optDouble(_ORIGIN_LOCATION_LNG);
        deliveryAddress = super.optString(json, _DELIVERY_ADDRESS);
        originAddress = super.optString(json, _ORIGIN_ADDRESS);
        orderNo = super.optString(json, _ORDER_NO);
        customerId = json.optInt(_CUSTOMER_ID);
        orderId = json.optInt(_ORDER_ID);
        phone = super.optString(json, _PHONE);
        totalCreditCard = json.optInt(_TOTAL_CREDIT_CARD);
        customerName = super.optString(json, _CUSTOMER_NAME);
        distance = json.optDouble(_DISTANCE);
        deliveryLocationLat = json.optDouble(_DELIVERY_LOCATION_LAT);
        deliveryProvince = super.optString(json, _DELIVERY_PROVINCE);
        marketId = json.optInt(_MARKET_ID);
        originProvince = super.optString(json, _ORIGIN_PROVINCE);
        partnerId = json.optInt(_PARTNER_ID);
        originCity = super.optString(json, _ORIGIN_CITY);
        deliveryLocationLng = json.optDouble(_DELIVERY_LOCATION_LNG);
        taskStatus = json.optInt(_TASK_STATUS);
        // Must come after taskStatus is read. For example, TaskStatus 503 gives ONDELIVERY, while
        // a missing key gives 0, which matches no listed code and maps to CANCEL.
        orderStatus = convertOrderStatus(taskStatus);
        totalOrder = json.optInt(_TOTAL_ORDER);
        totalDelivery = json.optInt(_TOTAL_DELIVERY);
        moduleId = json.optInt(_MODULE_ID);
        deliveryCity = super.optString(json, _DELIVERY_CITY);
        totalCash = json.optInt(_TOTAL_CASH);
        totalGiMiPay = json.optInt(_TOTAL_GI_MI_PAY);
        partnerName = json.optString(_PARTNER_NAME);
        totalRemain = json.optInt(_TOTAL_REMAIN);
        disc = json.optInt(_DISC);
        customerNotes = json.optString(_CUSTOMER_NOTES);
        cancelNotes = json.optString(_CANCEL_NOTES);
        isAlreadyRating = json.optInt(_IS_ALREADY_RATING);
    }

    /**
     * Starts from the BaseModel JSON and adds this class's keys. orderStatus is not written
     * because the JSON constructor rebuilds it from TaskStatus.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject json = super.toJsonObject();

        json.put(_ORDER_HEADER_ID, orderHeaderId);
        // org.json's put with a null value removes the key rather than storing null, so any null
        // string field is simply absent from the output.
        json.put(_TASK_STATUS_NAME, taskStatusName);
        json.put(_SUBMIT_DATE, submitDate);
        // org.json rejects NaN and infinite doubles in put and throws JSONException. A coordinate
        // or Distance stored as NaN is therefore left out of the output.
        if (!Double.isNaN(originLocationLat)) json.put(_ORIGIN_LOCATION_LAT, originLocationLat);
        if (!Double.isNaN(originLocationLng)) json.put(_ORIGIN_LOCATION_LNG, originLocationLng);
        json.put(_DELIVERY_ADDRESS, deliveryAddress);
        json.put(_ORIGIN_ADDRESS, originAddress);
        json.put(_ORDER_NO, orderNo);
        json.put(_CUSTOMER_ID, customerId);
        json.put(_ORDER_ID, orderId);
        json.put(_PHONE, phone);
        json.put(_TOTAL_CREDIT_CARD, totalCreditCard);
        json.put(_CUSTOMER_NAME, customerName);
        if (!Double.isNaN(distance)) json.put(_DISTANCE, distance);
        if (!Double.isNaN(deliveryLocationLat)) json.put(_DELIVERY_LOCATION_LAT, deliveryLocationLat);
        json.put(_DELIVERY_PROVINCE, deliveryProvince);
        json.put(_MARKET_ID, marketId);
        json.put(_ORIGIN_PROVINCE, originProvince);
        json.put(_PARTNER_ID, partnerId);
        json.put(_ORIGIN_CITY, originCity);
        if (!Double.isNaN(deliveryLocationLng)) json.put(_DELIVERY_LOCATION_LNG, deliveryLocationLng);
        json.put(_TASK_STATUS, taskStatus);
        json.put(_TOTAL_ORDER, totalOrder);
        json.put(_TOTAL_DELIVERY, totalDelivery);
        json.put(_MODULE_ID, moduleId);
        json.put(_DELIVERY_CITY, deliveryCity);
        json.put(_TOTAL_CASH, totalCash);
        json.put(_TOTAL_GI_MI_PAY, totalGiMiPay);
        json.put(_PARTNER_NAME, partnerName);
        json.put(_TOTAL_REMAIN, totalRemain);
        json.put(_DISC, disc);
        json.put(_CUSTOMER_NOTES, customerNotes);
        json.put(_CANCEL_NOTES, cancelNotes);
        json.put(_IS_ALREADY_RATING, isAlreadyRating);
        json.put(_REGULAR_KM_AWAL, regulerKMAwal);
        json.put(_REGULAR_TARIF_AWAL, regulerTarifAwal);
        json.put(_REGULAR_TARIF_LANJUTAN, regulerTarifLanjutan);

        return json;
    }

    /**
     * Maps the numeric task status to the status enum: 501 and 505 give NEW, 502 ACCEPTED, 503 and
     * 504 ONDELIVERY, 506 REJECTED, 508 DELIVERED. Every other value, including 507, 0 and
     * negatives, falls through to CANCEL.
     */
    private OrderModel.OrderStatus convertOrderStatus(int taskStatus) {
        if (taskStatus == 501 || taskStatus == 505) {
            return OrderModel.OrderStatus.NEW;
        } else if (taskStatus  == 502) {
            return OrderModel.OrderStatus.ACCEPTED;
        } else if (taskStatus  == 503 || taskStatus  == 504) {
            return OrderModel.OrderStatus.ONDELIVERY;
        } else if (taskStatus == 508) {
            return OrderModel.OrderStatus.DELIVERED;
        } else if (taskStatus == 506) {
            return OrderModel.OrderStatus.REJECTED;
        } else {
            return OrderModel.OrderStatus.CANCEL;
        }
    }

    /**
     * The superclass writes first, and the write order here must match the read order in the
     * protected constructor field for field. Adding, removing or reordering a line in one method
     * without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(orderHeaderId);
        dest.writeString(taskStatusName);
        dest.writeString(submitDate);
        // writeDouble carries NaN through unchanged, so a missing coordinate stays NaN after
        // unparcelling.
        dest.writeDouble(originLocationLat);
        dest.writeDouble(originLocationLng);
        dest.writeString(deliveryAddress);
        dest.writeString(originAddress);
        dest.writeString(orderNo);
        dest.writeInt(customerId);
        dest.writeInt(orderId);
        dest.writeString(phone);
        dest.writeInt(totalCreditCard);
        dest.writeString(customerName);
        dest.writeDouble(distance);
        dest.writeDouble(deliveryLocationLat);
        dest.writeString(deliveryProvince);
        dest.writeInt(marketId);
        dest.writeString(originProvince);
        dest.writeInt(partnerId);
        dest.writeString(originCity);
        dest.writeDouble(deliveryLocationLng);
        dest.writeInt(taskStatus);
        dest.writeInt(totalOrder);
        dest.writeInt(totalDelivery);
        dest.writeInt(moduleId);
        dest.writeString(deliveryCity);
        dest.writeInt(totalCash);
        dest.writeInt(totalGiMiPay);
        // A null status is encoded as -1; otherwise the enum ordinal is written. This ties the
        // parcel format to the declaration order of OrderModel.OrderStatus, so both sides must use
        // the same constant order.
        dest.writeInt(orderStatus == null ? -1 : orderStatus.ordinal());
        dest.writeString(partnerName);
        dest.writeInt(totalRemain);
        dest.writeInt(disc);
        dest.writeString(customerNotes);
        dest.writeString(cancelNotes);
        dest.writeInt(isAlreadyRating);
        dest.writeInt(regulerKMAwal);
        dest.writeInt(regulerTarifAwal);
        dest.writeInt(regulerTarifLanjutan);

    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them, after the superclass consumes
     * its own part of the parcel.
     */
    protected OrderDetailModel(Parcel dest) {
        super(dest);
        orderHeaderId = dest.readInt();
        taskStatusName = dest.readString();
        submitDate = dest.readString();
        originLocationLat = dest.readDouble();
        originLocationLng = dest.readDouble();
        deliveryAddress = dest.readString();
        originAddress = dest.readString();
        orderNo = dest.readString();
        customerId = dest.readInt();
        orderId = dest.readInt();
        phone = dest.readString();
        totalCreditCard = dest.readInt();
        customerName = dest.readString();
        distance = dest.readDouble();
        deliveryLocationLat = dest.readDouble();
        deliveryProvince = dest.readString();
        marketId = dest.readInt();
        originProvince = dest.readString();
        partnerId = dest.readInt();
        originCity = dest.readString();
        deliveryLocationLng = dest.readDouble();
        taskStatus = dest.readInt();
        totalOrder = dest.readInt();
        totalDelivery = dest.readInt();
        moduleId = dest.readInt();
        deliveryCity = dest.readString();
        totalCash = dest.readInt();
        totalGiMiPay = dest.readInt();
        // Restores the status from its ordinal. -1 restores null; any other value indexes values()
        // directly, so an ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        int tmpOrderStatus = dest.readInt();
        orderStatus = tmpOrderStatus == -1 ? null : OrderModel.OrderStatus.values()[tmpOrderStatus];
        partnerName = dest.readString();
        totalRemain = dest.readInt();
        disc = dest.readInt();
        customerNotes = dest.readString();
        cancelNotes = dest.readString();
        isAlreadyRating = dest.readInt();
        // The tariff fields come last in both methods, so new fields appended after them keep the
        // earlier layout intact as long as both sides change together.
        regulerKMAwal = dest.readInt();
        regulerTarifAwal = dest.readInt();
        regulerTarifLanjutan = dest.readInt();
    }



    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The orderStatus field, its accessors and convertOrderStatus all use OrderModel.OrderStatus,
     * a type separate from this nested enum. Adding or reordering constants here does not affect
     * them or the parcel ordinal.
     */
    public enum OrderStatus {
        NEW,
        ACCEPTED,
        ONDELIVERY,
        REJECTED,
        DELIVERED,
        CANCEL
    }
}
