/*
 * Holds one review of a driver: a rating, a date, notes and the list of services it covers, each a
 * ServiceDriverModel. The JSON constructor reads the scalar fields, takes the id from the ID key
 * and builds the service list from the Service array. The Parcel paths carry the base state, the
 * scalars and the service list, using ServiceDriverModel's own parceling for the list.
 * toJsonObject writes only the scalars.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewModel extends BaseModel implements Parcelable {

    public static final String _DRIVER_ID = "DriverID";
    public static final String _SERVICE = "Service";
    public static final String _REVIEW_DATE = "ReviewDate";
    public static final String _RATING = "Rating";
    public static final String _NOTES = "Notes";
    public static final String _ID = "ID";
    private int driverId;
    private String reviewDate;
    private double rating;
    private String notes;
    /**
     * Never null after the JSON constructor, which creates an empty list when Service is missing;
     * it stays null after the no-argument constructor until set.
     */
    private ArrayList<ServiceDriverModel> serviceDrivers;

    public int getDriverId() {
        return driverId;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public double getRating() {
        return rating;
    }

    public String getNotes() {
        return notes;
    }

    public ArrayList<ServiceDriverModel> getServiceDrivers() {
        return serviceDrivers;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setServiceDrivers(ArrayList<ServiceDriverModel> serviceDrivers) {
        this.serviceDrivers = serviceDrivers;
    }

    public ReviewModel() {
    }

    public ReviewModel(JSONObject jsonObject) {
        super(jsonObject);
        this.driverId = jsonObject.optInt(_DRIVER_ID);
        this.reviewDate = super.optString(jsonObject, _REVIEW_DATE);
        // A missing Rating becomes NaN, which toJsonObject later leaves out.
        this.rating = jsonObject.optDouble(_RATING);
        // ID is read as an int and widened to long; because this runs after super(jsonObject), it
        // overrides any id the base constructor set.
        long i = jsonObject.optInt(_ID);
        super.setId(i);
        this.notes = super.optString(jsonObject, _NOTES);
        JSONArray array = jsonObject.optJSONArray(_SERVICE);
        ServiceDriverModel serviceDriver;
        serviceDrivers = new ArrayList<>();
        // A missing or non-array Service gives a length of 0 and leaves the list empty.
        int len = (null == array ? 0 : array.length());
        for (int t = 0; t < len; t++) {
            serviceDriver = new ServiceDriverModel(array.optJSONObject(t));
            serviceDrivers.add(serviceDriver);
        }
    }

    /**
     * Order mirrors writeToParcel: base state, driver id, review date, rating, notes, services.
     */
    protected ReviewModel(Parcel in) {
        super(in);
        this.driverId = in.readInt();
        this.reviewDate = in.readString();
        this.rating = in.readDouble();
        this.notes = in.readString();
        // Pairs with writeTypedList in writeToParcel and rebuilds each element through the service
        // Creator.
        this.serviceDrivers = in.createTypedArrayList(ServiceDriverModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.driverId);
        dest.writeString(this.reviewDate);
        dest.writeDouble(this.rating);
        dest.writeString(this.notes);
        dest.writeTypedList(this.serviceDrivers);
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_DRIVER_ID, this.driverId);
        jsonObject.put(_REVIEW_DATE, this.reviewDate);
        // JSONObject.put rejects NaN with a JSONException, so a rating that was absent from the
        // source JSON is left out instead of failing the whole call.
        if (!Double.isNaN(this.rating)) {
            jsonObject.put(_RATING, this.rating);
        }
        jsonObject.put(_NOTES, this.notes);
        return jsonObject;
    }

    /**
     * Builds one ReviewModel per element, in array order; a null array gives an empty list.
     */
    public static ArrayList<ReviewModel> parserJSONArray(JSONArray array) {

        ArrayList<ReviewModel> datas = new ArrayList<>();
        int len = (null == array ? 0 : array.length());
        JSONObject jsonObject;
        ReviewModel driver;
        for (int i = 0; i < len; i++) {
            jsonObject = array.optJSONObject(i);
            driver = new ReviewModel(jsonObject);
            datas.add(driver);
        }
        return datas;
    }

    /**
     * Creator that Android uses to rebuild reviews and review arrays from a Parcel.
     */
    public static final Creator<ReviewModel> CREATOR = new Creator<ReviewModel>() {
        @Override
        public ReviewModel createFromParcel(Parcel source) {
            return new ReviewModel(source);
        }

        @Override
        public ReviewModel[] newArray(int size) {
            return new ReviewModel[size];
        }
    };
}
