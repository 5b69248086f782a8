/*
 * Shows the breakdown of one income entry. It reads the IncomeModel passed in the launching
 * Intent, then requests that order's detail with a GET to the CMS path "home/income/detail/" plus
 * the order id. Only the first object of the response's data array is kept. It is bound to the
 * date, status, order number, module image and money fields. Both pull-to-refresh and the error
 * snackbar's retry action rerun the same getDetailIncome request.
 */
package id.code.gimidriver.activity.income;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.ImageUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityIncomeDetailBinding;
import id.code.gimidriver.model.IncomeDetailModel;
import id.code.gimidriver.model.IncomeModel;

import org.json.JSONException;
import org.json.JSONObject;

public class IncomeDetailActivity extends BindingActivity<ActivityIncomeDetailBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Required: getDetailIncome dereferences it to build the URL. It is set once in onPostCreate
     * and never replaced.
     */
    private IncomeModel incomeModel;
    /**
     * Replaced by each successful response, so after a refresh it always holds the latest detail.
     */
    private IncomeDetailModel incomeDetailModel;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_income_detail;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(super.getBinding().toolbar, "Detail Pendapatan", true);
        // The extra key is the class's simple name, which matches how
        // IncomeFragment.onItemSelected puts it. Starting this activity without that extra leaves
        // incomeModel null.
        incomeModel = getIntent().getParcelableExtra(IncomeModel.class.getSimpleName());
        super.getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        super.getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        // First load happens here. Later loads come only from onRefresh, through the swipe gesture
        // or the snackbar retry.
        getDetailIncome();
    }

    @Override
    public void onRefresh() {
        getDetailIncome();
    }

    private void getDetailIncome() {
        // The order id is appended directly to the path, so an order id of 42 requests
        // ".../home/income/detail/42".
        final String url = Config.getCMS_URL()+"home/income/detail/"+incomeModel.getOrderId();
        // The spinner is turned on before the request is queued. Both onVolleyResult and
        // onVolleyError turn it off again.
        super.getBinding().swipeRefreshLayout.setRefreshing(true);
        VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject data) throws JSONException, VolleyError {
                // optJSONObject(0) returns null rather than throwing when the data array is empty
                // or its first entry is not an object.
                return JsonUtil.getDataArray(data).optJSONObject(0);
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject data) {
                incomeDetailModel = new IncomeDetailModel(data);
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // The container is only made visible after the first successful load, so an
                // initial failure leaves only the toolbar and snackbar.
                getBinding().viewContainer.setVisibility(View.VISIBLE);

                getBinding().textDate.setText(incomeDetailModel.getSubmitDate());
                getBinding().textSettlementStatus.setText(incomeDetailModel.getSettlementStatus());
                getBinding().textOrderNo.setText(incomeDetailModel.getOrderNo());
                ImageUtil.loadImageModuleID(getBinding().imgModule, incomeDetailModel.getModuleId());

                getBinding().textTotalOngkosKirim.setText("Rp "+ StringFormat.convertRupiah(incomeDetailModel.getTotalDelivery()));
                getBinding().textTips.setText("Rp "+ StringFormat.convertRupiah(incomeDetailModel.getDriverTips()));
                getBinding().textPotonganGimi.setText("Rp "+ StringFormat.convertRupiah(incomeDetailModel.getTotalGiMiFee()));

                // The grand total is the plain sum of the three stored amounts, with the fee added
                // as stored. For example, delivery 15000, tips 2000 and fee 3000 display as "Rp "
                // plus convertRupiah(20000).
                int grandTotal = incomeDetailModel.getTotalDelivery() + incomeDetailModel.getDriverTips() + incomeDetailModel.getTotalGiMiFee();
                getBinding().textGrandTotal.setText("Rp " + StringFormat.convertRupiah(grandTotal));
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError e) {
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // The snackbar's action calls onRefresh, so retrying repeats the whole GET with
                // the same order id.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(e), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IncomeDetailActivity.this.onRefresh();
                    }
                });
            }
        }));
    }
}
