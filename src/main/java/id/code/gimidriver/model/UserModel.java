/*
 * Holds a driver's profile of contact, vehicle, bank, region, status and balance fields on top of
 * BaseModel, which supplies the id through setId and its own Parcel and JSON handling. An instance
 * is built from a JSON object or rebuilt from a Parcel, and it can be written to a Parcel or
 * turned back into JSON. Each of these four paths calls its BaseModel counterpart first and then
 * handles the twenty-four subclass fields in a fixed order. Setters only store values and raise no
 * notifications.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel extends BaseModel implements Parcelable {

    /**
     * The constructor and toJsonObject share these keys, so renaming a constant changes both
     * reading and writing. _ID is used only for reading, through super.setId; toJsonObject does
     * not put it itself.
     */
    public static final String _EMAIL = "Email";
    public static final String _VEHICLE_NO = "VehicleNo";
    public static final String _ADDRESS = "Address";
    public static final String _IS_ACTIVE = "IsActive";
    public static final String _PHOTO = "Photo";
    public static final String _IS_WORKING = "IsWorking";
    public static final String _NAME = "Name";
    public static final String _PROVINCE_NAME = "ProvinceName";
    public static final String _UPDATED_BY = "UpdatedBy";
    public static final String _VEHICLE_LCS = "VehicleLcs";
    public static final String _PHONE = "Phone";
    public static final String _ID = "ID";
    public static final String _BANK_ACC_NO = "BankAccNo";
    public static final String _BANK_ID = "BankID";
    public static final String _STATUS = "Status";
    public static final String _ACCOUNT_NO = "AccountNo";
    public static final String _VEHICLE_TYPE = "VehicleType";
    public static final String _IS_LOGIN_MOBILE = "IsLoginMobile";
    public static final String _POINT = "Point";
    public static final String _CITY_NAME = "CityName";
    public static final String _PROVINCE_ID = "ProvinceID";
    public static final String _CITY_ID = "CityID";
    public static final String _DRIVER_LCS = "DriverLcs";
    public static final String _BANK_ACC_NAME = "BankAccName";
    public static final String _BALANCE = "Balance";

    /**
     * isActive, isWorking and isLoginMobile are ints rather than booleans, so callers compare them
     * against numbers. The getters and setters are plain field access with no validation.
     */
    public String getEmail() {
        return email;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getAddress() {
        return address;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getPhoto() {
        return photo;
    }

    public int getIsWorking() {
        return isWorking;
    }

    public String getName() {
        return name;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public int getUpdatedBy() {
        return updatedBy;
    }

    public String getVehicleLcs() {
        return vehicleLcs;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankAccNo() {
        return bankAccNo;
    }

    public int getBankId() {
        return bankId;
    }

    public int getStatus() {
        return status;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public int getIsLoginMobile() {
        return isLoginMobile;
    }

    public int getPoint() {
        return point;
    }

    public String getCityName() {
        return cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDriverLcs() {
        return driverLcs;
    }

    public String getBankAccName() {
        return bankAccName;
    }

    public int getBalance() {
        return balance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setIsWorking(int isWorking) {
        this.isWorking = isWorking;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUpdatedBy(int updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setVehicleLcs(String vehicleLcs) {
        this.vehicleLcs = vehicleLcs;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setIsLoginMobile(int isLoginMobile) {
        this.isLoginMobile = isLoginMobile;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDriverLcs(String driverLcs) {
        this.driverLcs = driverLcs;
    }

    public void setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * The position of these declarations has no effect. The order that matters is the one shared
     * by the Parcel constructor and writeToParcel.
     */
    private String email;
    private String vehicleNo;
    private String address;
    private int isActive;
    private String photo;
    private int isWorking;
    private String name;
    private String provinceName;
    private int updatedBy;
    private String vehicleLcs;
    private String phone;
    private String bankAccNo;
    private int bankId;
    private int status;
    private String accountNo;
    private int vehicleType;
    private int isLoginMobile;
    private int point;
    private String cityName;
    private int provinceId;
    private int cityId;
    private String driverLcs;
    private String bankAccName;
    private int balance;

    /**
     * Leaves every string field null and every int field 0. toJsonObject then omits those string
     * keys, because putting a null value into a JSONObject removes the key instead of storing
     * null.
     */
    public UserModel() {

    }

    /**
     * Most string fields go through the base-class optString helper. phone uses the library's
     * optString directly, so it falls back to an empty string when absent. Int fields fall back to
     * 0 when missing and are narrowed from decimals, so a Balance of 1500.9 is stored as 1500.
     */
    public UserModel(JSONObject data) {
        super(data);
        email = super.optString(data, _EMAIL);
        vehicleNo = super.optString(data, _VEHICLE_NO);
        address = super.optString(data, _ADDRESS);
        isActive = data.optInt(_IS_ACTIVE);
        photo = super.optString(data, _PHOTO);
        isWorking = data.optInt(_IS_WORKING);
        name = super.optString(data, _NAME);
        provinceName = super.optString(data, _PROVINCE_NAME);
        updatedBy = data.optInt(_UPDATED_BY);
        vehicleLcs = super.optString(data, _VEHICLE_LCS);
        phone = data.optString(_PHONE);
        // Runs after super(data), so the id read here with optLong is the value that remains
        // whatever the base constructor assigned. A missing ID key gives 0.
        super.setId(data.optLong(_ID));
        bankAccNo = super.optString(data, _BANK_ACC_NO);
        bankId = data.optInt(_BANK_ID);
        status = data.optInt(_STATUS);
        accountNo = super.optString(data, _ACCOUNT_NO);
        vehicleType = data.optInt(_VEHICLE_TYPE);
        isLoginMobile = data.optInt(_IS_LOGIN_MOBILE);
        point = data.optInt(_POINT);
        cityName = super.optString(data, _CITY_NAME);
        provinceId = data.optInt(_PROVINCE_ID);
        cityId = data.optInt(_CITY_ID);
        driverLcs = super.optString(data, _DRIVER_LCS);
        bankAccName = super.optString(data, _BANK_ACC_NAME);
        balance = data.optInt(_BALANCE);
    }

    /**
     * super(in) must come first because writeToParcel writes the base fields before the subclass
     * ones. The reads then follow the same twenty-four-field order, and any mismatch shifts every
     * later value.
     */
    protected UserModel(Parcel in) {
        super(in);
        email = in.readString();
        vehicleNo = in.readString();
        address = in.readString();
        isActive = in.readInt();
        photo = in.readString();
        isWorking = in.readInt();
        name = in.readString();
        provinceName = in.readString();
        updatedBy = in.readInt();
        vehicleLcs = in.readString();
        phone = in.readString();
        bankAccNo = in.readString();
        bankId = in.readInt();
        status = in.readInt();
        accountNo = in.readString();
        vehicleType = in.readInt();
        isLoginMobile = in.readInt();
        point = in.readInt();
        cityName = in.readString();
        provinceId = in.readInt();
        cityId = in.readInt();
        driverLcs = in.readString();
        bankAccName = in.readString();
        balance = in.readInt();
    }

    /**
     * The Parcelable framework resolves this creator by name for UserModel. It calls the Parcel
     * constructor above, so both base fields and subclass fields are restored.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * Writes the base fields first, then the subclass fields in the exact order the Parcel
     * constructor reads them. A field added here must be added at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(email);
        dest.writeString(vehicleNo);
        dest.writeString(address);
        dest.writeInt(isActive);
        dest.writeString(photo);
        dest.writeInt(isWorking);
        dest.writeString(name);
        dest.writeString(provinceName);
        dest.writeInt(updatedBy);
        dest.writeString(vehicleLcs);
        dest.writeString(phone);
        dest.writeString(bankAccNo);
        dest.writeInt(bankId);
        dest.writeInt(status);
        dest.writeString(accountNo);
        dest.writeInt(vehicleType);
        dest.writeInt(isLoginMobile);
        dest.writeInt(point);
        dest.writeString(cityName);
        dest.writeInt(provinceId);
        dest.writeInt(cityId);
        dest.writeString(driverLcs);
        dest.writeString(bankAccName);
        dest.writeInt(balance);
    }

    /**
     * Starts from the base object's JSON and adds every subclass field under its key constant. A
     * key already present in the base object would be replaced by the value put here. Null strings
     * produce no key, so a user with no photo round-trips to JSON without a Photo entry rather
     * than with a null one. Int fields are always written, even when they are 0.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject data = super.toJsonObject();
        data.put(_EMAIL, email);
        data.put(_VEHICLE_NO, vehicleNo);
        data.put(_ADDRESS, address);
        data.put(_IS_ACTIVE, isActive);
        data.put(_PHOTO, photo);
        data.put(_IS_WORKING, isWorking);
        data.put(_NAME, name);
        data.put(_PROVINCE_NAME, provinceName);
        data.put(_UPDATED_BY, updatedBy);
        data.put(_VEHICLE_LCS, vehicleLcs);
        data.put(_PHONE, phone);
        data.put(_BANK_ACC_NO, bankAccNo);
        data.put(_BANK_ID, bankId);
        data.put(_STATUS, status);
        data.put(_ACCOUNT_NO, accountNo);
        data.put(_VEHICLE_TYPE, vehicleType);
        data.put(_IS_LOGIN_MOBILE, isLoginMobile);
        data.put(_POINT, point);
        data.put(_CITY_NAME, cityName);
        data.put(_PROVINCE_ID, provinceId);
        data.put(_CITY_ID, cityId);
        data.put(_DRIVER_LCS, driverLcs);
        data.put(_BANK_ACC_NAME, bankAccName);
        data.put(_BALANCE, balance);
        return data;
    }
}
