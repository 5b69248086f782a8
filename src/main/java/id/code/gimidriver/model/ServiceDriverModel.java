/*
 * Observable, parcelable service entry with an id, a service id and a name. It is built from an
 * element of a review's Service array and carried inside ReviewModel's parcel. writeToParcel and
 * the Parcel constructor use the order id, service id, name, and the setters raise the matching BR
 * property after storing the value.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class ServiceDriverModel extends BaseObservable implements Parcelable {

    /**
     * These keys are instance fields, initialised before any constructor body runs, so the JSON
     * constructor can already use them.
     */
    public String ID = "ID";
    public String SERVICE_ID = "ServiceID";
    public String SERVICE_NAME = "ServiceName";
    private int id;
    private int serviceId;
    private String serviceName;

    public ServiceDriverModel() {
    }

    public ServiceDriverModel(JSONObject jsonObject) {
        // A missing ID or ServiceID reads as 0.
        this.id = jsonObject.optInt(ID);
        this.serviceId = jsonObject.optInt(SERVICE_ID);
        this.serviceName = jsonObject.optString(SERVICE_NAME);
    }

    protected ServiceDriverModel(Parcel in) {
        this.id = in.readInt();
        this.serviceId = in.readInt();
        this.serviceName = in.readString();
    }

    /**
     * ReviewModel's Parcel constructor passes this Creator to createTypedArrayList to rebuild its
     * service list.
     */
    public static final Creator<ServiceDriverModel> CREATOR = new Creator<ServiceDriverModel>() {
        @Override
        public ServiceDriverModel createFromParcel(Parcel in) {
            return new ServiceDriverModel(in);
        }

        @Override
        public ServiceDriverModel[] newArray(int size) {
            return new ServiceDriverModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor, including when nested inside a review's
     * typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.serviceId);
        dest.writeString(this.serviceName);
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
    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
        notifyPropertyChanged(BR.serviceId);
    }

    @Bindable
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
        notifyPropertyChanged(BR.serviceName);
    }
}
