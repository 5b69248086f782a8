/*
 * Lets the driver enter a price for each product of an order, shows the running total and then
 * submits the order for delivery. It expects the order detail and the product list as intent
 * extras keyed by their class names, and it shows the products in an editable list. Each edit
 * calls back into onTextChangeListener, which recomputes the total. Confirming the button's dialog
 * posts the products with their current prices. A successful post finishes the screen with
 * RESULT_OK.
 */
package id.code.gimidriver.activity.order;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityOrderPriceBinding;
import id.code.gimidriver.model.OrderDetailModel;
import id.code.gimidriver.model.ProductModel;
import id.code.gimidriver.model.post.OrderPostModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderPriceActivity extends BindingActivity<ActivityOrderPriceBinding> implements ViewHolderFactoryUpdatePrice.OnEditTextChangeListener {
    /**
     * Supplies the order, module and order header ids for the post.
     */
    private OrderDetailModel orderDetailModel;
    private RecyclerViewAdapter<ViewHolderFactoryUpdatePrice.ItemUpdatePriceFactory, ProductModel> adapter;
    /**
     * Product list from the intent; it is given to the adapter and is also the list sent on
     * confirmation.
     */
    private ArrayList<ProductModel> productModels;
    /**
     * Starting prices, kept in separate ProductModel objects in the same order as productModels,
     * so edits to the shown products do not change them.
     */
    private ArrayList<ProductModel> oldPriceProductModels;
    /**
     * Set once per onPostCreate from the clock, so every submission made from this screen,
     * including retries after an error, carries the same value.
     */
    private long requestCode;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(getBinding().toolbar, "Isi Harga", true);
        super.getBinding().setCommand(this);

        requestCode = System.currentTimeMillis();

        orderDetailModel = getIntent().getParcelableExtra(OrderDetailModel.class.getSimpleName());
        // Read with no null check: if the product extra is missing, the copy loop below fails.
        productModels = getIntent().getParcelableArrayListExtra(ProductModel.class.getSimpleName());
        //Copy Lama
        oldPriceProductModels = new ArrayList<>();
        // Only the price is copied; the other fields of each copy stay at their defaults.
        for (int i = 0; i < productModels.size(); i++) {
            ProductModel productModel = new ProductModel();
            productModel.setPrice(productModels.get(i).getPrice());

            oldPriceProductModels.add(productModel);
        }

        getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryUpdatePrice(this)));
        adapter.setItems(productModels);
        // Shows the starting total before any edit.
        getBinding().textTotalPrice.setText("Rp " + StringFormat.convertRupiah(getTotalPrice()));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_price;
    }

    @Override
    public void onCommandExecuted(View v) {
        // Only the deliver button is handled; other views that run this command do nothing.
        switch (v.getId()) {
            case R.id.btnDeliverOrder:
                DialogUtil.showDialogYesNo(
                        getContext(),
                        "",
                        "Apakah Anda yakin harga pesanan sudah benar?",
                        new DialogUtil.DialogInterface() {
                            @Override
                            public void onPositiveClickListener() {
                                // Built when the driver confirms, so it carries the prices as they
                                // stand at that moment.
                                OrderPostModel orderPostModel = new OrderPostModel(
                                        requestCode,
                                        orderDetailModel.getOrderId(),
                                        orderDetailModel.getModuleId(),
                                        orderDetailModel.getOrderHeaderId());

                                orderPostModel.setProductModels(productModels);
                                setConfirmOrder(orderPostModel);
                            }

                            @Override
                            public void onNegativeClickListener() {

                            }
                        });
                break;
        }
    }

    /**
     * Shows a blocking progress dialog and posts the order to the deliver-order endpoint; the
     * response body is passed through unparsed.
     */
    private void setConfirmOrder(OrderPostModel orderPostModel) {
        final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(this);
        String url = Config.getCMS_URL() + "home/order/deliver-order";

        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, orderPostModel,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                        return response;
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                        DialogUtil.dismiss(progressDialog);
                        // RESULT_OK lets the screen that started this one see that the order was
                        // sent.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                        // On failure the screen stays open with its prices, so the driver can
                        // press the button again.
                        DialogUtil.dismiss(progressDialog);
                        DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
                    }
                }));
    }

    @Override
    public void onTextChangeListener() {
        getBinding().textTotalPrice.setText("Rp " + StringFormat.convertRupiah(getTotalPrice()));
    }

    /**
     * Sums price times quantity over the adapter's items; for example 5000 x 2 plus 3000 x 1 gives
     * 13000, shown as "Rp " plus its rupiah format.
     */
    private int getTotalPrice() {
        int total = 0;

        for (ProductModel productModel : adapter.getItems()) {
            total = total + (productModel.getPrice() * productModel.getQty());
        }

        return total;
    }

    /**
     * Returns false as soon as any product's current price is below its starting price at the same
     * index, and true otherwise, including for an empty list; a raise or an unchanged price
     * passes.
     */
    private boolean checkUpdatedPrice() {
        for (int i = 0; i < productModels.size(); i++) {
            if (productModels.get(i).getPrice() < oldPriceProductModels.get(i).getPrice())
                return false;
        }

        return true;
    }
}
