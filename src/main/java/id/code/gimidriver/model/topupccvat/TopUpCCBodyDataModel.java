/*
 * Builds the inner JSON object of a credit-card top-up request from four keys, one of which holds
 * the nested JSON of the attribute object. TopUpCCBodyModel wraps the result under "data", so
 * serialization runs from the outer toJson, to this toJson, to the attribute toJson. The fields
 * are mutable and are only read when toJson runs, so a setter call takes effect on the next
 * serialization.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpCCBodyDataModel {

    private static final String REQUEST_CODE = "RequestCode";
    private static final String IS_TOPUP     = "IsTopup";
    private static final String TOP_UP_TYPE  = "TopUpType";
    private static final String TOP_UP_ATTR  = "TopUpAttr";

    private String                     requestCode;
    private int                        isTopup;
    private int                        topUpType;
    /**
     * Must be non-null before toJson runs, because toJson dereferences it without a check.
     */
    private TopUpCCBodyTopUpAttrModel  topUpAttr;

    public TopUpCCBodyDataModel(String requestCode, int isTopup, int topUpType, TopUpCCBodyTopUpAttrModel topUpAttr) {
        this.requestCode    = requestCode;
        this.isTopup        = isTopup;
        this.topUpType      = topUpType;
        this.topUpAttr      = topUpAttr;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(REQUEST_CODE, requestCode);
            object.put(IS_TOPUP, isTopup);
            object.put(TOP_UP_TYPE, topUpType);
            // A JSONException from any put above is printed and becomes a null return, so the
            // caller gets null rather than a partial object.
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

    public int getIsTopup() {
        return isTopup;
    }

    public void setIsTopup(int isTopup) {
        this.isTopup = isTopup;
    }

    public int getTopUpType() {
        return topUpType;
    }

    public void setTopUpType(int topUpType) {
        this.topUpType = topUpType;
    }

    public TopUpCCBodyTopUpAttrModel getTopUpAttr() {
        return topUpAttr;
    }

    public void setTopUpAttr(TopUpCCBodyTopUpAttrModel topUpAttr) {
        this.topUpAttr = topUpAttr;
    }
}
