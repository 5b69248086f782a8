/*
 * Lets the driver rate an order's partner on three star bars and send the scores. onPostCreate
 * reads the order from the intent, shows its submit date and partner name, and attaches a listener
 * to each bar. It then calls onRefresh, which fetches the rating labels into ratings and makes the
 * content visible. Each listener shows the label for the chosen star count. The send button is
 * refused while any bar is zero; otherwise createRating posts all three values, and the screen
 * closes on success.
 */
package id.code.gimidriver.activity.order.ratepartner;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.willy.ratingbar.BaseRatingBar;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.databinding.ActivityRatePartnerBinding;
import id.code.gimidriver.model.OrderDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatePartnerActivity
        extends BindingActivity<ActivityRatePartnerBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    private OrderDetailModel orderDetailModel;
    /**
     * Rating labels in server order; star count n maps to element n - 1. The list is rebuilt on
     * each successful load.
     */
    private ArrayList<String> ratings;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_rate_partner;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Makes this activity the binding's command so the send button reaches onCommandExecuted.
        getBinding().setCommand(this);

        orderDetailModel = getIntent().getParcelableExtra(OrderDetailModel.class.getSimpleName());

        // Both values come straight from the order passed in the intent.
        getBinding().textViewTime.setText(orderDetailModel.getSubmitDate());
        getBinding().textViewName.setText(orderDetailModel.getPartnerName());

        getBinding().swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        getBinding().swipeRefreshLayoutContainer.setOnRefreshListener(this);

        getBinding().simpleRatingBar1.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The cast truncates: a rating of 3.0 shows ratings.get(2), while 2.5 becomes 2
                // and shows ratings.get(1). Zero clears the label instead of indexing -1.
                int rate = (int) rating;

                if (rate == 0) {
                    getBinding().textViewPartnerRatingDesc1.setText("");
                } else {
                    getBinding().textViewPartnerRatingDesc1.setText(ratings.get(rate - 1));
                }
            }
        });

        // Same mapping as the first bar, written to the second label.
        getBinding().simpleRatingBar2.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                int rate = (int) rating;

                if (rate == 0) {
                    getBinding().textViewPartnerRatingDesc2.setText("");
                } else {
                    getBinding().textViewPartnerRatingDesc2.setText(ratings.get(rate - 1));
                }
            }
        });

        // Same mapping again, for the third bar and label.
        getBinding().simpleRatingBar3.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                int rate = (int) rating;

                if (rate == 0) {
                    getBinding().textViewPartnerRatingDesc3.setText("");
                } else {
                    getBinding().textViewPartnerRatingDesc3.setText(ratings.get(rate - 1));
                }
            }
        });

        onRefresh();
    }

    @Override
    public void onCommandExecuted(View view) {
        switch (view.getId()) {
            case R.id.buttonSend:
                // Zero means the bar was left unset; all three must be set before anything is
                // sent.
                if (getBinding().simpleRatingBar1.getRating() == 0
                        || getBinding().simpleRatingBar2.getRating() == 0
                        || getBinding().simpleRatingBar3.getRating() == 0) {
                    DialogUtil.showDialog(getContext(), "", "Rating tidak boleh kosong", null);
                } else {
                    createRating();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Enabled only while loading. Both callbacks disable it again, so later reloads come from
        // the snackbar's retry rather than a pull.
        getBinding().swipeRefreshLayoutContainer.setEnabled(true);
        getBinding().swipeRefreshLayoutContainer.setRefreshing(true);

        getRating();
    }

    private void getRating() {
        String url = Config.getCMS_URL() + "information/rating";
        // Fetches the rating labels; the request does not depend on the order.
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<JSONObject>() {
            @Override
            public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                // A fresh list on every success, so a retry does not append the labels twice.
                ratings = new ArrayList<>();

                JSONArray jsonArray = result.optJSONArray("data");
                for (int x = 0; x < jsonArray.length(); x++) {
                    String rating = jsonArray.optJSONObject(x).optString("DisplayName");
                    ratings.add(rating);
                }

                // Made visible here, once ratings holds the labels that the bar listeners read.
                getBinding().linearLayoutContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                // Retry goes back through onRefresh, restoring the spinner and repeating the
                // request.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }

            @Override
            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject result) throws JSONException, VolleyError {
                // Passes the response through unchanged, so onVolleyResult works on the raw JSON
                // object.
                return result;
            }
        }));
    }

    private void createRating() {
        try {
            // Shown before the body is built; both request callbacks dismiss it.
            ProgressDialog progressDialog = DialogUtil.showIndeterminateDialog(this);
            String url = Config.getCMS_URL() + "home/order/partner-rating";

            // Body shape: {"data": {"OrderID", "PartnerID", "Ratings": [three {"RatingCode",
            // "Rating"} objects]}}.
            JSONObject jsonObject = new JSONObject();

            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("OrderID", orderDetailModel.getOrderId());
            jsonObjectData.put("PartnerID", orderDetailModel.getPartnerId());

            JSONArray jsonArrayRating = new JSONArray();

            JSONObject jsonObjectRating1 = new JSONObject();
            // Codes 161, 162 and 163 pair with bars 1, 2 and 3 in that order. Each Rating is the
            // bar's float value as returned by getRating.
            jsonObjectRating1.put("RatingCode", 161);
            jsonObjectRating1.put("Rating", getBinding().simpleRatingBar1.getRating());

            jsonArrayRating.put(jsonObjectRating1);

            JSONObject jsonObjectRating2 = new JSONObject();
            jsonObjectRating2.put("RatingCode", 162);
            jsonObjectRating2.put("Rating", getBinding().simpleRatingBar2.getRating());

            jsonArrayRating.put(jsonObjectRating2);

            JSONObject jsonObjectRating3 = new JSONObject();
            jsonObjectRating3.put("RatingCode", 163);
            jsonObjectRating3.put("Rating", getBinding().simpleRatingBar3.getRating());

            jsonArrayRating.put(jsonObjectRating3);

            jsonObjectData.put("Ratings", jsonArrayRating);

            jsonObject.put("data", jsonObjectData);

            VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, jsonObject, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> request, JSONObject result) {
                    DialogUtil.dismiss(progressDialog);
                    // Closes the rating screen once the server accepts the ratings.
                    finish();
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> request, VolleyError error) {
                    DialogUtil.dismiss(progressDialog);
                    // On failure the screen stays open with its ratings, so the user can press
                    // send again.
                    DialogUtil.showError(getContext(), App.parseUserUnderstandableError(error));
                }

                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> request, JSONObject result) throws JSONException, VolleyError {
                    return result;
                }
            }));
        } catch (JSONException e) {
            // A JSONException while building the body is only printed, and no request is sent.
            e.printStackTrace();
        }
    }
}
