package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

/**
 * A wet-market partner of an order, read from the keys ID and Name like CallPartnerModel, with the
 * driver's three ratings of it. The ratings are set on the device and start at 0, which means not
 * rated yet.
 */
public class RatePartnerWetMarketModel extends BaseObservable {

    public static final String _ID = "ID";
    public static final String _NAME = "Name";

    private int id;
    private String name;
    private int rating1;
    private int rating2;
    private int rating3;

    public RatePartnerWetMarketModel() {}

    public RatePartnerWetMarketModel(JSONObject object) {
        // The object must not be null. A missing key gives 0 or an empty string.
        this.id = object.optInt(_ID);
        this.name = object.optString(_NAME);
    }

    @Bindable()
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable()
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public int getRating1() {
        return rating1;
    }

    public void setRating1(int rating1) {
        this.rating1 = rating1;
    }

    public int getRating2() {
        return rating2;
    }

    public void setRating2(int rating2) {
        this.rating2 = rating2;
    }

    public int getRating3() {
        return rating3;
    }

    public void setRating3(int rating3) {
        this.rating3 = rating3;
    }
}
