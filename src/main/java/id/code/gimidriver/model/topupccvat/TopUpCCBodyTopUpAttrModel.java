/*
 * Carries the amount for a credit-card top-up and writes it as {"Amount": n}, which
 * TopUpCCBodyDataModel nests under TopUpAttr.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpCCBodyTopUpAttrModel {

    private static final String AMOUNT = "Amount";

    private long amount;

    public TopUpCCBodyTopUpAttrModel(long amount) {
        this.amount = amount;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            // The amount is stored as a long, so an amount of 50000 is written as the JSON number
            // 50000, not as a string.
            object.put(AMOUNT, amount);

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
