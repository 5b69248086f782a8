/*
 * Builds the request body for an order action from ids, an optional product list and an optional
 * location. The constructors set only some of the ids. toJsonObject writes only the non-zero ones,
 * adds products and location when present, and then hands the object to JsonUtil.postData.
 */
package id.code.gimidriver.model.post;

import id.code.commons.android.model.BaseModel;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.model.LocationModel;
import id.code.gimidriver.model.ProductModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPostModel extends BaseModel {

    public final static String _REQUEST_CODE = "RequestCode";
    public final static String _ORDER_ID = "OrderID";
    public final static String _ORDER_HEADER_ID = "OrderHeaderID";
    public final static String _MODULE_ID = "ModuleID";
    public final static String _CANCEL_REASON_ID = "CancelReasonID";

    /**
     * Key for the product array. The ProductID, Price, LocationLat and LocationLng keys are
     * written as literals inside toJsonObject.
     */
    public final static String _PRODUCT = "Product";

    private long requestCode;
    private long orderId;
    private long orderHeaderId;
    private long moduleId;

    private ArrayList<ProductModel> productModels;

    private LocationModel locationModel;

    /**
     * Argument order is requestCode, orderId, moduleId, orderHeaderId, which differs from the
     * field order, so callers must pass moduleId third.
     */
    public OrderPostModel(long requestCode, long orderId, long moduleId, long orderHeaderId) {
        this.requestCode = requestCode;
        this.orderId = orderId;
        this.orderHeaderId = orderHeaderId;
        this.moduleId = moduleId;

    }

    /**
     * requestCode and orderHeaderId stay 0, so they are omitted from the JSON.
     */
    public OrderPostModel(long orderId, long moduleId) {
        this.orderId = orderId;
        this.moduleId = moduleId;
    }

    /**
     * Only orderId is set. For example, new OrderPostModel(42) builds {"OrderID":42} before
     * postData is applied.
     */
    public OrderPostModel(long orderId) {
        this.orderId = orderId;
    }


    public long getRequestCode() {
        return requestCode;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getOrderHeaderId() {
        return orderHeaderId;
    }

    public long getModuleId() {
        return moduleId;
    }

    public ArrayList<ProductModel> getProductModels() {
        return productModels;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setRequestCode(long requestCode) {
        this.requestCode = requestCode;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderHeaderId(long orderHeaderId) {
        this.orderHeaderId = orderHeaderId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public void setProductModels(ArrayList<ProductModel> productModels) {
        this.productModels = productModels;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jo = new JSONObject();
        // Zero means unset: any id equal to 0 is left out, so an id of 0 can never be sent.
        if (this.requestCode != 0)
            jo.put(_REQUEST_CODE, this.requestCode);
        if (this.orderId != 0)
            jo.put(_ORDER_ID, this.orderId);
        if (this.orderHeaderId != 0)
            jo.put(_ORDER_HEADER_ID, this.orderHeaderId);
        if (this.moduleId != 0)
            jo.put(_MODULE_ID, this.moduleId);
        // A null list omits the key, while an empty list writes an empty array. Each product
        // contributes only its ProductID and Price.
        if (this.productModels != null) {
            JSONArray ja = new JSONArray();
            for (ProductModel dt: this.productModels) {
                JSONObject jo_dt = new JSONObject();
                jo_dt.put("ProductID", dt.getProductId());
                jo_dt.put("Price", dt.getPrice());
                ja.put(jo_dt);
            }
            jo.put(_PRODUCT, ja);
        }
        // Coordinates are written at the top level of the object rather than nested, and only when
        // a location has been set.
        if (this.locationModel != null) {
            jo.put("LocationLat", this.locationModel.getLocationLat());
            jo.put("LocationLng", this.locationModel.getLocationLng());
        }
        return JsonUtil.postData(jo);
    }
}
