/*
 * Shows completed orders as a paged list. getOrderFinish loads page 1 of PAGE_SIZE rows, replaces
 * the list and attaches onScrollListener only when that page is full. The listener fetches the
 * next page when the list can scroll no further down, appends it, and detaches once a short page
 * arrives. Both paths share isLoad, pageCount and refreshGeneration: a refresh resets them, and
 * page responses requested before the latest refresh are dropped. A reload happens on view
 * creation, on swipe, on each NotifModel event while started, and on every resume after the first.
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
import id.code.gimidriver.databinding.FragmentOrderFinishBinding;
import id.code.gimidriver.model.NotifModel;
import id.code.gimidriver.model.OrderModel;
import id.code.gimidriver.model.post.CriteriaModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFinishFragment extends BindingFragment<FragmentOrderFinishBinding> implements ViewHolderFactoryOrder.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerViewAdapter<ViewHolderFactoryOrder.ItemOrderViewHolder, OrderModel> adapter;
    /**
     * False until the first onResume; that resume skips a reload because onViewCreated has already
     * started one.
     */
    private boolean isResumed;
    /**
     * True while a next-page request is in flight, so repeated onScrolled calls at the bottom do
     * not request the same page twice.
     */
    private boolean isLoad;
    /**
     * The 1-based number of the page last requested.
     */
    private int pageCount;
    /**
     * Incremented on each refresh, so a next-page response requested before it is ignored.
     */
    private int refreshGeneration;
    /**
     * Rows asked for per request; a response of exactly this size is taken to mean that more pages
     * may exist.
     */
    private final int PAGE_SIZE = 10;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_finish;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryOrder(this)));
        super.getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        super.getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        this.onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so notifications trigger reloads only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifModel(NotifModel notifModel) {
        this.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first refetches the list, for example when returning from
        // OrderDetailActivity.
        if (isResumed)
            this.onRefresh();
        else
            isResumed = true;
    }

    @Override
    public void onItemSelected(int position, OrderModel model) {
        // The tapped order is passed to the detail screen under the key of OrderModel's simple
        // class name.
        startActivity(new Intent(super.getContext(), OrderDetailActivity.class).putExtra(OrderModel.class.getSimpleName(), model));
    }

    @Override
    public void onRefresh() {
        this.getOrderFinish();
    }

    private void getOrderFinish() {
        getBinding().swipeRefreshLayout.setRefreshing(true);
        String url = Config.getCMS_URL() + "home/order/list-completed";

        // Incrementing the generation first turns any pending next-page request into a stale one.
        // Resetting isLoad lets scroll paging start again even if such a request never returns.
        refreshGeneration++;
        isLoad = false;
        pageCount = 1;
        CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");
        VolleySingleton.addRequest(
                new VolleyReq<ArrayList<OrderModel>>(
                        this,
                        Request.Method.POST,
                        url,
                        url,
                        criteriaModel,
                        new VolleyJsonRequest.Listener<ArrayList<OrderModel>>() {
                            @Override
                            public ArrayList<OrderModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<OrderModel>> request, JSONObject jsonObject) throws JSONException, VolleyError {
                                // Parsing happens in this asynchronous callback, and the resulting
                                // list is handed to onVolleyResult.
                                return OrderModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(jsonObject)));
                            }

                            @Override
                            public void onVolleyError(VolleyJsonRequest<ArrayList<OrderModel>> request, VolleyError error) {
                                // A first-page error keeps the items already shown and only stops
                                // the spinner; the snackbar action reruns the full refresh.
                                getBinding().swipeRefreshLayout.setRefreshing(false);
                                DialogUtil.showSnackbar(
                                        getBinding().getRoot(),
                                        App.parseUserUnderstandableError(error),
                                        getString(R.string.try_again),
                                        false,
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                onRefresh();
                                            }
                                        }
                                );
                            }

                            @Override
                            public void onVolleyResult(VolleyJsonRequest<ArrayList<OrderModel>> request, ArrayList<OrderModel> orderModels) {
                                // Page 1 replaces the adapter's items instead of appending, so
                                // each refresh starts the list fresh.
                                adapter.setItems(orderModels);
                                getBinding().swipeRefreshLayout.setRefreshing(false);
                                // Clearing first keeps repeated refreshes from stacking several
                                // copies of the paging listener.
                                getBinding().recyclerView.clearOnScrollListeners();
                                // A full page means more may follow, so enable paging on scroll
                                if (orderModels.size() == PAGE_SIZE) {
                                    getBinding().recyclerView.addOnScrollListener(onScrollListener);
                                }
                                // Example: 10 rows attach paging and show the list; 7 rows show
                                // the list without paging; 0 rows show the empty view instead.
                                if (orderModels.size() == 0) {
                                    getBinding().frameLayoutEmpty.setVisibility(View.VISIBLE);
                                    getBinding().recyclerView.setVisibility(View.GONE);
                                } else {
                                    getBinding().frameLayoutEmpty.setVisibility(View.GONE);
                                    getBinding().recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                )
        );
    }

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(1) is false once the list cannot move further down, meaning its
            // bottom has been reached.
            if (!recyclerView.canScrollVertically(1)) {
                LogUtility.d("scroll", "bottom");
                if (!isLoad) {
                    LogUtility.d("scroll", "load");
                    // Set before the request is queued, so further bottom-reached scroll events
                    // are ignored until the request completes.
                    isLoad = true;
                    getBinding().swipeRefreshLayout.setRefreshing(true);
                    String url = Config.getCMS_URL() + "home/order/list-completed";

                    // The page number is raised before the request. The error path lowers it
                    // again, so if page 2 fails, pageCount returns to 1 and the next scroll asks
                    // for page 2 again.
                    pageCount++;
                    CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");
                    // Captures the refresh generation at request time so the callbacks can detect
                    // that a refresh happened while the page was loading.
                    final int generation = refreshGeneration;
                    VolleySingleton.addRequest(
                            new VolleyReq<ArrayList<OrderModel>>(
                                    OrderFinishFragment.this,
                                    Request.Method.POST,
                                    url,
                                    url,
                                    criteriaModel,
                                    new VolleyJsonRequest.Listener<ArrayList<OrderModel>>() {
                                        @Override
                                        public ArrayList<OrderModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<OrderModel>> request, JSONObject jsonObject) throws JSONException, VolleyError {
                                            return OrderModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(jsonObject)));
                                        }

                                        @Override
                                        public void onVolleyError(VolleyJsonRequest<ArrayList<OrderModel>> request, VolleyError error) {
                                            // A stale response returns at once, because the
                                            // refresh has already reset isLoad and pageCount, and
                                            // changing them here would corrupt the new paging
                                            // state.
                                            if (generation != refreshGeneration)
                                                return;
                                            isLoad = false;
                                            getBinding().swipeRefreshLayout.setRefreshing(false);
                                            pageCount--;
                                            DialogUtil.showSnackbar(
                                                    getBinding().getRoot(),
                                                    App.parseUserUnderstandableError(error));
                                        }

                                        @Override
                                        public void onVolleyResult(VolleyJsonRequest<ArrayList<OrderModel>> request, ArrayList<OrderModel> orderModels) {
                                            if (generation != refreshGeneration)
                                                return;
                                            isLoad = false;
                                            getBinding().swipeRefreshLayout.setRefreshing(false);
                                            // Later pages are appended after the rows already
                                            // shown.
                                            adapter.add(orderModels);
                                            // A short page marks the end. For example, with pages
                                            // of 10, 10 and 4 rows, the third removes the
                                            // listener, so no fourth request is made until the
                                            // next refresh adds the listener again.
                                            if (orderModels.size() < PAGE_SIZE) {
                                                getBinding().recyclerView.clearOnScrollListeners();
                                            }
                                        }
                                    }
                            )
                    );
                }
            }
        }
    };
}
