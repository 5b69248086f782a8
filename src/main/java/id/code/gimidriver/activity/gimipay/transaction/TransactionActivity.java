/*
 * Shows the user's transactions and stored balance, loading rows from the CMS "transactions"
 * endpoint ten at a time, newest ID first. onCreate sets up the list and calls onRefresh, whose
 * getTransaction fetches page 1 and replaces the list. When that page is full it attaches
 * onScrollListener, which fetches the next page each time the list reaches the bottom and appends
 * it. Both paths share transactions, pageCount, isLoad and refreshGeneration: a refresh resets
 * them, and a page load compares the generation it captured so that a reply arriving after a
 * refresh is dropped. Tapping a row opens TransactionDetailActivity with that row as the
 * "transaction" extra.
 */
package id.code.gimidriver.activity.gimipay.transaction;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.base.BaseActivity;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.preferences.UserPref;
import id.code.gimidriver.component.util.DialogUtil;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.component.util.StringFormat;
import id.code.gimidriver.databinding.ActivityTransactionBinding;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.TransactionModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionActivity extends BaseActivity implements VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {
    private ActivityTransactionBinding binding;
    private TransactionAdapter transactionAdapter;
    private ArrayList<TransactionModel> transactions;
    /**
     * Rows asked for per request; a reply with exactly this many rows is taken as a sign that more
     * may follow.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Last page number requested and kept. A successful refresh sets it to 1, each scroll load
     * raises it before sending, and a failed load lowers it again so the next try asks for the
     * same page.
     */
    private int pageCount;
    /**
     * True while a scroll load is in flight, so repeated bottom-of-list events send only one
     * request at a time; cleared by that load's reply or by a successful refresh.
     */
    private boolean isLoad;
    /**
     * Bumped each time a refresh replaces the list, so that a scroll load started before it is
     * ignored when it returns.
     */
    private int refreshGeneration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction);

        super.setToolbar(binding.toolbar, "Transaksi", true);

        // The balance is read from the user stored in UserPref when the screen opens; onRefresh
        // does not touch it.
        binding.textViewBalanceValue.setText("Rp " + StringFormat.convertRupiah(UserPref.getPref(this).getUser().getBalance()));
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.red));

        binding.recyclerViewTransaction.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTransaction.setLayoutManager(layoutManager);
        binding.recyclerViewTransaction.addItemDecoration(new VerticalSpacingItemDecoration(8));
        transactionAdapter = new TransactionAdapter();
        // The listener must be set before setAdapter, because each view holder copies the
        // adapter's listener when it is created.
        transactionAdapter.setOnItemClickListener(new TransactionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TransactionModel transaction) {
                Intent intent = new Intent(TransactionActivity.this, TransactionDetailActivity.class);
                intent.putExtra("transaction", transaction);
                startActivity(intent);
            }
        });
        binding.recyclerViewTransaction.setAdapter(transactionAdapter);

        // Loads page 1 right away; no scroll listener is attached until this reply arrives, so
        // bottom scrolling does nothing before then.
        onRefresh();
    }

    // Loads the next page once the list is scrolled to the bottom
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // canScrollVertically(1) is false once nothing is left below, which is what triggers
            // the next page.
            if (!recyclerView.canScrollVertically(1)) {
                LogUtility.d("scroll", "bottom");
                if(!isLoad) {
                    LogUtility.d("scroll", "load");
                    try {
                        // The flag, spinner and page number are set before sending, so scroll
                        // events in the meantime do nothing; after a refresh, pageCount goes from
                        // 1 to 2 here and page 2 is requested.
                        isLoad = true;
                        binding.swipeRefreshLayout.setRefreshing(true);
                        String url = Config.getCMS_URL() + "transactions";
                        pageCount++;
                        // Captured so the callbacks can tell whether a refresh has replaced the
                        // list since this request was sent.
                        final int generation = refreshGeneration;

                        JSONObject params = new JSONObject();
                        params.put("page", pageCount);
                        params.put("pageSize", PAGE_SIZE);
                        JSONObject order = new JSONObject();
                        order.put("column", "ID");
                        order.put("direction", "desc");
                        params.put("order", order);

                        VolleyReq<JSONObject> volleyReq = new VolleyReq<>(TransactionActivity.this, Request.Method.POST, url, "get transaction", params, new VolleyJsonRequest.Listener<JSONObject>() {
                            @Override
                            public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyRequest, JSONObject response) {
                                LogUtility.d("get transaction", response.toString());
                                // A refresh has already replaced transactions and reset pageCount
                                // and isLoad, so rows from this older request would land on the
                                // new list; the reply is dropped.
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                isLoad = false;
                                binding.swipeRefreshLayout.setRefreshing(false);
                                Metadata metadata = new Metadata(response.optJSONObject("meta"));
                                // A reply reporting failure gives the page number back, so the
                                // next bottom scroll asks for the same page again.
                                if(!metadata.isStatus()) {
                                    pageCount--;
                                    return;
                                }
                                JSONObject data = response.optJSONObject("data");
                                JSONArray rows = data.optJSONArray("rows");
                                // Rows are appended to the list the adapter already holds; for
                                // example, 10 rows held and 4 returned inserts positions 10 to 13.
                                int preItemCount = transactions.size();
                                int insertCount = rows.length();
                                for (int i = 0; i < rows.length(); i++) {
                                    TransactionModel transaction = new TransactionModel(rows.optJSONObject(i));
                                    transactions.add(transaction);
                                }

                                transactionAdapter.setList(transactions);
                                transactionAdapter.notifyItemRangeInserted(preItemCount, insertCount);

                                // A short page means there is nothing more to load
                                if(insertCount < PAGE_SIZE) {
                                    // This removes every scroll listener on the view, so paging
                                    // stops until a refresh returns a full first page again; an
                                    // empty page of 0 rows ends it too.
                                    binding.recyclerViewTransaction.clearOnScrollListeners();
                                }
                            }

                            @Override
                            public void onVolleyError(VolleyJsonRequest<JSONObject> volleyRequest, VolleyError error) {
                                LogUtility.d("get transaction", error.toString());
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                isLoad = false;
                                binding.swipeRefreshLayout.setRefreshing(false);
                                // Undoes the increment so the next bottom scroll retries the same
                                // page; unlike a failed refresh, the snackbar offers no retry
                                // action.
                                pageCount--;
                                DialogUtil.showSnackbar(binding.getRoot(), App.parseUserUnderstandableError(error));
                            }

                            // Returns the parsed JSON unchanged, so all handling happens in
                            // onVolleyResult.
                            @Override
                            public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject jsonObject) throws JSONException, VolleyError {
                                return jsonObject;
                            }
                        });
                        VolleySingleton.addRequest(volleyReq);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed on to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from onCreate, by pull to refresh and by the snackbar's retry action; each call sends
     * a fresh page 1 request.
     */
    @Override
    public void onRefresh() {
        getTransaction();
    }

    /**
     * Requests page 1 and, only when the server reports success, swaps in a new list and resets
     * the paging state; a failed status leaves the old rows and scroll listener in place.
     */
    private void getTransaction() {
        try {
            binding.swipeRefreshLayout.setRefreshing(true);
            String url = Config.getCMS_URL() + "transactions";

            JSONObject params = new JSONObject();
            // Always page 1, whatever pageCount holds, because a refresh starts paging over.
            params.put("page", 1);
            params.put("pageSize", PAGE_SIZE);
            JSONObject order = new JSONObject();
            order.put("column", "ID");
            order.put("direction", "desc");
            params.put("order", order);

            VolleyReq<JSONObject> volleyReq = new VolleyReq<>(this, Request.Method.POST, url, "get transaction", params, new VolleyJsonRequest.Listener<JSONObject>() {
                @Override
                public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyRequest, JSONObject response) {
                    LogUtility.d("get transaction", response.toString());
                    binding.swipeRefreshLayout.setRefreshing(false);
                    Metadata metadata = new Metadata(response.optJSONObject("meta"));
                    if(metadata.isStatus()) {
                        // A new list replaces the old one instead of clearing it. The adapter keeps showing
                        // the previous rows until setList is called below.
                        transactions = new ArrayList<>();
                        // Bumping the generation on success, not when the request is sent, makes
                        // any scroll load still in flight drop its reply.
                        refreshGeneration++;
                        isLoad = false;
                        // With pageCount at 1, the first scroll load asks for page 2.
                        pageCount = 1;
                        JSONObject data = response.optJSONObject("data");
                        JSONArray rows = data.optJSONArray("rows");
                        int itemCount = rows.length();
                        for (int i = 0; i < itemCount; i++) {
                            TransactionModel transaction = new TransactionModel(rows.optJSONObject(i));
                            transactions.add(transaction);
                        }

                        transactionAdapter.setList(transactions);
                        transactionAdapter.notifyDataSetChanged();

                        // Removing first keeps the listener from being attached twice and from
                        // staying active when the new first page is short.
                        binding.recyclerViewTransaction.clearOnScrollListeners();
                        // A full first page may have more pages behind it
                        if(itemCount == PAGE_SIZE) {
                            binding.recyclerViewTransaction.addOnScrollListener(onScrollListener);
                        }
                    }
                }

                @Override
                public void onVolleyError(VolleyJsonRequest<JSONObject> volleyRequest, VolleyError error) {
                    LogUtility.d("get transaction", error.toString());
                    binding.swipeRefreshLayout.setRefreshing(false);
                    DialogUtil.showSnackbar(binding.getRoot(), App.parseUserUnderstandableError(error), getString(R.string.try_again), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onRefresh();
                        }
                    });
                }

                @Override
                public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject jsonObject) throws JSONException, VolleyError {
                    return jsonObject;
                }
            });
            VolleySingleton.addRequest(volleyReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity itself for the DestroyableView interface that each VolleyReq is built
     * with.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
