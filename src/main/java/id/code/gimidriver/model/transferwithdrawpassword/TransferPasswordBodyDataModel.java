/*
 * Holds the values of one transfer request and turns them into the JSON object sent as its data.
 * Values go in through the constructor or the setters and come back unchanged from the getters.
 * toJson reads the fields each time it is called, so a setter used afterwards changes the next
 * object it builds.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inner "data" object of a transfer-password request (transactions/transfer/v2): the request
 * code, the receiving account, the amount, an optional note and the driver's password.
 */
public class TransferPasswordBodyDataModel {

    private final static String REQUEST_CODE = "RequestCode";
    private final static String ACCOUNT_NO   = "AccountNo";
    private final static String AMOUNT       = "Amount";
    private final static String NOTES        = "Notes";
    private final static String PASSWORD     = "Password";

    private String requestCode;
    private String accountNo;
    private long amount;
    private String notes;
    private String password;

    public TransferPasswordBodyDataModel(String requestCode, String accountNo, long amount, String notes, String password) {
        this.requestCode = requestCode;
        this.accountNo = accountNo;
        this.amount = amount;
        this.notes = notes;
        this.password = password;
    }

    /**
     * Returns null on JSONException. An empty note leaves the Notes key out, as the first
     * transfer request did.
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // With org.json, putting a null value removes the key. A null request code, account
            // number or password therefore leaves that key out rather than sending JSON null.
            object.put(REQUEST_CODE, requestCode);
            object.put(ACCOUNT_NO, accountNo);
            // The amount goes out as a JSON number, unlike the string amount in the
            // virtual-account body: 50000 is sent as 50000, not "50000".
            object.put(AMOUNT, amount);
            // A null note and an empty note both leave the key out. A note made only of spaces is
            // not empty, so it is still sent.
            if (notes != null && !notes.isEmpty()) {
                object.put(NOTES, notes);
            }
            object.put(PASSWORD, password);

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

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
