/*
 * Holds the amount and virtual account for a virtual-account top-up and writes them as the object
 * nested under TopUpAttr. For example, an amount of 100000 gives {"Amount": 100000, "VirtualAcc":
 * {...}}, with the braces filled by TopUpVATBodyVirtualAccModel.toJson.
 */
package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpVATBodyTopUpAttrModel {

    private static final String AMOUNT      = "Amount";
    private static final String VIRTUAL_ACC = "VirtualAcc";

    private long amount;
    /**
     * Must be set before toJson runs, because toJson dereferences it without a check.
     */
    private TopUpVATBodyVirtualAccModel virtualAcc;

    public TopUpVATBodyTopUpAttrModel(long amount, TopUpVATBodyVirtualAccModel virtualAcc) {
        this.amount = amount;
        this.virtualAcc = virtualAcc;
    }

    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(AMOUNT, amount);
            // Written after Amount; a JSONException from either put is printed and yields null.
            object.put(VIRTUAL_ACC, virtualAcc.toJson());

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

    public TopUpVATBodyVirtualAccModel getVirtualAcc() {
        return virtualAcc;
    }

    public void setVirtualAcc(TopUpVATBodyVirtualAccModel virtualAcc) {
        this.virtualAcc = virtualAcc;
    }
}
