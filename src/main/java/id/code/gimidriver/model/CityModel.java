/*
 * City record tied to a province by id, observable through data binding and Parcelable. It is
 * built empty, from a JSON object using the private ID, ProvinceID and Name keys, or from a
 * Parcel. Each setter fires its BR property change. Parcel reads and writes both follow the order
 * id, provinceId, name: two ints, then the string.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class CityModel extends BaseObservable implements Parcelable{

    private int id;

    /**
     * The keys are private, so only this class's JSON constructor uses them, and no method writes
     * JSON back.
     */
    private static final String _ID = "ID";
    private static final String _PROVINCE_ID = "ProvinceID";
    private static final String _NAME = "Name";

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }
    @Bindable
    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        notifyPropertyChanged(BR.provinceId);
    }
    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    private int provinceId;
    private String name;

    public CityModel() {

    }

    public CityModel(JSONObject jsonObject) {
        // An absent or non-numeric key gives 0 from optInt, and a missing name falls back to an
        // empty string.
        this.id = jsonObject.optInt(_ID);
        this.provinceId = jsonObject.optInt(_PROVINCE_ID);
        this.name = jsonObject.optString(_NAME);

    }

    protected CityModel(Parcel in) {
        id = in.readInt();
        provinceId = in.readInt();
        name = in.readString();
    }

    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. Swapping the two ints would swap id and
        // provinceId with no error.
        dest.writeInt(id);
        dest.writeInt(provinceId);
        dest.writeString(name);
    }

}
