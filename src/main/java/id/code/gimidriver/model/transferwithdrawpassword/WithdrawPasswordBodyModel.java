/*
 * Wraps withdraw-password request data under a single "data" key; WithdrawPasswordBodyDataModel
 * supplies the inner keys, so the outer shape matches the transfer-password body.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawPasswordBodyModel {

    private final static String DATA = "data";

    private WithdrawPasswordBodyDataModel data;

    public WithdrawPasswordBodyModel(WithdrawPasswordBodyDataModel data) {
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

    public WithdrawPasswordBodyDataModel getData() {
        return data;
    }

    public void setData(WithdrawPasswordBodyDataModel data) {
        this.data = data;
    }
}
