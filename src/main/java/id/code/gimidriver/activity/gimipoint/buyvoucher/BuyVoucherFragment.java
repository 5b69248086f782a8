/*
 * Lists the vouchers that can be bought with points, with sort and filter options and
 * pull-to-refresh. Every refresh posts the current sort id and the category and range filter ids
 * to the CMS point endpoint, then replaces the adapter's list with the returned rows. The sort and
 * filter dialogs return their picks as target-fragment results in onActivityResult, and each pick
 * triggers a reload. Tapping a voucher opens BuyVoucherDetailActivity. A successful purchase sets
 * a flag that onResume turns into a local "pointRefreshReceiver" broadcast, which reloads this
 * list and any other registered receiver.
 */
package id.code.gimidriver.activity.gimipoint.buyvoucher;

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
import id.code.gimidriver.databinding.FragmentBuyVoucherBinding;
import id.code.gimidriver.model.CheckModel;
import id.code.gimidriver.model.Metadata;
import id.code.gimidriver.model.point.PointModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyVoucherFragment extends Fragment implements ExecutableCommand, VolleyJsonRequest.DestroyableView,
    SwipeRefreshLayout.OnRefreshListener {
    private FragmentBuyVoucherBinding binding;
    private BuyVoucherAdapter buyVoucherAdapter;
    private Snackbar snackbarError;

    /**
     * The checkSortBy id picks the order sent to the server: 0 point ascending, 1 point
     * descending, 2 title ascending, 3 title descending; any other id sends an empty order object.
     */
    private CheckModel checkSortBy;
    /**
     * Only the ids of the checked items are sent, as the category and range filter arrays; empty
     * lists send empty arrays.
     */
    private ArrayList<CheckModel> checkedsCategory;
    private ArrayList<CheckModel> checkedsPoint;

    /**
     * Set in onActivityResult after a successful purchase and cleared in onResume once the refresh
     * broadcast is posted.
     */
    private boolean isRedeemPoint;
    private final int _REQUEST_CODE_REDEEM_POINT = 10003;

    private ArrayList<PointModel> points;
    private int pageCount = 0;
    private final int PAGE_SIZE = 10;

    private boolean isLoad;

    /**
     * Registered only between onResume and onPause, so broadcasts sent while this fragment is
     * paused are not seen.
     */
    private BroadcastReceiver pointRefreshReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    };

    /**
     * onActivityResult runs before onResume, so the redeem flag is already set here. The broadcast
     * is posted, so it is sent once the fragments resumed after this one (My vouchers) have
     * registered too, and this fragment and any other resumed receiver of the same action reload.
     */
    @Override public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity())
            .registerReceiver(pointRefreshReceiver, new IntentFilter("pointRefreshReceiver"));
        if (isRedeemPoint) {
            final Intent intent = new Intent("pointRefreshReceiver");
            final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
            binding.getRoot().post(new Runnable() {
                @Override public void run() {
                    manager.sendBroadcast(intent);
                }
            });
            // Cleared right away so the broadcast goes out once per purchase, not on every later
            // resume.
            isRedeemPoint = false;
        }
    }

    @Override public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointRefreshReceiver);
        super.onPause();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (FragmentBuyVoucherBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_buy_voucher, container, false);
        binding.setCommand(this);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerViewBuyVoucher.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red));
        binding.swipeRefreshLayout.setOnRefreshListener(this);

        binding.recyclerViewBuyVoucher.setLayoutManager(layoutManager);
        binding.recyclerViewBuyVoucher.addItemDecoration(new VerticalSpacingItemDecoration(8));
        buyVoucherAdapter = new BuyVoucherAdapter();
        buyVoucherAdapter.setOnItemClickListener(new BuyVoucherAdapter.OnItemClickListener() {
            @Override public void onItemClick(PointModel point) {
                Intent intent = new Intent(getContext(), BuyVoucherDetailActivity.class);
                intent.putExtra("point", point);
                startActivityForResult(intent, _REQUEST_CODE_REDEEM_POINT);
            }
        });
        binding.recyclerViewBuyVoucher.setAdapter(buyVoucherAdapter);

        // Sort and filter state must exist before the first onRefresh, because getPoint reads the
        // sort id and the sizes of both lists.
        checkSortBy = new CheckModel();
        checkSortBy.setId(0);
        checkedsCategory = new ArrayList<>();
        checkedsPoint = new ArrayList<>();

        onRefresh();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 and 10002 match the request codes given to the sort and filter dialogs with
        // setTargetFragment in onCommandExecuted.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                checkSortBy = data.getParcelableExtra("checkSortBy");
                onRefresh();
            }
        } else if (requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {
                checkedsCategory = data.getParcelableArrayListExtra("checkedsCategory");
                checkedsPoint = data.getParcelableArrayListExtra("checkedsPoint");
                onRefresh();
            }
        } else if (requestCode == _REQUEST_CODE_REDEEM_POINT) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a flag is set here; the reload is triggered from onResume, which runs after
                // this method.
                isRedeemPoint = true;
            }
        }
    }

    @Override public void onCommandExecuted(View view) {
        if (view.getId() == R.id.frameLayoutSort) {
            OptionsPointSortByDialogFragment fragmentSort = new OptionsPointSortByDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("checkSortBy", checkSortBy);
            fragmentSort.setArguments(bundle);
            fragmentSort.setTargetFragment(this, 10001);
            fragmentSort.show(getFragmentManager(), fragmentSort.getTag());
        } else if (view.getId() == R.id.frameLayoutFilter) {
            OptionsPointFilterDialogFragment fragmentFilter = new OptionsPointFilterDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("checkedsCategory", checkedsCategory);
            bundle.putParcelableArrayList("checkedsPoint", checkedsPoint);
            fragmentFilter.setArguments(bundle);
            fragmentFilter.setTargetFragment(this, 10002);
            fragmentFilter.show(getFragmentManager(), fragmentFilter.getTag());
        }
    }

    /**
     * Fetches page 1 with a page size of 10000 so that one request returns the whole list, and
     * replaces the adapter's list on success; the refresh spinner is stopped in both callbacks.
     */
    private void getPoint() {
        binding.swipeRefreshLayout.setRefreshing(true);
        try {
            points = new ArrayList<>();
            // Each call makes a new list and the callback fills the one captured here, so a late
            // response fills its own list rather than one created by a newer refresh.
            final ArrayList<PointModel> requestPoints = points;
            String url = Config.getCMS_URL() + "point";

            JSONObject rootObject = new JSONObject();
            rootObject.put("page", 1);
            rootObject.put("pageSize", 10000);

            JSONObject orderObject = new JSONObject();
            switch (checkSortBy.getId()) {
                case 0:
                    orderObject.put("column", "point");
                    orderObject.put("direction", "asc");
                    break;

                case 1:
                    orderObject.put("column", "point");
                    orderObject.put("direction", "desc");
                    break;

                case 2:
                    orderObject.put("column", "Title");
                    orderObject.put("direction", "asc");
                    break;

                case 3:
                    orderObject.put("column", "Title");
                    orderObject.put("direction", "desc");
                    break;
            }
            rootObject.put("order", orderObject);

            JSONObject filterObject = new JSONObject();

            JSONArray categoryArray = new JSONArray();
            for (int i = 0; i < checkedsCategory.size(); i++) {
                categoryArray.put(checkedsCategory.get(i).getId());
            }
            filterObject.put("category", categoryArray);

            JSONArray rangeArray = new JSONArray();
            for (int i = 0; i < checkedsPoint.size(); i++) {
                rangeArray.put(checkedsPoint.get(i).getId());
            }
            filterObject.put("range", rangeArray);

            rootObject.put("filter", filterObject);

            VolleyReq<JSONObject> req = new VolleyReq<>(this, Request.Method.POST, url, "point", rootObject,
                new VolleyJsonRequest.Listener<JSONObject>() {
                    @Override public void onVolleyResult(VolleyJsonRequest<JSONObject> req, JSONObject json) {
                        LogUtility.d("point", json.toString());
                        binding.swipeRefreshLayout.setRefreshing(false);
                        Metadata metadata = new Metadata(json.optJSONObject("meta"));

                        // When meta reports a failed status, the list on screen is kept as it was.
                        if (metadata.isStatus()) {
                            JSONObject dataObject = json.optJSONObject("data");
                            JSONArray pointArray = dataObject.optJSONArray("rows");
                            for (int i = 0; i < pointArray.length(); i++) {
                                PointModel point = new PointModel(pointArray.optJSONObject(i));
                                requestPoints.add(point);
                            }
                            buyVoucherAdapter.setList(requestPoints);
                            buyVoucherAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onVolleyError(VolleyJsonRequest<JSONObject> req, VolleyError error) {
                        LogUtility.d("point", error.toString());
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // Errors are only logged; no message is shown to the user.
                        String parsedError = App.parseUserUnderstandableError(error);
                        if (parsedError == null) {
                            return;
                        }

                        LogUtility.d("point", parsedError);
                    }

                    @Override
                    public JSONObject onVolleyResponseAsync(VolleyJsonRequest<JSONObject> req, JSONObject object) throws JSONException,
                        VolleyError {
                        return object;
                    }
                });
            VolleySingleton.addRequest(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override public boolean isDestroyed() {
        // Counts as destroyed once the fragment has no context, that is, once it is detached from
        // its activity.
        return getContext() == null;
    }

    /**
     * Sort and filter changes, the refresh broadcast, swipe-to-refresh and the first view setup
     * all reload through this method.
     */
    @Override public void onRefresh() {
        getPoint();
    }
}
