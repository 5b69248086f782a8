/*
 * Holds one delivery order for a driver, filled from a server JSON object or rebuilt from a
 * Parcel. The JSON constructor reads each field by its key constant and then derives orderStatus
 * from the numeric taskStatus through convertOrderStatus, so the two agree right after parsing;
 * the setters can change either one on its own. parserJSONArray turns a JSON array into a list
 * through that constructor. writeToParcel and the Parcel constructor carry every field after the
 * state BaseModel writes, with orderStatus stored as an enum ordinal.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderModel extends BaseModel implements Parcelable {

    /**
     * Key constants read by the JSON constructor; _ORDER_ID supplies the id kept in BaseModel
     * rather than a field of this class.
     */
    public static final String _PROVINCE_NAME = "ProvinceName";
    public static final String _MODULE_ID = "ModuleID";
    public static final String _DRIVER_ID = "DriverID";
    public static final String _ORDER_ID = "OrderID";
    public static final String _PROVINCE_ID = "ProvinceID";
    public static final String _CITY_ID = "CityID";
    public static final String _SUBMIT_DATE = "SubmitDate";
    public static final String _TOTAL = "Total";
    public static final String _DELIVERY_ADDRESS = "DeliveryAddress";
    public static final String _ORDER_NO = "OrderNo";
    public static final String _CITY_NAME = "CityName";
    public static final String _TASK_STATUS = "TaskStatus";
    public static final String _DISTANCE = "Distance";
    private String provinceName;
    private int moduleId;
    private int driverId;
    private int provinceId;
    private int cityId;
    private String submitDate;
    private int total;
    private String deliveryAddress;
    private String orderNo;
    private String cityName;
    private int taskStatus;
    private double distance;
    /**
     * Derived from taskStatus when parsed from JSON; set directly by the OrderStatus constructor
     * and the setter, and null when none of these ran.
     */
    private OrderStatus orderStatus;
    /**
     * Read from JSON like the other ints, and parceled last, after the status ordinal.
     */
    public static final String _TOTAL_DELIVERY = "TotalDelivery";
    private int totalDelivery;

    public int getTotalDelivery() {
        return totalDelivery;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public int getTotal() {
        return total;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCityName() {
        return cityName;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public double getDistance() {
        return distance;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setTotalDelivery(int totalDelivery) {
        this.totalDelivery = totalDelivery;
    }

    public OrderModel() {
    }

    /**
     * Sets only the base id and the module id; every other field keeps its Java default.
     */
    public OrderModel(long id, int moduleId) {
        super(id);
        this.moduleId = moduleId;
    }

    /**
     * Carries only a status; getData uses it to build lists whose other fields stay unset.
     */
    public OrderModel(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public OrderModel(JSONObject jsonObject) {
        super(jsonObject);
        // Runs after super(jsonObject), so the OrderID value replaces any id the base constructor
        // set; a missing key gives 0.
        super.setId(jsonObject.optLong(_ORDER_ID));
        provinceName = super.optString(jsonObject, _PROVINCE_NAME);
        moduleId = jsonObject.optInt(_MODULE_ID);
        driverId = jsonObject.optInt(_DRIVER_ID);
        provinceId = jsonObject.optInt(_PROVINCE_ID);
        cityId = jsonObject.optInt(_CITY_ID);
        submitDate = super.optString(jsonObject, _SUBMIT_DATE);
        total = jsonObject.optInt(_TOTAL);
        deliveryAddress = super.optString(jsonObject, _DELIVERY_ADDRESS);
        orderNo = super.optString(jsonObject, _ORDER_NO);
        cityName = super.optString(jsonObject, _CITY_NAME);
        taskStatus = jsonObject.optInt(_TASK_STATUS);
        // optDouble gives NaN when the key is absent, unlike the int fields, which fall back to 0.
        distance = jsonObject.optDouble(_DISTANCE);
        // Depends on taskStatus being assigned above; for example TaskStatus 503 yields
        // ONDELIVERY.
        orderStatus = convertOrderStatus(taskStatus);
        totalDelivery = jsonObject.optInt(_TOTAL_DELIVERY);
    }

    /**
     * Returns a new list of six separate orders that hold nothing but the given status.
     */
    public static ArrayList<OrderModel> getData(OrderStatus orderStatus) {

        ArrayList<OrderModel> datas = new ArrayList<>();

        datas.add(new OrderModel(orderStatus));
        datas.add(new OrderModel(orderStatus));
        datas.add(new OrderModel(orderStatus));
        datas.add(new OrderModel(orderStatus));
        datas.add(new OrderModel(orderStatus));
        datas.add(new OrderModel(orderStatus));
        return datas;
    }

    /**
     * Starts from CANCEL and overrides it only for the listed codes, so any other value, such as 0
     * from a missing TaskStatus or 507, ends as CANCEL.
     */
    private OrderStatus convertOrderStatus(int taskStatus) {
        OrderStatus status = OrderStatus.CANCEL;

        if (taskStatus == 501 || taskStatus == 505) { // 501, 505 new order
            status = OrderStatus.NEW;
        } else if (taskStatus == 502) { // 502 accepted order
            status = OrderStatus.ACCEPTED;
        } else if (taskStatus == 503 || taskStatus == 504) { // 503, 504 order on delivery
            status = OrderStatus.ONDELIVERY;
        } else if (taskStatus == 508) { // 508 delivered order
            status = OrderStatus.DELIVERED;
        } else if (taskStatus == 506) {  // 506 reject order
            status = OrderStatus.REJECTED;
        }

        return status;
    }

    /**
     * Builds one OrderModel per element, in array order; a null array yields an empty list rather
     * than an exception.
     */
    public static ArrayList<OrderModel> parserJSONArray(JSONArray array) {

        ArrayList<OrderModel> datas = new ArrayList<>();
        int len = (null == array ? 0 : array.length());
        JSONObject jsonObject;
        OrderModel order;
        for (int i = 0; i < len; i++) {
            jsonObject = array.optJSONObject(i);
            order = new OrderModel(jsonObject);
            datas.add(order);
        }
        return datas;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, after the base state;
     * adding or moving a field needs the same change on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.provinceName);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.driverId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
        dest.writeString(this.submitDate);
        dest.writeInt(this.total);
        dest.writeString(this.deliveryAddress);
        dest.writeString(this.orderNo);
        dest.writeString(this.cityName);
        dest.writeInt(this.taskStatus);
        dest.writeDouble(this.distance);
        // Stores the enum ordinal, with -1 standing for null, so the reading side must see the
        // same OrderStatus declaration order.
        dest.writeInt(this.orderStatus == null ? -1 : this.orderStatus.ordinal());
        dest.writeInt(this.totalDelivery);
    }

    /**
     * super(in) must run first to consume the base state before these fields are read in
     * writeToParcel's order.
     */
    protected OrderModel(Parcel in) {
        super(in);
        this.provinceName = in.readString();
        this.moduleId = in.readInt();
        this.driverId = in.readInt();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
        this.submitDate = in.readString();
        this.total = in.readInt();
        this.deliveryAddress = in.readString();
        this.orderNo = in.readString();
        this.cityName = in.readString();
        this.taskStatus = in.readInt();
        this.distance = in.readDouble();
        int tmpOrderStatus = in.readInt();
        // Turns the stored ordinal back into a constant; -1 restores null.
        this.orderStatus = tmpOrderStatus == -1 ? null : OrderStatus.values()[tmpOrderStatus];
        this.totalDelivery = in.readInt();
    }

    /**
     * Lets Android rebuild OrderModel instances and arrays from a Parcel, as Parcelable requires.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel source) {
            return new OrderModel(source);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaration order fixes the ordinals used in the parcel, so inserting or reordering
     * constants changes what each stored number means.
     */
    public enum OrderStatus {NEW, ACCEPTED, ONDELIVERY, REJECTED, DELIVERED, CANCEL}
}
