/*
 * Holds a free-gift product name and quantity read from JSON, with bindable getters and setters
 * that report each change by its BR id. The JSON constructor does not pass the object to
 * BaseModel's JSON constructor, so nothing from the JSON goes into BaseModel's state.
 */
package id.code.gimidriver.model;

import android.databinding.Bindable;

import id.code.commons.android.model.BaseModel;

import id.code.gimidriver.BR;
import org.json.JSONObject;

public class ProductFreegiftModel extends BaseModel {

    public static final String _PRODUCT_NAME = "ProductName";
    public static final String _QTY = "Qty";
    private String productName;
    private int qty;

    public ProductFreegiftModel() {
    }

    public ProductFreegiftModel(JSONObject jsonObject) {
        this.productName = jsonObject.optString(_PRODUCT_NAME);
        this.qty = jsonObject.optInt(_QTY);
    }

    @Bindable
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
        notifyPropertyChanged(BR.productName);
    }

    @Bindable
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
        notifyPropertyChanged(BR.qty);
    }
}
