/*
 * Reads the data part of a transfer-password response from a JSONObject into five fields, or
 * leaves them at their defaults. Parsing happens once, in the constructor. Later changes go
 * through setters, and nothing writes the fields back to JSON.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONObject;

public class TransferPasswordResponseDataModel {

    private final static String ID           = "ID";
    private final static String TRX_NO       = "TrxNo";
    private final static String TRX_DATE     = "TrxDate";
    private final static String CUSTOMER_ID  = "CustomerID";
    private final static String AMOUNT       = "Amount";

    private long id;
    private long trxNo;
    private String trxDate;
    private long customerId;
    private long amount;

    /**
     * Leaves every field at its Java default: 0 for the longs and null for trxDate.
     */
    public TransferPasswordResponseDataModel() {

    }

    public TransferPasswordResponseDataModel(JSONObject object) {
        // A null object gives the same result as the no-argument constructor.
        if (object != null) {
            // optLong and optString tolerate missing keys, so an absent key yields 0 or a default
            // string instead of throwing an exception.
            id          = object.optLong(ID);
            trxNo       = object.optLong(TRX_NO);
            trxDate     = object.optString(TRX_DATE);
            customerId  = object.optLong(CUSTOMER_ID);
            amount      = object.optLong(AMOUNT);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTrxNo() {
        return trxNo;
    }

    public void setTrxNo(long trxNo) {
        this.trxNo = trxNo;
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
