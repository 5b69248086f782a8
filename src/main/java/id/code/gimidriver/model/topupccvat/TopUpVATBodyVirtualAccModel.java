package id.code.gimidriver.model.topupccvat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The VirtualAcc object of a virtual-account top-up: account type, amount and payment type.
 */
public class TopUpVATBodyVirtualAccModel {

    private static final String TYPE         = "Type";
    private static final String AMOUNT       = "Amount";
    private static final String PAYMENT_TYPE = "PaymentType";

    private int type;
    private long amount;
    private int paymentType;

    public TopUpVATBodyVirtualAccModel(int type, long amount, int paymentType) {
        this.type = type;
        this.amount = amount;
        this.paymentType = paymentType;
    }

    /**
     * Returns null on JSONException. The amount is sent as a string, like the VirtualAcc object
     * that TopUpVATActivity builds by hand.
     */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put(TYPE, type);
            object.put(AMOUNT, String.valueOf(amount));
            object.put(PAYMENT_TYPE, paymentType);

            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
