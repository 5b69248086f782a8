/*
 * Selectable item made of an id, a name and a checked state, observable through data binding and
 * Parcelable. Each setter notifies its BR property, so a bound label or checkbox follows changes.
 * The Parcel constructor and writeToParcel share the order id, name, checked.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import id.code.gimidriver.BR;

public class CheckModel extends BaseObservable implements Parcelable {

    private int id;
    private String name;
    private boolean check;

    public CheckModel() {}

    public CheckModel(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }
    /**
     * The name stays null and the checked state stays false.
     */
    public CheckModel(int id) {
        this.id = id;
    }

    protected CheckModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // The flag travels as one byte, written as 1 for true and 0 for false; any nonzero byte
        // reads back as true.
        check = in.readByte() != 0;
    }

    public static final Creator<CheckModel> CREATOR = new Creator<CheckModel>() {
        @Override
        public CheckModel createFromParcel(Parcel in) {
            return new CheckModel(in);
        }

        @Override
        public CheckModel[] newArray(int size) {
            return new CheckModel[size];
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
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
