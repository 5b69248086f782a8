/*
 * Shows the driver's notification inbox as a paged list. getInbox, run on creation and on each
 * swipe, resets paging and fetches page 1 from "account/notification" with a criteria of 10 rows
 * sorted by ID ascending, replacing the adapter's items. A scroll listener, attached only when a
 * page comes back full, loads the next page once the list cannot scroll further down and appends
 * those rows. isLoad allows one scroll load at a time, and refreshGeneration lets a refresh
 * discard the reply of an older scroll load. Tapping a row marks it read locally and opens
 * InboxDetailActivity with that model.
 */
package id.code.gimidriver.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.ActivityInboxBinding;
import id.code.gimidriver.model.InboxModel;
import id.code.gimidriver.model.post.CriteriaModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxActivity extends BindingActivity<ActivityInboxBinding> implements InboxViewHolderFactory.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once in onPostCreate; the refresh replaces its items, and scroll loads append to it.
     */
    private RecyclerViewAdapter<InboxViewHolderFactory.ItemInboxViewHolder, InboxModel> adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_inbox;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        super.setToolbar(getBinding().toolbar, "Kotak Pesan", true);

        // Adds vertical spacing of 8 between list rows.
        getBinding().recyclerView.addItemDecoration(new VerticalSpacingItemDecoration(8));
        getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new InboxViewHolderFactory(this)));
        getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onItemInboxClick(InboxModel model, int position) {
        // The read flag is changed on the model and written back at the same position, so the row
        // redraws as read without a reload.
        model.setUnread(0);

        adapter.replace(position, model);

        // The model travels as an extra keyed by its simple class name, so the detail screen must
        // read it with that same key.
        startActivity(new Intent(this, InboxDetailActivity.class)
                .putExtra(InboxModel.class.getSimpleName(), model));

    }

    @Override
    public void onRefresh() {
        getInbox();
    }


    private void getInbox() {
        String url = Config.getCMS_URL() + "account/notification";
        getBinding().swipeRefreshLayout.setRefreshing(true);
        // Bumping the generation makes any scroll load still in flight ignore its reply; isLoad
        // and pageCount are reset so paging starts over from page 1.
        refreshGeneration++;
        isLoad = false;
        pageCount = 1;
        // Asks for PAGE_SIZE rows of page pageCount, sorted by "ID" ascending; the same criteria
        // shape is used for scroll loads.
        CriteriaModel criteriaModel = new CriteriaModel(null , PAGE_SIZE, pageCount, "ID", "asc");
        VolleySingleton.addRequest(new VolleyReq<>(this, com.android.volley.Request.Method.POST, url, url, criteriaModel, new VolleyJsonRequest.Listener<ArrayList<InboxModel>>() {
            @Override
            public ArrayList<InboxModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<InboxModel>> request, JSONObject response) throws JSONException, VolleyError {
                // The rows come from the row data inside the response's data object and are parsed
                // here, before onVolleyResult receives them.
                return InboxModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(response)));
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<ArrayList<InboxModel>> request, ArrayList<InboxModel> result) {
                getBinding().swipeRefreshLayout.setRefreshing(false);

                adapter.setItems(result);
                // All scroll listeners are removed before deciding whether to add one back: 10
                // rows means the listener is attached, while 7 rows leaves none because the list
                // is complete.
                getBinding().recyclerView.clearOnScrollListeners();
                // A full first page means more pages may follow, so enable loading on scroll
                if (result.size() == PAGE_SIZE) {
                    getBinding().recyclerView.addOnScrollListener(onScrollListener);
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<ArrayList<InboxModel>> request, VolleyError error) {
                // The error is shown with a retry action that repeats the full refresh from page
                // 1.
                getBinding().swipeRefreshLayout.setRefreshing(false);
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh();
                    }
                });
            }
        }));
    }

    /**
     * True while a scroll load is in flight; onScrolled keeps firing at the bottom, and this flag
     * stops it from queueing duplicate page requests.
     */
    private boolean isLoad;
    /**
     * Bumped by each refresh so that a scroll load started before it is ignored when it returns.
     */
    private int refreshGeneration;

    /**
     * Used both as the requested page size and as the test for whether more pages may exist.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Number of the last page requested; starts at 1 on each refresh.
     */
    private int pageCount;

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // canScrollVertically(1) is false when the list is at its bottom or is too short to
            // scroll down.
            if (!recyclerView.canScrollVertically(1)) {
                LogUtility.d("scroll", "bottom");
                if (!isLoad) {
                    LogUtility.d("scroll", "load");
                    isLoad = true;
                    String url = Config.getCMS_URL() + "account/notification";

                    getBinding().swipeRefreshLayout.setRefreshing(true);
                    // Incremented before the request, so after a refresh the first scroll load
                    // asks for page 2.
                    pageCount++;
                    // Captures the generation at request time so the callbacks can tell whether a
                    // refresh has happened since.
                    final int generation = refreshGeneration;
                    CriteriaModel criteriaModel = new CriteriaModel(null , PAGE_SIZE, pageCount, "ID", "asc");

                    VolleySingleton.addRequest(new VolleyReq<>(InboxActivity.this, com.android.volley.Request.Method.POST, url, url, criteriaModel, new VolleyJsonRequest.Listener<ArrayList<InboxModel>>() {
                        @Override
                        public ArrayList<InboxModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<InboxModel>> request, JSONObject response) throws JSONException, VolleyError {
                            return InboxModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(response)));
                        }

                        @Override
                        public void onVolleyResult(VolleyJsonRequest<ArrayList<InboxModel>> request, ArrayList<InboxModel> result) {
                            // A reply that started before the latest refresh is dropped; the
                            // refresh has already reset isLoad and the page count.
                            if (generation != refreshGeneration) {
                                return;
                            }
                            isLoad = false;
                            getBinding().swipeRefreshLayout.setRefreshing(false);
                            adapter.add(result);

                            // A short page ends paging: 4 rows removes the listener, while exactly
                            // 10 keeps it, and a following empty page then removes it.
                            if (result.size() < PAGE_SIZE) {
                                getBinding().recyclerView.clearOnScrollListeners();
                            }
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<ArrayList<InboxModel>> request, VolleyError error) {
                            if (generation != refreshGeneration) {
                                return;
                            }
                            isLoad = false;
                            getBinding().swipeRefreshLayout.setRefreshing(false);
                            // Steps the page back so the next scroll retries the same page; if
                            // page 3 fails, pageCount returns to 2 and the next load asks for page
                            // 3 again.
                            pageCount--;
                            // No retry action is attached here; scrolling to the bottom again
                            // triggers the retry.
                            DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error));
                        }
                    }));
                }
            }
        }
    };

}
