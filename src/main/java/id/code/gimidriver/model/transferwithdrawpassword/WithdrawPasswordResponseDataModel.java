/*
 * Reads the data part of a withdraw-password response into three fields from a JSONObject in the
 * constructor; unlike the transfer variant, it has no TrxNo or Amount.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONObject;

public class WithdrawPasswordResponseDataModel {

    private final static String TRX_DATE        = "TrxDate";
    private final static String CUSTOMER_ID     = "CustomerID";
    private final static String ID              = "ID";

    private String      trxDate;
    private long        customerId;
    private long        id;

    /**
     * Leaves customerId and id at 0 and trxDate at null.
     */
    public WithdrawPasswordResponseDataModel() {
    }

    public WithdrawPasswordResponseDataModel(JSONObject object) {
        // A null object keeps those defaults; otherwise missing keys become 0 for the longs and a
        // default string for trxDate.
        if (object != null) {
            trxDate = object.optString(TRX_DATE);
            customerId = object.optLong(CUSTOMER_ID);
            id  = object.optLong(ID);
        }
    }

    public String getTrxDate() {
        return trxDate;
    }

    public void setTrxDate(String trxDate) {
        this.trxDate = trxDate;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
