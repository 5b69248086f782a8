/*
 * Wraps the credit-card top-up data under a single "data" key to give the request body its outer
 * shape; toJson leaves all inner keys to TopUpCCBodyDataModel.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpCCBodyModel {

    private static final String DATA = "data";

    private TopUpCCBodyDataModel data;

    public TopUpCCBodyModel(TopUpCCBodyDataModel data) {
        this.data = data;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // A null data field throws NullPointerException here, not JSONException.
            object.put(DATA, data.toJson());

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public TopUpCCBodyDataModel getData() {
        return data;
    }

    public void setData(TopUpCCBodyDataModel data) {
        this.data = data;
    }
}
