/*
 * Observable, parcelable province with an id, a code and a name, read from JSON and shown through
 * data binding. It keeps its own state instead of extending BaseModel, so writeToParcel and the
 * Parcel constructor handle only these three fields, in the order id, code, name. Setters raise
 * their BR property after storing the value, while the JSON and Parcel constructors assign fields
 * directly.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class ProvinceModel extends BaseObservable implements Parcelable {

    /**
     * Keys are private, so only this class's JSON constructor uses them.
     */
    private static final String _ID = "ID";
    private static final String _PROVINCE_CODE = "ProvinceCode";
    private static final String _NAME = "Name";
    private int id;
    private int provinceCode;
    private String name;

    public ProvinceModel() {
    }

    public ProvinceModel(JSONObject jsonObject) {
        // Absent or non-numeric int keys read as 0.
        this.id = jsonObject.optInt(_ID);
        this.provinceCode = jsonObject.optInt(_PROVINCE_CODE);
        this.name = jsonObject.optString(_NAME);
    }

    /**
     * Must read in the same order writeToParcel writes, because a Parcel has no field names.
     */
    protected ProvinceModel(Parcel in) {
        this.id = in.readInt();
        this.provinceCode = in.readInt();
        this.name = in.readString();
    }

    /**
     * Creator that Android uses to rebuild provinces and province arrays from a Parcel.
     */
    public static final Creator<ProvinceModel> CREATOR = new Creator<ProvinceModel>() {
        @Override
        public ProvinceModel createFromParcel(Parcel source) {
            return new ProvinceModel(source);
        }

        @Override
        public ProvinceModel[] newArray(int size) {
            return new ProvinceModel[size];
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
    public int getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(int provinceCode) {
        this.provinceCode = provinceCode;
        notifyPropertyChanged(BR.provinceCode);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.provinceCode);
        dest.writeString(this.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
