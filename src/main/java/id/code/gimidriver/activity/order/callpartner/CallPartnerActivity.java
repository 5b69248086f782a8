/*
 * Lists the partners attached to an order and opens the phone dialer for the one the user taps.
 * onPostCreate reads the order from the intent extra keyed by OrderDetailModel's simple class
 * name, wires the swipe-refresh container and the list, then calls onRefresh, which shows the
 * spinner and starts getPartner. The GET response's "data" array becomes CallPartnerModel items
 * handed to the adapter, and a failure shows a snackbar whose retry calls onRefresh again. Row
 * taps arrive through onItemClick from CallPartnerViewHolderFactory, which receives this activity
 * as its listener.
 */
package id.code.gimidriver.activity.order.callpartner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityCallPartnerBinding;
import id.code.gimidriver.model.CallPartnerModel;
import id.code.gimidriver.model.OrderDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallPartnerActivity
        extends BindingActivity<ActivityCallPartnerBinding>
        implements SwipeRefreshLayout.OnRefreshListener, CallPartnerViewHolderFactory.OnItemClickListener {

    /**
     * Created in onPostCreate; each successful load replaces all of its items.
     */
    private RecyclerViewAdapter<CallPartnerViewHolderFactory.CallPartnerViewHolder, CallPartnerModel> adapter;
    private OrderDetailModel orderDetailModel;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_call_partner;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setToolbar(getBinding().toolbar, "Hubungi Partner", true);

        orderDetailModel = getIntent().getParcelableExtra(OrderDetailModel.class.getSimpleName());

        getBinding().swipeRefreshLayoutContainer.setColorSchemeResources(R.color.red, R.color.green);
        getBinding().swipeRefreshLayoutContainer.setOnRefreshListener(this);

        // The factory gets this activity as its click listener, so taps on a row come back to
        // onItemClick.
        adapter = new RecyclerViewAdapter<>(new CallPartnerViewHolderFactory(this));
        getBinding().recyclerViewCallPartner.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerViewCallPartner.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        getBinding().recyclerViewCallPartner.setAdapter(adapter);

        // Starts the first load right away; the snackbar's retry action uses the same path.
        onRefresh();
    }

    @Override
    public void onItemClick(CallPartnerModel model) {
        // Prefers the first number and falls back to the second. Only when both are null does it
        // tell the user there is no number.
        if (model.getPhone1() != null) {
            // ACTION_DIAL opens the dialer with the number filled in but leaves placing the call
            // to the user.
            Intent callDriverIntent = new Intent(Intent.ACTION_DIAL);
            callDriverIntent.setData(Uri.parse("tel:" + StringFormat.formatTextPhone(model.getPhone1())));
            startActivity(callDriverIntent);
        } else if (model.getPhone2() != null) {
            Intent callDriverIntent = new Intent(Intent.ACTION_DIAL);
            callDriverIntent.setData(Uri.parse("tel:" + StringFormat.formatTextPhone(model.getPhone2())));
            startActivity(callDriverIntent);
        } else {
            DialogUtil.showDialog(getContext(), "", "Partner tidak memiliki nomor telepon", null);
        }
    }

    @Override
    public void onRefresh() {
        // Enabled here so the spinner can show. Every completion path disables it again, so after
        // the first load the pull gesture is off and reloads happen through the snackbar's retry.
        getBinding().swipeRefreshLayoutContainer.setEnabled(true);
        getBinding().swipeRefreshLayoutContainer.setRefreshing(true);
        getPartner();
    }

    private void getPartner() {
        // The path ends with the order header id, not the order id.
        String url = Config.getCMS_URL() + "home/order/partner/" + orderDetailModel.getOrderHeaderId();
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.GET, url, url, new VolleyJsonRequest.Listener<ArrayList<CallPartnerModel>>() {
            @Override
            public ArrayList<CallPartnerModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<CallPartnerModel>> request, JSONObject result) throws JSONException, VolleyError {
                // Turns each element of the "data" array into a CallPartnerModel, keeping the
                // server's order; the returned list has the type that onVolleyResult takes.
                JSONArray jsonArray = result.optJSONArray("data");

                ArrayList<CallPartnerModel> callPartnerModels = new ArrayList<>();
                for (int x = 0; x < jsonArray.length(); x++) {
                    callPartnerModels.add(new CallPartnerModel(jsonArray.optJSONObject(x)));
                }

                return callPartnerModels;
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<ArrayList<CallPartnerModel>> request, ArrayList<CallPartnerModel> callPartnerModels) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                adapter.setItems(callPartnerModels);
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<ArrayList<CallPartnerModel>> request, VolleyError error) {
                getBinding().swipeRefreshLayoutContainer.setEnabled(false);
                getBinding().swipeRefreshLayoutContainer.setRefreshing(false);

                // The retry action re-enters onRefresh, which turns the spinner back on and
                // repeats the same request.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }));
    }
}
