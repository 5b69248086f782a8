/*
 * Carries the three values of a withdraw request and writes them as the JSON data object. Unlike
 * the transfer body, it has no account number or note. toJson builds a new object from the current
 * fields on each call, so setters take effect on the next call.
 */
package id.code.gimidriver.model.transferwithdrawpassword;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inner "data" object of a withdraw-password request (transactions/withdraw/v2): the request code,
 * the amount and the driver's password. The bank account is the one stored on the server.
 */
public class WithdrawPasswordBodyDataModel {

    private final static String REQUEST_CODE = "RequestCode";
    private final static String AMOUNT       = "Amount";
    private final static String PASSWORD     = "Password";

    private String requestCode;
    private long amount;
    private String password;

    public WithdrawPasswordBodyDataModel(String requestCode, long amount, String password) {
        this.requestCode = requestCode;
        this.amount = amount;
        this.password = password;
    }

    /**
     * Returns null on JSONException.
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // As with any org.json put, a null request code or password removes that key instead
            // of writing JSON null.
            object.put(REQUEST_CODE, requestCode);
            // The amount is written as a JSON number, the same as in the transfer body, not as the
            // string the virtual-account body uses.
            object.put(AMOUNT, amount);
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
