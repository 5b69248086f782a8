/*
 * Builds the inner JSON object of a virtual-account top-up request, with the same four keys as the
 * credit-card variant but a richer attribute that itself nests a virtual-account object.
 * TopUpVATBodyModel wraps the result under "data". toJson calls down through
 * TopUpVATBodyTopUpAttrModel to TopUpVATBodyVirtualAccModel, so all three levels are serialized in
 * one pass.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpVATBodyDataModel {

    private static final String REQUEST_CODE = "RequestCode";
    private static final String TOP_UP_TYPE  = "TopUpType";
    private static final String IS_TOPUP     = "IsTopup";
    private static final String TOP_UP_ATTR  = "TopUpAttr";

    private String requestCode;
    private int    topUpType;
    private int    isTopup;

    private TopUpVATBodyTopUpAttrModel topUpAttr;

    /**
     * The parameter order puts topUpType before isTopup, unlike TopUpCCBodyDataModel, so two ints
     * passed in the credit-card order land in swapped fields.
     */
    public TopUpVATBodyDataModel(String requestCode, int topUpType, int isTopup, TopUpVATBodyTopUpAttrModel topUpAttr) {
        this.requestCode    = requestCode;
        this.topUpType      = topUpType;
        this.isTopup        = isTopup;
        this.topUpAttr      = topUpAttr;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(REQUEST_CODE, requestCode);
            object.put(TOP_UP_TYPE, topUpType);
            object.put(IS_TOPUP, isTopup);
            // Requires a non-null topUpAttr; a JSONException from any put is printed and yields
            // null.
            object.put(TOP_UP_ATTR, topUpAttr.toJson());

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public int getTopUpType() {
        return topUpType;
    }

    public void setTopUpType(int topUpType) {
        this.topUpType = topUpType;
    }

    public int getIsTopup() {
        return isTopup;
    }

    public void setIsTopup(int isTopup) {
        this.isTopup = isTopup;
    }

    public TopUpVATBodyTopUpAttrModel getTopUpAttr() {
        return topUpAttr;
    }

    public void setTopUpAttr(TopUpVATBodyTopUpAttrModel topUpAttr) {
        this.topUpAttr = topUpAttr;
    }
}
