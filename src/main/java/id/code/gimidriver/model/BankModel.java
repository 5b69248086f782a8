/*
 * Bank record that data binding can observe and that can be written to and read from an Android
 * Parcel. It is built empty, from a JSON object with the ID, Name and BankCode keys, or from a
 * Parcel. Each setter stores the value and fires the matching BR property change so bound views
 * refresh. The Parcel constructor reads id, name and bankCode in the same order writeToParcel
 * writes them, so a change to one must be made to the other.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class BankModel extends BaseObservable implements Parcelable {

    public static final String _ID = "ID";
    public static final String _NAME = "Name";
    public static final String _BANK_CODE = "BankCode";

    private int id;
    private String bankCode;

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    private String name;

    public BankModel() {

    }
    public BankModel(JSONObject jsonObject) {
        // Missing keys do not throw: optInt gives 0 and optString gives an empty string.
        this.id = jsonObject.optInt(_ID);
        this.name = jsonObject.optString(_NAME);
        this.bankCode = jsonObject.optString(_BANK_CODE);
    }

    protected BankModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        bankCode = in.readString();
    }


    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyPropertyChanged(BR.bankCode);
    }

    /**
     * Used by the Parcel framework to rebuild instances and to allocate typed arrays.
     */
    public static final Creator<BankModel> CREATOR = new Creator<BankModel>() {
        @Override
        public BankModel createFromParcel(Parcel in) {
            return new BankModel(in);
        }

        @Override
        public BankModel[] newArray(int size) {
            return new BankModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(bankCode);
    }
}
