/*
 * Observable row for one partner's detail id, name and sub total, read from JSON and shown through
 * Android data binding. Each setter stores its value and then raises the matching BR property so
 * bound views refresh. The JSON constructor assigns fields directly and raises nothing.
 */
package id.code.gimidriver.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class PartnerWetMarketModel extends BaseObservable {

    public static final String _DETAIL_ID = "DetailID";
    public static final String _PARTNER_NAME = "PartnerName";
    public static final String _SUB_TOTAL = "SubTotal";
    private int detailId;
    private String partnerName;
    private int subTotal;

    public PartnerWetMarketModel() {
    }

    public PartnerWetMarketModel(JSONObject jsonObject) {
        // Missing int keys read as 0; the name uses JSONObject.optString, which gives the library
        // default instead of null for a missing key.
        this.detailId = jsonObject.optInt(_DETAIL_ID);
        this.partnerName = jsonObject.optString(_PARTNER_NAME);
        this.subTotal = jsonObject.optInt(_SUB_TOTAL);
    }

    @Bindable
    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
        notifyPropertyChanged(BR.detailId);
    }

    @Bindable
    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
        notifyPropertyChanged(BR.partnerName);
    }

    @Bindable
    public int getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
        notifyPropertyChanged(BR.subTotal);
    }
}
