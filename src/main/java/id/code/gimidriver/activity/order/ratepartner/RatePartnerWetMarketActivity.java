/*
 * Lets the user give every partner on an order three star scores and posts them back to the
 * server. On creation it reads the order from the intent and starts a refresh. The refresh first
 * fetches the rating labels and builds the list adapter from them, and only on success fetches the
 * order's partners into that adapter, so the two requests always run in that order. Star changes
 * come back through the row listener and are written into each row's model. The send button checks
 * that every model has all three scores before posting them.
 */
package id.code.gimidriver.activity.order.ratepartner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import id.code.gimidriver.databinding.ActivityRatePartnerWetMarketBinding;
import id.code.gimidriver.model.OrderDetailModel;
import id.code.gimidriver.model.RatePartnerWetMarketModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatePartnerWetMarketActivity extends BindingActivity<ActivityRatePartnerWetMarketBinding> implements SwipeRefreshLayout.OnRefreshListener, RatePartnerWetMarketViewHolderFactory.OnItemClickListener {
    /**
     * Stays null until the label request succeeds. It holds the partner models that the rating
     * callbacks edit in place, and those same objects are later read for validation and for the
     * posted body.
     */
    private RecyclerViewAdapter<RatePartnerWetMarketViewHolderFactory.RatePartnerWetMarketViewHolder, RatePartnerWetMarketModel> adapter;
    /**
     * Order taken from the intent: its submit date is shown, its header id selects the partners to
     * load, and its order id goes into the posted body.
     */
    private OrderDetailModel orderDetailModel;
    /**
     * Star labels in server order, so star value n shows entry n-1. Each successful label fetch
     * replaces the list, and a new adapter is built around it.
     */
    private ArrayList<String> ratings;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rate_partner_wet_market;
    }

    /**
     * The intent extra is keyed by the model's simple class name and must be present, because its
     * submit date is read right away. Calling onRefresh directly starts the first load without the
     * user pulling to refresh.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getBinding().setCommand(this);
        orderDetailModel = getIntent().getParcelableExtra(OrderDetailModel.class.getSimpleName());
        getBinding().textViewTime.setText(orderDetailModel.getSubmitDate());
        getBinding().swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        getBinding().swipeRefreshLayoutContainer.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onCommandExecuted(View v) {
        super.onCommandExecuted(v);

        switch (v.getId()) {
            // A single partner with any unset score blocks the whole send and shows a message
            // dialog, so nothing is posted until every row is complete.
            case R.id.buttonSend:
                ArrayList<RatePartnerWetMarketModel> items = adapter.getItems();
                if (!isRatingValid(items)) {
                    DialogUtil.showDialog(getContext(), "", "Rating tidak boleh kosong", null);
                } else {
                    createRating(items);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The layout is enabled only for the duration of a load; every result and error handler
        // disables it again. After a load, retries come from the snackbar action rather than from
        // pulling.
        getBinding().swipeRefreshLayoutContainer.setEnabled(true);
        getBinding().swipeRefreshLayoutContainer.setRefreshing(true);
        getRating();
    }

    @Override
    public void onRating1Click(final RatePartnerWetMarketModel data, int value, int adapterPosition) {
        // Writes into the model object held in the adapter's list, so the value is already in
        // place when send reads adapter.getItems(). No redraw is needed, because the bar already
        // shows the value.
        data.setRating1(value);
    }

    @Override
    public void onRating2Click(RatePartnerWetMarketModel data, int value, int adapterPosition) {
        data.setRating2(value);
    }

    @Override
    public void onRating3Click(RatePartnerWetMarketModel data, int value, int adapterPosition) {
        data.setRating3(value);
    }

    /**
     * First step of the refresh chain: loads the label names, rebuilds the adapter around them,
     * then hands off to getPartner.
     */
    private void getRating() {
        final String url = Config.getCMS_URL() + "information/rating";
        VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                return response;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                ratings = new ArrayList<String>();
                JSONArray array = response.optJSONArray("data");
                // Label order follows the response array. For example, if the third element's
                // DisplayName is shown for three stars, that element lands at index 2. A missing
                // DisplayName becomes an empty string through optString.
                for (int a = 0; a < array.length(); a++) {
                    JSONObject object = array.optJSONObject(a);
                    String name = object.optString("DisplayName");

                    ratings.add(name);
                }

                // A fresh adapter is built on each refresh and the partners are fetched again as
                // new models, so any scores entered before a refresh are dropped.
                adapter = new RecyclerViewAdapter<>(new RatePartnerWetMarketViewHolderFactory(RatePartnerWetMarketActivity.this, ratings));
                getBinding().recyclerViewRatePartnerWetMarket.setNestedScrollingEnabled(false);
                getBinding().recyclerViewRatePartnerWetMarket.setLayoutManager(new LinearLayoutManager(getContext()));
                getBinding().recyclerViewRatePartnerWetMarket.setAdapter(adapter);

                // Chained here so that partner rows are requested only once an adapter exists to
                // receive them.
                getPartner();
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);
                // The retry action reruns the whole chain from the label request.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }));
    }

    /**
     * Second step of the chain; it relies on the adapter that getRating has just built.
     */
    private void getPartner() {
        final String url = Config.getCMS_URL() + "home/order/partner/" + orderDetailModel.getOrderHeaderId();
        VolleySingleton.addRequest(new VolleyReq<ArrayList<RatePartnerWetMarketModel>>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<ArrayList<RatePartnerWetMarketModel>>() {
            @Override
            public ArrayList<RatePartnerWetMarketModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<RatePartnerWetMarketModel>> request, JSONObject response) throws JSONException, VolleyError {
                // Each element of "data" becomes one model, one list row and, on send, one entry
                // in WetRatings. The list this method returns is what onVolleyResult receives.
                JSONArray array = response.optJSONArray("data");
                ArrayList<RatePartnerWetMarketModel> ratePartnerWetMarketModels = new ArrayList<RatePartnerWetMarketModel>();
                for (int a = 0; a < array.length(); a++) {
                    ratePartnerWetMarketModels.add(new RatePartnerWetMarketModel(array.optJSONObject(a)));
                }
                return ratePartnerWetMarketModels;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<ArrayList<RatePartnerWetMarketModel>> request, ArrayList<RatePartnerWetMarketModel> result) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                adapter.setItems(result);
                adapter.notifyDataSetChanged();

                // The content view is made visible only here, after the partner rows have arrived.
                getBinding().nestedScrollViewContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<ArrayList<RatePartnerWetMarketModel>> request, VolleyError error) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }));
    }

    /**
     * Returns false at the first partner that has a zero in any of its three scores. With an empty
     * list the loop never runs, so the result is true.
     */
    private boolean isRatingValid(ArrayList<RatePartnerWetMarketModel> items) {
        for (int a = 0; a < items.size(); a++) {
            RatePartnerWetMarketModel item = items.get(a);
            if (item.getRating1() == 0 ||
                    item.getRating2() == 0 ||
                    item.getRating3() == 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds {"data":{"OrderID":…, "WetRatings":[{"PartnerID":…, "Ratings":[{"RatingCode":…,
     * "Rating":…} ×3]}]}} with one WetRatings entry per row, in list order. The progress dialog is
     * shown before the body is built.
     */
    private void createRating(ArrayList<RatePartnerWetMarketModel> items) {
        try {
            final ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(RatePartnerWetMarketActivity.this);
            final String url = Config.getCMS_URL() + "home/order/partner-wet-rating";
            JSONObject obj = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("OrderID", orderDetailModel.getOrderId());

            JSONArray wetRatings = new JSONArray();
            for (int a = 0; a < items.size(); a++) {
                JSONObject object = new JSONObject();
                RatePartnerWetMarketModel item = items.get(a);

                object.put("PartnerID", item.getId());

                JSONArray ratings = new JSONArray();

                JSONObject obj1 = new JSONObject();
                // Each score slot is sent with a fixed code: rating1 with 161, rating2 with 162,
                // rating3 with 163. For example, a partner scored 4, 5 and 3 yields (161,4),
                // (162,5) and (163,3).
                obj1.put("RatingCode", 161);
                obj1.put("Rating", item.getRating1());
                ratings.put(obj1);

                JSONObject obj2 = new JSONObject();
                obj2.put("RatingCode", 162);
                obj2.put("Rating", item.getRating2());
                ratings.put(obj2);

                JSONObject obj3 = new JSONObject();
                obj3.put("RatingCode", 163);
                obj3.put("Rating", item.getRating3());
                ratings.put(obj3);

                object.put("Ratings", ratings);
                wetRatings.put(object);
            }

            data.put("WetRatings", wetRatings);
            obj.put("data", data);
            VolleySingleton.addRequest(new VolleyReq<JSONObject>(RatePartnerWetMarketActivity.this, Request.Method.POST, url, url, obj, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject response) throws JSONException, VolleyError {
                    return response;
                }

                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject response) {
                    DialogUtil.dismiss(progressDialog);
                    // The screen closes only on success. On error it stays open with the entered
                    // scores, so the user can press send again.
                    finish();
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    DialogUtil.dismiss(progressDialog);
                    DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
