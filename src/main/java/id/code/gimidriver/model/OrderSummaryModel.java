/*
 * Holds four order counts for a driver (incoming, finished, taken, cancelled) and moves them
 * between JSON, a Parcel and back to JSON. Each path handles BaseModel's state first through super
 * and then the four ints in the same fixed order. This keeps the JSON constructor, toJsonObject,
 * writeToParcel and the Parcel constructor in step. A count that is missing from the JSON reads as
 * 0.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummaryModel extends BaseModel implements Parcelable {

    public static final String _INCOMING_ORDER = "IncomingOrder";
    public static final String _FINISHED_ORDER = "FinishedOrder";
    public static final String _TAKEN_ORDER = "TakenOrder";
    public static final String _CANCELLED_ORDER = "CancelledOrder";
    private int incomingOrder;
    private int finishedOrder;
    private int takenOrder;
    private int cancelledOrder;

    public int getIncomingOrder() {
        return incomingOrder;
    }

    public int getFinishedOrder() {
        return finishedOrder;
    }

    public int getTakenOrder() {
        return takenOrder;
    }

    public int getCancelledOrder() {
        return cancelledOrder;
    }

    public void setIncomingOrder(int incomingOrder) {
        this.incomingOrder = incomingOrder;
    }

    public void setFinishedOrder(int finishedOrder) {
        this.finishedOrder = finishedOrder;
    }

    public void setTakenOrder(int takenOrder) {
        this.takenOrder = takenOrder;
    }

    public void setCancelledOrder(int cancelledOrder) {
        this.cancelledOrder = cancelledOrder;
    }

    public OrderSummaryModel() {
    }

    /**
     * Each count falls back to 0 when its key is absent or not numeric.
     */
    public OrderSummaryModel(JSONObject jsonObject) {
        super(jsonObject);
        this.incomingOrder = jsonObject.optInt(_INCOMING_ORDER);
        this.finishedOrder = jsonObject.optInt(_FINISHED_ORDER);
        this.takenOrder = jsonObject.optInt(_TAKEN_ORDER);
        this.cancelledOrder = jsonObject.optInt(_CANCELLED_ORDER);
    }

    /**
     * Reads the four counts after the base state, in the order writeToParcel writes them; changing
     * one side needs the same change on the other.
     */
    protected OrderSummaryModel(Parcel in) {
        super(in);
        this.incomingOrder = in.readInt();
        this.finishedOrder = in.readInt();
        this.takenOrder = in.readInt();
        this.cancelledOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.incomingOrder);
        dest.writeInt(this.finishedOrder);
        dest.writeInt(this.takenOrder);
        dest.writeInt(this.cancelledOrder);
    }

    /**
     * Adds the four counts to the base JSON under the same keys the JSON constructor reads, so
     * that constructor can read the output back.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_INCOMING_ORDER, this.incomingOrder);
        jsonObject.put(_FINISHED_ORDER, this.finishedOrder);
        jsonObject.put(_TAKEN_ORDER, this.takenOrder);
        jsonObject.put(_CANCELLED_ORDER, this.cancelledOrder);
        return jsonObject;
    }

    /**
     * Creator that Android uses to rebuild summaries and summary arrays from a Parcel.
     */
    public static final Parcelable.Creator<OrderSummaryModel> CREATOR = new Parcelable.Creator<OrderSummaryModel>() {
        @Override
        public OrderSummaryModel createFromParcel(Parcel source) {
            return new OrderSummaryModel(source);
        }

        @Override
        public OrderSummaryModel[] newArray(int size) {
            return new OrderSummaryModel[size];
        }
    };
}
