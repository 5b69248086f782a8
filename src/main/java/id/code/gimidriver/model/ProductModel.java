/*
 * Holds one product line of an order; it is read from JSON, passed between components as a
 * Parcelable and sent back as JSON. The JSON constructor fills every field and takes the
 * discounted price from a nested Discount object when one exists. writeToParcel, the Parcel
 * constructor and toJsonObject each handle the base state and then name, price, quantity, detail
 * id, product id and notes in one shared order. The discounted price and the partner fields are
 * set by the JSON constructor and the setters.
 */
package id.code.gimidriver.model;

import android.os.Parcel;
import android.os.Parcelable;

import id.code.commons.android.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductModel extends BaseModel implements Parcelable {

    public static final String _PRODUCT_NAME = "ProductName";
    public static final String _PRICE = "Price";
    public static final String _QTY = "Qty";
    public static final String _ORDER_DETAIL_ID = "OrderDetailID";
    public static final String _PRODUCT_ID = "ProductID";
    public static final String _NOTES = "Notes";
    /**
     * Key read inside the nested Discount object, not at the top level.
     */
    public static final String _SELL_PRICE_CUSTOMER_AFTER_DISC = "SellPriceCustomerAfterDisc";
    public static final String _DISCOUNT = "Discount";
    public static final String _PARTNER_ID = "PartnerID";
    public static final String _PARTNER_NAME = "PartnerName";
    private String productName;
    private int price;
    private int qty;
    private int orderDetailId;
    private int productId;
    private String notes;
    /**
     * Customer price after discount; 0 when the JSON has no Discount object.
     */
    private int sellPriceCustomerAfterDisc;
    private int partnerId;
    private String partnerName;

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public int getProductId() {
        return productId;
    }

    public String getNotes() {
        return notes;
    }

    public int getSellPriceCustomerAfterDisc() {
        return sellPriceCustomerAfterDisc;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSellPriceCustomerAfterDisc(int sellPriceCustomerAfterDisc) {
        this.sellPriceCustomerAfterDisc = sellPriceCustomerAfterDisc;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public ProductModel() {
    }

    public ProductModel(JSONObject jsonObject) {
        super(jsonObject);
        this.productName = super.optString(jsonObject, _PRODUCT_NAME);
        this.price = jsonObject.optInt(_PRICE);
        this.qty = jsonObject.optInt(_QTY);
        this.orderDetailId = jsonObject.optInt(_ORDER_DETAIL_ID);
        this.productId = jsonObject.optInt(_PRODUCT_ID);
        this.notes = super.optString(jsonObject, _NOTES);

        // optJSONObject returns null when Discount is absent or not an object, and the price then
        // defaults to 0; for example {"Discount":{"SellPriceCustomerAfterDisc":9000}} gives 9000.
        JSONObject objDisc = jsonObject.optJSONObject(_DISCOUNT);
        if (objDisc != null) {
            this.sellPriceCustomerAfterDisc = objDisc.optInt(_SELL_PRICE_CUSTOMER_AFTER_DISC);
        } else {
            this.sellPriceCustomerAfterDisc = 0;
        }

        this.partnerId = jsonObject.optInt(_PARTNER_ID);
        // Uses JSONObject.optString directly, unlike productName and notes, which go through
        // BaseModel's optString.
        this.partnerName = jsonObject.optString(_PARTNER_NAME);
    }

    /**
     * Must mirror writeToParcel field by field; a field added on one side has to be added on the
     * other at the same position.
     */
    protected ProductModel(Parcel in) {
        super(in);
        this.productName = in.readString();
        this.price = in.readInt();
        this.qty = in.readInt();
        this.orderDetailId = in.readInt();
        this.productId = in.readInt();
        this.notes = in.readString();
    }

    /**
     * Writes the base state first, then the six fields the Parcel constructor expects, in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.productName);
        dest.writeInt(this.price);
        dest.writeInt(this.qty);
        dest.writeInt(this.orderDetailId);
        dest.writeInt(this.productId);
        dest.writeString(this.notes);
    }

    /**
     * Adds the six fields on top of the base object under the same keys the JSON constructor
     * reads.
     */
    @Override
    public JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = super.toJsonObject();
        jsonObject.put(_PRODUCT_NAME, this.productName);
        jsonObject.put(_PRICE, this.price);
        jsonObject.put(_QTY, this.qty);
        jsonObject.put(_ORDER_DETAIL_ID, this.orderDetailId);
        jsonObject.put(_PRODUCT_ID, this.productId);
        jsonObject.put(_NOTES, this.notes);
        return jsonObject;
    }

    /**
     * Builds one ProductModel per element, in array order; a null array gives an empty list.
     */
    public static ArrayList<ProductModel> parserJSONArray(JSONArray array) {
        ArrayList<ProductModel> datas = new ArrayList<>();
        int len = (null == array ? 0 : array.length());
        JSONObject jsonObject;
        ProductModel productModel;
        for (int i = 0; i < len; i++) {
            jsonObject = array.optJSONObject(i);
            productModel = new ProductModel(jsonObject);
            datas.add(productModel);
        }
        return datas;
    }

    /**
     * Creator that Android uses to rebuild products and product arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProductModel> CREATOR = new Parcelable.Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel source) {
            return new ProductModel(source);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };
}
