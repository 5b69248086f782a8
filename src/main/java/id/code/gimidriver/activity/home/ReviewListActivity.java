/*
 * Shows the driver's reviews in a pull-to-refresh list, loaded page by page from the CMS
 * "home/review/all" endpoint. A refresh asks for page 1 and replaces the list. The scroll listener
 * is attached only when that page comes back full; each time the list then reaches the bottom, it
 * asks for the next page and appends it. isLoad stops overlapping scroll loads, refreshGeneration
 * lets a refresh discard scroll loads still in flight, and paging stops once a page returns fewer
 * than PAGE_SIZE items.
 */
package id.code.gimidriver.activity.home;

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
import id.code.gimidriver.activity.base.BindingActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.adapter.RecyclerViewAdapter;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.JsonUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.ActivityReviewListBinding;
import id.code.gimidriver.model.ReviewModel;
import id.code.gimidriver.model.post.CriteriaModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewListActivity extends BindingActivity<ActivityReviewListBinding> implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerViewAdapter<ViewHolderFactoryReviewList.ItemReviewViewHolder, ReviewModel> adapter;
    /**
     * True while a scroll load is in flight, so reaching the bottom again sends no second request.
     * getReviewsAll resets it to false.
     */
    private boolean isLoad;
    /**
     * Bumped by each refresh so that a scroll load started before it is ignored when it returns.
     */
    private int refreshGeneration;
    /**
     * Number of the last page requested. A refresh sets it to 1, each scroll load raises it before
     * sending, and a failed scroll load lowers it again.
     */
    private int pageCount;
    private final int PAGE_SIZE = 10;
    //load halaman berikutnya ketika scroll sampai paling bawah
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // canScrollVertically(1) is false once the list cannot move further down, which means
            // the last item is in view.
            if (!recyclerView.canScrollVertically(1)) {
                LogUtility.d("scroll", "bottom");
                //ketika berhenti di paling bawah, maka load list berikutnya
                if (!isLoad) {
                    LogUtility.d("scroll", "load");
                    isLoad = true;
                    getBinding().swipeRefreshLayout.setRefreshing(true);
                    //kirim request api
                    String url = Config.getCMS_URL() + "home/review/all";
                    // Incremented before the request so the criteria name the next page. After a
                    // refresh (page 1), the first scroll load asks for page 2 with the same page
                    // size.
                    pageCount++;
                    // Captured now and compared in both callbacks. If a refresh ran in between,
                    // the values differ and the stale page is dropped without touching isLoad, the
                    // spinner or pageCount, which the refresh has already reset.
                    final int generation = refreshGeneration;
                    CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");
                    VolleySingleton.addRequest(new VolleyReq<>(ReviewListActivity.this, Request.Method.POST,
                            url, url, criteriaModel, new VolleyJsonRequest.Listener<ArrayList<ReviewModel>>() {
                        @Override
                        public ArrayList<ReviewModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<ReviewModel>> request, JSONObject object) throws JSONException, VolleyError {
                            //proses response diperlukan untuk mengambil nilai dari data
                            return ReviewModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(object)));
                        }

                        @Override
                        public void onVolleyResult(VolleyJsonRequest<ArrayList<ReviewModel>> request, ArrayList<ReviewModel> result) {
                            //berhasil
                            //tampilkan ke recyclerview
                            if (generation != refreshGeneration) {
                                return;
                            }
                            isLoad = false;
                            getBinding().swipeRefreshLayout.setRefreshing(false);
                            adapter.add(result);
                            // A page shorter than PAGE_SIZE means there are no more rows. With
                            // pages of 10, 10 and then 4 items, the listener is removed after the
                            // third page, so no fourth request is sent.
                            if (result.size() < PAGE_SIZE){
                                getBinding().recyclerView.clearOnScrollListeners();
                            }
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<ArrayList<ReviewModel>> request, VolleyError error) {
                            //gagal
                            if (generation != refreshGeneration) {
                                return;
                            }
                            isLoad = false;
                            getBinding().swipeRefreshLayout.setRefreshing(false);
                            // Undoes the increment, so the next scroll retries the same page
                            // instead of skipping it.
                            pageCount--;
                            DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error));
                        }
                    }));
                }
            }
        }
    };

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        super.setToolbar(getBinding().toolbar, getString(R.string.review_title), true);
        super.getBinding().recyclerView.setAdapter(adapter = new RecyclerViewAdapter<>(new ViewHolderFactoryReviewList()));
        super.getBinding().recyclerView.addItemDecoration(new VerticalSpacingItemDecoration(8));
        super.getBinding().swipeRefreshLayout.setOnRefreshListener(this);
        super.getBinding().swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        // Loads the first page as soon as the views are set up; getReviewsAll shows the spinner.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getReviewsAll();
    }

    private void getReviewsAll() {
        //kirim request api
        getBinding().swipeRefreshLayout.setRefreshing(true);
        String url = Config.getCMS_URL() + "home/review/all";
        // Bumping the generation makes any scroll load already sent stale, and resetting isLoad
        // lets scrolling start loads again after this refresh.
        refreshGeneration++;
        isLoad = false;
        pageCount = 1;
        CriteriaModel criteriaModel = new CriteriaModel(null, PAGE_SIZE, pageCount, "ID", "desc");
        VolleySingleton.addRequest(new VolleyReq<>(this, Request.Method.POST,
                url, url, criteriaModel, new VolleyJsonRequest.Listener<ArrayList<ReviewModel>>() {
            @Override
            public ArrayList<ReviewModel> onVolleyResponseAsync(VolleyJsonRequest<ArrayList<ReviewModel>> request, JSONObject object) throws JSONException, VolleyError {
                //proses response diperlukan untuk mengambil nilai dari data
                return ReviewModel.parserJSONArray(JsonUtil.getRowData(JsonUtil.getData(object)));
            }

            @Override
            public void onVolleyResult(VolleyJsonRequest<ArrayList<ReviewModel>> request, ArrayList<ReviewModel> result) {
                //berhasil
                //tampilkan ke recyclerview
                adapter.setItems(result);
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // Clearing first keeps at most one copy of the listener attached across repeated
                // refreshes. It is added back only when exactly PAGE_SIZE items came back, so a
                // first page of 0 to 9 items turns paging off.
                getBinding().recyclerView.clearOnScrollListeners();
                if (result.size() == PAGE_SIZE){
                    //aktifkan listener scroll
                    getBinding().recyclerView.addOnScrollListener(onScrollListener);
                }
            }

            @Override
            public void onVolleyError(VolleyJsonRequest<ArrayList<ReviewModel>> request, VolleyError error) {
                //gagal
                getBinding().swipeRefreshLayout.setRefreshing(false);
                // The snackbar's retry action calls onRefresh again, which starts over from page
                // 1.
                DialogUtil.showSnackbar(getBinding().getRoot(), App.parseUserUnderstandableError(error),
                        getString(R.string.try_again), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //dipanggil ulang
                                onRefresh();
                            }
                        });
            }
        }));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_review_list;
    }
}
