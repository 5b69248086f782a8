/*
 * Wraps a latitude and longitude pair, built either from raw doubles or from an Android Location.
 * It serializes the pair under the LocationLat and LocationLng keys and passes the result through
 * JsonUtil.postData.
 */
package id.code.gimidriver.model;

import android.location.Location;

import id.code.commons.android.model.BaseModel;
import id.code.gimidriver.component.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationModel extends BaseModel {
    public static final String _LocationLat = "LocationLat";
    public static final String _LocationLng = "LocationLng";
    private double locationLat;
    private double locationLng;

    public LocationModel(double locationLat, double locationLng) {
        this.locationLat = locationLat;
        this.locationLng = locationLng;
    }

    /**
     * The two coordinates are copied once, so later changes to the Location are not reflected
     * here. A null location throws a NullPointerException.
     */
    public LocationModel(Location location){
        this(location.getLatitude(),location.getLongitude());
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        // This builds a fresh object instead of calling super.toJsonObject, so no BaseModel fields
        // are included. The caller receives whatever JsonUtil.postData returns for this object.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(_LocationLat,locationLat);
        jsonObject.put(_LocationLng,locationLng);
        return JsonUtil.postData(jsonObject);
    }

    /**
     * Each call returns a new instance with fixed coordinates.
     */
    public static LocationModel getLocationDummy(){
        //JAKARTA
        LocationModel model = new LocationModel(-6.1786739,106.7899418);
        return model;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }
}
