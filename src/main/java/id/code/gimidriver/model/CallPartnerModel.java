/*
 * Observable contact record with an id, a name and two phone numbers, filled from a JSON object or
 * through setters. Every setter fires its own BR property change, so a bound view updates for that
 * field alone.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class CallPartnerModel extends BaseObservable {

    public static final String _ID = "ID";
    public static final String _NAME = "Name";
    public static final String _PHONE_1 = "Phone1";
    public static final String _PHONE_2 = "Phone2";

    private int id;
    private String name;
    private String phone1;
    private String phone2;


    public CallPartnerModel() {}

    public CallPartnerModel(JSONObject object) {
        // optInt and optString return 0 or an empty string for absent keys, so a partial object
        // still builds without an exception.
        this.id = object.optInt(_ID);
        this.name = object.optString(_NAME);
        this.phone1 = object.optString(_PHONE_1);
        this.phone2 = object.optString(_PHONE_2);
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
    @Bindable()
    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
        notifyPropertyChanged(BR.phone1);
    }
    @Bindable()
    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
        notifyPropertyChanged(BR.phone2);
    }
}
