/*
 * Lists the user's point transactions from the CMS "point/transaction" endpoint, with
 * pull-to-refresh, sort and filter dialogs, and a detail screen for each row. The sort choice and
 * the category and point-range filters are kept as CheckModel state. The dialogs return new values
 * through onActivityResult, matched by request code. Every change, swipe or local
 * "pointRefreshReceiver" broadcast calls onRefresh, which rebuilds the POST body from that state
 * and sends it with Volley. A successful response fills a fresh list that is handed to the
 * adapter. onViewCreated must set up this state before the first refresh.
 */
package id.code.gimidriver.activity.gimipoint.myvoucher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import id.code.commons.android.singleton.VolleySingleton;
import id.code.commons.android.volley.VolleyJsonRequest;
import id.code.gimidriver.App;
import id.code.gimidriver.R;
import id.code.gimidriver.activity.gimipoint.OptionsPointFilterDialogFragment;
import id.code.gimidriver.activity.gimipoint.OptionsPointSortByDialogFragment;
import id.code.gimidriver.component.Config;
import id.code.gimidriver.component.ExecutableCommand;
import id.code.gimidriver.component.VerticalSpacingItemDecoration;
import id.code.gimidriver.component.VolleyReq;
import id.code.gimidriver.component.util.LogUtility;
import id.code.gimidriver.databinding.FragmentMyVoucherBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.point.PointTransactionModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVoucherFragment extends Fragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView, SwipeRefreshLayout.OnRefreshListener {

    private FragmentMyVoucherBinding binding;
    private Snackbar snackbarError;
    private boolean isLoad;
    /**
     * Replaced with a new empty list at the start of each request, and the response listener fills
     * that same list.
     */
    private ArrayList<PointTransactionModel> pointTransactions;
    private MyVoucherAdapter myVoucherAdapter;
    /**
     * Its id selects the server-side order in getPointTransaction: 0 and 1 sort by point ascending
     * and descending, 2 and 3 by Title ascending and descending.
     */
    private CheckModel checkSortBy;
    /**
     * The ids of these entries are sent as the filter's "category" array.
     */
    private ArrayList<CheckModel> checkedsCategory;
    /**
     * The ids of these entries are sent as the filter's "range" array.
     */
    private ArrayList<CheckModel> checkedsPoint;
    private int pageCount;

    /**
     * Lets other screens trigger a reload by sending a local broadcast with the
     * "pointRefreshReceiver" action.
     */
    private BroadcastReceiver pointRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Stays registered from onResume until onPause, so broadcasts arriving while the fragment
        // is paused are not received.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pointRefreshReceiver, new IntentFilter("pointRefreshReceiver"));
    }

    @Override
    public void onPause() {
        // Unregisters the receiver that onResume registered, keeping each register call paired
        // with one unregister.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointRefreshReceiver);
        super.onPause();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_voucher, container, false);
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerViewMyVoucher.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.recyclerViewMyVoucher.setLayoutManager(layoutManager);
        binding.recyclerViewMyVoucher.addItemDecoration(new VerticalSpacingItemDecoration(8));
        myVoucherAdapter = new MyVoucherAdapter();
        // Opens the detail screen with the tapped transaction as the parcelable extra
        // "pointTransaction", the key MyVoucherDetailActivity reads.
        myVoucherAdapter.setOnItemClickListener(new MyVoucherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PointTransactionModel pointTransaction) {
                Intent intent = new Intent(getContext(), MyVoucherDetailActivity.class);
                intent.putExtra("pointTransaction", pointTransaction);
                startActivity(intent);
            }
        });

        binding.recyclerViewMyVoucher.setAdapter(myVoucherAdapter);

        // The defaults are sort id 0 (point ascending) and empty filters. They are set before
        // onRefresh because getPointTransaction reads all three.
        checkSortBy = new CheckModel();
        checkSortBy.setId(0);

        checkedsCategory = new ArrayList<CheckModel>();
        checkedsPoint = new ArrayList<CheckModel>();

        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request codes match the setTargetFragment calls in onCommandExecuted: 10001 is the
        // sort dialog and 10002 the filter dialog. A result other than RESULT_OK leaves the state
        // unchanged and does not reload.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                checkSortBy = data.getParcelableExtra("checkSortBy");
                onRefresh();
            }
        } else if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                // Both filter lists are replaced from the same result before a single reload.
                checkedsCategory = data.getParcelableArrayListExtra("checkedsCategory");
                checkedsPoint = data.getParcelableArrayListExtra("checkedsPoint");
                onRefresh();
            }
        }
    }

    @Override
    public void onCommandExecuted(View view) {

        if (view.getId() == R.id.frameLayoutSort) {
            OptionsPointSortByDialogFragment optionsPointSortByDialogFragment = new OptionsPointSortByDialogFragment();
            Bundle bundle = new Bundle();
            // The current sort goes into the dialog's arguments, and the dialog's result comes
            // back to this fragment under request code 10001.
            bundle.putParcelable("checkSortBy", checkSortBy);
            optionsPointSortByDialogFragment.setArguments(bundle);
            optionsPointSortByDialogFragment.setTargetFragment(this, 10001);
            optionsPointSortByDialogFragment.show(getFragmentManager(), optionsPointSortByDialogFragment.getTag());
        } else if (view.getId() == R.id.frameLayoutFilter) {
            OptionsPointFilterDialogFragment optionsPointFilterDialogFragment = new OptionsPointFilterDialogFragment();
            Bundle bundle = new Bundle();
            // The current filters go into the dialog's arguments, and the dialog's result comes
            // back under request code 10002.
            bundle.putParcelableArrayList("checkedsCategory", checkedsCategory);
            bundle.putParcelableArrayList("checkedsPoint", checkedsPoint);
            optionsPointFilterDialogFragment.setArguments(bundle);
            optionsPointFilterDialogFragment.setTargetFragment(this, 10002);
            optionsPointFilterDialogFragment.show(getFragmentManager(), optionsPointFilterDialogFragment.getTag());
        }
    }

    @Override
    public boolean isDestroyed() {
        // The request below receives this fragment as its DestroyableView, and it reports
        // destroyed once the fragment no longer has a context.
        return getContext() == null;
    }

    private void getPointTransaction() {
        // The spinner is turned on here and turned off in both the success and error callbacks.
        binding.swipeRefreshLayout.setRefreshing(true);
        try {
            // Declared final so the response listener can fill the same list that was just stored
            // in pointTransactions.
            final ArrayList<PointTransactionModel> requestTransactions = new ArrayList<PointTransactionModel>();
            pointTransactions = requestTransactions;
            String REQ_POINT_TRANSACTION_URL = Config.getCMS_URL() + "point/transaction";

            JSONObject params = new JSONObject();
            // Asks for page 1 with a page size of 10000 in a single request, and no later pages
            // are ever requested.
            params.put("page", 1);
            params.put("pageSize", 10000);

            JSONObject orderJsonObject = new JSONObject();
            // A sort id outside 0 to 3 leaves "order" as an empty JSON object.
            switch (checkSortBy.getId()) {
                case 0:
                    orderJsonObject.put("column", "point");
                    orderJsonObject.put("direction", "asc");
                    break;
                case 1:
                    orderJsonObject.put("column", "point");
                    orderJsonObject.put("direction", "desc");
                    break;
                case 2:
                    orderJsonObject.put("column", "Title");
                    orderJsonObject.put("direction", "asc");
                    break;
                case 3:
                    orderJsonObject.put("column", "Title");
                    orderJsonObject.put("direction", "desc");
                    break;
            }

            params.put("order", orderJsonObject);

            // For example, with categories of ids 2 and 5 checked and no point range, the filter
            // is {"category":[2,5],"range":[]}.
            JSONObject filterJsonObject = new JSONObject();
            JSONArray categoryJsonArray = new JSONArray();
            for (int i = 0; i < checkedsCategory.size(); i++) {
                categoryJsonArray.put(checkedsCategory.get(i).getId());
            }
            filterJsonObject.put("category", categoryJsonArray);

            JSONArray pointJsonArray = new JSONArray();
            for (int i = 0; i < checkedsPoint.size(); i++) {
                pointJsonArray.put(checkedsPoint.get(i).getId());
            }
            filterJsonObject.put("range", pointJsonArray);

            params.put("filter", filterJsonObject);

            VolleySingleton.addRequest(new VolleyReq<JSONObject>(this, Request.Method.POST, REQ_POINT_TRANSACTION_URL, "point transaction", params,
                    new VolleyJsonRequest.Listener<JSONObject>() {
                        @Override
                        public void onVolleyResult(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject jsonObject) {
                            LogUtility.d("point transaction", jsonObject.toString());
                            binding.swipeRefreshLayout.setRefreshing(false);
                            Metadata metadata = new Metadata(jsonObject.optJSONObject("meta"));
                            // When the meta status is false, only the spinner stops; the adapter
                            // keeps whatever list it had before.
                            if (metadata.isStatus()) {
                                JSONArray pointsJsonArray = jsonObject.optJSONObject("data").optJSONArray("rows");
                                // Each row becomes one model, in the order the server sent them.
                                for (int i = 0; i < pointsJsonArray.length(); i++) {
                                    PointTransactionModel pointTransaction = new PointTransactionModel(pointsJsonArray.optJSONObject(i));
                                    requestTransactions.add(pointTransaction);
                                }
                                myVoucherAdapter.setList(requestTransactions);
                                // Needed because setList only swaps the reference and does not
                                // tell the RecyclerView the data changed.
                                myVoucherAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> volleyJsonRequest, JSONObject jsonObject) throws JSONException, VolleyError {
                            // Passes the JSON through unchanged; all parsing happens in
                            // onVolleyResult.
                            return jsonObject;
                        }

                        @Override
                        public void onVolleyError(VolleyJsonRequest<JSONObject> volleyJsonRequest, VolleyError error) {
                            LogUtility.d("point transaction", error.toString());
                            binding.swipeRefreshLayout.setRefreshing(false);
                            // The readable error text is only logged, and nothing is shown on
                            // screen.
                            String desc = App.parseUserUnderstandableError(error);
                            if (desc != null) {
                                LogUtility.d("point transaction", desc);
                            }
                        }
                    }));
        } catch (JSONException e) {
            // A failure while building the JSON body is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        getPointTransaction();
    }
}
