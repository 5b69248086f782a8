/*
 * Wraps transfer-password request data under a single "data" key, giving the body the same outer
 * shape the other request models use; TransferPasswordBodyDataModel supplies the inner keys.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPasswordBodyModel {

    private final static String DATA = "data";

    private TransferPasswordBodyDataModel data;

    public TransferPasswordBodyModel(TransferPasswordBodyDataModel data) {
        this.data = data;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // A null data field throws NullPointerException; a JSONException is printed and yields
            // null.
            object.put(DATA, data.toJson());

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TransferPasswordBodyDataModel getData() {
        return data;
    }

    public void setData(TransferPasswordBodyDataModel data) {
        this.data = data;
    }
}
