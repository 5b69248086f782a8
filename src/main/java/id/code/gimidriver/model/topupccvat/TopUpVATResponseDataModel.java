package id.code.gimidriver.model.topupccvat;

import org.json.JSONObject;

/**
 * Data part of the virtual-account top-up response: the same DOKU payment page URL and form values
 * as the credit-card one.
 */
public class TopUpVATResponseDataModel extends TopUpCCResponseDataModel {

    public TopUpVATResponseDataModel(JSONObject object) {
        super(object);
    }
}
