/*
 * Shows the driver's newly arrived orders in a paged list that is filled from the server ten at a
 * time. Opening the view, pulling to refresh, resuming, tapping retry and receiving a NotifModel
 * event all go through onRefresh. onRefresh reloads page 1 and replaces the list. When page 1
 * comes back full, a scroll listener is attached that fetches the following pages as the user
 * reaches the bottom. pageCount, isLoad and refreshGeneration are shared by the refresh and the
 * scroll loads. Together they keep one scroll load in flight at a time and make a late answer from
 * before a refresh be ignored.
 */
package id.code.gimidriver.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.FragmentOrderNewBinding;
import id.code.gimidriver.model.NotifModel;
import id.code.gimidriver.model.OrderModel;
import id.code.gimidriver.model.post.CriteriaModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderNewFragment extends BindingFragment<FragmentOrderNewBinding> implements ViewHolderFactoryOrder.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onViewCreated, so the refresh and scroll callbacks below assume the view already
     * exists.
     */
    private RecyclerViewAdapter<ViewHolderFactoryOrder.ItemOrderViewHolder, OrderModel> adapter;
    /**
     * Page size sent to the server and also the test for "more pages may exist": only a page of
     * exactly this many rows keeps paging on.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Last page requested: reset to 1 by each refresh, raised before a scroll load and lowered
     * again if that load fails.
     */
    private int pageCount;
    /**
     * True while a scroll load is in flight, so repeated onScrolled calls at the bottom start only
     * one request.
     */
    private boolean isLoad;
    /**
     * Bumped by each refresh so that a scroll load started before it is ignored when it returns.
     */
    private int refreshGeneration;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The factory reports taps back to this fragment through onItemSelected.
        getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryOrder(this)));
        getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);

        // First load; onResume skips its first call because this one already ran.
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription is active only between onStart and onStop, so NotifModel events posted
        // while the fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifModel(NotifModel notifModel) {
        onRefresh();
    }

    /**
     * False until the first onResume, which follows onViewCreated's own refresh; later resumes,
     * such as returning from OrderDetailActivity, reload the list.
     */
    private boolean isResumed;

    @Override
    public void onResume() {
        super.onResume();

        if (isResumed) {
            onRefresh();
        } else {
            isResumed = true;
        }
    }

    @Override
    public void onItemSelected(int position, OrderModel model) {
        // Opens the detail screen with the tapped order as a parcelable extra keyed by the
        // OrderModel class name.
        startActivity(new Intent(getContext(), OrderDetailActivity.class)
                .putExtra(OrderModel.class.getSimpleName(), model));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_new;
    }

    @Override
    public void onRefresh() {
        getOrderNew();
    }

    /**
     * Starts a page-1 reload and shows the spinner until the answer or error arrives.
     */
    private void getOrderNew() {
        getBinding().swipeRefreshLayout.setRefreshing(true);

        String url = Config.getCMS_URL() + "home/order/list-new";
        // Bumping the generation and clearing isLoad first means a scroll load still in flight is
        // discarded when it returns. Paging can then start again without waiting for it.
        refreshGeneration++;
        isLoad = false;
        pageCount = 1;
        CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");

        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST, url, url, criteriaModel,
                new VolleyJsonRequest.Listener<ArrayList<OrderModel>>() {
                    @Override
                    public ArrayList<OrderModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<OrderModel>> request, JSONObject response) throws JSONException, VolleyError {
                        // Unwraps the response's data object, then its row data, and parses that
                        // array into orders.
                        return OrderModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(response)));
                    }

                    @Override
                    public void onVolleyResult(VolleyJsonRequest<ArrayList<OrderModel>> request, ArrayList<OrderModel> result) {
                        // Replaces the whole list rather than appending, because this is always
                        // page 1.
                        adapter.setItems(result);
                        getBinding().swipeRefreshLayout.setRefreshing(false);

                        // Drop any listener from an earlier refresh first, so at most one paging
                        // listener stays attached.
                        getBinding().recyclerView.clearOnScrollListeners();
                        // Example: 10 rows means another page may exist, so paging is enabled; 7
                        // rows means this was the last page and scrolling loads nothing more.
                        if (result.size() == PAGE_SIZE) {
                            getBinding().recyclerView.addOnScrollListener(onScrollListener);
                        }

                        // An empty page 1 swaps the list for the empty-state layout; any rows
                        // bring the list back.
                        if (result.size() == 0) {
                            getBinding().frameLayoutEmpty.setVisibility(View.VISIBLE);
                            getBinding().recyclerView.setVisibility(View.GONE);
                        } else {
                            getBinding().frameLayoutEmpty.setVisibility(View.GONE);
                            getBinding().recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onVolleyError(VolleyJsonRequest<ArrayList<OrderModel>> request, VolleyError error) {
                        getBinding().swipeRefreshLayout.setRefreshing(false);
                        // The snackbar's try-again action runs a full page-1 refresh, not just the
                        // failed request.
                        DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error),
                                getString(R.string.try_again),
                                false,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        onRefresh();
                                    }
                                });
                    }
                }));
    }

    /**
     * Attached only after a full first page; it removes itself by clearing all listeners once a
     * short page arrives.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);

            // canScrollVertically(1) is false once the list cannot move further down, which here
            // is the trigger for the next page.
            if (!rv.canScrollVertically(1)) {
                LogUtility.d("scroll", "bottom");
                if (!isLoad) {
                    LogUtility.d("scroll", "load");
                    isLoad = true;

                    getBinding().swipeRefreshLayout.setRefreshing(true);
                    String url = Config.getCMS_URL() + "home/order/list-new";
                    // Example: after page 1, the first scroll load asks for page 2 and the next
                    // for page 3.
                    pageCount += 1;
                    // Captures the refresh count at request time; a refresh in between makes the
                    // values differ and the answer is dropped.
                    final int generation = refreshGeneration;
                    CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");

                    VolleySingleton.addRequest(new VolleyReq<>(OrderNewFragment.this, Request.Method.POST, url, url, criteriaModel,
                            new VolleyJsonRequest.Listener<ArrayList<OrderModel>>() {
                                @Override
                                public ArrayList<OrderModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<OrderModel>> request, JSONObject response) throws JSONException, VolleyError {
                                    return OrderModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(response)));
                                }

                                @Override
                                public void onVolleyResult(VolleyJsonRequest<ArrayList<OrderModel>> request, ArrayList<OrderModel> result) {
                                    // Stale page from before a refresh: isLoad, pageCount and the
                                    // spinner now belong to the newer load, so none are touched.
                                    if (generation != refreshGeneration) {
                                        return;
                                    }
                                    isLoad = false;
                                    getBinding().swipeRefreshLayout.setRefreshing(false);
                                    // Appends to the current rows; with 10 rows shown and 4
                                    // returned, the list holds 14.
                                    adapter.add(result);

                                    // A short page, including an empty one, is taken as the end,
                                    // so paging stops until the next refresh.
                                    if (result.size() < PAGE_SIZE) {
                                        getBinding().recyclerView.clearOnScrollListeners();
                                    }
                                }

                                @Override
                                public void onVolleyError(VolleyJsonRequest<ArrayList<OrderModel>> request, VolleyError error) {
                                    if (generation != refreshGeneration) {
                                        return;
                                    }
                                    isLoad = false;
                                    getBinding().swipeRefreshLayout.setRefreshing(false);
                                    // Steps back to the failed page so the next scroll to the
                                    // bottom asks for the same page again.
                                    pageCount = pageCount - 1;

                                    DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error));
                                }
                            }));
                }
            }
        }
    };

}
